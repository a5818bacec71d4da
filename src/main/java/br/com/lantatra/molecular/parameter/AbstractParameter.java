/*
 * Base for query parameters: each holds a property path and a value, and a subclass supplies the
 * Hibernate Criterion. process walks the dotted path against Hibernate metadata, creating or
 * reusing subcriteria for associations and collections and keeping component paths on one
 * criteria. It then adds the criterion to the last criteria reached. During the walk the path
 * field holds the remaining segment, so getToken, and thus getCriterion, sees a path relative to
 * that criteria; the full path is restored afterwards.
 */
package br.com.lantatra.molecular.parameter;

import br.com.lantatra.molecular.HibernateUtil;

import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.hibernate.Criteria;
import org.hibernate.criterion.Criterion;
import org.hibernate.metadata.ClassMetadata;
import org.hibernate.metadata.CollectionMetadata;
import org.hibernate.type.Type;

public abstract class AbstractParameter implements ParameterInterface{

	/**
	 * Empty for composite and id parameters; ParameterSpliter then skips the metadata lookup and
	 * adds the criterion to the criteria passed in.
	 */
	private String atributo;

	private Object valor;
	
	public AbstractParameter(String atributo, Object valor){
		this.atributo = atributo;
		this.valor = valor;
	}
	
	public AbstractParameter(String atributo){
		this.atributo = atributo;
	}
	 
	public String getAtributo() {
		return this.atributo;
	}

	public Object getValor() {
		return this.valor;
	}
	
	protected void setValor(Object valor){
		this.valor = valor;
	}
	
	public boolean isLogic(){
		return false;
	}
	
	public String getPropertyNamePrefix() {
		// Takes the path up to the first dot, or the whole path when there is no dot or it sits at
		// index 0; "cliente.nome" gives "cliente".
		int indexPoint = this.atributo.indexOf(".") > 0 ? this.atributo.indexOf(".") : this.atributo.length();
		return this.atributo.substring(0, indexPoint);
	}

	public String getToken() {
		return this.atributo;
	}
	

	@SuppressWarnings("unchecked")
	public final void process(Criteria criteria, Map<String, Criteria> subCriterias, Class type, String configuration){
		new ParameterSpliter(criteria, subCriterias, type, configuration).execute();
	}
	
	public final void process(Criteria criteria, Map<String, Criteria> subCriterias, String entityName, String configuration){
		new ParameterSpliter(criteria, configuration, entityName, subCriterias).execute();
	}
	
	@SuppressWarnings("unchecked")
	public Criteria complete(Criteria criteria) {
		return criteria.add(getCriterion());
	}

	public abstract Criterion getCriterion();
	
	
	@Override
	public String toString() {
		// Formats as "Equals : idade : 30".
		return new StringBuilder(getClass().getSimpleName()).append(" : ").append(getAtributo()).append(" : ").append(getValor()).toString();
	}
	
	
	/**
	 * Walks a dotted property path, resolving components and collections,
	 * and adds the criterion to the matching (sub)criteria.
	 */
	private final class ParameterSpliter{
		private String token;
		private Criteria criteria;
		private Map<String, Criteria> subCriterias;
		private String entityName;
		private String configuration;
		private boolean isComponent;
		private boolean isAliasComponent;
		/**
		 * Set when the component walk ends on a non-component path. dividirParametro then uses
		 * aliasComponent, such as "endereco.cidade", as the subcriteria alias instead of the first
		 * segment.
		 */
		private String aliasComponent;
		
		private ParameterSpliter(Criteria criteria, Map<String, Criteria> subCriterias, Class type, String configuration){
			// The walk shortens token. atributo itself is swapped only around complete() and
			// is then restored.
			this.token = atributo;
			this.criteria = criteria;
			this.subCriterias = subCriterias;
			if(type != null){ 
				this.entityName = type.getName();
			}
			this.configuration = configuration;
		}
		
		private ParameterSpliter(Criteria criteria, String configuration, String entityName, Map<String, Criteria> subCriterias){
			this(criteria, subCriterias, null, configuration);
			this.entityName = entityName;
		}
		
