/*
 * Equality test on the property, using the path segment that process leaves in getToken.
 */
package br.com.lantatra.molecular.parameter;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Expression;

public class Equals extends AbstractParameter {

	public Equals(String atributo, Object valor) {
		super(atributo, valor);
	}

	@SuppressWarnings("unchecked")
	public Criterion getCriterion() {
		return Expression.eq(this.getToken(), this.getValor());
	}
	
}
