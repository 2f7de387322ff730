/*
 * Downloads, uploads and soft-locks one remote document through RemoteApi, using connection
 * settings and a document id fixed at construction. Each public method connects, logs in and logs
 * out in a finally block, so no session is kept between calls. loadDocument sets the soft lock and
 * returns a Document that carries the artifact. saveDocument uploads either a temporary copy or a
 * committed revision, can release the lock, and then refreshes the artifact on the Document.
 * setSoftLock only sets or clears the lock.
 */
package com.oblavel.codebeamer.applet.document.client;

import com.oblavel.codebeamer.applet.document.Document;
import com.oblavel.codebeamer.persistence.dto.ArtifactDto;
import com.oblavel.codebeamer.remoting.RemoteApi;
import com.oblavel.codebeamer.remoting.RemoteApiFactory;
import com.oblavel.codebeamer.utils.StreamDigester;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

public class HttpService {
	private static Logger log = Logger.getLogger(HttpService.class.getName());
	
	/**
	 * The factory is obtained once per instance, and each method calls connect on it to get a
	 * fresh RemoteApi.
	 */
	private RemoteApiFactory remoteApiFactory = RemoteApiFactory.getInstance();

	private String serviceUrl;
	private String login;
	private String password;
	/**
	 * This id is used by loadDocument and by the artifact refresh at the end of saveDocument,
	 * while the lock calls in saveDocument and setSoftLock use the artifact's own id.
	 */
	private Integer doc_id;

	public HttpService(String serviceUrl, String login, String password,
			Integer doc_id) {
		super();
		this.serviceUrl = serviceUrl;
		this.login = login;
		this.password = password;
		this.doc_id = doc_id;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "Document id <" + doc_id + "> at URL <" + serviceUrl
				+ "> for user <" + login + ">";
	}
	
	public Document loadDocument() throws IOException {
		log.info("Retrieving document (id: " + doc_id + ") from <" + serviceUrl + "> ...");

		// Connect and login run outside the try, so their failures propagate unchanged and no
		// logout is attempted; everything after login is covered by the finally logout.
		RemoteApi api = remoteApiFactory.connect(serviceUrl);
		
		String token = api.login(login, password);

		Document document = null;
		try {
			ArtifactDto artifact = api.findArtifactById(token, doc_id);
			// A non-file artifact is only logged, and loading continues through the same steps.
			if (!artifact.isFile()) {
				log.severe("Document (id: " + doc_id + ") is not a file");
			}

			// soft-lock the document
			api.setArtifactLock(token, doc_id, true, false);
			log.info("Setting soft-lock on document (id: " + doc_id + ")");
			// This size comes from the artifact metadata and is only logged; the downloaded array
			// is measured separately in downLoadSize.
			Long documentSize = artifact.getAdditionalInfo().getObjectLength();

			log.info("downloadArtifact name: <" + artifact.getName() + "> (id: "
					+ doc_id + ") bytes: " + NumberFormat.getInstance().format(documentSize));

			byte[] byteArray = null;

			// Wiki pages are fetched in an external format, other artifacts as the bytes of the
			// revision in their metadata; the same isWikiPage flag becomes editingInRtf, which
			// saveDocument reads to pick the matching upload call.
			if (artifact.isWikiPage()) {
				// Wiki pages
				byteArray = api.downloadWikiPageInExternalFormat(token, doc_id);

			} else {
				// non wiki documents
				byteArray = api.downloadArtifactRevision(token, doc_id, artifact.getAdditionalInfo().getRevision());
		    }

			// -1 marks a null download, so the check below warns for both cases, e.g. an empty
			// array gives 0 and null gives -1; the document is still built with those contents.
			int downLoadSize = byteArray == null ? -1 : byteArray.length;

			if (downLoadSize<=0) {
				// lets make noise in the log files at least!
				log.warning("Zero bytes received. Document id: <" + doc_id + "> name: <" + artifact.getName() + ">");
			}

			document = new Document();
			document.setEditingInRtf(artifact.isWikiPage());
			document.setContents(byteArray);
			document.setId(doc_id);
			document.setMimeType(artifact.getAdditionalInfo().getMimeType());
			document.setName(artifact.getName());
			document.setArtifact(artifact);
			// A freshly loaded document starts globally unmodified, and saveDocument sets this
			// flag after any upload.
			document.setGlobalModified(false);
	        log.fine(
	                "Document id: <" + doc_id + ">, "
	                + "name: <" + artifact.getName() + ">, "
	                + "revision: <" + artifact.getAdditionalInfo().getRevision() + ">, "
	                + "mimeType: <" + artifact.getAdditionalInfo().getMimeType() + ">, "
	        		+ "bytes: <" + NumberFormat.getInstance().format(downLoadSize) + ">"
					);
		}catch (Throwable ex) {
			// Any failure, including runtime errors, is logged with its stack and rethrown as
			// FileNotFoundException carrying only the message.
			log.log(Level.SEVERE,ex.toString(), ex);
			throw new FileNotFoundException(ex.getMessage());
		}finally {
			// This runs on success and on failure, but the soft lock set above is not cleared
			// here.
			api.logout(token);
		}

		return document;
	}

