/*
 * Holds a list of query parameters and turns it into Hibernate queries through ImplDAO: lists,
 * iterators, paged lists, row counts, unique results or open Criteria objects. Each query method
 * hands ImplDAO a new iterator over the current list, so parameters stay in place and can be
 * reused across calls until they are removed or cleared. Most operations come in three forms: one
 * without a configuration argument, an Any form, and one taking an explicit configuration name.
 * The count, paged-list and unique-result helpers build their query through
 * createCriteriaFor(klass, configuration) and then refine it.
 */
package br.com.lantatra.molecular;

import br.com.lantatra.molecular.parameter.OrderBy;
import br.com.lantatra.molecular.parameter.OrderByDesc;
import br.com.lantatra.molecular.parameter.ParameterInterface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.hibernate.Criteria;
import org.hibernate.criterion.Projections;

public class SearchAgent implements SearchAgentInterface{
	
	/**
	 * Shared by every query method. clearAllParameters swaps in a new list instead of emptying
	 * this one, so an iterator taken earlier keeps walking the old contents.
	 */
	private List<ParameterInterface> parameters;

	public SearchAgent() {
		clearAllParameters();
	}
	
	@SuppressWarnings("unchecked")
	private void getResultByConfiguration(Class klass, String configuration){
		Criteria criteria = ImplDAO.createCriteria(this.parameters.iterator(), klass, configuration);
		criteria.setProjection(Projections.rowCount());
	}
	
	@SuppressWarnings("unchecked")
	public void getResult(Class klass){
		getResultByConfiguration(klass, getDefaultConfiguration(null));
	}
	
	@SuppressWarnings("unchecked")
	public void getResultAny(Class klass){
		getResultByConfiguration(klass, null);
	}
	
	@SuppressWarnings("unchecked")
	public void getResult(Class klass, String configuration){
		getResultByConfiguration(klass, configuration);
	}
	
	/**
	 * Appends at the end, so parameters reach ImplDAO in the order they were added; the same
	 * instance may be added twice.
	 */
	public void addParameter(ParameterInterface parameter){
		this.parameters.add(parameter);
	}
	
	
	@SuppressWarnings("unused")
	public void removeParameter(ParameterInterface parameter){
		// ArrayList.remove drops only the first element equal to the argument. The parameter
		// classes shown do not override equals, so for them it must be the same instance.
		this.parameters.remove(parameter);
	}
	
	public void clearAllParameters(){
		this.parameters = new ArrayList<ParameterInterface>();
	}

	@SuppressWarnings("unchecked")
	public Object findById(Long identifier, Class klass){
		return ImplDAO.findById(identifier, klass);
	}
	
	@SuppressWarnings("unchecked")
	public Object findByIdAny(Long identifier, Class klass){
		return ImplDAO.findByIdAny(identifier, klass);
	}	
	
	@SuppressWarnings("unchecked")
	public Object findById(Long identifier, Class klass, String configuration){
		return ImplDAO.findById(identifier, klass, configuration);
	}
	
	
	/**
	 * The forms without a configuration argument call ImplDAO with no configuration at all. By
	 * contrast, resultCount, the paged list and uniqueResult pass HibernateUtil's default name
	 * explicitly.
	 */
	@SuppressWarnings("unchecked")
	public List list(Class klass){
		return ImplDAO.findByParam(this.parameters.iterator(), klass);
	}
	

	@SuppressWarnings("unchecked")
	public List listAny(Class klass){
		return ImplDAO.findByParamAny(this.parameters.iterator(), klass);
	}
	
	@SuppressWarnings("unchecked")
	public List list(Class klass, String configuration){
		return ImplDAO.findByParam(this.parameters.iterator(), klass, configuration);
	}
	
	@SuppressWarnings("unchecked")
	public Iterator find(Class klass){
		return ImplDAO.findByParam(this.parameters.iterator(), klass).iterator();
	}
	
	
	
	@SuppressWarnings("unchecked")
	public Iterator findAny(Class klass){
		return ImplDAO.findByParamAny(this.parameters.iterator(), klass).iterator();
	}
	
	@SuppressWarnings("unchecked")
	public Iterator find(Class klass, String configuration){
		return ImplDAO.findByParam(this.parameters.iterator(), klass, configuration).iterator();
	}
	
	/**
	 * Uses only the supplied collection; the agent's stored parameters are ignored and left
	 * unchanged.
	 */
	@SuppressWarnings("unchecked")
	public List listByParam(Collection<ParameterInterface> parameters, Class klass){
		return ImplDAO.findByParam(parameters.iterator(), klass);
	}
	
	@SuppressWarnings("unchecked")
	public List listByParamAny(Collection<ParameterInterface> parameters, Class klass){
		return ImplDAO.findByParamAny(parameters.iterator(), klass);
	}
	
	@SuppressWarnings("unchecked")
	public List listByParam(Collection<ParameterInterface> parameters, Class klass, String configuration){
		return ImplDAO.findByParam(parameters.iterator(), klass, configuration);
	}
	
	@SuppressWarnings("unchecked")
	public Iterator findByParam(Iterator<ParameterInterface> parameters, Class klass){
		return ImplDAO.findByParam(parameters, klass).iterator();
	}
	
	@SuppressWarnings("unchecked")
	public Iterator findByParamAny(Iterator<ParameterInterface> parameters, Class klass){
		return ImplDAO.findByParamAny(parameters, klass).iterator();
	}
	
