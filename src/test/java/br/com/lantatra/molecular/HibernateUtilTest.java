/*
 * Exercises HibernateUtil's per-thread sessions: the estoque factory with its interceptor, one
 * session per thread and per factory, lookup of a factory from a mapped class, and the request
 * counter. Each test starts after Dados has reloaded both databases, and Dados closes the sessions
 * afterwards.
 */
package br.com.lantatra.molecular;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.lantatra.molecular.modelo.Dados;
import br.com.lantatra.molecular.modelo.Pessoa;
import br.com.lantatra.molecular.modelo.Produto;
import br.com.lantatra.molecular.modelo.RegistroInterceptor;
import br.com.lantatra.molecular.modelo.Unidade;

import org.hibernate.Session;
import org.junit.Test;

public class HibernateUtilTest extends Dados {

	@Test
	public void factoryDoMolecularPropertiesComInterceptor() throws Exception {
		// The product is saved through the estoque factory and committed. That session is then
		// closed so the read below is not answered from its cache.
		TransactionManagerHibernate manager = new TransactionManagerHibernate();
		manager.beginTransaction("estoque");
		Produto borracha = new Produto("Borracha");
		ImplDAO.save(borracha, "estoque");
		manager.commit();
		HibernateUtil.closeSession("estoque");

		assertEquals("Borracha", ImplDAO.findById(borracha.getId(), Produto.class, "estoque").toString());
		// The static list in RegistroInterceptor holds the saved product, which shows the
		// interceptor ran on the estoque factory's session.
		assertTrue(RegistroInterceptor.salvos.contains(borracha));
	}

	@Test
	public void sessoesPorThread() throws Exception {
		Session session = HibernateUtil.currentSession();
		// Within one thread, currentSession keeps returning the same session until it is closed.
		assertSame(session, HibernateUtil.currentSession());
		final Session[] outraThread = new Session[1];
		// Another thread gets its own session. It is closed here because that thread never closes
		// it.
		Thread thread = new Thread() {
			public void run() {
				outraThread[0] = HibernateUtil.currentSession();
			}
		};
		thread.start();
		thread.join();
		assertNotSame(session, outraThread[0]);
		outraThread[0].close();

		HibernateUtil.closeSession();
		assertFalse(session.isOpen());
		Session nova = HibernateUtil.currentSession();
		assertNotSame(session, nova);
		try {
			// A session that is already closed is refused with a RuntimeException, and the current
			// session stays in place.
			HibernateUtil.setCurrentSession(session);
			fail();
		} catch (RuntimeException e) {
			assertSame(nova, HibernateUtil.currentSession());
		}
		// Setting null detaches the current session, so the next call opens a different one; nova
		// is then closed by hand.
		HibernateUtil.setCurrentSession(null);
		assertNotSame(nova, HibernateUtil.currentSession());
		nova.close();

		// Uma sessão fechada ou desconectada por fora também sai da thread.
		HibernateUtil.currentSession().close();
		HibernateUtil.closeSession();
		assertTrue(HibernateUtil.currentSession().isOpen());
		HibernateUtil.currentSession().disconnect();
		HibernateUtil.closeSession();
		assertTrue(HibernateUtil.currentSession().isConnected());
	}

	@Test
	public void factoryDaClasse() throws Exception {
		assertSame(HibernateUtil.currentSession("estoque"), HibernateUtil.currentSession(Produto.class));
		// Mapeada nas duas, a classe fica com a última factory achada por esta thread, não por outra.
		assertSame(HibernateUtil.currentSession(), HibernateUtil.currentSession(Pessoa.class));
		Thread thread = new Thread() {
			public void run() {
				HibernateUtil.closeSession(Produto.class);
			}
		};
		thread.start();
		thread.join();
		assertSame(HibernateUtil.currentSession(), HibernateUtil.currentSession(Unidade.class));
		try {
			// A class that no factory maps raises a RuntimeException whose message starts with the
			// text checked below.
			HibernateUtil.currentSession(String.class);
			fail();
		} catch (RuntimeException e) {
			assertTrue(e.getMessage().startsWith("Nenhum factory encontrado"));
		}
	}

	@Test
	public void contadorDeRequisicoes() {
		HibernateUtil.incrementNumberRequests();
		HibernateUtil.incrementNumberRequests();
		assertEquals(2, HibernateUtil.getNumberRequests().intValue());
		for (int i = 0; i < 3; i++) {
			// Two increments followed by three decrements end at 0, not -1.
			HibernateUtil.decrementNumberRequests();
		}
		assertEquals(0, HibernateUtil.getNumberRequests().intValue());
	}
}
