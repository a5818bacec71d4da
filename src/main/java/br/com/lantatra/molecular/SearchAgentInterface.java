/*
 * Declares the agent operations callers can rely on: editing a stored parameter list and running
 * it as a criteria, row count, id lookup, full or paged list, or iterator. listByParam and
 * findByParam take their own parameters instead of the stored ones.
 */
package br.com.lantatra.molecular;

import br.com.lantatra.molecular.parameter.ParameterInterface;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.hibernate.Criteria;

public interface SearchAgentInterface {
	
	public abstract void addParameter(ParameterInterface parameter);
	
	
	@SuppressWarnings("unused")
	public abstract void removeParameter(ParameterInterface parameter);
	
	public abstract void removeParametersOrder();
	
	public abstract void clearAllParameters();
	
	@SuppressWarnings("unchecked")
	public abstract Criteria createCriteriaFor(Class klass);
	
	@SuppressWarnings("unchecked")
	public abstract int resultCount(Class klass);

	@SuppressWarnings("unchecked")
	public abstract Object findById(Long identifier, Class klass);
	
	@SuppressWarnings("unchecked")
	public abstract List list(Class klass);
	
	/**
	 * firstResult is a zero-based row offset and maxResults is the page size.
	 */
	@SuppressWarnings("unchecked")
	public abstract List list(Class klass, Integer firstResult, Integer maxResults);
	

	@SuppressWarnings("unchecked")
	public abstract Iterator find(Class klass);
	
	@SuppressWarnings("unchecked")
	public abstract List listByParam(Collection<ParameterInterface> parameters, Class klass);
	
	@SuppressWarnings("unchecked")
	public abstract Iterator findByParam(Iterator<ParameterInterface> parameters, Class klass);
	
	
}
