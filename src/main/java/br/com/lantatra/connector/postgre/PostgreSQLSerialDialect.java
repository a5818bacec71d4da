/*
 * Makes Hibernate's native identifier strategy on PostgreSQL use SerialIdentifierGenerator.
 */
package br.com.lantatra.connector.postgre;

import org.hibernate.dialect.PostgreSQLDialect;

public class PostgreSQLSerialDialect extends PostgreSQLDialect {

	@Override
	public Class getNativeIdentifierGeneratorClass() {
		return SerialIdentifierGenerator.class;
	}
}
