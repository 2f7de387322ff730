package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.NamedDto;
import com.oblavel.codebeamer.persistence.dto.base.ProjectAwareDto;

/**
 * A tracker of a project. Its items are {@link TrackerItemDto}s.
 */
@SuppressWarnings("serial")
public class TrackerDto extends NamedDto implements ProjectAwareDto {

	/**
	 * What an item is called when the tracker names no item name.
	 */
	public static final String DEFAULT_ITEM_NAME = "Item";

	private ProjectDto project;
	private String keyName;
	private boolean category;
	private String itemName;
	private NamedDto type;

	public TrackerDto() {
		super();
	}

	public ProjectDto getProject() {
		return project;
	}

	public void setProject(ProjectDto project) {
		this.project = project;
	}

	/**
	 * @return the short key that prefixes the ids of the items, e.g. "BUG" in "BUG-42"
	 */
	public String getKeyName() {
		return keyName;
	}

	public void setKeyName(String keyName) {
		this.keyName = keyName;
	}

	/**
	 * @return whether this is a category, whose items are configuration items
	 */
	public boolean isCategory() {
		return category;
	}

	public void setCategory(boolean category) {
		this.category = category;
	}

	/**
	 * Never null: a tracker without an item name calls its items {@link #DEFAULT_ITEM_NAME}.
	 *
	 * @return what an item of this tracker is called, e.g. "Bug"
	 */
	public String getItemName() {
		return itemName != null ? itemName : DEFAULT_ITEM_NAME;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	/**
	 * @return the tracker type, whose id tells the kind of tracker
	 */
	public NamedDto getType() {
		return type;
	}

	public void setType(NamedDto type) {
		this.type = type;
	}

	/**
	 * Orders trackers by the name of their project, then by their own name, both ignoring the
	 * case, then by id. A null tracker sorts after any tracker, and two nulls give 0, as do two
	 * trackers with the same project name, name and id.
	 *
	 * @param t1 a tracker or null
	 * @param t2 the other tracker or null
	 * @return a negative value if t1 comes first, 0 if they are equal, a positive value otherwise
	 */
	public static int compareTrackers(TrackerDto t1, TrackerDto t2) {
		int result;

		if (t1 == t2) {
			result = 0;
		} else if (t1 == null) {
			result = 1;
		} else if (t2 == null) {
			result = -1;
		} else if ((result = compareNames(t1.getProject(), t2.getProject())) == 0
				&& (result = compareNames(t1, t2)) == 0) {
			result = compareInteger(t1.getId(), t2.getId());
		}

		return result;
	}
}
