package br.com.lantatra.molecular;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.lantatra.molecular.modelo.Dados;
import br.com.lantatra.molecular.modelo.Produto;
import br.com.lantatra.molecular.modelo.RegistroInterceptor;

import org.junit.After;
import org.junit.Test;

public class HibernateUtilTest {

	@After
	public void fechar() {
		Dados.fechar();
	}

	@Test
	public void factoryDoMolecularPropertiesComInterceptor() throws Exception {
		TransactionManagerHibernate manager = new TransactionManagerHibernate();
		manager.beginTransaction("estoque");
		Produto borracha = new Produto("Borracha");
		ImplDAO.save(borracha, "estoque");
		manager.commit();
		HibernateUtil.closeSession("estoque");

		assertEquals("Borracha", ImplDAO.findById(borracha.getId(), Produto.class, "estoque").getDescricao());
		assertTrue(RegistroInterceptor.salvos.contains(borracha));
	}
}
