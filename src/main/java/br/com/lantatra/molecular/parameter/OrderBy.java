package br.com.lantatra.molecular.parameter;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Order;

/**
 * <b> Atribui à pesquisa a ordenação de forma crescente ao valor das propriedades especificadas. </b>
 * 
 */
public class OrderBy extends AbstractParameter {

	/**
	 * @param atributo Nome das propriedades da entidade pesquisada, para atribuir a ordenação de forma crescente.
	 */
	public OrderBy(String atributo) {
		// Ordering needs no comparison value, so null is stored.
		super(atributo, null);
	}

	public Criteria complete(Criteria criteria) throws HibernateException {
		return criteria.addOrder(Order.asc(this.getToken()));
	}


	public Criterion getCriterion() {
		// The order is applied in complete rather than as a restriction, so no Criterion is
		// produced.
		return null;
	}

}
