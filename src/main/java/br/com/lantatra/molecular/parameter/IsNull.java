package br.com.lantatra.molecular.parameter;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Expression;

/**
 * <b>Verifica se o valor das propriedades são nulos.</b>
 * 
 */
public class IsNull extends AbstractParameter {

	/**
	 * @param atributo Nome da propriedade da entidade a ser comparado.
	 */
	public IsNull(String atributo) {
		super(atributo);
	}

	/**
	 * Matches rows where the property is null; no comparison value is stored.
	 */
	public Criterion getCriterion() {
		return Expression.isNull(getToken());
	}

}
