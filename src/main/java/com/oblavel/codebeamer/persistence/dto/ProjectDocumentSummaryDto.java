package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.NamedDto;

/**
 * Represents a summary of project document
 *
 */
public class ProjectDocumentSummaryDto extends NamedDto {
	
	/**
	 * Document counts for one mount point.
	 */
	private String mountPoint;
	
	/**
	 * Existing and deleted entries are counted separately for files and for directories. The
	 * counts are boxed, so null means not set rather than zero.
	 */
	private Integer existingFiles;
	
	private Integer deletedFiles;
	
	private Integer existingDirs;
	
	private Integer deletedDirs;

	/**
	 * @return the mountPoint
	 */
	public String getMountPoint() {
		return mountPoint;
	}

	/**
	 * @param mountPoint the mountPoint to set
	 */
	public void setMountPoint(String mountPoint) {
		this.mountPoint = mountPoint;
	}

	/**
	 * @return the existingFiles
	 */
	public Integer getExistingFiles() {
		return existingFiles;
	}

	/**
	 * @param existingFiles the existingFiles to set
	 */
	public void setExistingFiles(Integer existingFiles) {
		this.existingFiles = existingFiles;
	}

	/**
	 * @return the deletedFiles
	 */
	public Integer getDeletedFiles() {
		return deletedFiles;
	}

	/**
	 * @param deletedFiles the deletedFiles to set
	 */
	public void setDeletedFiles(Integer deletedFiles) {
		this.deletedFiles = deletedFiles;
	}

	/**
	 * @return the existingDirs
	 */
	public Integer getExistingDirs() {
		return existingDirs;
	}

	/**
	 * @param existingDirs the existingDirs to set
	 */
	public void setExistingDirs(Integer existingDirs) {
		this.existingDirs = existingDirs;
	}

	/**
	 * @return the deletedDirs
	 */
	public Integer getDeletedDirs() {
		return deletedDirs;
	}

	/**
	 * @param deletedDirs the deletedDirs to set
	 */
	public void setDeletedDirs(Integer deletedDirs) {
		this.deletedDirs = deletedDirs;
	}
}
