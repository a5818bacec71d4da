package br.com.lantatra.molecular.parameter;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Expression;

/**
 * <b> Verifica se o tamanho das propriedades são maiores que o tamanho das propriedades especificadas. </b>
 * 
 */
public class SizeGreater extends AbstractParameter {

	/**
	 * @param atributo Nome das propriedades da entidade.
	 * @param valor Valor da propriedade a ser consultado, para realização da comparação.
	 */
	public SizeGreater(String atributo, int valor) {
		super(atributo, valor);
	}

	public Criterion getCriterion() {
		// The boxed int passes through toString and parseInt unchanged: for example, 2 becomes "2"
		// and then 2 again.
		return Expression.sizeGt(this.getToken(), Integer.parseInt(getValor().toString()));
	}

}
