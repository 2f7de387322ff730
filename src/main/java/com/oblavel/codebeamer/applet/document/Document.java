package com.oblavel.codebeamer.applet.document;

import com.oblavel.codebeamer.persistence.dto.ArtifactDto;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * A document downloaded for local editing: its artifact, its contents, and the temporary file that
 * the local editor works on.
 */
public class Document {

	private Integer id;
	private String name;
	private String mimeType;
	private byte[] contents;
	private ArtifactDto artifact;
	private boolean editingInRtf;
	private boolean globalModified;

	private File tmpFile;
	/**
	 * The modification time and length of the temporary file when its contents were last written or read.
	 */
	private long tmpFileModified;
	private long tmpFileLength;

	public Document() {
		super();
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMimeType() {
		return mimeType;
	}

	public void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}

	public byte[] getContents() {
		return contents;
	}

	public void setContents(byte[] contents) {
		this.contents = contents;
	}

	public ArtifactDto getArtifact() {
		return artifact;
	}

	public void setArtifact(ArtifactDto artifact) {
		this.artifact = artifact;
	}

	/**
	 * @return <code>true</code> for a wiki page, which is edited in its external (RTF) format and
	 * uploaded as a wiki page.
	 */
	public boolean isEditingInRtf() {
		return editingInRtf;
	}

	public void setEditingInRtf(boolean editingInRtf) {
		this.editingInRtf = editingInRtf;
	}

	/**
	 * @return <code>true</code> once contents of this editing session have been uploaded to the server.
	 */
	public boolean isGlobalModified() {
		return globalModified;
	}

	public void setGlobalModified(boolean globalModified) {
		this.globalModified = globalModified;
	}

	/**
	 * Sets the temporary file that holds the contents, just written into it.
	 *
	 * @param tmpFile the temporary file.
	 */
	public void setTmpFile(File tmpFile) {
		this.tmpFile = tmpFile;
		this.tmpFileModified = tmpFile.lastModified();
		this.tmpFileLength = tmpFile.length();
	}

	/**
	 * @return <code>true</code> if the temporary file changed since its contents were written
	 * (or last read back by {@link #updateContents()}).
	 */
	public boolean isModified() {
		return tmpFile != null
				&& (tmpFile.lastModified() != tmpFileModified || tmpFile.length() != tmpFileLength);
	}

	/**
	 * Reads the temporary file back into the contents.
	 *
	 * @return <code>false</code> if the file changed while it was read; the contents are then kept.
	 * @throws IOException if the file cannot be read.
	 */
	public boolean updateContents() throws IOException {
		long modified = tmpFile.lastModified();
		long length = tmpFile.length();

		byte[] bytes = Files.readAllBytes(tmpFile.toPath());

		if (bytes.length != length || tmpFile.lastModified() != modified || tmpFile.length() != length) {
			return false;
		}

		this.contents = bytes;
		this.tmpFileModified = modified;
		this.tmpFileLength = length;
		return true;
	}
}
