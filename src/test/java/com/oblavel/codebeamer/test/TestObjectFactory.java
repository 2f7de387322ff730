package com.oblavel.codebeamer.test;

import com.oblavel.codebeamer.persistence.dto.UserDto;

import org.apache.commons.lang.RandomStringUtils;

/**
 * Makes objects for the tests.
 */
public class TestObjectFactory {

	private TestObjectFactory() {
		//not for instantiation
	}

	/**
	 * @return a new random string of letters
	 */
	public static String getRandomString() {
		return RandomStringUtils.randomAlphabetic(12);
	}

	/**
	 * @return a new user with a random name and an e-mail address, not stored yet
	 */
	public static UserDto createUser() {
		UserDto user = new UserDto();
		user.setName(getRandomString());
		user.setEmail(user.getName() + "@example.com");
		return user;
	}
}
