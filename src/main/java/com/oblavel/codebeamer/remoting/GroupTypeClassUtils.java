package com.oblavel.codebeamer.remoting;

import com.oblavel.codebeamer.persistence.dto.ArtifactCommentDto;
import com.oblavel.codebeamer.persistence.dto.ArtifactDto;
import com.oblavel.codebeamer.persistence.dto.ForumDto;
import com.oblavel.codebeamer.persistence.dto.ForumPostDto;
import com.oblavel.codebeamer.persistence.dto.TrackerItemDto;
import com.oblavel.codebeamer.persistence.dto.base.IdentifiableDto;
import com.oblavel.codebeamer.persistence.dto.base.ReferenceDto;

/**
 * The reference type ids of the referable DTO classes, as
 * ReferenceDto.setDto stores
 * them.
 */
public class GroupTypeClassUtils {

	public static final Integer FORUM = Integer.valueOf(3);
	public static final Integer FORUM_POST = Integer.valueOf(4);
	/**
	 * Every artifact, wiki pages included (the navigation history maps reports and wiki pages to
	 * this type too).
	 */
	public static final Integer ARTIFACT = Integer.valueOf(5);
	public static final Integer ARTIFACT_COMMENT = Integer.valueOf(7);
	/**
	 * Every tracker item, configuration items included.
	 */
	public static final Integer TRACKER_ITEM = Integer.valueOf(9);

	/**
	 * Returns the reference type id of the DTO's class. A reference gives its own type id.
	 *
	 * @param dto the DTO, or null
	 * @return the type id, or null for null and for a class that has none
	 */
	public static Integer objectToGroupType(IdentifiableDto dto) {
		Integer result = null;

		if (dto instanceof ReferenceDto) {
			result = ((ReferenceDto) dto).getTypeId();
		} else if (dto instanceof ArtifactDto) {
			result = ARTIFACT;
		} else if (dto instanceof TrackerItemDto) {
			result = TRACKER_ITEM;
		} else if (dto instanceof ForumDto) {
			result = FORUM;
		} else if (dto instanceof ForumPostDto) {
			result = FORUM_POST;
		} else if (dto instanceof ArtifactCommentDto) {
			result = ARTIFACT_COMMENT;
		}

		return result;
	}
}
