package br.com.lantatra.molecular.parameter;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Expression;

/**
 * <b> Verifica se as propriedades da entidade pesquisada similares as propriedades especificadas. </b>
 * <p>Utiliza a porcentagem (%) do lado esquerdo</p>
 */
public class LikeLeft extends AbstractParameter {

	/**
	 * @param atributo Nome da propriedade a ser consultado.
	 * @param valor Valor da propriedade a ser consultado, para realização da comparação.
	 */
	public LikeLeft(String atributo, Object valor) {
		super(atributo, valor);
	}

	public Criterion getCriterion() {
		// Adds only a leading wildcard: "silva" becomes "%silva", matching values that end with
		// it, in any case.
		return Expression.ilike(getToken(), "%" + getValor());
	}
}
