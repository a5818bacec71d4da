/*
 * Restricts the property to values greater than or equal to the value, using the path left by
 * process.
 */
package br.com.lantatra.molecular.parameter;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Expression;

public class GreaterEquals extends AbstractParameter {

	public GreaterEquals(String atributo, Object valor) {
		super(atributo, valor);
	}

	@SuppressWarnings("unchecked")
	public Criterion getCriterion() {
		return Expression.ge(this.getToken(), this.getValor());
	}

}
