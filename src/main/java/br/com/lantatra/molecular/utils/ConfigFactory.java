package br.com.lantatra.molecular.utils;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Lê a configuração opcional das factories extras, o recurso molecular.properties do class path:
 * cada chave nomeia uma factory e seu valor é o arquivo de configuração do Hibernate a carregar
 * (por exemplo estoque=/estoque.cfg.xml); a chave interceptor nomeia o Interceptor das factories.
 */
public class ConfigFactory {

	private static final String CONFIGURATION = "molecular";

	private static ConfigFactory instance;

	private ResourceBundle bundle;

	private ConfigFactory() {
		try {
			this.bundle = ResourceBundle.getBundle(CONFIGURATION);
		} catch (MissingResourceException e) {
			// Sem o recurso, só a factory padrão (hibernate.cfg.xml) é criada.
			this.bundle = null;
		}
	}

	public static synchronized ConfigFactory getInstance() {
		if (instance == null) {
			instance = new ConfigFactory();
		}
		return instance;
	}

	public boolean isLoad() {
		return this.bundle != null;
	}

	/**
	 * Retorna null para uma chave ausente.
	 */
	public String getValorString(String chave) {
		try {
			return this.bundle.getString(chave);
		} catch (MissingResourceException e) {
			return null;
		}
	}

	public Enumeration<String> getKeys() {
		return this.bundle.getKeys();
	}
}
