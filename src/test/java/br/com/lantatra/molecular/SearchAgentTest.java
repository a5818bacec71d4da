/*
 * Exercises SearchAgent, which keeps a list of parameter objects and applies them when querying an
 * entity class. Queries run on the default factory, on a named factory, or, in the Any variants,
 * on whichever factory maps the class.
 */
package br.com.lantatra.molecular;

import static br.com.lantatra.molecular.modelo.Dados.nomes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import br.com.lantatra.molecular.modelo.Dados;
import br.com.lantatra.molecular.modelo.Pessoa;
import br.com.lantatra.molecular.modelo.Produto;
import br.com.lantatra.molecular.parameter.Equals;
import br.com.lantatra.molecular.parameter.Greater;
import br.com.lantatra.molecular.parameter.OrderBy;
import br.com.lantatra.molecular.parameter.ParameterInterface;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SearchAgentTest extends Dados {
	private SearchAgent searchAgent = new SearchAgent();

	@Test
	public void buscarComParametros() {
		// numero > 1 keeps Mariana (2) and Bruno (3), and OrderBy sorts them by name.
		searchAgent.addParameter(new Greater("numero", 1));
		searchAgent.addParameter(new OrderBy("nome"));
		assertEquals("Bruno Mariana", nomes(searchAgent.list(Pessoa.class)));
		assertEquals("Bruno", searchAgent.find(Pessoa.class).next().toString());
		// As used here, the first number skips one result and the second caps the count, so Bruno
		// is skipped and Mariana remains.
		assertEquals("Mariana", nomes(searchAgent.list(Pessoa.class, 1, 5)));
		// toString is the literal searchAgent, then Object's class@hash form, then each parameter
		// as type : property : value followed by a comma.
		assertEquals("searchAgent" + SearchAgent.class.getName() + "@" + Integer.toHexString(searchAgent.hashCode())
				+ " [Greater : numero : 1, OrderBy : nome : null, ]", searchAgent.toString());

		// Removing the order parameters keeps the filter, so two people still count.
		searchAgent.removeParametersOrder();
		assertEquals(2, searchAgent.resultCount(Pessoa.class));
		assertEquals(2, searchAgent.createCriteriaFor(Pessoa.class.getName()).list().size());
		searchAgent.addParameter(new Equals("nome", "Mariana"));
		assertEquals("Mariana", searchAgent.uniqueResult(Pessoa.class).toString());
		searchAgent.addParameter(new Equals("numero", 3));
		// Parameters accumulate. nome = Mariana with numero = 3 matches no one, and uniqueResult
		// then gives null.
		assertNull(searchAgent.uniqueResult(Pessoa.class));

		searchAgent.clearAllParameters();
		// With no parameters left, all three people count.
		assertEquals(3, searchAgent.resultCount(Pessoa.class));
		List<ParameterInterface> parameters = Arrays.<ParameterInterface> asList(new Equals("nome", "Ana"));
		// The agent holds no parameters at this point, so these results come from the list passed
		// in.
		assertEquals("Ana", nomes(searchAgent.listByParam(parameters, Pessoa.class)));
		assertEquals("Ana", searchAgent.findByParam(parameters.iterator(), Pessoa.class).next().toString());
	}

	@Test
	public void anyComParametroNaOutraFactory() {
		// Produto is mapped only in estoque, and the Any variants reach it from the class alone.
		searchAgent.addParameter(new Equals("descricao", "Lapis"));
		assertEquals("Lapis", nomes(searchAgent.listAny(Produto.class)));
		assertEquals(1, searchAgent.resultCountAny(Produto.class));
	}

	@Test
	public void caminhoPorColecaoDaOutraFactory() {
		// The dotted path goes through the itens collection to Item.nome; only Lapis has an item
		// named azul.
		searchAgent.addParameter(new Equals("itens.nome", "azul"));
		assertEquals("Lapis", nomes(searchAgent.list(Produto.class, "estoque")));
		assertEquals("Lapis", nomes(searchAgent.listAny(Produto.class)));
	}
}
