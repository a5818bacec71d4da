package br.com.lantatra.molecular.parameter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Expression;

/**
 * <b> Verifica se a propriedade da entidade pesquisada não está contida entre as especificadas como sendo permitidas. </b>
 * 
 */
public class NotIn extends AbstractParameter {

	/**
	 * @param atributos Nomes das propriedades dos objetos pesquisados, para realização das comparações. 
	 * @param valor Iterator é uma interface que permite a navegação nos elementos de um objeto Collection (Collection).
	 */
	public NotIn(String atributos, Iterator valor) {
		super(atributos, valor);
	}
	
	/**
	 * @param atributos Nomes das propriedades dos objetos pesquisados, para realização das comparações. 
	 * @param collection Conjunto que ilustra um agrupamento de elementos de maneira homogênea ao qual os elementos possuem algum relacionamento.	
	 */
	public NotIn(String atributos, Collection collection) {
		// Only the iterator is kept, so the collection's elements are read when the criterion is
		// built.
		super(atributos, collection.iterator());
	}

	/**
	 * @param atributos Nomes das propriedades dos objetos pesquisados, para realização das comparações.
	 * @param array Vetor. representa um conjunto de valores de mesmo tipo, imutáveis no tamanho, e dispostos sequencialmente em memória
	 */
	public NotIn(String atributos, Object... array) {
		// Arrays.asList wraps the array in a list, so this constructor reuses the Collection path.
		this(atributos, Arrays.asList(array));
	}

	public Criterion getCriterion() {
		Iterator iter = (Iterator) getValor();
		ArrayList list = new ArrayList();
		// A null iterator yields an empty list. The values are kept again as a new iterator, so the
		// criterion can be built more than once.
		if (iter != null)
			while (iter.hasNext())
				list.add(iter.next());
		setValor(list.iterator());
		// An empty list excludes nothing (SQL has no empty IN list).
		if (list.isEmpty())
			return Expression.conjunction();
		return Expression.not(Expression.in(this.getToken(), list.toArray()));
	}

}
