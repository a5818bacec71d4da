/*
 * Entity for a product whose description is also its toString. Its item set is the inverse of
 * Item.produto.
 */
package br.com.lantatra.molecular.modelo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToMany;

/**
 * Mapeada só na factory "estoque" (estoque.cfg.xml).
 */
@Entity
public class Produto implements Serializable {
	@Id
	@GeneratedValue
	private Long id;
	private String descricao;
	/**
	 * The foreign key lives on Item, so changes to this set alone are not written.
	 */
	@OneToMany(mappedBy = "produto")
	private Set<Item> itens = new HashSet<Item>();

	protected Produto() {
	}

	public Produto(String descricao) {
		this.descricao = descricao;
	}

	public Long getId() {
		return id;
	}

	@Override
	public String toString() {
		return descricao;
	}
}
