/*
 * Configures a Hibernate sequence generator with the sequence name PostgreSQL gives a serial
 * column, so ids come from that column's sequence.
 */
package br.com.lantatra.connector.postgre;

import java.util.Properties;

import org.hibernate.MappingException;
import org.hibernate.dialect.Dialect;
import org.hibernate.id.SequenceGenerator;
import org.hibernate.mapping.Table;
import org.hibernate.type.Type;

public class SerialIdentifierGenerator extends SequenceGenerator {

	@Override
	public void configure(Type type, Properties params, Dialect dialect) throws MappingException {

		String schemaName = params.getProperty("schema");
		String catalogName = params.getProperty("catalog");

		String tableName = params.getProperty("target_table");
		String pkName = params.getProperty("target_column");

		// For table "mytable" and column "id" this gives "mytable_id_seq", which qualify turns
		// into "schema.mytable_id_seq" under schema "schema".
		String sequenceName = tableName+"_"+pkName+"_seq";
		sequenceName = Table.qualify(catalogName, schemaName, sequenceName);

		// This must be set before super.configure reads the sequence name from params, and it
		// replaces any sequence given in the mapping.
		params.setProperty("sequence", sequenceName);

		super.configure(type, params, dialect);
	}
}
