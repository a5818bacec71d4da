/*
 * Entity for a telephone number that owns the foreign key to its Pessoa. These rows are what the
 * telefones set and the size parameters count.
 */
package br.com.lantatra.molecular.modelo;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

@Entity
public class Telefone implements Serializable {
	@Id
	@GeneratedValue
	private Long id;
	private String numero;
	@ManyToOne
	private Pessoa pessoa;

	protected Telefone() {
	}

	public Telefone(String numero, Pessoa pessoa) {
		this.numero = numero;
		this.pessoa = pessoa;
	}
}
