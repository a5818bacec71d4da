package br.com.lantatra.molecular.parameter;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Expression;

/**
 * <b> Verifica se o valor das propriedades são menores ou iguais ao valor das propriedades especificadas. </b>
 * 
 */
public class LowerEquals extends AbstractParameter {
	/**
	 * @param atributo Nome da propriedade da entidade a ser comparada.
	 * @param valor Valor da propriedade a ser consultado, para realização da comparação.
	 */
	public LowerEquals(String atributo, Object valor) {
		super(atributo, valor);
	}

	public Criterion getCriterion() {
		// Inclusive bound: with value 10, rows holding 10 match, as well as rows holding smaller
		// values.
		return Expression.le(this.getToken(), this.getValor());

	}

}
