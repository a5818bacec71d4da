package br.com.lantatra.molecular;

import br.com.lantatra.molecular.utils.ConfigFactory;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.hibernate.HibernateException;
import org.hibernate.Interceptor;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.AnnotationConfiguration;
import org.hibernate.cfg.Configuration;
import org.hibernate.metadata.ClassMetadata;
import org.hibernate.metadata.CollectionMetadata;

/**
 * Holds one SessionFactory per configuration key and one thread-bound Session slot per factory.
 * Both maps are filled only in the static block and are only read afterwards.
 */
@SuppressWarnings("unchecked")
public class HibernateUtil {
    private static final Map<String, SessionFactory> factorys;

    private static final Map<String, ThreadLocal<Session>> sessionThreads = new HashMap<String, ThreadLocal<Session>>();

    /**
     * Per-thread request counter; an unset value reads as zero.
     */
    private static final ThreadLocal<Integer> numberRequests = new ThreadLocal<Integer>();

    // Controle do último fatory encontrado para uma classe, por thread. Para evitar
    // verificação desnecessária.
    private static final ThreadLocal<String> lastFactoryKey = new ThreadLocal<String>();

    // Define a configuração hibernate.cfg.xml como configuração padrão
    private static String DEFAULT_CONFIGURATION = "hibernateDefault";

    static {
	try {
	    factorys = new HashMap<String, SessionFactory>();
	    ConfigFactory config = ConfigFactory.getInstance();

	    // Criando factory para a configuração default.
	    Configuration configuration = new AnnotationConfiguration();
	    Interceptor interceptor = null;

	    // The interceptor class name comes from the "interceptor" entry. A class that is not an
	    // Interceptor is silently ignored and no interceptor is set.
	    if (config.isLoad()) {
		String interceptorValue = config.getValorString("interceptor");
		if (!StringUtils.isEmpty(interceptorValue)) {
		    Class interceptorClass = Class.forName(interceptorValue);
		    if (Interceptor.class.isAssignableFrom(interceptorClass)) {
			interceptor = (Interceptor) interceptorClass.newInstance();
		    }
		}
	    }

	    if (interceptor != null) {
		configuration.setInterceptor(interceptor);
	    }

	    // The default factory is always built from hibernate.cfg.xml, whether or not the extra
	    // configuration is loaded.
	    SessionFactory factory = configuration.configure()
		    .buildSessionFactory();
	    factorys.put(DEFAULT_CONFIGURATION, factory);
	    sessionThreads.put(DEFAULT_CONFIGURATION, new ThreadLocal<Session>());

	    if (config.isLoad()) {
		Enumeration<String> configurations = config.getKeys();
		// Every other key becomes a factory key, with its value as the configuration file to load.
		// All factories share the one interceptor instance.
		while (configurations.hasMoreElements()) {
		    String key = configurations.nextElement();

		    if (key.equals("interceptor"))
			continue;

		    String configuracao = config.getValorString(key);
		    configuration = new AnnotationConfiguration();
		    if (interceptor != null) {
			configuration.setInterceptor(interceptor);
		    }
		    factory = configuration.configure(configuracao).buildSessionFactory();
		    factorys.put(key, factory);
		    sessionThreads.put(key, new ThreadLocal<Session>());
		}
	    }

	} catch (Throwable ex) {
	    // Make sure you log the exception, as it might be swallowed
	    ex.printStackTrace();
	    // Any failure, including a single bad extra configuration, leaves the whole class
	    // unusable.
	    throw new ExceptionInInitializerError(ex);
	}
    }

    /**
     * Método que abre a session para a factory default
     */
    public static Session currentSession() throws HibernateException {
	return currentSession(DEFAULT_CONFIGURATION);
    }

    public static Session currentSession(String factory)
	    throws HibernateException {
	// Opens at most one session per thread and factory, on first use. An unknown factory key fails
	// with a NullPointerException.
	if (sessionThreads.get(factory).get() == null) {
	    Session session = factorys.get(factory).openSession();
	    sessionThreads.get(factory).set(session);
	}
	return sessionThreads.get(factory).get();
    }

    // Abre sessão baseada em um factory.
    public static Session currentSession(Class persistentClass)
	    throws HibernateException {
    	// Fails when no factory maps the class, or when two do and neither was the last one
    	// resolved by this thread.
    	String factoryKey = getFactory(persistentClass);
    	return currentSession(factoryKey);
    }

    /**
     * Método que seta a session na factory default.
     * 
     * @param session
     */
    public static void setCurrentSession(Session session) {
	setCurrentSession(DEFAULT_CONFIGURATION, session);
    }

    /**
     * Método que seta uma sessão em uma factory específica.
     * 
     * @param session
     * @param factory
     */
    public static void setCurrentSession(String factory, Session session) {
	// Null is always accepted, so a caller can detach the current session. A non-null session may
	// only fill an empty slot.
	if (sessionThreads.get(factory).get() == null || session == null) {
	    sessionThreads.get(factory).set(session);
	} else {
	    throw new RuntimeException("J\ufffd existe uma sess\ufffdo aberta. Portanto, esta sess\ufffdo n\ufffdo pode ser sobrescrita.");
	}
    }

