package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.BaseDto;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * Binary content, held either as bytes in memory or as a stream. Only the bytes are serialized,
 * so a stream must be loaded to memory (BinaryStreamDtoHelper.loadToMemory) before it is sent.
 */
@SuppressWarnings("serial")
public class BinaryStreamDto implements BaseDto {

	private byte[] bytes;
	private transient InputStream inputStream;
	private Long length;

	public BinaryStreamDto() {
		super();
	}

	public byte[] getBytes() {
		return bytes;
	}

	/**
	 * The bytes replace any stream held so far, and give the length.
	 */
	public void setBytes(byte[] bytes) {
		this.bytes = bytes;
		this.inputStream = null;
		this.length = bytes != null ? Long.valueOf(bytes.length) : null;
	}

	/**
	 * @return the stream, or one that reads the bytes when only bytes are held, or null
	 */
	public InputStream getInputStream() {
		if (inputStream == null && bytes != null) {
			return new ByteArrayInputStream(bytes);
		}
		return inputStream;
	}

	public void setInputStream(InputStream inputStream) {
		this.inputStream = inputStream;
	}

	/**
	 * @return the length of the content, or null if unknown
	 */
	public Long getLength() {
		return length;
	}

	public void setLength(Long length) {
		this.length = length;
	}
}
