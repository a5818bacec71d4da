/*
 * Restricts the property to a set of values given as an iterator, a collection or varargs; all
 * three are stored as an iterator.
 */
package br.com.lantatra.molecular.parameter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Expression;

public class In extends AbstractParameter {

	public In(String atributo, Iterator valor) {
		super(atributo, valor);
	}
	
	public In(String atributo, Collection valor) {
		super(atributo, valor.iterator());
	}

	/**
	 * Passing a single collection, as in In("x", list), picks the Collection constructor over
	 * varargs, so the collection is not wrapped as one element.
	 */
	public In(String atributo, Object... valor) {
		this(atributo,Arrays.asList(valor));
	}
	

	@SuppressWarnings("unchecked")
	public Criterion getCriterion() {
		Iterator iter = (Iterator) getValor();
		ArrayList list = new ArrayList();
		if(iter != null){
			while(iter.hasNext()){
				list.add(iter.next());
			}
		}
		// The drained iterator is replaced by one over the copy, so a later getCriterion call
		// rebuilds the same list.
		setValor(list.iterator());
		// An empty list admits nothing (SQL has no empty IN list).
		if(list.isEmpty()){
			return Expression.not(Expression.conjunction());
		}
		return Expression.in(this.getToken(), list.toArray());
	}

}
