/*
 * Checks that an entity saved through ImplDAO takes its id from the same PostgreSQL sequence that
 * the column default draws from, so ids from plain SQL and from Hibernate follow one another. Both
 * steps run on the default factory's session and its JDBC connection, inside the transaction begun
 * there.
 */
package br.com.lantatra.connector.postgre;

import static org.junit.Assert.assertEquals;

import br.com.lantatra.molecular.HibernateUtil;
import br.com.lantatra.molecular.ImplDAO;
import br.com.lantatra.molecular.modelo.Cidade;
import br.com.lantatra.molecular.modelo.Dados;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.hibernate.Session;
import org.junit.Test;

public class PostgreSQLSerialDialectTest extends Dados {

	/**
	 * Binds the single string parameter, runs the query and reads column one of the first row as a
	 * long; it assumes the query yields at least one row.
	 */
	private static long valor(PreparedStatement statement, String parametro) throws Exception {
		statement.setString(1, parametro);
		ResultSet resultSet = statement.executeQuery();
		resultSet.next();
		return resultSet.getLong(1);
	}

	@Test
	public void idDaSequenciaSerial() throws Exception {
		Session session = HibernateUtil.currentSession();
		session.beginTransaction();
		Connection connection = session.connection();
		// A default da coluna, como numa coluna serial.
		connection.createStatement().execute("alter table Cidade alter column id set default nextval('cidade_id_seq')");
		// The returning clause gives the value the default just drew from the sequence, say n for
		// Natal.
		long idSql = valor(connection.prepareStatement("insert into Cidade (nome) values (?) returning id"), "Natal");

		Cidade crato = new Cidade("Crato");
		ImplDAO.save(crato);
		// Crato must get n + 1, which holds only if the save draws from cidade_id_seq right after
		// the plain insert.
		assertEquals(idSql + 1, crato.getId().longValue());
		// currval on the same connection gives the last value drawn there, which must be Crato's
		// id.
		assertEquals(crato.getId().longValue(), valor(connection.prepareStatement("select currval(?)"), "cidade_id_seq"));
	}
}
