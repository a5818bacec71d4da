/*
 * Entity for a city with a generated id and a name. toString returns the name, so tests can
 * compare city lists by name.
 */
package br.com.lantatra.molecular.modelo;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

@Entity
public class Cidade implements Serializable {
	@Id
	@GeneratedValue
	private Long id;
	private String nome;

	protected Cidade() {
	}

	public Cidade(String nome) {
		this.nome = nome;
	}

	public Long getId() {
		return id;
	}

	@Override
	public String toString() {
		return nome;
	}
}
