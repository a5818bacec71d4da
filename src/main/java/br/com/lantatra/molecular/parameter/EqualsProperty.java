/*
 * Compares two properties of the same row for equality. The second name is stored as the value and
 * used as given, without path resolution.
 */
package br.com.lantatra.molecular.parameter;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Expression;

public class EqualsProperty extends AbstractParameter {

	public EqualsProperty(String atributo, String outroAtributo) {
		super(atributo, outroAtributo);
	}

	@Override
	@SuppressWarnings("unchecked")
	public Criterion getCriterion() {
		return Expression.eqProperty(this.getToken(), this.getValor().toString());
	}
}
