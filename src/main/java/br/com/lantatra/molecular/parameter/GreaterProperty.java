/*
 * Requires the first property to be strictly greater than a second property whose name is held as
 * the value, not path-resolved.
 */
package br.com.lantatra.molecular.parameter;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Expression;

public class GreaterProperty extends AbstractParameter {

	public GreaterProperty(String atributo, String valor) {
		super(atributo, valor);
	}

	@SuppressWarnings("unchecked")
	public Criterion getCriterion() {
		return Expression.gtProperty(this.getToken(), this.getValor().toString());
	}

}
