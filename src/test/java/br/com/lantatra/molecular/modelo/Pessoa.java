/*
 * Entity for a person, with a generated id, used by the search and DAO tests. toString returns the
 * name, so result lists compare as names.
 */
package br.com.lantatra.molecular.modelo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;

/**
 * Entidade dos testes e do exemplo: nome, dois números, um many-to-one lazy, um componente com um
 * many-to-one e uma coleção one-to-many.
 */
@Entity
public class Pessoa implements Serializable {
	@Id
	@GeneratedValue
	private Long id;
	private String nome;
	private Integer numero;
	private Integer outroNumero;
	/**
	 * Lazy, so a person read from the database holds an uninitialized proxy here until it is
	 * initialized, as ImplDAOTest checks.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	private Cidade cidade;
	@Embedded
	private Endereco endereco;
	/**
	 * Inverse side: Telefone.pessoa writes the link. The set starts empty, so it is not null on a
	 * new object.
	 */
	@OneToMany(mappedBy = "pessoa")
	private Set<Telefone> telefones = new HashSet<Telefone>();

	/**
	 * No-argument constructor that Hibernate uses to build instances.
	 */
	protected Pessoa() {
	}

	public Pessoa(String nome, Integer numero, Integer outroNumero, Cidade cidade, Endereco endereco) {
		this.nome = nome;
		this.numero = numero;
		this.outroNumero = outroNumero;
		this.cidade = cidade;
		this.endereco = endereco;
	}

	public Long getId() {
		return id;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public Cidade getCidade() {
		return cidade;
	}

	@Override
	public String toString() {
		return nome;
	}
}
