package com.oblavel.codebeamer.persistence.dto.base;

/**
 * Interface to Ref# Dtos, where the Ref# format can be reused for versioned copies of an item
 */
public interface VersionedReferableDto extends ReferableDto {
	/**
	 * Returns the link to the element pointed by this versioned referable hyperlink so the link gets looked up
	 * for the given version
	 * @param versionId	the version id
	 * @return See above
	 */
	public String getUrlLinkVersioned(String versionId);

	/**
	 * Returns the interwiki link to the element pointed by this versioned referable hyperlink so the link gets looked up
	 * for the given version
	 * @param versionId	the version id
	 * @return See above
	 */
	public String getInterwikiLinkVersioned(String versionId);
}
