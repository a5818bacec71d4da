package br.com.lantatra.molecular.parameter;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Expression;

/**
 * <b> Verifica se as propriedades da entidade pesquisada similares as propriedades especificadas. </b>
 * <p>Utiliza a porcentagem (%) em ambos os lados</p>
 */
public class LikeFull extends AbstractParameter {

	/**
	 * @param atributo Nome da propriedade da entidade a ser comparada.
	 * @param valor Valor da propriedade a ser consultado, para realização da comparação.
	 */
	public LikeFull(String atributo, Object valor) {
		super(atributo, valor);
	}

	public Criterion getCriterion() {
		// Wraps the value in wildcards and ignores case, so "ana" becomes "%ana%" and also matches
		// "Mariana".
		return Expression.ilike(getToken(), "%" + getValor() + "%");
	}
}
