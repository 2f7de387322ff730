package com.oblavel.codebeamer.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Computes checksums of contents.
 */
public class StreamDigester {

	private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

	public StreamDigester() {
		super();
	}

	/**
	 * Returns the MD5 checksum of the bytes.
	 *
	 * @param bytes the contents.
	 * @return the checksum as 32 lower case hexadecimal digits.
	 */
	public String createCheckSum(byte[] bytes) {
		MessageDigest digest;
		try {
			digest = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException ex) {
			// Every Java platform provides MD5.
			throw new IllegalStateException(ex);
		}

		byte[] sum = digest.digest(bytes);
		StringBuilder hex = new StringBuilder(sum.length * 2);
		for (int i = 0; i < sum.length; i++) {
			hex.append(HEX_DIGITS[(sum[i] >> 4) & 0x0f]).append(HEX_DIGITS[sum[i] & 0x0f]);
		}
		return hex.toString();
	}
}
