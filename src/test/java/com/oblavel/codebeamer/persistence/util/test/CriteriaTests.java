/*
 * setUp creates and fills criteria_rows on a connection from the configured provider and tearDown
 * drops it, so each test sees the same five rows. day(n) derives every date from START, so the
 * timestamps lie whole days apart and all keep the milliseconds of START.
 */
package com.oblavel.codebeamer.persistence.util.test;

import com.oblavel.codebeamer.persistence.rdbms.DatabaseProviderFactory;
import com.oblavel.codebeamer.persistence.util.Criteria;
import com.oblavel.codebeamer.persistence.util.Order;
import com.oblavel.codebeamer.persistence.util.Restrictions;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import junit.framework.TestCase;

/**
 * Runs the text of a {@link Criteria} as the WHERE and ORDER BY of a query on the configured
 * database.
 */
public class CriteriaTests extends TestCase {

	private static final long DAY = 24L * 60 * 60 * 1000;

	/** Has milliseconds, which the timestamp literals must keep. */
	private static final long START = 1700000000123L;

	private Connection connection;

	@Override
	protected void setUp() throws Exception {
		connection = DatabaseProviderFactory.getProvider().getConnection();
		connection.createStatement().execute("CREATE TABLE criteria_rows (id INTEGER PRIMARY KEY, name VARCHAR(50), created TIMESTAMP)");
		PreparedStatement insert = connection.prepareStatement("INSERT INTO criteria_rows VALUES (?, ?, ?)");
		// Each row holds an id, a name and a day offset; "O'Neil" makes the written literal need
		// an escaped quote, and three names start with "Smith".
		Object[][] rows = { { 1, "O'Neil", 1 }, { 2, "Smith", 4 }, { 3, "Smithers", 3 }, { 4, "Jones", 2 }, { 5, "Smithson", 2 } };
		for (Object[] row : rows) {
			insert.setInt(1, (Integer) row[0]);
			insert.setString(2, (String) row[1]);
			insert.setTimestamp(3, new Timestamp(day((Integer) row[2]).getTime()));
			insert.executeUpdate();
		}
		insert.close();
	}

	@Override
	protected void tearDown() throws Exception {
		connection.createStatement().execute("DROP TABLE criteria_rows");
		connection.close();
	}

	private static Date day(int n) {
		// DAY is a long, so n * DAY cannot overflow int; for example, day(1) is START plus
		// 86400000 ms.
		return new Date(START + n * DAY);
	}

	public void testCriteriaSelectsRows() throws Exception {
		Criteria criteria = new Criteria();
		criteria.addDisjunction(Arrays.asList(Restrictions.eq("name", "O'Neil"), Restrictions.like("name", "Smith", Restrictions.MATCH_START)));
		criteria.add(Restrictions.in("id", Arrays.asList(3, 1, 2, 4)));
		// Both ends are included, to the millisecond.
		criteria.add(Restrictions.between("created", day(1), day(3)));
		criteria.addOrder(Order.desc("created"));

		List<Integer> ids = new ArrayList<Integer>();
		// The criteria's text is used as everything after WHERE, its ORDER BY included.
		ResultSet rs = connection.createStatement().executeQuery("SELECT id FROM criteria_rows WHERE " + criteria);
		while (rs.next()) {
			ids.add(rs.getInt(1));
		}
		rs.close();

		// Trace: the disjunction keeps ids 1, 2, 3 and 5; the in list drops 5; between day 1 and
		// day 3 drops 2, which is day 4; created descending gives 3 (day 3) then 1 (day 1). The
		// message shows the generated text on failure.
		assertEquals(criteria.toString(), Arrays.asList(3, 1), ids);
	}

	/**
	 * A criteria with an order survives serialization.
	 */
	public void testCriteriaSerializes() throws Exception {
		Criteria criteria = new Criteria();
		criteria.add(Restrictions.gt("id", 1));
		criteria.addOrder(Order.desc("created"));

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new ObjectOutputStream(bytes).writeObject(criteria);
		Object copy = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();

		// The copy's text keeps both the restriction and the order, so the order survives
		// serialization as well.
		assertEquals("id > 1 ORDER BY created DESC", copy.toString());
	}
}
