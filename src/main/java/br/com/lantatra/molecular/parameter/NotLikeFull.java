package br.com.lantatra.molecular.parameter;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Expression;

/**
 * <b> Verifica se as propriedades da entidade pesquisada NÃO são similares as propriedades especificadas. </b>
 *
 */
public class NotLikeFull extends AbstractParameter {

	/**
	 * @param atributo Nome da propriedade da entidade a ser comparada.
	 * @param valor Valor da propriedade a ser consultado, para realização da comparação.
	 */
	public NotLikeFull(String atributo, Object valor) {
		super(atributo, valor);
	}


	public Criterion getCriterion() {
		// Negation of LikeFull: keeps rows whose property does not contain the value, ignoring
		// case.
		return Expression.not(Expression.ilike(
				getToken(),
				"%"+ getValor() +"%" ) );
	}

}
