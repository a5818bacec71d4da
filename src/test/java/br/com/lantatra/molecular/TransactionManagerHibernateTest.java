/*
 * Checks that TransactionManagerHibernate commits and rolls back on the default factory, on a
 * factory named by string, and on the factory found from an entity class.
 */
package br.com.lantatra.molecular;

import static br.com.lantatra.molecular.modelo.Dados.nomes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import br.com.lantatra.molecular.modelo.Cidade;
import br.com.lantatra.molecular.modelo.Dados;
import br.com.lantatra.molecular.modelo.Produto;
import br.com.lantatra.molecular.parameter.In;

import org.junit.Test;

public class TransactionManagerHibernateTest extends Dados {
	private TransactionManagerHibernate manager = new TransactionManagerHibernate();

	@Test
	public void commitERollback() throws Exception {
		manager.beginTransaction();
		ImplDAO.save(new Cidade("Natal"));
		manager.commit();
		manager.beginTransaction();
		ImplDAO.save(new Cidade("Crato"));
		manager.rollback();
		// The commit right after a rollback is expected not to fail. Crato's save is undone, so
		// only Natal is found.
		manager.commit();
		manager.closeSession();
		SearchAgent searchAgent = new SearchAgent();
		searchAgent.addParameter(new In("nome", "Natal", "Crato"));
		assertEquals("Natal", nomes(searchAgent.list(Cidade.class)));
	}

	@Test
	public void porFactoryEPorClasse() throws Exception {
		// Beginning by class opens the transaction on estoque, where Produto is mapped, so
		// saveAny's write is committed there.
		manager.beginTransaction(Produto.class);
		Produto borracha = new Produto("Borracha");
		ImplDAO.saveAny(borracha);
		manager.commit();
		manager.beginTransaction("estoque");
		ImplDAO.delete(borracha, "estoque");
		manager.rollback();
		manager.closeSession(Produto.class);
		// The delete was rolled back, so Borracha is still found.
		assertNotNull(ImplDAO.findByIdAny(borracha.getId(), Produto.class));
	}
}
