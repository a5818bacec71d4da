package br.com.lantatra.molecular.parameter;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Expression;

/**
 * <b>Verifica se o valor das propriedades são diferentes de nulos.</b>
 * 
 */
public class IsNotNull extends AbstractParameter {

	/**
	 * @param atributo Nome da propriedade da entidade a ser comparado.
	 */
	public IsNotNull(String atributo) {
		super(atributo);
	}

	/**
	 * Matches rows where the property holds a value; no comparison value is needed.
	 */
	public Criterion getCriterion() {
		return Expression.isNotNull(getToken());
	}
}
