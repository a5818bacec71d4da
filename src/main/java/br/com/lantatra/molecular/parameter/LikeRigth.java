package br.com.lantatra.molecular.parameter;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Expression;

/**
 * <b> Verifica se as propriedades da entidade pesquisada similares as propriedades especificadas. </b>
 * <p>Utiliza, por padrão, usar a porcentagem (%) do lado direito.</p>
 * 
 */
public class LikeRigth extends AbstractParameter {

	/**
	 * @param atributo Nome da propriedade a ser consultado.
	 * @param valor Valor da propriedade a ser consultado, para realização da comparação.
	 */
	public LikeRigth(String atributo, Object valor) {
		super(atributo, valor);
	}


	public Criterion getCriterion() {
		// Adds only a trailing wildcard: "jo" becomes "jo%", matching values that start with it,
		// in any case.
		return Expression.ilike(this.getToken(), this.getValor() + "%");
	}
}
