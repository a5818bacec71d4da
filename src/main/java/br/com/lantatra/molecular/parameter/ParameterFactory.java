package br.com.lantatra.molecular.parameter;

import java.lang.reflect.Constructor;
import java.util.Collection;

/**
 * <b> Fábrica padrão de criação de objetos parametros de consulta predefinidos.</b> 
 *
 */
public class ParameterFactory {
	/**
	 * Caminho do pacote padrão com as classes dos parâmetros, para futura criação
	 * dos mesmos através da <i>Factory</i>, utilizando ou não <i>reflection</i>.
	 */
	public static final String PARAMETER_PACKAGE = "br.com.lantatra.molecular.parameter.";
	/**
	 * Each constant is a fully qualified class name, so it serves both the string match here and
	 * Class.forName in getParameterReflection.
	 */
	public static final String EQUALS = PARAMETER_PACKAGE + "Equals";
	public static final String NOT_EQUALS = PARAMETER_PACKAGE + "NotEquals";
	public static final String GREATER = PARAMETER_PACKAGE + "Greater";
	public static final String GREATER_EQUALS = PARAMETER_PACKAGE + "GreaterEquals";
	public static final String LOWER = PARAMETER_PACKAGE + "Lower";
	public static final String LOWER_EQUALS = PARAMETER_PACKAGE + "LowerEquals";
	public static final String LIKE = PARAMETER_PACKAGE + "Like";
	public static final String LIKE_FULL = PARAMETER_PACKAGE + "LikeFull";
	public static final String LIKE_LEFT = PARAMETER_PACKAGE + "LikeLeft";
	public static final String LIKE_RIGTH = PARAMETER_PACKAGE + "LikeRigth";
	public static final String IN = PARAMETER_PACKAGE + "In";
	public static final String NOT_IN = PARAMETER_PACKAGE + "NotIn";
	public static final String ORDER_BY = PARAMETER_PACKAGE + "OrderBy";
	public static final String ORDER_BY_DESC = PARAMETER_PACKAGE + "OrderByDesc";
	public static final String BETWEEN = PARAMETER_PACKAGE + "Between";

	/**
	 * Método que cria um objeto parâmetro. Os parâmetros utilizados nas pesquisas são pré-definidos,
	 * sendo necessário indicar o caminho da classe.
	 * @param parameterClass Nome da classe do objeto parâmetro a ser criado.
	 * @param attribute Nome da propriedade a ser utilizada na consulta futura. Por exemplo, "nomeMae" dentro do objeto filho para especificar que "nomeMae" será indicado na pesquisa.
	 * @param value Valor da propriedade a ser utilizada na futura consulta.
	 * @return o Parâmetro conforme indicado no <tt>parameterClass</tt>.
	 */
	public static ParameterInterface getParameter(String parameterClass, String attribute, Object value) {
		// Names are matched exactly, in this order, and any other name, including null, falls back
		// to Equals. The Like variants call value.toString(), so a null value throws there. In and
		// NotIn need a Collection or throw ClassCastException. OrderBy ignores the value.
		if (EQUALS.equals(parameterClass))
			return new Equals(attribute, value);
		else if (NOT_EQUALS.equals(parameterClass))
			return new NotEquals(attribute, value);
		else if (GREATER.equals(parameterClass))
			return new Greater(attribute, value);
		else if (GREATER_EQUALS.equals(parameterClass))
			return new GreaterEquals(attribute, value);
		else if (LOWER.equals(parameterClass))
			return new Lower(attribute, value);
		else if (LOWER_EQUALS.equals(parameterClass))
			return new LowerEquals(attribute, value);
		else if (LIKE.equals(parameterClass))
			return new Like(attribute, value.toString());
		else if (LIKE_FULL.equals(parameterClass))
			return new LikeFull(attribute, value.toString());
		else if (LIKE_LEFT.equals(parameterClass))
			return new LikeLeft(attribute, value.toString());
		else if (LIKE_RIGTH.equals(parameterClass))
			return new LikeRigth(attribute, value.toString());
		else if (IN.equals(parameterClass))
			return new In(attribute, (Collection) value);
		else if (NOT_IN.equals(parameterClass))
			return new NotIn(attribute, (Collection) value);
		else if (ORDER_BY.equals(parameterClass))
			return new OrderBy(attribute);
		else if (ORDER_BY_DESC.equals(parameterClass))
			return new OrderByDesc(attribute);
		else
			return new Equals(attribute, value);
	}

	/**
	 * Método que cria um objeto parâmetro através de reflexão. Serão necessário vir importados todos os Parâmetros pritimitvos ou aqueles que o cliente implementou.
	 * @param parameterClass Nome da classe do objeto parâmetro a ser criado.
	 * @param attribute Nome da propriedade a ser utilizada na consulta futura. 
	 * @param value Valor da propriedade a ser utilizada na consulta futura.
	 * @return o Parâmetro conforme indicado na <tt>parameterClass</tt>.
	 */
	public static ParameterInterface getParameterReflection(String parameterClass, String attribute, Object value) {
		try {
			// Only classes with a public constructor taking exactly (String, Object) can be built.
			// The Size classes take an int and OrderBy takes only a String, so for them null is
			// returned.
			Class klass = Class.forName(parameterClass);
			Constructor constructor = klass.getConstructor(new Class[] { String.class, Object.class });
			return (ParameterInterface) constructor.newInstance(new Object[] { attribute, value });

		} catch (Exception e) {
			// Any failure, from an unknown class name to an exception thrown by the constructor,
			// is printed, and the method then returns null.
			e.printStackTrace();
		}

		return null;
	}

}
