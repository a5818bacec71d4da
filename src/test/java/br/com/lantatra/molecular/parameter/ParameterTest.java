/*
 * Checks each parameter class by running it through a new SearchAgent ordered by name and
 * comparing the space-separated names found. Covers value and property-to-property comparisons,
 * case-insensitive text, sets, nulls, collection emptiness and size, logical combinations,
 * ordering, dotted paths and ParameterFactory lookups.
 */
package br.com.lantatra.molecular.parameter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import br.com.lantatra.molecular.SearchAgent;
import br.com.lantatra.molecular.modelo.Dados;
import br.com.lantatra.molecular.modelo.Pessoa;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/**
 * Pessoas dos Dados: Ana (numero 1, outroNumero 1, dois telefones), Mariana (2, 5, um telefone) e
 * Bruno (3, 2, sem cidade nem telefone).
 */
public class ParameterTest extends Dados {

	/**
	 * Os nomes das pessoas que os parâmetros acham, por nome.
	 */
	private static String busca(ParameterInterface... parameters) {
		// A new agent for each call, so no parameter carries over between searches.
		SearchAgent searchAgent = new SearchAgent();
		for (ParameterInterface parameter : parameters) {
			searchAgent.addParameter(parameter);
		}
		// Added after the caller's parameters, so a caller's own order comes first and the name
		// only breaks ties, as in the OrderByDesc case.
		searchAgent.addParameter(new OrderBy("nome"));
		return Dados.nomes(searchAgent.list(Pessoa.class));
	}

	@Test
	public void comparacoes() {
		assertEquals("Mariana", busca(new Equals("numero", 2)));
		assertEquals("Ana Bruno", busca(new NotEquals("numero", 2)));
		assertEquals("Bruno", busca(new Greater("numero", 2)));
		assertEquals("Bruno Mariana", busca(new GreaterEquals("numero", 2)));
		assertEquals("Ana", busca(new Lower("numero", 2)));
		assertEquals("Ana Mariana", busca(new LowerEquals("numero", 2)));
		// Between includes both ends, so numero 1 and 2 both match.
		assertEquals("Ana Mariana", busca(new Between("numero", 1, 2)));
		assertEquals("Bruno", busca(new IdEquals(Dados.bruno.getId())));
	}

	@Test
	public void textoIgnorandoCaixa() {
		// Like with no wildcard still matches Ana despite the case, yet not Mariana, so it is an
		// exact match that ignores case.
		assertEquals("Ana", busca(new Like("nome", "ANA")));
		assertEquals("Mariana", busca(new LikeFull("nome", "AR")));
		// LikeLeft NA matches names ending in na, and LikeRigth br matches names starting with br.
		assertEquals("Ana Mariana", busca(new LikeLeft("nome", "NA")));
		assertEquals("Bruno", busca(new LikeRigth("nome", "br")));
		// NotLikeFull drops every name containing an in any case, leaving Bruno.
		assertEquals("Bruno", busca(new NotLikeFull("nome", "An")));
	}

	@Test
	public void conjuntos() {
		In in = new In("numero", Arrays.asList(1, 3));
		assertEquals("Ana Bruno", busca(in));
		// The same In object run twice gives the same result, so a search does not alter the
		// parameter; the NotIn pair below checks the same.
		assertEquals("Ana Bruno", busca(in));
		assertEquals("Bruno Mariana", busca(new In("numero", 2, 3)));
		NotIn notIn = new NotIn("numero", 1, 2);
		assertEquals("Bruno", busca(notIn));
		assertEquals("Bruno", busca(notIn));
		// An empty NotIn list filters nothing, and an empty In list matches nothing.
		assertEquals("Ana Bruno Mariana", busca(new NotIn("numero", Collections.emptyList())));
		assertEquals("", busca(new In("numero", Collections.emptyList())));
	}

	@Test
	public void nulosVaziosETamanhos() {
		assertEquals("Bruno", busca(new IsNull("cidade")));
		assertEquals("Ana Mariana", busca(new IsNotNull("cidade")));
		assertEquals("Bruno", busca(new IsEmpty("telefones")));
		assertEquals("Ana Mariana", busca(new IsNotEmpty("telefones")));
		// The size cases count telephones per person; for example, SizeGreater 1 keeps only Ana,
		// who has 2.
		assertEquals("Mariana", busca(new SizeEquals("telefones", 1)));
		assertEquals("Ana Bruno", busca(new SizeNotEquals("telefones", 1)));
		assertEquals("Ana", busca(new SizeGreater("telefones", 1)));
		assertEquals("Ana Mariana", busca(new SizeGreaterEquals("telefones", 1)));
		assertEquals("Bruno", busca(new SizeLower("telefones", 1)));
		assertEquals("Bruno Mariana", busca(new SizeLowerEquals("telefones", 1)));
	}

