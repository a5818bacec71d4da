/*
 * Joins two parameters' criteria with AND. Its empty attribute makes processing add the pair to
 * the current criteria, so the inner parameters' dotted paths get no subcriteria.
 */
package br.com.lantatra.molecular.parameter;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Expression;

public class AND extends AbstractParameter{
	
	private AbstractParameter param1;
	
	private AbstractParameter param2;
	
	public AND(AbstractParameter param1, AbstractParameter param2){
		super("");
		this.param1 = param1;
		this.param2 = param2;
	}
	
	public Criterion getCriterion() {
		return Expression.and(param1.getCriterion(), param2.getCriterion());
	}

}
