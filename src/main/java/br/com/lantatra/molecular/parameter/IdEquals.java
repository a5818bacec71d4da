/*
 * Matches the entity whose identifier equals the value; with an empty path it is added to the
 * criteria it is processed on.
 */
package br.com.lantatra.molecular.parameter;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Expression;

public class IdEquals extends AbstractParameter{

	public IdEquals(Object valor) {
		super("");
		setValor(valor);
	}
	
	@SuppressWarnings("unchecked")
	public Criterion getCriterion() {
		return Expression.idEq(getValor());
	}
	
}