		@SuppressWarnings("unchecked")
		public void execute() {
			isComponent = false;
			String atributoInicial = atributo;
			
			// Logic parameters skip the metadata walk. For the others, an empty path, an unmapped
			// entity or a path starting at the identifier property also skip it.
			if(!isLogic()){
				ClassMetadata classMetadata = HibernateUtil.getClassMetadata(this.entityName, this.configuration);
			
				if(!StringUtils.isEmpty(token) && classMetadata != null && 
						!classMetadata.getIdentifierPropertyName().equals(this.getPropertyNamePrefix(token))){
					Type typeProperty =  classMetadata.getPropertyType(this.getPropertyNamePrefix(token));
					isComponent = typeProperty.isComponentType();
					String alias = "";
					
					// Example: "endereco.cidade.nome", where endereco is a component and cidade an
					// association. The loop moves from alias "endereco" to "endereco.cidade" and
					// finds that is not a component. It records it as aliasComponent and leaves
					// token "cidade.nome" for dividirParametro to split.
					while(isComponent && token.contains(".")){
						int posicaoPonto = token.indexOf(".");
						String ownerToken = token.substring(0, posicaoPonto);
						alias = new StringBuilder(alias).append(StringUtils.isEmpty(alias) ? ownerToken : ".".concat(ownerToken)).toString();

						token = token.substring(posicaoPonto + 1, token.length());
						typeProperty = classMetadata.getPropertyType(alias);
						isComponent = typeProperty.isComponentType();
						if(!isComponent){
							isAliasComponent = true;
							aliasComponent = alias;
							token = ownerToken.concat(".").concat(token);
						}
					}
					// For a collection, the next level's entity is the element type, reached
					// through the collection role. This requires entityName to be a loadable class
					// name.
					if(typeProperty.isCollectionType()){
						String entity = this.entityName;
						String propertyName = this.getPropertyNamePrefix(token);
						
						Class<?> klass = null;
						try {
							klass = Class.forName(entity);
						} catch (ClassNotFoundException e) {
							throw new RuntimeException("Não encontrou classe: ".concat(entity), e);
						}
						Type elementType = getCollection(klass, propertyName);
						this.entityName = elementType.getName();
					} else {
						this.entityName = typeProperty.getName();
					}
					// A path ending inside components is rebuilt whole, e.g. "endereco.cidade",
					// because Criteria addresses component properties by dotted path on the same
					// criteria.
					if(isComponent){
						token = !StringUtils.isEmpty(alias) ? alias.concat(".").concat(token) : token;
					}
				}
			}
			// From here the criterion is built from token. atributo is put back at the end,
			// including after recursion.
			atributo = token;
			
			// Association path left: descend one level, e.g. "cliente.nome" becomes subcriteria
			// "cliente" with token "nome".
			if(!isComponent && token.contains(".")){
				dividirParametro();
					
			} else {
				complete(this.criteria);
			}
			
			atributo = atributoInicial;
		}

		/**
		 * Collection roles are named "<class>.<property>" under the declaring class. On a failed
		 * lookup this retries on each superclass and throws once it reaches Object.
		 */
		private Type getCollection(Class<?> klass, String propertyName){
			try {
				String collectionName = klass.getName().concat(".").concat(propertyName);
				CollectionMetadata collectionMetadata = HibernateUtil.getCollectionMetadata(collectionName, this.configuration);
				return collectionMetadata.getElementType();
			} catch (Exception e) {
				Class<?> superclass = klass.getSuperclass();
				if(superclass.equals(Object.class)){
					throw new RuntimeException("Não encontrou coleção: ".concat(propertyName), e);
				}
				return getCollection(superclass, propertyName);
			}		
		}


		/**
		 * Moves down one level and runs execute again on the new criteria and remaining token. The
		 * component alias is used once, so deeper levels split on plain segments.
		 */
		private void dividirParametro(){
			int posicaoPonto = token.indexOf(".");
			String alias = token.substring(0, posicaoPonto);
			if(isAliasComponent){
				alias = aliasComponent;
				isAliasComponent = false;
			}
			token = token.substring(posicaoPonto + 1, token.length());
			criteria = createCriteria(alias);
			execute();
		}
		
		
		/**
		 * Component paths stay on the current criteria. Otherwise the subcriteria comes from the
		 * map shared across parameters, so several parameters on one alias add to one join and
		 * Hibernate sees no duplicate association path.
		 */
		private Criteria createCriteria(String alias){
			if(isComponent){
				return criteria;
			}
			Criteria subCriteria =  subCriterias.get(alias);
			if(subCriteria == null){
				subCriteria = criteria.createCriteria(alias);
			}
			subCriterias.put(alias, subCriteria);
			return subCriteria;
		}
		
		private String getPropertyNamePrefix(String token){
			if(StringUtils.isEmpty(token)){
				return token;
			}
			int indexPoint = token.indexOf(".") > 0 ? token.indexOf(".") : token.length();
			return token.substring(0, indexPoint);
		}
	}

}
