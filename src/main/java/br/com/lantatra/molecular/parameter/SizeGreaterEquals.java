package br.com.lantatra.molecular.parameter;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Expression;

/**
 * <b> Verifica se o tamanho das propriedades são maiores ou iguais ao tamanho das propriedades especificadas. </b>
 * 
 */
public class SizeGreaterEquals extends AbstractParameter {
	/**
	 * @param atributo Nome das propriedades da entidade.
	 * @param valor Valor da propriedade a ser consultado, para realização da comparação.
	 */
	public SizeGreaterEquals(String atributo, int valor) {
		// The int parameter is autoboxed to an Integer, so a null count cannot be passed in.
		super(atributo, valor);
	}



	public Criterion getCriterion() {
		return Expression.sizeGe(getToken(), Integer.parseInt(this.getValor().toString()));
	}

}
