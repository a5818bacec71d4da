package br.com.lantatra.molecular.parameter;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Expression;

/**
 * <b> Verifica se as propriedades da entidade pesquisada são menores que as propriedades especificadas. </b>
 *  
 */
public class LowerProperty extends AbstractParameter {

	/**
	 * @param atributo Nome da propriedade da entidade a ser comparada.
	 * @param valor Valor da propriedade a ser consultado, para realização da comparação.
	 */
	public LowerProperty(String atributo, String valor) {
		super(atributo, valor);
	}

	public Criterion getCriterion() {
		// Compares against another property of the entity; a null value makes toString throw a
		// NullPointerException.
		return Expression.ltProperty(this.getToken(), this.getValor().toString());

	}

}
