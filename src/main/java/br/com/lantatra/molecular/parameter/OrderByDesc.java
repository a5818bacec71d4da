package br.com.lantatra.molecular.parameter;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Order;

/**
 * <b> Ordena o valor das propriedades especificadas de forma descendente da pesquisa realizada. </b>
 * 
 */
public class OrderByDesc extends AbstractParameter {

	/**
	 * @param atributo Nome das propriedades da entidade pesquisada, para atribuir a ordenação de forma decrescente.
	 */
	public OrderByDesc(String atributo) {
		super(atributo, null);
	}

	public Criteria complete(Criteria criteria) throws HibernateException {
		// Adds a descending order; each call to complete appends another order entry to the
		// criteria.
		return criteria.addOrder(Order.desc(this.getToken()));
	}


	public Criterion getCriterion() {
		// Returns null because ordering is added in complete, not as a restriction.
		return null;
	}

}
