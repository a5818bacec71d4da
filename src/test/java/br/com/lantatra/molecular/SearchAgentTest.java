package br.com.lantatra.molecular;

import static org.junit.Assert.assertEquals;

import br.com.lantatra.molecular.modelo.Dados;
import br.com.lantatra.molecular.modelo.Produto;
import br.com.lantatra.molecular.parameter.Equals;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SearchAgentTest {
	private SearchAgent searchAgent = new SearchAgent();

	@Before
	public void carregar() throws Exception {
		Dados.carregar();
	}

	@After
	public void fechar() {
		Dados.fechar();
	}

	private static String descricoes(List<Produto> produtos) {
		StringBuilder builder = new StringBuilder();
		for (Produto produto : produtos) {
			builder.append(produto.getDescricao()).append(' ');
		}
		return builder.toString().trim();
	}

	@Test
	public void anyComParametroNaOutraFactory() {
		searchAgent.addParameter(new Equals("descricao", "Lapis"));
		assertEquals("Lapis", descricoes(searchAgent.listAny(Produto.class)));
		assertEquals(1, searchAgent.resultCountAny(Produto.class));
	}

	@Test
	public void caminhoPorColecaoDaOutraFactory() {
		searchAgent.addParameter(new Equals("itens.nome", "azul"));
		assertEquals("Lapis", descricoes(searchAgent.list(Produto.class, "estoque")));
		assertEquals("Lapis", descricoes(searchAgent.listAny(Produto.class)));
	}
}
