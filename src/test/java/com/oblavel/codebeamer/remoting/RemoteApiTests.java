package com.oblavel.codebeamer.remoting;

import com.oblavel.codebeamer.persistence.dto.UserDto;
import com.oblavel.codebeamer.persistence.util.BinaryStreamDtoHelper;
import com.oblavel.codebeamer.remoting.bean.ServerInfo;
import com.oblavel.codebeamer.stubs.RemoteApiServerStub;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.util.Arrays;

import junit.framework.TestCase;

/**
 * The remote API client against the stand-in server, over HTTP on loopback.
 */
public class RemoteApiTests extends TestCase {
	private RemoteApiServerStub server;
	private String url;

	@Override
	protected void setUp() throws Exception {
		server = new RemoteApiServerStub(0);
		server.start();
		url = "http://127.0.0.1:" + server.getPort() + "/cb/remote-api";
	}

	@Override
	protected void tearDown() throws Exception {
		server.stop();
	}

	/**
	 * Login, cached server info and session user, a streamed blob sent whole, logout, a stale token
	 * refused by the server, and equal clients for one URL.
	 */
	public void testSessionThroughTheClient() throws Exception {
		RemoteApi api = RemoteApiFactory.getInstance().connect(url);
		RemoteApiProxy proxy = (RemoteApiProxy)Proxy.getInvocationHandler(api);

		String token = api.login("jdoe", "secret");
		assertNotNull(proxy.getSession(token));

		ServerInfo info = api.getServerInfo();
		assertEquals(System.getProperty("java.version"), info.getJavaVersion());
		assertSame(info, api.getServerInfo());

		UserDto user = api.getSessionUser(token);
		assertEquals("jdoe", user.getName());
		assertSame(user, api.getSessionUser(token));

		// the stream is not serialized: only bytes loaded before writing reach the server
		byte[] bytes = new byte[20000];
		Arrays.fill(bytes, (byte)7);
		api.saveTrackerItemAttachmentBlob(token, 5, BinaryStreamDtoHelper.createFromStream(new ByteArrayInputStream(bytes)));
		assertTrue(Arrays.equals(bytes, api.loadTrackerItemAttachmentBlob(token, 5).getBytes()));

		api.logout(token);
		assertNull(proxy.getSession(token));
		try {
			api.getSessionUser(token);
			fail("a logged-out token must be refused");
		} catch (IllegalArgumentException ex) {
			assertEquals("Invalid session: " + token, ex.getMessage());
		}
		assertNull(proxy.getSession(token));

		RemoteApi other = RemoteApiFactory.getInstance().connect(url);
		assertNotSame(api, other);
		assertEquals(api, other);
		assertEquals(api.hashCode(), other.hashCode());
	}
}
