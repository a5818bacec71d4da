package br.com.lantatra.molecular.parameter;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Expression;

/**
 * <b> Verifica se o valor das propriedades são menores ou iguais ao valor das propriedades especificadas. </b>
 * 
 */
public class LowerEqualsProperty extends AbstractParameter {

	/**
	 * @param atributo Nome da propriedade a ser consultado.
	 * @param valor Valor da propriedade a ser consultado, para realização da comparação.
	 */
	public LowerEqualsProperty(String atributo, String valor) {
		super(atributo, valor);
	}

	public Criterion getCriterion() {
		// The value names a second property rather than a literal, and the two properties of each
		// entity are compared.
		return Expression.leProperty(this.getToken(), this.getValor().toString());
	}

}
