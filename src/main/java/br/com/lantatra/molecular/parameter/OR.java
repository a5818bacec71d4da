package br.com.lantatra.molecular.parameter;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Expression;

/**
 * <b>Verifica lógica or com outro parâmetro. </b>
 * 
 */
public class OR extends AbstractParameter {

	private AbstractParameter param1;
	private AbstractParameter param2;

	/**
	 * @param param1 Parâmetros.
	 * @param param2 Parâmetros.
	 */
	public OR(AbstractParameter param1, AbstractParameter param2) {
		super("");
		this.param1 = param1;
		this.param2 = param2;
	}

	public Criterion getCriterion() {
		// Combines both wrapped criteria, so neither may be null; the attribute passed to super is
		// not read here.
		return Expression.or(this.param1.getCriterion(), this.param2.getCriterion());
	}

}
