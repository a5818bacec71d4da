/*
 * ORs any number of parameters into one criterion, returning an empty disjunction when given none.
 * Its empty attribute keeps processing on the current criteria, so inner dotted paths are not
 * split into subcriteria.
 */
package br.com.lantatra.molecular.parameter;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Expression;

public class Disjunction extends AbstractParameter{
	
	AbstractParameter[] parameters;
	
	public Disjunction(AbstractParameter...parameters){
		super("");
		this.parameters = parameters;
	}
	
	@Override
	public Criterion getCriterion() {
		org.hibernate.criterion.Disjunction disjunction = Expression.disjunction();
		if(this.parameters != null && this.parameters.length > 0){
			for (AbstractParameter parameter : parameters) {
				disjunction.add(parameter.getCriterion());
			}
			return disjunction;			
		}
		return disjunction;
	}

}
