package br.com.lantatra.molecular.parameter;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Expression;

/**
 * <b> Verifica se o tamanho das propriedades são diferentes ao tamanho das propriedades especificadas. </b>
 * 
 */
public class SizeNotEquals extends AbstractParameter {

	/**
	 * @param atributo Nome das propriedades da entidade.
	 * @param valor Valor da propriedade a ser consultado, para realização da comparação.
	 */
	public SizeNotEquals(String atributo, int valor) {
		super(atributo, valor);
	}

	public Criterion getCriterion() {
		// Keeps entities whose collection size differs from the count; with 0, only non-empty
		// collections match.
		return Expression.sizeNe(this.getToken(), Integer.parseInt(this.getValor().toString()));
	}

}
