package com.oblavel.codebeamer.persistence.dto.test;

import com.oblavel.codebeamer.persistence.dto.InboxDto;

import junit.framework.TestCase;

/**
 * Tests the mail server, port number parsing algorithm.
 */
public class InboxDtoTests extends TestCase {
	public void testHostAndPortParsing() {
		// host only, no port
		InboxDto.HostAndPort hp = InboxDto.parseMailServerPort("pop.gmail.com");
		assertEquals("pop.gmail.com", hp.host);
		// Without a colon no port is assumed, so it stays null.
		assertNull(hp.port);

		// host and port
		hp = InboxDto.parseMailServerPort("imap.gmail.com:555");
		assertEquals("imap.gmail.com", hp.host);
		assertEquals(new Integer(555), hp.port);

		// invalid port
		try {
			// The text after the host is not an integer, so parsing must throw rather than return
			// a result.
			hp = InboxDto.parseMailServerPort("imap.gmail.com:55:3$%#$%5");
			fail("Should thow NumberFormatException");
		} catch (NumberFormatException e) {
			// OK
		}
	}

}
