/*
 * Embeddable address stored in the owning entity's table: a street and a many-to-one city joined
 * through the endereco_cidade column.
 */
package br.com.lantatra.molecular.modelo;

import java.io.Serializable;

import javax.persistence.Embeddable;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

@Embeddable
public class Endereco implements Serializable {
	private String rua;
	@ManyToOne
	@JoinColumn(name = "endereco_cidade")
	private Cidade cidade;

	protected Endereco() {
	}

	public Endereco(String rua, Cidade cidade) {
		this.rua = rua;
		this.cidade = cidade;
	}
}
