package com.oblavel.codebeamer.persistence.dao;

import com.oblavel.codebeamer.persistence.dto.UserDto;
import com.oblavel.codebeamer.persistence.rdbms.DatabaseProviderFactory;
import com.oblavel.codebeamer.persistence.util.PersistenceException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Stores users in the <code>users</code> table of the configured database.
 */
public class UserDao {

	public UserDao() {
		super();
	}

	/**
	 * Stores a new user and gives it the id the database chose.
	 *
	 * @param user the user to store; its id is set
	 */
	public void create(UserDto user) {
		try (Connection connection = getConnection();
				PreparedStatement insert = connection.prepareStatement("INSERT INTO users (name, email) VALUES (?, ?)", Statement.RETURN_GENERATED_KEYS)) {
			insert.setString(1, user.getName());
			insert.setString(2, user.getEmail());
			insert.executeUpdate();

			try (ResultSet keys = insert.getGeneratedKeys()) {
				keys.next();
				user.setId(Integer.valueOf(keys.getInt(1)));
			}
		} catch (SQLException e) {
			throw new PersistenceException("Cannot create user " + user.getName(), e);
		}
	}

	/**
	 * @param id the id of the user
	 * @return the user with this id, or null if there is none
	 */
	public UserDto findById(Integer id) {
		try (Connection connection = getConnection();
				PreparedStatement select = connection.prepareStatement("SELECT id, name, email FROM users WHERE id = ?")) {
			select.setObject(1, id);

			try (ResultSet rs = select.executeQuery()) {
				if (!rs.next()) {
					return null;
				}

				UserDto user = new UserDto();
				user.setId(Integer.valueOf(rs.getInt("id")));
				user.setName(rs.getString("name"));
				user.setEmail(rs.getString("email"));
				return user;
			}
		} catch (SQLException e) {
			throw new PersistenceException("Cannot find user " + id, e);
		}
	}

	/**
	 * Deletes the user with the id of the given one.
	 *
	 * @param user the user to delete
	 */
	public void delete(UserDto user) {
		try (Connection connection = getConnection();
				PreparedStatement delete = connection.prepareStatement("DELETE FROM users WHERE id = ?")) {
			delete.setObject(1, user.getId());
			delete.executeUpdate();
		} catch (SQLException e) {
			throw new PersistenceException("Cannot delete user " + user.getId(), e);
		}
	}

	private Connection getConnection() throws SQLException {
		return DatabaseProviderFactory.getProvider().getConnection();
	}
}
