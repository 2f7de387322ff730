package com.oblavel.codebeamer.applet.document;

/**
 * The document as the controller edits it: a copy of the downloaded document whose contents go
 * into a local RTF file for the word processor.
 */
public class RTFDocument extends Document {

	/**
	 * Creates a copy of the document.
	 *
	 * @param document the downloaded document.
	 */
	public RTFDocument(Document document) {
		super();
		setId(document.getId());
		setName(document.getName());
		setMimeType(document.getMimeType());
		setContents(document.getContents());
		setArtifact(document.getArtifact());
		setEditingInRtf(document.isEditingInRtf());
		setGlobalModified(document.isGlobalModified());
	}
}
