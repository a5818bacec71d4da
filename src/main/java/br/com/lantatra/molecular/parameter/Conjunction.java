/*
 * ANDs any number of parameters into one criterion; with none it returns an empty conjunction,
 * which adds no restriction. Its empty attribute keeps processing on the current criteria, so
 * inner dotted paths are not split into subcriteria.
 */
package br.com.lantatra.molecular.parameter;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Expression;

public class Conjunction extends AbstractParameter{
	
	AbstractParameter[] parameters;
	
	public Conjunction(AbstractParameter...parameters){
		super("");
		this.parameters = parameters;
	}
	
	@Override
	public Criterion getCriterion() {
		org.hibernate.criterion.Conjunction conjunction = Expression.conjunction();
		if(this.parameters != null && this.parameters.length > 0){
			for (AbstractParameter parameter : parameters) {
				conjunction.add(parameter.getCriterion());
			}
			return conjunction;		
		}
		return conjunction;
	}

}
