/*
 * Maps binary columns to and from InputStream for iBATIS. Reads return a binary stream from the
 * driver, and writes take their stream and length from a BinaryStreamDto. Any other parameter,
 * including null, is written as a LONGVARBINARY null, and jdbcType is ignored.
 */
package com.oblavel.codebeamer.persistence;

import com.ibatis.sqlmap.engine.type.BaseTypeHandler;
import com.ibatis.sqlmap.engine.type.TypeHandler;
import com.oblavel.codebeamer.persistence.dto.BinaryStreamDto;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Type handler that reads binary data as InputStream and writes
 * the InputStream of a BinaryStreamDto as binary data.
 * The jdbc type parameter is ignored.
 *
 */
public class InputStreamTypeHandlerWithStreams extends BaseTypeHandler implements TypeHandler {
	public Object getResult(ResultSet rs, String columnName) throws SQLException {
		return rs.getBinaryStream(columnName);
	}

	public Object getResult(ResultSet rs, int columnIndex) throws SQLException {
		return rs.getBinaryStream(columnIndex);
	}

	/**
	 * Callable statements are read fully into a byte array and then wrapped in a stream, so the
	 * whole value is held in memory. SQL NULL gives null.
	 */
	public Object getResult(CallableStatement cs, int columnIndex) throws SQLException {
		byte[] bytes = cs.getBytes(columnIndex);
		if (bytes == null) {
			return null;
		}
		return new ByteArrayInputStream(bytes);
	}

	public void setParameter(PreparedStatement ps, int i, Object parameter, String jdbcType) throws SQLException {
		if( parameter instanceof BinaryStreamDto) {
			BinaryStreamDto dto = (BinaryStreamDto)parameter;
			InputStream val = dto.getInputStream();
			if(val != null) {
				// A length set on the DTO takes precedence. Otherwise available() supplies it, for
				// example 10 for a ByteArrayInputStream over 10 unread bytes.
				if( dto.getLength() != null ) {
					ps.setBinaryStream(i, val, dto.getLength().intValue() );
				}
				else {
					try {
						ps.setBinaryStream(i, val, val.available() );
					}
					catch(IOException e) {
						// The cast is needed because initCause returns Throwable. The IOException
						// stays reachable as the cause.
						throw (SQLException)new SQLException("InputStream.available() failed").initCause(e);
					}
				}
			}
			else {
				ps.setNull(i, Types.LONGVARBINARY );
			}
		}
		else {
			ps.setNull(i, Types.LONGVARBINARY );
		}
	}

	/**
	 * Returns the text unchanged rather than a stream.
	 */
	public Object valueOf(String s) {
		return s;
	}
}
