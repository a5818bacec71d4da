package br.com.lantatra.molecular.parameter;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Expression;

/**
 * <b> Verifica se o valor da propriedade da entidade pesquisada é diferente ao valor das propriedades especificadas. </b>
 * 
 */
public class NotEqualsProperty extends AbstractParameter {

	/**
	 * @param atributo Nome da propriedade da entidade a ser comparada.
	 * @param valor Valor da propriedade a ser consultado, para realização da comparação.
	 */
	public NotEqualsProperty(String atributo, String valor) {
		super(atributo, valor);
	}

	public Criterion getCriterion() {
		// The value names a second property; rows are kept where the two properties of the same
		// entity differ.
		return Expression.neProperty(this.getToken(), this.getValor().toString());
	}

}
