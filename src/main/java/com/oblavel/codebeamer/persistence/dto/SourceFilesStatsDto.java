package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.ProjectAwareDto;

/**
 * Aggregate statistics of source files.
 *
 */
public class SourceFilesStatsDto implements ProjectAwareDto {
	
	/**
	 * Statistics for one project and, when typeId is set, for one file type.
	 */
	private ProjectDto project;
	
	private Integer files;
	
	/**
	 * The line counts are stored as given; nothing here checks that empty, comment and code lines
	 * add up to the total. Each may be null when unset.
	 */
	private Integer totalLines;
	
	private Integer emptyLines;
	
	private Integer commentLines;
	
	private Integer codeLines;
	
	/**
	 * A Long, so the total size can go past the int range that the other counters use.
	 */
	private Long length;
	
	private String typeId;

	public Integer getCommentLines() {
		return commentLines;
	}

	public void setCommentLines(Integer commentLines) {
		this.commentLines = commentLines;
	}

	public Integer getEmptyLines() {
		return emptyLines;
	}

	public void setEmptyLines(Integer emptyLines) {
		this.emptyLines = emptyLines;
	}

	public Integer getFiles() {
		return files;
	}

	public void setFiles(Integer files) {
		this.files = files;
	}

	public ProjectDto getProject() {
		return project;
	}

	public void setProject(ProjectDto project) {
		this.project = project;
	}

	public Integer getTotalLines() {
		return totalLines;
	}

	public void setTotalLines(Integer totalLines) {
		this.totalLines = totalLines;
	}

	/**
	 * @return the codeLines
	 */
	public Integer getCodeLines() {
		return codeLines;
	}

	/**
	 * @param codeLines the codeLines to set
	 */
	public void setCodeLines(Integer codeLines) {
		this.codeLines = codeLines;
	}

	/**
	 * @return the length
	 */
	public Long getLength() {
		return length;
	}

	/**
	 * @param length the length to set
	 */
	public void setLength(Long length) {
		this.length = length;
	}

	/**
	 * @return the typeId
	 */
	public String getTypeId() {
		return typeId;
	}

	/**
	 * @param typeId the typeId to set
	 */
	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

}
