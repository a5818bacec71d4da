package br.com.lantatra.molecular.parameter;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Expression;

/**
 * <b> Verifica se o tamanho das propriedades são menores ou iguais ao tamanho das propriedades especificadas. </b>
 * 
 */
public class SizeLowerEquals extends AbstractParameter {

	/**
	 * @param atributo Nome das propriedades da entidade.
	 * @param valor Valor da propriedade a ser consultado, para realização da comparação.
	 */
	public SizeLowerEquals(String atributo, int valor) {
		super(atributo, valor);
	}


	public Criterion getCriterion() {
		// Counts the elements of a collection property, so the attribute must name a mapped
		// collection.
		return Expression.sizeLe(this.getToken(), Integer.parseInt(getValor().toString()));
	}

}
