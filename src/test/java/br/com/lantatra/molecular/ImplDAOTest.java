/*
 * Exercises ImplDAO's saves, deletes and reads against the rows Dados loads.
 * TransactionManagerHibernate brackets the writes on the default and estoque factories.
 */
package br.com.lantatra.molecular;

import static br.com.lantatra.molecular.modelo.Dados.nomes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.com.lantatra.molecular.modelo.Cidade;
import br.com.lantatra.molecular.modelo.Dados;
import br.com.lantatra.molecular.modelo.Pessoa;
import br.com.lantatra.molecular.modelo.Produto;

import org.hibernate.Hibernate;
import org.hibernate.criterion.Example;
import org.hibernate.criterion.Order;
import org.junit.Test;

public class ImplDAOTest extends Dados {
	/**
	 * JUnit builds a new test instance for each test, so each test gets its own manager.
	 */
	private TransactionManagerHibernate manager = new TransactionManagerHibernate();

	/**
	 * As cidades gravadas, lidas numa sessão nova que fecha em seguida.
	 */
	private static String cidades() {
		HibernateUtil.closeSession();
		// Closing first discards whatever the current session cached, so the list shows only
		// committed rows. Closing again afterwards leaves the caller with a fresh session.
		String cidades = nomes(HibernateUtil.currentSession().createCriteria(Cidade.class).addOrder(Order.asc("nome")).list());
		HibernateUtil.closeSession();
		return cidades;
	}

	@Test
	public void gravarEApagar() throws Exception {
		manager.beginTransaction();
		Cidade natal = new Cidade("Natal");
		Cidade crato = new Cidade("Crato");
		ImplDAO.save(natal);
		ImplDAO.saveAny(crato);
		manager.commit();
		// The two saved cities join Recife and Olinda from Dados, in name order.
		assertEquals("Crato Natal Olinda Recife", cidades());

		manager.beginTransaction();
		ImplDAO.delete(natal);
		Object proxy = HibernateUtil.currentSession().load(Cidade.class, crato.getId());
		// load returns an uninitialized CGLIB proxy, so this checks that deleteAny accepts a proxy
		// instead of a plain Cidade.
		assertTrue(proxy.getClass().getName().contains("$$EnhancerByCGLIB$$"));
		ImplDAO.deleteAny((Cidade) proxy);
		manager.commit();
		assertEquals("Olinda Recife", cidades());

		Produto borracha = new Produto("Borracha");
		manager.beginTransaction("estoque");
		ImplDAO.save(borracha, "estoque");
		manager.commit();
		manager.beginTransaction("estoque");
		ImplDAO.delete(borracha, "estoque");
		manager.commit();
		HibernateUtil.closeSession("estoque");
		// The delete was committed and the session closed, so a read in a new session finds
		// nothing.
		assertNull(ImplDAO.findById(borracha.getId(), Produto.class, "estoque"));
	}

	@Test
	public void ler() throws Exception {
		// A null id and an id with no row both yield null rather than an exception.
		assertNull(ImplDAO.findById(null, Pessoa.class));
		assertNull(ImplDAO.findByIdAny(-1L, Produto.class));
		assertEquals("Lapis", ImplDAO.findByIdAny(Dados.lapis.getId(), Produto.class).toString());

		Pessoa ana = ImplDAO.findById(Dados.ana.getId(), Pessoa.class);
		// Pessoa.cidade is lazy, so it stays an uninitialized proxy until ImplDAO.initialize loads
		// it.
		assertFalse(Hibernate.isInitialized(ana.getCidade()));
		ImplDAO.initialize(ana.getCidade());
		assertTrue(Hibernate.isInitialized(ana.getCidade()));

		ana.setNome("Outra");
		// getFromBase returns the stored row, which ignores the unsaved rename. For bruno, saved
		// by Dados in a session that has since closed, the test expects null.
		assertEquals("Ana", ImplDAO.getFromBase(ana).getNome());
		assertNull(ImplDAO.getFromBase(Dados.bruno));

		assertNull(ImplDAO.findByExample(null, Pessoa.class));
		// A null example gives null. Example skips null properties, so only Bruno's name and
		// numbers are compared.
		assertEquals("Bruno", nomes(ImplDAO.findByExample(Example.create(new Pessoa("Bruno", 3, 2, null, null)), Pessoa.class)));
	}
}
