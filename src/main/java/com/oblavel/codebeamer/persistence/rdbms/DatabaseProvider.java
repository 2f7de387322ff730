package com.oblavel.codebeamer.persistence.rdbms;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

/**
 * A database reached through JDBC: opens its connections, creates its tables from
 * {@link #SCHEMA} when it is first used, and writes values as its SQL literals.
 */
public class DatabaseProvider {

	/**
	 * The schema, looked up on the class path: statements separated by semicolons, each creating
	 * a table only if it does not exist yet.
	 */
	public static final String SCHEMA = "/cb-schema.sql";

	private final String url;
	private final String user;
	private final String password;

	private boolean schemaCreated = false;

	public DatabaseProvider(String url, String user, String password) {
		this.url = url;
		this.user = user;
		this.password = password;
	}

	/**
	 * Opens a new connection, which the caller closes. The first one creates the schema.
	 *
	 * @return the new connection
	 * @throws SQLException if the database cannot be reached or the schema cannot be created
	 */
	public Connection getConnection() throws SQLException {
		Connection connection = DriverManager.getConnection(url, user, password);
		try {
			createSchema(connection);
		} catch (SQLException e) {
			connection.close();
			throw e;
		}

		return connection;
	}

	private synchronized void createSchema(Connection connection) throws SQLException {
		if (schemaCreated) {
			return;
		}

		String schema;
		try {
			InputStream in = DatabaseProvider.class.getResourceAsStream(SCHEMA);
			if (in == null) {
				throw new SQLException(SCHEMA + " not found");
			}
			try {
				schema = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new SQLException("Cannot read " + SCHEMA, e);
		}

		Statement statement = connection.createStatement();
		try {
			for (String sql : schema.split(";")) {
				if (StringUtils.isNotBlank(sql)) {
					statement.execute(sql);
				}
			}
		} finally {
			statement.close();
		}

		schemaCreated = true;
	}

	/**
	 * Writes a value as an SQL literal of this database.
	 *
	 * @param value the value
	 * @return NULL for null, a number as it is, a date as a timestamp literal, anything else as a
	 *         quoted string whose quotes are doubled
	 */
	public String databaseString(Object value) {
		if (value == null) {
			return "NULL";
		}

		if (value instanceof Number) {
			return value.toString();
		}

		if (value instanceof Date) {
			return "TIMESTAMP '" + new Timestamp(((Date) value).getTime()) + "'";
		}

		return "'" + StringUtils.replace(String.valueOf(value), "'", "''") + "'";
	}
}