	@SuppressWarnings("unchecked")
	public Iterator findByParam(Iterator<ParameterInterface> parameters, Class klass, String configuration){
		return ImplDAO.findByParam(parameters, klass, configuration).iterator();
	}
	
	/**
	 * Returns the Criteria without running it, so callers can still add projections, ordering or
	 * paging before listing.
	 */
	@SuppressWarnings("unchecked")
	public Criteria createCriteriaFor(Class klass){
		return ImplDAO.createCriteria(this.parameters.iterator(), klass);
	}
	
	public Criteria createCriteriaFor(String entityName){
		return ImplDAO.createCriteria(this.parameters.iterator(), entityName);
	}
	
	@SuppressWarnings("unchecked")
	public Criteria createCriteriaForAny(Class klass){
		return ImplDAO.createCriteriaAny(this.parameters.iterator(), klass);
	}
	
	@SuppressWarnings("unchecked")
	public Criteria createCriteriaFor(Class klass, String configuration){
		return ImplDAO.createCriteria(this.parameters.iterator(), klass, configuration);
	}
	
	@SuppressWarnings("unchecked")
	private int resultCountByConfiguration(Class klass, String configuration){
		Criteria criteria = createCriteriaFor(klass, configuration);
		criteria.setProjection(Projections.rowCount());
		// The rowCount projection yields a single Number row. An empty list is read as zero, and
		// casting to Number accepts whichever integer type Hibernate returns for the count.
		List list = criteria.list();
		return list.isEmpty() ? 0 : ((Number) list.get(0)).intValue();
	}
	
	@SuppressWarnings("unchecked")
	public int resultCount(Class klass){
		return resultCountByConfiguration(klass, getDefaultConfiguration(null));
	}
	
	@SuppressWarnings("unchecked")
	public int resultCountAny(Class klass){
		return resultCountByConfiguration(klass, null);
	}
	
	@SuppressWarnings("unchecked")
	public int resultCount(Class klass, String configuration){
		return resultCountByConfiguration(klass, configuration);
	}
	
	/**
	 * firstResult is a zero-based row offset and maxResults is the page size, so 20 and 10 return
	 * rows 21 to 30. Both are unboxed to int, so neither may be null.
	 */
	@SuppressWarnings("unchecked")
	private List listByConfiguration(Class klass, 
									Integer firstResult, 
									Integer maxResults, 
									String configuration){
		Criteria criteria = createCriteriaFor(klass, configuration);
		criteria.setFirstResult(firstResult);
		criteria.setMaxResults(maxResults);
		return criteria.list();
	}
	
	@SuppressWarnings("unchecked")
	public List list(Class klass, Integer firstResult, Integer maxResults){
		return listByConfiguration(klass, firstResult, maxResults, getDefaultConfiguration(null));
	}
	

	@SuppressWarnings("unchecked")
	public List listAny(Class klass, Integer firstResult, Integer maxResults){
		return listByConfiguration(klass, firstResult, maxResults, null);
	}
	
	@SuppressWarnings("unchecked")
	public List list(Class klass, Integer firstResult, Integer maxResults, String configuration){
		return listByConfiguration(klass, firstResult, maxResults, configuration);
	}
	
	/**
	 * Drops every OrderBy and OrderByDesc, including subclasses through isInstance, and keeps the
	 * other parameters in their order.
	 */
	public void removeParametersOrder(){
		Iterator<ParameterInterface> parameters = this.parameters.iterator();
		while (parameters.hasNext()) {
			ParameterInterface parameter = parameters.next();
			if(OrderBy.class.isInstance(parameter) || 
					OrderByDesc.class.isInstance(parameter)){
				// Removal goes through the iterator; calling this.parameters.remove inside the
				// loop would throw ConcurrentModificationException.
				parameters.remove();
			}
		}
	}
	
	
	/**
	 * Criteria.uniqueResult returns null when nothing matches and throws when more than one row
	 * does. The cast to T is unchecked, so a wrong klass fails only where the caller uses the
	 * value.
	 */
	private <T> T uniqueResultByConfiguration(Class<T> klass, String configuration){
		Criteria criteria = createCriteriaFor(klass, configuration);
		return (T) criteria.uniqueResult();
	}
	
	public <T> T uniqueResult(Class<T> klass){
		return uniqueResultByConfiguration(klass, getDefaultConfiguration(null));
	}
	
	public <T> T uniqueResultAny(Class<T> klass){
		return uniqueResultByConfiguration(klass, null);
	}
	
	public <T> T uniqueResult(Class<T> klass, String configuration){
		return uniqueResultByConfiguration(klass, configuration);
	}	
	
	/**
	 * Produces the tag, Object's identity string and each parameter followed by ", ", e.g.
	 * "searchAgentbr.com.lantatra.molecular.SearchAgent@1b6d3586 [Equals : nome : x, ]".
	 */
	public String toString() {
		StringBuffer builder = new StringBuffer("searchAgent".concat(super.toString().concat(" [")));
		for (ParameterInterface parameter : this.parameters) {
			builder.append(parameter.toString()).append(", ");
		}
		builder.append("]");
		return builder.toString();
	}
	
	/**
	 * StringUtils.isEmpty treats null and "" alike, so either one falls back to HibernateUtil's
	 * default. Every call in this class passes null, so here it always yields the default.
	 */
	private static String getDefaultConfiguration(String configuration){
		if(StringUtils.isEmpty(configuration)){
			return HibernateUtil.getDefaultConfiguration();
		}
		return configuration;
	}
}
