/*
 * Restricts the property to values strictly greater than the value, using the path left by
 * process.
 */
package br.com.lantatra.molecular.parameter;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Expression;

public class Greater extends AbstractParameter{

	public Greater(String atributo, Object valor) {
		super(atributo, valor);
	}

	@SuppressWarnings("unchecked")
	public Criterion getCriterion() {
		return Expression.gt(this.getToken(), this.getValor());
	}

}