	/**
	 * Saves the document's contents. 
	 * 
	 * @param document
	 * @param uploadDocumentAndReleaseSoftLock <code>true</code> if upload the document and release the soft-lock,
	 * <code>false</code> if only upload the document.
	 * @throws IOException
	 */
	public void saveDocument(Document document, boolean uploadDocumentAndReleaseSoftLock) throws IOException {
		ArtifactDto artifact = document.getArtifact();

		log.fine("Checking whether localy modified document <" + document.getName()
				+ "> (id: " + document.getId() + ") old-revision: "
				+ artifact.getAdditionalInfo().getRevision());

		RemoteApi api = remoteApiFactory.connect(serviceUrl);
		String token = api.login(login, password);

		NumberFormat numberFormat = NumberFormat.getInstance();
		try {

			// check whether document is modified locally
			if (document.isModified() ||
					(uploadDocumentAndReleaseSoftLock && document.isGlobalModified())) {

				// copy document contents to byte array
				// only copy temporary document if it's synched 
				if (!document.updateContents())
				{
					log.warning("File was updated during copy. Transfer canceled.");
					// Returning here skips the lock release and the artifact refresh; the finally
					// block still logs out.
					return;
				}
				
				byte[] documentContent = document.getContents();
				// -1 for null contents only affects the logged size.
				int documentSize = documentContent == null ? -1 : documentContent.length;
				// calculate checksum
				String checksum = new StreamDigester().createCheckSum(documentContent);

				// True commits a new server revision with a fixed comment; false only stores a
				// temporary copy on the server.
				if (uploadDocumentAndReleaseSoftLock) {
					log.info("uploadArtifact <" + artifact.getName() + "> (id: "
							+ document.getId() + ") bytes: " + numberFormat.format(documentSize) + 
							" checksum: " + checksum +
							" old-revission: " + artifact.getAdditionalInfo().getRevision());

					// upload artifact to server
					String commitComment = "Updated by document applet.";
					
					// editingInRtf was set from isWikiPage at load, so wiki pages go back through
					// the external-format upload.
					if (document.isEditingInRtf()) {
						// Wiki pages
						api.uploadWikiPageInExternalFormat(token,
								document.getId(), documentContent, commitComment,
								"",
								checksum);

					} else {
						// non wiki documents
						api.uploadArtifact(
								token,
								document.getId(),
								documentContent,
								commitComment,
								"",
								checksum);
					}
				} else {
					// just update a temporary copy on server
					log.info("uploadArtifactTemporary <" + artifact.getName() + "> (id: "
							+ document.getId() + ") bytes: " + numberFormat.format(documentSize) + 
							" checksum: " + checksum +
							" old-revission: " + artifact.getAdditionalInfo().getRevision());
					

					api.uploadArtifactTemporary(token, document.getId(), documentContent, checksum);
				}
				
				log.info("upload finished <" + document.getName() + "> (id: "
						+ document.getId() + ") bytes: " + numberFormat.format(documentSize) +
						" new-revision: " + artifact.getAdditionalInfo().getRevision());
				
				// After any upload the document counts as globally modified, so a later call with
				// the release flag true uploads again even when isModified is false, e.g. a
				// temporary upload followed by a final save with no new edits still commits a
				// revision.
				document.setGlobalModified(true);
			}

			// The lock is released whether or not an upload happened in this call.
			if (uploadDocumentAndReleaseSoftLock) {
				log.info("Releasing soft-lock on document <" + document.getName() + "> (id: "
						+ document.getId() + ")");
				// Release soft-lock of the
				// document
				api.setArtifactLock(token, artifact.getId(), false, false);
			}
			
			// The artifact is refetched by this service's document id, so the Document holds the
			// server's current metadata, such as the revision, for the next save.
			artifact =  api.findArtifactById(token, doc_id);
			document.setArtifact(artifact);
			
		} catch (Throwable ex) {
			log.log(Level.SEVERE,ex.toString(), ex);
			// Failures are logged with their stack and rethrown as IOException carrying only the
			// message.
			throw new IOException(ex.getMessage());
		} finally {
			api.logout(token);
		}
		
		log.finer("Document <" + document.getName() + "> (id: "
				+ document.getId() + ") processed");
	}

	/**
	 * Sets or release the soft-lock.
	 * 
	 * @param document
	 * @param lock
	 */
	public void setSoftLock(Document document, boolean lock) {
		ArtifactDto artifact = document.getArtifact();

		log.info((lock ? "Setting" : "Releasing") + " soft-lock on document <" + document.getName()
				+ "> (id: " + document.getId() + ") revision: "
				+ artifact.getAdditionalInfo().getRevision());

		// The outer try catches connect and login failures, and the inner try covers the lock call
		// so logout runs once logged in; both kinds of failure are only logged, not rethrown.
		try {
			RemoteApi api = remoteApiFactory.connect(serviceUrl);
			String token = api.login(login, password);
			try {
				api.setArtifactLock(token, artifact.getId(), lock, false);
			} catch (Throwable ex) {
				log.log(Level.SEVERE,ex.toString(), ex);
			} finally {
				api.logout(token);
			}
		} catch (Throwable ex) {
			// No way to get up to the user, so we just record the exception.
			log.log(Level.SEVERE,ex.toString(), ex);
		}
	}
}
