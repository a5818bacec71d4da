/*
 * Static data-access helpers that run saveOrUpdate, delete, get-by-id and Criteria queries on the
 * sessions HibernateUtil keeps per thread and per factory key. Most operations come in three
 * forms. Without a configuration they use the default factory, with one they use that factory key
 * (null or empty falls back to the default), and the Any forms pass null so getSession picks the
 * factory whose mappings contain the class. Class names are cut at the first "$" before lookup, so
 * a.B$C is handled as a.B. Nothing here begins a transaction or closes a session; callers do that.
 */
package br.com.lantatra.molecular;

import br.com.lantatra.molecular.parameter.ParameterInterface;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.hibernate.Criteria;
import org.hibernate.Hibernate;
import org.hibernate.Session;
import org.hibernate.criterion.Example;

public class ImplDAO {
    private ImplDAO() {
    }

    /**
     * Always uses this thread's session of the default factory, opening one when the thread has
     * none; saveOrUpdate chooses insert or update from the entity's identifier state.
     */
    public static void save(Serializable persistente) throws Exception {
	HibernateUtil.currentSession().saveOrUpdate(persistente);
    }

    /**
     * The factory is found from the object's runtime class; HibernateUtil.getFactory cuts the name
     * at "$" itself and throws when the mapping is missing or ambiguous.
     */
    public static void saveAny(Serializable persistente) throws Exception {
	HibernateUtil.currentSession(persistente.getClass()).saveOrUpdate(
		persistente);
    }

    public static void save(Serializable persistente, String configuration)
	    throws Exception {
	// A null or empty configuration goes to the default factory, so save(p, null) behaves like
	// save(p).
	HibernateUtil
		.currentSession(getDefaultConfiguration(configuration))
		.saveOrUpdate(persistente);
    }

    public static void delete(Serializable persistente) throws Exception {
	HibernateUtil.currentSession().delete(persistente);
    }

    public static void deleteAny(Serializable persistente) throws Exception {

	// The runtime class name is cut at "$" and the class is reloaded by name before the factory
	// lookup; a ClassNotFoundException escapes as a checked exception.
	Class klassSerializable = Class.forName(StringUtils.substringBefore(
		persistente.getClass().getName(), "$"));
	HibernateUtil.currentSession(klassSerializable).delete(persistente);

    }

    public static void delete(Serializable persistente, String configuration)
	    throws Exception {
	HibernateUtil.currentSession(getDefaultConfiguration(configuration))
		.delete(persistente);
    }

    public static <T> T findById(Long id, Class<T> klass, String configuration) {
	return findByIdFactory(id, klass, getDefaultConfiguration(configuration));
    }

    public static <T> T findById(Long id, Class<T> klass) {
	return findByIdFactory(id, klass, getDefaultConfiguration(null));
    }

    /**
     * Passing null rather than the default key makes getSession resolve the factory from the class
     * mappings.
     */
    public static <T> T findByIdAny(Long id, Class<T> klass) {
	return findByIdFactory(id, klass, null);
    }

    @SuppressWarnings("unchecked")
    private static <T> T findByIdFactory(Long id, Class<T> klass,
	    String configuration) {
	T persistente = null;

	// With a null id or class, no session is touched and null is returned.
	if (id != null && klass != null) {
	    try {
		Class klassSerializable = Class.forName(StringUtils
			.substringBefore(klass.getName(), "$"));
		Session session = getSession(configuration, klassSerializable);

		// get returns null when no row has this id.
		persistente = (T) session.get(klassSerializable, id);
	    } catch (Exception e) {
		// Lookup failures, including a missing class or an ambiguous mapping, reach the caller
		// wrapped in an unchecked RuntimeException.
		throw new RuntimeException(e);
	    }
	}

	return persistente;
    }

    public static <T extends Serializable> T getFromBase(T object) {
	return getFromBaseByFactory(object, getDefaultConfiguration(null));
    }

    public static <T extends Serializable> T getFromBaseAny(T object) {
	return getFromBaseByFactory(object, null);
    }

