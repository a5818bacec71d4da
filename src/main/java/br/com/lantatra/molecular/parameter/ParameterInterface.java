package br.com.lantatra.molecular.parameter;

import java.util.Map;

import org.hibernate.Criteria;

/**
 * <b> Interface que representa a criação de consultas através do <i>Criteria</i> do <i>Hibernate</i>. </b>
 * 
 */
public interface ParameterInterface {

	/**
	 * Método para recuperação da propriedade da entidade.
	 * @return A <i>String</i> que indica qual a propriedade foi utilizada na classe filha como parâmetro para a pesquisa.
	 */
	public String getAtributo();

	/**
	 * Método para recuperação do valor da propriedade objeto do Parâmetro.
	 * @return o valor da propriedade objeto do Parâmetro.
	 */
	public Object getValor();

	/**
	 * Método para indicar que, dados dois Parâmetros, haverá uma lógica entre eles.
	 * @return um boleano indicando que há lógica.
	 */
	public boolean isLogic();

	/**
	 * Método que verifica se a propriedade é atrelada a uma entidade ou não, utilizando <i>dot notation</i>, por exemplo.
	 * @return nulo se não é um atributo relacionado a outro parâmetro(s).<br>
	 * Caso seja, então a <i>String</i> é a concatenação da variável <tt>token</tt> e uma porção do nome de variável, a partir de uma substituição do seu caratere ponto (.) por underline (_).<br> 
	 * Por fim, o prefixo será o nome de uma coluna.
	 */
	public String getPropertyNamePrefix();

	/**
	 * Método que associa a consulta à 2 propriedades distintas, ao longo da pesquisa.<br>
	 * Poderá ser usado para realizar uma idependência ou correlação, e assim tentar estabelecer ligações entre duas propriedades.
	 * @param rootCriteria Representa a raiz da pesquisa.
	 * @param criteriaByAlias Representa os <i>Alias</i> para os atributos a serem utilizados.
	 * @param rootClass Classe de origem da entidade, de origem.
	 * @param configuration Chave da factory cujos metadados resolvem o caminho da propriedade.
	 */
	public void process(Criteria rootCriteria, Map<String, Criteria> criteriaByAlias, Class rootClass, String configuration);

	/**
	 * Método que associa a consulta à um(a) propriedad. Poderá ser usado para realizar uma idependência e assim tentar estabelecer ligações.
	 * @param rootCriteria Representa a raiz da pesquisa.
	 * @param criteriaByAlias Representa os Alias para os atributos a serem utilizados.
	 * @param entityName Nome da entidade.
	 * @param configuration Chave da factory cujos metadados resolvem o caminho da propriedade.
	 */
	public void process(Criteria rootCriteria, Map<String, Criteria> criteriaByAlias, String entityName, String configuration);
}
