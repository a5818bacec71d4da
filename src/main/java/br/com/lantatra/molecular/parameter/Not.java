/*
 * Negates another parameter by wrapping the Hibernate criterion it builds in Expression.not,
 * asking the wrapped parameter anew on each call.
 */
package br.com.lantatra.molecular.parameter;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Expression;

/**
 * <b>Verifica lógica not com outro parâmetro. </b>
 * 
 */
public class Not extends AbstractParameter {

	private AbstractParameter parameter;

	public Not(AbstractParameter parameter) {
		// This class never uses its own attribute; only the wrapped parameter's criterion is read.
		super("");
		this.parameter = parameter;
	}

	public Criterion getCriterion() {
		return Expression.not(this.parameter.getCriterion());
	}

}
