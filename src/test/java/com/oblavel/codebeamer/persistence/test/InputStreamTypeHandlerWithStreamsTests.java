/*
 * setUp opens a connection from the configured database provider, builds an iBATIS session on it
 * from the test SQL map configuration and creates the table. tearDown drops the table, then closes
 * the session before the connection it runs on. The names createTable, dropTable, insert and
 * select are statements of that configuration.
 */
package com.oblavel.codebeamer.persistence.test;

import com.ibatis.common.resources.Resources;
import com.ibatis.sqlmap.client.SqlMapClientBuilder;
import com.ibatis.sqlmap.client.SqlMapSession;
import com.ibatis.sqlmap.client.event.RowHandler;
import com.oblavel.codebeamer.persistence.InputStreamTypeHandlerWithStreams;
import com.oblavel.codebeamer.persistence.dto.BinaryStreamDto;
import com.oblavel.codebeamer.persistence.rdbms.DatabaseProviderFactory;
import com.oblavel.codebeamer.persistence.util.BinaryStreamDtoHelper;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Reader;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

import junit.framework.TestCase;

/**
 * Writes {@link BinaryStreamDto}s into a binary column through iBATIS with
 * {@link InputStreamTypeHandlerWithStreams}, and reads them back as streams.
 */
public class InputStreamTypeHandlerWithStreamsTests extends TestCase {

	private Connection connection;
	private SqlMapSession session;

	@Override
	protected void setUp() throws Exception {
		// The reader is only needed to build the client, so it is closed right after.
		Reader config = Resources.getResourceAsReader("com/oblavel/codebeamer/persistence/test/sqlmap-config.xml");
		connection = DatabaseProviderFactory.getProvider().getConnection();
		session = SqlMapClientBuilder.buildSqlMapClient(config).openSession(connection);
		config.close();
		// Runs before each test and is undone by tearDown, so every test starts with an empty
		// table.
		session.update("createTable");
	}

	@Override
	protected void tearDown() throws Exception {
		session.update("dropTable");
		session.close();
		connection.close();
	}

	/**
	 * The map with keys id and content is the statement parameter; content carries the
	 * BinaryStreamDto to be written.
	 */
	private void insert(int id, BinaryStreamDto content) throws Exception {
		Map<String, Object> row = new HashMap<String, Object>();
		row.put("id", id);
		row.put("content", content);
		session.insert("insert", row);
	}

	public void testStreamsWrittenAndReadBack() throws Exception {
		byte[] known = "with its length".getBytes("UTF-8");
		byte[] unknown = "length from available()".getBytes("UTF-8");
		// Three rows: contents built from bytes, contents built from a stream, and a dto with no
		// stream at all, which is expected to be stored as NULL.
		insert(1, BinaryStreamDtoHelper.createFromBytes(known));
		insert(2, BinaryStreamDtoHelper.createFromStream(new ByteArrayInputStream(unknown)));
		insert(3, new BinaryStreamDto());

		final Map<Integer, byte[]> read = new HashMap<Integer, byte[]>();
		// The streams are read while the result set is open.
		session.queryWithRowHandler("select", new RowHandler() {
			public void handleRow(Object row) {
				Map<?, ?> values = (Map<?, ?>) row;
				InputStream in = (InputStream) values.get("content");
				try {
					// A NULL column comes back as a null stream and is recorded as null; checked
					// exceptions are wrapped because handleRow cannot throw them.
					read.put((Integer) values.get("id"), in == null ? null : in.readAllBytes());
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});

		assertEquals(3, read.size());
		assertEquals("with its length", new String(read.get(1), "UTF-8"));
		assertEquals("length from available()", new String(read.get(2), "UTF-8"));
		assertNull("no stream is NULL", read.get(3));
	}
}