    public static <T extends Serializable> T getFromBase(T object,
	    String configuration) {
	return getFromBaseByFactory(object, configuration);
    }

    /**
     * Returns a detached copy, freshly read from the database, of an object the session already
     * holds, or null when the session does not contain it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Serializable> T getFromBaseByFactory(T object,
	    String configuration) {
	T persistente = null;
	try {

	    Class klassSerializable = Class.forName(StringUtils
		    .substringBefore(object.getClass().getName(), "$"));

	    Session session = getSession(configuration, klassSerializable);
	    if (session.contains(object)) {
		Serializable id = session.getIdentifier(object);
		// The object is evicted before get so the session cache does not hand back this same
		// instance; afterwards the caller's object is detached and its later changes are no longer
		// tracked.
		session.evict(object);
		persistente = (T) session.get(klassSerializable, id);
		// The copy is evicted too, so changes made to it are not flushed with the session.
		session.evict(persistente);
	    }

	} catch (Exception e) {
	    throw new RuntimeException(e);
	}

	return persistente;
    }

    /**
     * Any failure while building or running the query comes back wrapped in RuntimeException.
     */
    private static List findByParamByConfiguration(
	    Iterator<ParameterInterface> parameters, Class klass,
	    String configuration) {
	try {
	    return createCriteriaByConfiguration(parameters, klass,
		    configuration).list();
	} catch (Exception e) {
	    throw new RuntimeException(e);
	}
    }

    public static List findByParamAny(Iterator<ParameterInterface> parameters,
	    Class klass) {
	return findByParamByConfiguration(parameters, klass, null);
    }

    public static List findByParam(Iterator<ParameterInterface> parameters,
	    Class klass, String configuration) {
	return findByParamByConfiguration(parameters, klass, configuration);
    }

    public static List findByParam(Iterator<ParameterInterface> parameters,
	    Class klass) {
	return findByParamByConfiguration(parameters, klass,
		getDefaultConfiguration(null));
    }

    /**
     * Builds a Criteria on the class cut at "$" and lets each parameter add its part, in iterator
     * order; the iterator is consumed.
     */
    private static Criteria createCriteriaByConfiguration(
	    Iterator<ParameterInterface> parameters, Class klass,
	    String configuration) {
	try {
	    Class klassSerializable = Class.forName(StringUtils
		    .substringBefore(klass.getName(), "$"));
	    // With no configuration, the parameters look their metadata up in the factory that maps
	    // the class, as getSession does for the session.
	    if (StringUtils.isEmpty(configuration)) {
		configuration = HibernateUtil.getFactory(klassSerializable);
	    }
	    Session session = getSession(configuration, klassSerializable);

	    Criteria criteria = session.createCriteria(klassSerializable);
	    // A null iterator yields a Criteria with no restrictions, matching every row of the class.
	    if (parameters != null) {
		// One map per call is handed to every parameter, so what one parameter stores there is
		// seen by the parameters after it.
		Map<String, Criteria> criteriaMap = new HashMap<String, Criteria>();

		while (parameters.hasNext()) {
		    ParameterInterface parameter = parameters.next();
		    parameter.process(criteria, criteriaMap, klassSerializable,
			    configuration);
		}
		return criteria;
	    }
	    return criteria;
	} catch (ClassNotFoundException e) {
	    e.printStackTrace();
	    throw new RuntimeException(e);
	}
    }

    /**
     * The session always comes from the default factory; configuration only reaches the
     * parameters.
     */
    private static Criteria createCriteriaByConfiguration(
	    Iterator<ParameterInterface> parameters, String entityName,
	    String configuration) {
	Session session = HibernateUtil.currentSession();
	Criteria criteria = session.createCriteria(entityName);
	if (parameters != null) {
	    Map<String, Criteria> criteriaMap = new HashMap<String, Criteria>();

	    while (parameters.hasNext()) {
		ParameterInterface parameter = parameters.next();
		parameter.process(criteria, criteriaMap, entityName,
			configuration);
	    }
	    return criteria;
	}
	return criteria;
    }

