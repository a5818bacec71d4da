package br.com.lantatra.molecular.modelo;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

/**
 * Mapeada nas duas factories (hibernate.cfg.xml e estoque.cfg.xml).
 */
@Entity
public class Unidade implements Serializable {
	@Id
	@GeneratedValue
	private Long id;
}
