package br.com.lantatra.molecular.parameter;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Expression;

/**
 * <b> Verifica se o tamanho das propriedades são menores que o tamanho das propriedades especificadas. </b>
 * <p>As propriedades especificadas podem ser apenas do tipo <i>Int</i>, visando realizar a verificação.</p>
 * 
 */
public class SizeLower extends AbstractParameter {

	/**
	 * @param atributo Nome das propriedades da entidade.
	 * @param valor Valor da propriedade a ser consultado, para realização da comparação.
	 */
	public SizeLower(String atributo, int valor) {
		super(atributo, valor);
	}

	public Criterion getCriterion() {
		// Tests the collection's element count, not a property value; the count is restored from
		// its text form with parseInt, e.g. "5" to 5.
		return Expression.sizeLt(getToken(), Integer.parseInt(getValor().toString()));
	}

}
