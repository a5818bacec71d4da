/*
 * Runnable example of the library's flow. A manager begins a transaction on the thread's current
 * session, ImplDAO saves through it, and commit and closeSession end it. A SearchAgent then
 * queries in a new session, which main closes at the end.
 */
package br.com.lantatra.molecular.exemplo;

import br.com.lantatra.molecular.HibernateUtil;
import br.com.lantatra.molecular.ImplDAO;
import br.com.lantatra.molecular.SearchAgent;
import br.com.lantatra.molecular.TransactionManagerHibernate;
import br.com.lantatra.molecular.modelo.Pessoa;
import br.com.lantatra.molecular.parameter.LikeFull;
import br.com.lantatra.molecular.parameter.OrderBy;

import java.util.List;

/**
 * Exemplo: grava três pessoas numa transação e as lê de volta com um SearchAgent.
 */
public class Exemplo {

	public static void main(String[] args) throws Exception {
		TransactionManagerHibernate manager = new TransactionManagerHibernate();
		manager.beginTransaction();
		for (String nome : new String[] { "Mariana", "Ana", "Bruno" }) {
			ImplDAO.save(new Pessoa(nome, 1, 1, null, null));
		}
		manager.commit();
		manager.closeSession();

		SearchAgent searchAgent = new SearchAgent();
		// LikeFull matches the text anywhere in the name, ignoring case, as ParameterTest shows.
		// It finds Ana and Mariana but not Bruno, and prints them in name order.
		searchAgent.addParameter(new LikeFull("nome", "an"));
		searchAgent.addParameter(new OrderBy("nome"));
		List<Pessoa> pessoas = searchAgent.list(Pessoa.class);
		for (Pessoa pessoa : pessoas) {
			System.out.println("Encontrada: " + pessoa.getId() + " " + pessoa.getNome());
		}
		HibernateUtil.closeSession();
	}
}
