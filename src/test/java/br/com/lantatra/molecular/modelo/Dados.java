package br.com.lantatra.molecular.modelo;

import br.com.lantatra.molecular.HibernateUtil;
import br.com.lantatra.molecular.ImplDAO;

import java.io.Serializable;
import java.util.Collection;

import org.hibernate.Session;
import org.junit.After;
import org.junit.Before;

/**
 * Base dos testes: antes de cada um apaga as tabelas das duas factories e grava de novo as mesmas
 * linhas; depois, desfaz o que ficou aberto e fecha as sessões.
 */
public abstract class Dados {
	public static Cidade recife, olinda;
	public static Pessoa ana, mariana, bruno;
	public static Produto lapis, caneta;

	@Before
	public void carregar() throws Exception {
		recife = new Cidade("Recife");
		olinda = new Cidade("Olinda");
		ana = new Pessoa("Ana", 1, 1, recife, new Endereco("Rua A", olinda));
		mariana = new Pessoa("Mariana", 2, 5, olinda, new Endereco("Rua B", recife));
		bruno = new Pessoa("Bruno", 3, 2, null, null);
		lapis = new Produto("Lapis");
		caneta = new Produto("Caneta");
		gravar(HibernateUtil.currentSession(), new String[] { "Telefone", "Pessoa", "Cidade" }, recife, olinda, ana, mariana, bruno,
				new Telefone("111", ana), new Telefone("222", ana), new Telefone("333", mariana));
		gravar(HibernateUtil.currentSession("estoque"), new String[] { "Item", "Produto" }, lapis, caneta, new Item("azul", lapis),
				new Item("preto", caneta));
		fechar();
	}

	private static void gravar(Session session, String[] entidades, Serializable... objetos) throws Exception {
		session.beginTransaction();
		for (String entidade : entidades) {
			session.createQuery("delete from " + entidade).executeUpdate();
		}
		for (Serializable objeto : objetos) {
			ImplDAO.saveAny(objeto);
		}
		session.getTransaction().commit();
	}

	/**
	 * Os nomes dos objetos (seu toString), separados por espaço, na ordem da lista.
	 */
	public static String nomes(Collection<?> objetos) {
		StringBuilder builder = new StringBuilder();
		for (Object objeto : objetos) {
			builder.append(objeto).append(' ');
		}
		return builder.toString().trim();
	}

	@After
	public void fechar() {
		for (String factory : new String[] { "hibernateDefault", "estoque" }) {
			Session session = HibernateUtil.currentSession(factory);
			if (session.getTransaction().isActive()) {
				session.getTransaction().rollback();
			}
			HibernateUtil.closeSession(factory);
		}
	}
}
