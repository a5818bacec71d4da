/*
 * Opens, closes and transacts Hibernate sessions obtained from HibernateUtil, chosen by default,
 * by factory name or by persistent class. beginTransaction stores both the session and the new
 * transaction on the instance. commit and rollback then act on the last transaction begun through
 * this instance. A null or empty factory name falls back to HibernateUtil's default configuration.
 */
package br.com.lantatra.molecular;

import org.apache.commons.lang.StringUtils;
import org.hibernate.Session;
import org.hibernate.Transaction;

public class TransactionManagerHibernate implements InterfaceTransactionManager{
	
	private Session session;
	/**
	 * Package-private and left set after commit, rollback or closeSession; only the next
	 * beginTransaction replaces it.
	 */
	Transaction transaction;
	
	public Session openSession() throws Exception {
		this.session=HibernateUtil.currentSession();
		return this.session;
	}
	
	public Session openSession(String factory) throws Exception {
		this.session=HibernateUtil.currentSession(getDefaultFactory(factory));
		return this.session;
	}
	
	public Session openSession(@SuppressWarnings("unchecked") Class persistentClass) throws Exception {
		this.session=HibernateUtil.currentSession(persistentClass);
		return this.session;
	}
	
	public void closeSession() throws Exception {
		HibernateUtil.closeSession();
	}
	
	public void closeSession(String factory) throws Exception {
		HibernateUtil.closeSession(getDefaultFactory(factory));
	}
	
	@SuppressWarnings("unchecked")
	public void closeSession(Class persistentClass) throws Exception {
		HibernateUtil.closeSession(persistentClass);
	}

	public Transaction beginTransaction() throws Exception {
		this.session=HibernateUtil.currentSession();
		this.transaction=this.session.beginTransaction();
		return this.transaction;
	}
	
	public Transaction beginTransaction(String factory) throws Exception {
		this.session=HibernateUtil.currentSession(getDefaultFactory(factory));
		this.transaction=this.session.beginTransaction();
		return this.transaction;
	}
	
	@SuppressWarnings("unchecked")
	public Transaction beginTransaction(Class persistentClass) throws Exception {
		this.session=HibernateUtil.currentSession(persistentClass);
		this.transaction=this.session.beginTransaction();
		return this.transaction;
	}
	
	/**
	 * Does nothing when no transaction was begun here or it has already completed, so commit after
	 * rollback, or a second commit, is a no-op.
	 */
	public void commit() throws Exception {
		if(this.transaction!=null)
			if((!this.transaction.wasCommitted())&&(!this.transaction.wasRolledBack()))
				this.transaction.commit();
	}

	public void rollback() throws Exception {
		if(this.transaction!=null)
			if((!this.transaction.wasCommitted())&&(!this.transaction.wasRolledBack()))
				this.transaction.rollback();
	}
	
	private static String getDefaultFactory(String factory){
		if(StringUtils.isEmpty(factory)){
			return HibernateUtil.getDefaultConfiguration();
		}
		return factory;
	}
	

}
