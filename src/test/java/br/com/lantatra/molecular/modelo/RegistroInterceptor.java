/*
 * Interceptor that records each entity Hibernate is about to save in a static list. The list is
 * shared by all sessions and tests, which read it to see that the interceptor was installed.
 */
package br.com.lantatra.molecular.modelo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.EmptyInterceptor;
import org.hibernate.type.Type;

/**
 * Interceptor nomeado em molecular.properties: guarda cada entidade salva.
 */
public class RegistroInterceptor extends EmptyInterceptor {
	public static final List<Object> salvos = new ArrayList<Object>();

	@Override
	public boolean onSave(Object entity, Serializable id, Object[] state, String[] propertyNames, Type[] types) {
		salvos.add(entity);
		// Returning false tells Hibernate the entity's state was not changed.
		return false;
	}
}