    public static Criteria createCriteriaAny(
	    Iterator<ParameterInterface> parameters, Class klass) {
	return createCriteriaByConfiguration(parameters, klass, null);
    }

    public static Criteria createCriteria(
	    Iterator<ParameterInterface> parameters, Class klass,
	    String configuration) {
	return createCriteriaByConfiguration(parameters, klass, configuration);
    }

    public static Criteria createCriteria(
	    Iterator<ParameterInterface> parameters, Class klass) {
	return createCriteriaByConfiguration(parameters, klass,
		getDefaultConfiguration(null));
    }

    public static Criteria createCriteria(
	    Iterator<ParameterInterface> parameters, String entityName) {
	return createCriteriaByConfiguration(parameters, entityName,
		getDefaultConfiguration(null));
    }

    /**
     * A null collection becomes a null iterator, which builds an unrestricted query.
     */
    private static List findByParamByConfiguration(
	    Collection<ParameterInterface> parameters, Class klass,
	    String configuration) {
	return findByParamByConfiguration((parameters == null ? null
		: parameters.iterator()), klass, configuration);
    }

    public static List findByParam(Collection<ParameterInterface> parameters,
	    Class klass, String configuration) {
	return findByParamByConfiguration(parameters, klass, configuration);
    }

    public static List findByParam(Collection<ParameterInterface> parameters,
	    Class klass) {
	return findByParamByConfiguration(parameters, klass,
		getDefaultConfiguration(null));
    }

    public static List findByParamAny(Collection<ParameterInterface> parameters,
	    Class klass) {
	return findByParamByConfiguration(parameters, klass, null);
    }

    @SuppressWarnings("unchecked")
    private static List findByExampleByConfiguration(Example example,
	    Class klass, String configuration) {
	List result = null;
	// Returns null, not an empty list, when example or class is null.
	if (example != null && klass != null) {
	    try {
		Class klassSerializable = Class.forName(StringUtils
			.substringBefore(klass.getName(), "$"));
		Session session = getSession(configuration, klassSerializable);

		Criteria criteria = session.createCriteria(klassSerializable);
		criteria.add(example);
		result = criteria.list();
	    } catch (Exception e) {
		throw new RuntimeException(e);
	    }
	}
	return result;
    }

    public static List findByExample(Example example, Class klass) {
	return findByExampleByConfiguration(example, klass,
		getDefaultConfiguration(null));
    }

    public static List findByExampleAny(Example example, Class klass) {
	return findByExampleByConfiguration(example, klass, null);
    }

    public static List findByExample(Example example, Class klass,
	    String configuration) {
	return findByExampleByConfiguration(example, klass, configuration);
    }

    /**
     * Maps null or "" to the default key "hibernateDefault"; any other value passes through
     * unchanged.
     */
    private static String getDefaultConfiguration(String configuration) {
	if (StringUtils.isEmpty(configuration)) {
	    return HibernateUtil.getDefaultConfiguration();
	}
	return configuration;
    }

    private static Session getSession(String configuration, Class klass) {
	Session session = null;
	// A non-empty configuration is used as the factory key as is; otherwise getFactory chooses the
	// factory from the class mappings and throws when no mapping or an unresolved duplicate is
	// found.
	if (!StringUtils.isEmpty(configuration)) {
	    session = HibernateUtil.currentSession(configuration);
	} else {
	    try {
		Class klassSerializable = Class.forName(StringUtils
			.substringBefore(klass.getName(), "$"));
		session = HibernateUtil.currentSession(klassSerializable);
	    } catch (ClassNotFoundException e) {
		throw new RuntimeException(e);
	    }
	}
	return session;
    }

    public static void initialize(Serializable proxy) {
	// Loading an uninitialized proxy needs its session to still be open; a proxy that is already
	// loaded is left as it is.
	if (!Hibernate.isInitialized(proxy)) {
	    Hibernate.initialize(proxy);
	}
    }
}
