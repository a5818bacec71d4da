/*
 * Entity for an item with a generated id and a name. It holds the many-to-one to Produto that
 * Produto.itens maps back to, so searches can filter products by item name.
 */
package br.com.lantatra.molecular.modelo;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

@Entity
public class Item implements Serializable {
	@Id
	@GeneratedValue
	private Long id;
	private String nome;
	@ManyToOne
	private Produto produto;

	protected Item() {
	}

	public Item(String nome, Produto produto) {
		this.nome = nome;
		this.produto = produto;
	}
}
