/*
 * Restricts the property, resolved by process, to values between valor and valor2, with both
 * bounds included as in SQL BETWEEN.
 */
package br.com.lantatra.molecular.parameter;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Expression;

public class Between extends AbstractParameter {

	private Object valor2;
	
	public Between(String atributo, Object valor, Object valor2) {
		super(atributo, valor);
		this.valor2 = valor2;
	}
	
	@Override
	public Criterion getCriterion() {
		return Expression.between(getToken(), getValor(), valor2);
	}

}