	@Test
	public void propriedadeContraPropriedade() {
		// Each row compares numero with its own outroNumero: Ana 1 vs 1, Mariana 2 vs 5, Bruno 3
		// vs 2.
		assertEquals("Ana", busca(new EqualsProperty("numero", "outroNumero")));
		assertEquals("Bruno Mariana", busca(new NotEqualsProperty("numero", "outroNumero")));
		assertEquals("Bruno", busca(new GreaterProperty("numero", "outroNumero")));
		assertEquals("Ana Bruno", busca(new GreaterEqualsProperty("numero", "outroNumero")));
		assertEquals("Mariana", busca(new LowerProperty("numero", "outroNumero")));
		assertEquals("Ana Mariana", busca(new LowerEqualsProperty("numero", "outroNumero")));
	}

	@Test
	public void logica() {
		// 1 < numero < 3 leaves only Mariana.
		assertEquals("Mariana", busca(new AND(new Greater("numero", 1), new Lower("numero", 3))));
		assertEquals("Ana Bruno", busca(new OR(new Equals("numero", 1), new Equals("numero", 3))));
		assertEquals("Bruno Mariana", busca(new Not(new Equals("numero", 1))));
		// Ana fails numero >= 2, and Bruno has no an in his name, so only Mariana is left.
		assertEquals("Mariana", busca(new Conjunction(new GreaterEquals("numero", 2), new LikeFull("nome", "an"))));
		// numero 1 gives Ana, and run in the name gives Bruno.
		assertEquals("Ana Bruno", busca(new Disjunction(new Equals("numero", 1), new LikeFull("nome", "run"))));
	}

	@Test
	public void ordem() {
		assertEquals("Ana Bruno Mariana", busca());
		// Descending numero orders the people 3, 2, 1.
		assertEquals("Bruno Mariana Ana", busca(new OrderByDesc("numero")));
	}

	@Test
	public void caminhosComPonto() {
		// Two parameters through the same cidade path are combined, and Ana's city Recife
		// satisfies both.
		assertEquals("Ana", busca(new Equals("cidade.nome", "Recife"), new LikeFull("cidade.nome", "ec")));
		assertEquals("Mariana", busca(new Equals("endereco.rua", "Rua B")));
		// The path crosses the embedded address into its city: Ana's address is in Olinda, though
		// her own city is Recife.
		assertEquals("Ana", busca(new Equals("endereco.cidade.nome", "Olinda")));
		assertEquals("Mariana", busca(new Equals("telefones.numero", "333")));
	}

	@Test
	public void parameterFactory() {
		// Each constant is the full class name of the parameter that getParameter builds for it.
		String[] nomes = { ParameterFactory.EQUALS, ParameterFactory.NOT_EQUALS, ParameterFactory.GREATER,
				ParameterFactory.GREATER_EQUALS, ParameterFactory.LOWER, ParameterFactory.LOWER_EQUALS, ParameterFactory.LIKE,
				ParameterFactory.LIKE_FULL, ParameterFactory.LIKE_LEFT, ParameterFactory.LIKE_RIGTH, ParameterFactory.IN,
				ParameterFactory.NOT_IN, ParameterFactory.ORDER_BY, ParameterFactory.ORDER_BY_DESC };
		for (String nome : nomes) {
			assertEquals(nome, ParameterFactory.getParameter(nome, "numero", Arrays.asList(2)).getClass().getName());
		}
		// An unknown name falls back to Equals.
		assertEquals(Equals.class, ParameterFactory.getParameter("Desconhecido", "numero", 2).getClass());

		// getParameterReflection builds the parameter from a class name; outroNumero >= 5 keeps
		// Mariana alone.
		assertEquals("Mariana", busca(ParameterFactory.getParameterReflection(ParameterFactory.GREATER_EQUALS, "outroNumero", 5)));
		// The test expects null for SizeEquals named by package prefix plus class name, for a null
		// value, and for an unknown name.
		assertNull(ParameterFactory.getParameterReflection(ParameterFactory.PARAMETER_PACKAGE + "SizeEquals", "telefones", 1));
		assertNull(ParameterFactory.getParameterReflection(ParameterFactory.ORDER_BY, "nome", null));
		assertNull(ParameterFactory.getParameterReflection("Desconhecido", "nome", null));
	}
}
