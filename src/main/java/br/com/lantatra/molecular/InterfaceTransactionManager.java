/*
 * Contract for opening and closing a session and for beginning, committing and rolling back its
 * transaction.
 */
package br.com.lantatra.molecular;

import org.hibernate.Session;
import org.hibernate.Transaction;

public interface InterfaceTransactionManager {
	Session openSession() throws Exception;

	void closeSession() throws Exception;

	Transaction beginTransaction() throws Exception;

	void commit() throws Exception;

	void rollback() throws Exception;
}
