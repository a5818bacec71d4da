/*
 * Matches rows whose collection property has no elements; it needs a collection path and no value.
 */
package br.com.lantatra.molecular.parameter;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Expression;

public class IsEmpty extends AbstractParameter {

	public IsEmpty(String atributo) {
		super(atributo);
	}

	@SuppressWarnings("unchecked")
	public Criterion getCriterion() {
		return Expression.isEmpty(this.getToken());
	}
	
}
