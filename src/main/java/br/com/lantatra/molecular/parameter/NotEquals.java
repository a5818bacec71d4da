package br.com.lantatra.molecular.parameter;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Expression;

/**
 * <b> Verifica se o valor das propriedades são diferentes ao valor das propriedades especificadas. </b>
 * 
 */
public class NotEquals extends AbstractParameter {

	/**
	 * @param atributo Nome da propriedade da entidade a ser comparada.
	 * @param valor Valor da propriedade a ser consultado, para realização da comparação.
	 */
	public NotEquals(String atributo, Object valor) {
		super(atributo, valor);
	}

	public Criterion getCriterion() {
		// Under SQL rules, rows whose property is null do not satisfy <> and are left out.
		return Expression.ne(this.getToken(), this.getValor());
	}

}
