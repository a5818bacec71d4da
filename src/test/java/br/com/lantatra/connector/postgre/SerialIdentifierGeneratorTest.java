/*
 * Checks that SerialIdentifierGenerator, configured with schema "schema", table "mytable" and
 * column "id", derives the sequence name schema.mytable_id_seq. It also checks that the PostgreSQL
 * dialect builds the create and drop statements from that name.
 */
package br.com.lantatra.connector.postgre;

import java.util.Properties;

import org.hibernate.dialect.Dialect;
import org.hibernate.dialect.PostgreSQLDialect;
import org.hibernate.type.LongType;
import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class SerialIdentifierGeneratorTest {

	SerialIdentifierGenerator generator;
	Dialect dialect;

	@Before
	public void initGenerator() {
		Properties properties = new Properties();
		// No catalog is set, so the name is qualified by the schema alone.
		properties.setProperty("schema","schema");
		properties.setProperty("target_table", "mytable");
		properties.setProperty("target_column", "id");

		generator = new SerialIdentifierGenerator();
		dialect = new PostgreSQLDialect();
		// Configuring in @Before gives each test a freshly configured generator.
		generator.configure(new LongType(), properties, dialect);


	}

	@Test
	public void verifyIfGeneratorIsConfigured() {
		String expectedSequenceName = "schema.mytable_id_seq";
		//Verificando o nome gerado
		String sequenceName = generator.getSequenceName();
		Assert.assertEquals(expectedSequenceName, sequenceName);
		// The generator key equals the qualified sequence name.
		Assert.assertEquals(expectedSequenceName, generator.generatorKey());
		Assert.assertEquals("create sequence "+expectedSequenceName, generator.sqlCreateStrings(dialect)[0]);
		Assert.assertEquals("drop sequence "+expectedSequenceName, generator.sqlDropStrings(dialect)[0]);
	}

	@After
	public void destroyGenerator(){
		generator = null;
	}
}
