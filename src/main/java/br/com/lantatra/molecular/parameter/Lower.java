package br.com.lantatra.molecular.parameter;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Expression;

/**
 * <b> Verifica se as propriedades da entidade pesquisada são menores que as propriedades especificadas. </b>
 * 
 */
public class Lower extends AbstractParameter {

	/**
	 * @param atributo Nome da propriedade da entidade a ser comparada.
	 * @param valor Valor da propriedade a ser consultado, para realização da comparação.
	 */
	public Lower(String atributo, Object valor) {
		super(atributo, valor);
	}

	public Criterion getCriterion() {
		// Strict comparison: a row whose value equals the one given is excluded, while LowerEquals
		// includes it.
		return Expression.lt(this.getToken(), this.getValor());
	}

}
