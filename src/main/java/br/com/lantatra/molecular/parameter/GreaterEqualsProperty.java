/*
 * Requires the first property to be greater than or equal to a second property. That property's
 * name is held as the value and is not path-resolved.
 */
package br.com.lantatra.molecular.parameter;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Expression;

public class GreaterEqualsProperty extends AbstractParameter {

	public GreaterEqualsProperty(String atributo, String valor) {
		super(atributo, valor);
	}

	@Override
	@SuppressWarnings("unchecked")
	public Criterion getCriterion() {
		return Expression.geProperty(this.getToken(), this.getValor().toString());
	}

}
