package com.oblavel.codebeamer.stubs;

import com.caucho.hessian.io.AbstractHessianOutput;
import com.caucho.hessian.io.AbstractSerializerFactory;
import com.caucho.hessian.io.Deserializer;
import com.caucho.hessian.io.Hessian2Input;
import com.caucho.hessian.io.Hessian2Output;
import com.caucho.hessian.io.HessianOutput;
import com.caucho.hessian.io.Serializer;
import com.caucho.hessian.io.SerializerFactory;
import com.caucho.hessian.server.HessianSkeleton;
import com.oblavel.codebeamer.persistence.dto.ArtifactAdditionalInfoDto;
import com.oblavel.codebeamer.persistence.dto.ArtifactDto;
import com.oblavel.codebeamer.persistence.dto.BinaryStreamDto;
import com.oblavel.codebeamer.persistence.dto.UserDto;
import com.oblavel.codebeamer.persistence.dto.WikiPageDto;
import com.oblavel.codebeamer.persistence.util.BinaryStreamDtoHelper;
import com.oblavel.codebeamer.remoting.RemoteApi;
import com.oblavel.codebeamer.remoting.ThrowableSerializer;
import com.oblavel.codebeamer.remoting.bean.ServerInfo;
import com.oblavel.codebeamer.servlet.docs.DocumentSccException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.InetAddress;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

/**
 * Stands in for the remote API server, the other end of {@link RemoteApi}, which cannot be had here.
 * It serves Hessian over HTTP on 127.0.0.1 at every path that ends with <code>/remote-api</code>,
 * and implements only the members that the project calls; every other member fails with an
 * UnsupportedOperationException. The documents are files named at its start; uploads write those
 * files. Faults are written with the project's {@link ThrowableSerializer}.
 * <p>
 * Start: <code>RemoteApiServerStub &lt;port&gt; [wiki:]&lt;file&gt;...</code> (port 0 picks a free port).
 */
public class RemoteApiServerStub {
	/** Artifact type of a plain document (a file). */
	private static final int DOCUMENT_TYPE = 1;
	/** Artifact type of a project wiki page. */
	private static final int WIKI_PAGE_TYPE = 6;

	/** The members served; setArtifactLock only with four arguments. */
	private static final List<String> SERVED = Arrays.asList("getServerInfo", "login", "logout",
			"getSessionUser", "findArtifactById", "setArtifactLock", "downloadArtifactRevision",
			"downloadWikiPageInExternalFormat", "uploadArtifact", "uploadWikiPageInExternalFormat",
			"uploadArtifactTemporary", "saveTrackerItemAttachmentBlob", "loadTrackerItemAttachmentBlob");

	private int port;
	private HttpServer server;
	private HessianSkeleton skeleton;
	private SerializerFactory serializerFactory;

	private Map<Integer, StubDocument> documents = new LinkedHashMap<Integer, StubDocument>();
	private int nextDocumentId = 1;
	/** Users by login name, so every session of one name has the same user. */
	private Map<String, UserDto> users = new HashMap<String, UserDto>();
	/** Open sessions: token to user. */
	private Map<String, UserDto> sessions = new HashMap<String, UserDto>();
	/** Contents uploaded temporarily, by document id; the document's file is not touched. */
	private Map<Integer, byte[]> temporaryUploads = new HashMap<Integer, byte[]>();
	private Map<Integer, byte[]> attachmentBlobs = new HashMap<Integer, byte[]>();
	private List<String> lockEvents = new ArrayList<String>();

