package br.com.lantatra.molecular.parameter;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Expression;

/**
 * <b> Verifica se as propriedades da entidade pesquisada são similares às propriedades especificadas.</b>
 * 
 */
public class Like extends AbstractParameter {

	/**
	 * @param atributo Nome da propriedade da entidade a ser comparada.
	 * @param valor Valor da propriedade a ser consultado, para realização da comparação.
	 */
	public Like(String atributo, Object valor) {
		super(atributo, valor);
	}

	public Criterion getCriterion() {
		// The value is passed unchanged, so the caller supplies any % wildcards; ilike ignores
		// case.
		return Expression.ilike(this.getToken(), this.getValor());
	}
}