    /**
     * Fecha a sessão padrão.
     * 
     * @throws HibernateException
     */
    public static void closeSession() throws HibernateException {
	closeSession(DEFAULT_CONFIGURATION);
    }

    /**
     * Fecha a sessão de uma factory específica
     * 
     * @param factory
     * @throws HibernateException
     */
    public static void closeSession(String factory) throws HibernateException {
	Session sessiom = sessionThreads.get(factory).get();
	if (sessiom != null) {
	    // The session always leaves the thread slot, so a closed or disconnected one is not handed
	    // out again; it is closed when still open.
	    sessionThreads.get(factory).set(null);
	    if (sessiom.isOpen()) {
		sessiom.close();
	    }
	}
    }

    /**
     * Verifica automáticamente a factoty para fechar a sessão.
     * 
     * @param persistentClass
     * @throws HibernateException
     */
    public static void closeSession(Class persistentClass)
	    throws HibernateException {
    	String factoryKey = getFactory(persistentClass);
    	closeSession(factoryKey);
    }

    /**
     * Retorna os metadados para a classe informada.
     * 
     * @param persistentClass
     */
    public static ClassMetadata getClassMetadata(Class persistentClass) {
    	String factoryKey = getFactory(persistentClass);
    	return factorys.get(factoryKey).getClassMetadata(persistentClass);
    }

    public static ClassMetadata getClassMetadata(Class persistentClass,
	    String factory) {
	return factorys.get(factory).getClassMetadata(persistentClass);
    }

    public static ClassMetadata getClassMetadata(String entityName,
	    String factory) {
	return factorys.get(factory).getClassMetadata(entityName);
    }

    public static CollectionMetadata getCollectionMetadata(String collection,
	    String factory) {
	return factorys.get(factory).getCollectionMetadata(collection);
    }

    public static CollectionMetadata getCollectionMetadata(String collection) {
	return factorys.get(DEFAULT_CONFIGURATION).getCollectionMetadata(
		collection);
    }

    /**
     * Técnica de verificar os mapeamentos existentes em cada factory para
     * realizar a persistencia.
     * 
     * @param persistentClass
     * @return String com a chave do factory de acordo com o persistentClass
     *         informado.
     */
    @SuppressWarnings("unchecked")
    static String getFactory(Class persistentClass) {
    	boolean factoryEncontrado = false;
    	String factoryKey = null;

    	// Usa o nome da classe sem o sufixo a partir de "$".
    	Class klass = null;
		try {
			// For example, Foo$Bar is looked up as Foo.
			klass = Class.forName(StringUtils.substringBefore(persistentClass.getName(), "$"));
		} catch (ClassNotFoundException e) {
			throw new RuntimeException("Class not found: "+persistentClass.getName());
		}
		
		Iterator iterator = factorys.keySet().iterator();
    	while (iterator.hasNext()) {
    		String chave = (String) iterator.next();
    		ClassMetadata classMetaData = getClassMetadata(klass, chave);
    		if (classMetaData != null) {
    			// A class mapped in two factories is accepted only when one of them was the last
    			// key resolved by this thread; otherwise it is an error.
    			if (factoryEncontrado) {
    				// Teste com a última factoryKey encontrada.
    				if (lastFactoryKey.get() != null
    						&& (lastFactoryKey.get().equals(factoryKey) || lastFactoryKey.get()
    								.equals(chave))) {
    					return lastFactoryKey.get();
    				}
    				throw new RuntimeException("O mapeamento desta classe est\ufffd duplicado: "+ persistentClass.getName());
    			} else {
    				factoryEncontrado = true;
    				factoryKey = chave;
    			}
    		}
    	}

    	if (!factoryEncontrado) {
    		throw new RuntimeException("Nenhum factory encontrado para esta classe: "+ persistentClass.getName());
    	}

    	// Remembered so the next duplicate mapping can be settled without an error. Each thread
    	// keeps its own value.
    	lastFactoryKey.set(factoryKey);
    	return factoryKey;
    }

    /**
     * Método recupera a configuração default do hibernate.
     */
    static String getDefaultConfiguration() {
	return DEFAULT_CONFIGURATION;
    }

    /**
     * @return Returns the numberRequests.
     */
    public static Integer getNumberRequests() {
	// An unset counter reads as 0.
	return numberRequests.get() != null ? numberRequests.get() : 0;
    }

    /**
     * Incrementa o numberRequests da thread atual.
     */
    public static void incrementNumberRequests() {
	Integer requests = getNumberRequests();
	numberRequests.set(++requests);
    }

    public static void decrementNumberRequests() {
	Integer requests = getNumberRequests();
	// The counter never goes below zero.
	if (requests > 0) {
	    numberRequests.set(--requests);
	}
    }
}