	/**
	 * @param port the loopback port to listen on, 0 for a free one
	 */
	public RemoteApiServerStub(int port) {
		this.port = port;
		RemoteApi service = (RemoteApi)Proxy.newProxyInstance(RemoteApi.class.getClassLoader(),
				new Class[] {RemoteApi.class}, new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
						return call(method.getName(), args == null ? new Object[0] : args);
					}
				});
		// The skeleton resolves plain names as well as the mangled ones of overloaded members.
		skeleton = new HessianSkeleton(service, RemoteApi.class);
		serializerFactory = new SerializerFactory();
		serializerFactory.addFactory(new AbstractSerializerFactory() {
			@Override
			public Serializer getSerializer(Class cl) {
				return Throwable.class.isAssignableFrom(cl) ? new ThrowableSerializer(cl.asSubclass(Throwable.class)) : null;
			}

			@Override
			public Deserializer getDeserializer(Class cl) {
				return null;
			}
		});
	}

	/**
	 * Serves a file as a document.
	 *
	 * @param file the document's contents; uploads overwrite it
	 * @param wikiPage true for a wiki page, false for a plain document
	 * @return the new document's artifact id
	 */
	public synchronized int addDocument(File file, boolean wikiPage) {
		if (!file.isFile()) {
			throw new IllegalArgumentException("No such file: " + file);
		}
		StubDocument document = new StubDocument(nextDocumentId++, file, wikiPage);
		documents.put(document.id, document);
		return document.id;
	}

	/**
	 * Starts serving on 127.0.0.1.
	 */
	public synchronized void start() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
		server.start();
		port = server.getAddress().getPort();
	}

	/**
	 * Stops serving.
	 */
	public void stop() {
		HttpServer running;
		// not under the lock: stopping waits for the thread that runs the calls
		synchronized (this) {
			running = server;
			server = null;
		}
		if (running != null) {
			running.stop(0);
		}
	}

	/**
	 * @return the port served, the one chosen once started with 0
	 */
	public synchronized int getPort() {
		return port;
	}

	/**
	 * @return the current revision of the document, or null if there is no such document
	 */
	public synchronized String getRevision(int artifactId) {
		StubDocument document = documents.get(artifactId);
		return document != null ? String.valueOf(document.revision) : null;
	}

	/**
	 * @return whether the document is locked
	 */
	public synchronized boolean isLocked(int artifactId) {
		StubDocument document = documents.get(artifactId);
		return document != null && document.lockedBy != null;
	}

	/**
	 * @return the locks and unlocks so far, in order: "lock &lt;id&gt;" or "unlock &lt;id&gt;"
	 */
	public synchronized List<String> getLockEvents() {
		return new ArrayList<String>(lockEvents);
	}

	/**
	 * Answers one Hessian call, as the Hessian servlet does: the reply's protocol version follows
	 * the call's, and a fault is a normal reply.
	 */
	private void handle(HttpExchange exchange) throws IOException {
		try {
			if (!"POST".equals(exchange.getRequestMethod()) || !exchange.getRequestURI().getPath().endsWith("/remote-api")) {
				exchange.sendResponseHeaders(404, -1);
				return;
			}
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			Hessian2Input in = new Hessian2Input(exchange.getRequestBody());
			in.setSerializerFactory(serializerFactory);
			int code = in.read();
			if (code != 'c') {
				throw new IOException("expected 'c' in hessian input at " + code);
			}
			int major = in.read();
			in.read();
			AbstractHessianOutput out = major >= 2 ? new Hessian2Output(reply) : new HessianOutput(reply);
			out.setSerializerFactory(serializerFactory);
			skeleton.invoke(in, out);
			out.close();
			exchange.getResponseHeaders().set("Content-Type", "application/x-hessian");
			exchange.sendResponseHeaders(200, reply.size());
			exchange.getResponseBody().write(reply.toByteArray());
		} catch (Exception ex) {
			byte[] message = ex.toString().getBytes("UTF-8");
			exchange.sendResponseHeaders(500, message.length);
			exchange.getResponseBody().write(message);
		} finally {
			exchange.close();
		}
	}

	/**
	 * Carries out a call of a RemoteApi member.
	 */
	private synchronized Object call(String name, Object[] args) throws Exception {
		if (!SERVED.contains(name) || (name.equals("setArtifactLock") && args.length != 4)) {
			throw new UnsupportedOperationException(name + "/" + args.length + " is not supported by this server");
		}
		if (name.equals("getServerInfo")) {
			return getServerInfo();
		}
		if (name.equals("login")) {
			return login((String)args[0]);
		}
		String token = (String)args[0];
		UserDto user = sessions.get(token);
		if (user == null) {
			throw new IllegalArgumentException("Invalid session: " + token);
		}
		if (name.equals("logout")) {
			sessions.remove(token);
			return null;
		}
		if (name.equals("getSessionUser")) {
			return user;
		}
		Integer id = (Integer)args[1];
		if (name.equals("saveTrackerItemAttachmentBlob")) {
			attachmentBlobs.put(id, ((BinaryStreamDto)args[2]).getBytes());
			return null;
		}
		if (name.equals("loadTrackerItemAttachmentBlob")) {
			byte[] bytes = attachmentBlobs.get(id);
			return bytes != null ? BinaryStreamDtoHelper.createFromBytes(bytes) : null;
		}
		StubDocument document = documents.get(id);
		if (name.equals("findArtifactById")) {
			return document != null ? document.toArtifact() : null;
		}
		if (document == null) {
			throw new IllegalArgumentException("No document with id " + id);
		}
		if (name.startsWith("uploadWikiPage") || name.startsWith("downloadWikiPage")) {
			if (!document.wikiPage) {
				throw new IllegalArgumentException("Document " + id + " is not a wiki page");
			}
		}
		if (name.equals("setArtifactLock")) {
			boolean lock = ((Boolean)args[2]).booleanValue();
			document.lockedBy = lock ? user : null;
			String event = (lock ? "lock " : "unlock ") + id;
			lockEvents.add(event);
			System.out.println(event);
			return null;
		}
		if (name.equals("downloadArtifactRevision")) {
			String revision = (String)args[2];
			if (revision != null && !revision.equals(String.valueOf(document.revision))) {
				throw new DocumentSccException("Revision " + revision + " of document " + id + " is not kept, only " + document.revision);
			}
			return document.read();
		}
		if (name.equals("downloadWikiPageInExternalFormat")) {
			return document.read();
		}
		if (name.equals("uploadArtifactTemporary")) {
			temporaryUploads.put(id, (byte[])args[2]);
			return null;
		}
		// uploadArtifact and uploadWikiPageInExternalFormat: a new revision of the file
		document.write((byte[])args[2]);
		temporaryUploads.remove(id);
		return null;
	}

	/**
	 * The version of the project's build, and this machine's system and Java.
	 */
	private ServerInfo getServerInfo() throws IOException {
		Properties build = new Properties();
		InputStream in = RemoteApiServerStub.class.getResourceAsStream("/cb-build.properties");
		if (in != null) {
			try {
				build.load(in);
			} finally {
				in.close();
			}
		}
		return new ServerInfo(build.getProperty("version.main"), build.getProperty("version.minor"),
				build.getProperty("build.date"), System.getProperty("os.name"), System.getProperty("java.version"));
	}

	/**
	 * Signs in with any credentials, null ones included.
	 *
	 * @return a fresh session token
	 */
	private String login(String login) {
		UserDto user = users.get(login);
		if (user == null) {
			user = new UserDto();
			user.setId(users.size() + 1);
			user.setName(login);
			users.put(login, user);
		}
		String token = UUID.randomUUID().toString();
		sessions.put(token, user);
		return token;
	}

	/**
	 * A served file: a wiki page or a plain document, with its revision and lock.
	 */
	private static class StubDocument {
		private int id;
		private File file;
		private boolean wikiPage;
		private int revision = 1;
		private UserDto lockedBy;

		private StubDocument(int id, File file, boolean wikiPage) {
			this.id = id;
			this.file = file;
			this.wikiPage = wikiPage;
		}

		private byte[] read() throws DocumentSccException {
			try {
				return Files.readAllBytes(file.toPath());
			} catch (IOException ex) {
				throw new DocumentSccException(ex.toString());
			}
		}

		private void write(byte[] data) throws DocumentSccException {
			try {
				Files.write(file.toPath(), data != null ? data : new byte[0]);
			} catch (IOException ex) {
				throw new DocumentSccException(ex.toString());
			}
			revision++;
		}

		/**
		 * @return the artifact as the server describes it: name, type, revision, mime type and
		 * size of the file, and who locked it
		 */
		private ArtifactDto toArtifact() {
			ArtifactDto artifact = wikiPage ? new WikiPageDto() : new ArtifactDto();
			artifact.setId(id);
			artifact.setTypeId(wikiPage ? WIKI_PAGE_TYPE : DOCUMENT_TYPE);
			artifact.setName(file.getName());
			artifact.setReadable(file.canRead());
			artifact.setWritable(file.canWrite());
			ArtifactAdditionalInfoDto info = new ArtifactAdditionalInfoDto();
			info.setRevision(String.valueOf(revision));
			String mimeType = URLConnection.guessContentTypeFromName(file.getName());
			info.setMimeType(mimeType != null ? mimeType : "application/octet-stream");
			info.setObjectLength(file.length());
			info.setLockedBy(lockedBy);
			artifact.setAdditionalInfo(info);
			return artifact;
		}
	}

	/**
	 * Serves the files given until killed: <code>&lt;port&gt; [wiki:]&lt;file&gt;...</code>, where a
	 * file named with "wiki:" is a wiki page and any other a plain document.
	 */
	public static void main(String[] args) throws IOException {
		if (args.length < 1) {
			System.err.println("usage: RemoteApiServerStub <port> [wiki:]<file>...");
			System.exit(2);
		}
		RemoteApiServerStub stub = new RemoteApiServerStub(Integer.parseInt(args[0]));
		for (int i = 1; i < args.length; i++) {
			boolean wikiPage = args[i].startsWith("wiki:");
			File file = new File(wikiPage ? args[i].substring("wiki:".length()) : args[i]);
			int id = stub.addDocument(file, wikiPage);
			System.out.println("document " + id + ": " + (wikiPage ? "wiki page " : "document ") + file);
		}
		stub.start();
		System.out.println("serving http://127.0.0.1:" + stub.getPort() + "/remote-api");
	}
}
