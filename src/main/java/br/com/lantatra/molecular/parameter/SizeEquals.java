package br.com.lantatra.molecular.parameter;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Expression;

/**
 * <b> Verifica se o tamanho das propriedades são iguais ao tamanho das propriedades especificadas. </b>
 * 
 */
public class SizeEquals extends AbstractParameter {

	/**
	 * @param atributo Nome das propriedades da entidade.
	 * @param valor Valor da propriedade a ser consultado, para realização da comparação.
	 */
	public SizeEquals(String atributo, int valor) {
		super(atributo, valor);
	}

	public Criterion getCriterion() {
		// Compares the element count of a collection property; with 0, only entities with an empty
		// collection match.
		return Expression.sizeEq(this.getToken(), Integer.parseInt(getValor().toString()));
	}

}
