/*
 * Matches rows whose collection property has at least one element; it takes a path and no value.
 */
package br.com.lantatra.molecular.parameter;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Expression;

public class IsNotEmpty extends AbstractParameter {

	public IsNotEmpty(String atributo) {
		super(atributo);
	}

	@SuppressWarnings("unchecked")
	public Criterion getCriterion() {
		return Expression.isNotEmpty(this.getToken());
	}

}
