package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.NamedDto;
import com.oblavel.codebeamer.persistence.dto.base.ReferableDto;

import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * One option of a tracker choice field. labelId holds the id of the field the option belongs to.
 */
public class TrackerChoiceOptionDto extends NamedDto {
	
	/** the status name remains the same independetly of the language currently choosen by the user */
	public static final String  NULL_STATUS_NAME      = "Unset";
	
	
	private TrackerDto tracker;
	private Integer labelId;
	private Boolean visible;
	private Integer offset;
	
	
	// //////////////////////////////////////////////////////////////////
	//
	// Construction and initialization
	//
	
	/**
	 * Default constructor
	 */
	public TrackerChoiceOptionDto() {
		super();
	}

	
	/**
	 * Constructor with all the required parameters.
	 */
	public TrackerChoiceOptionDto(TrackerDto tracker, Integer labelId, Integer id, String name, Boolean visible, Integer offset) {
		super(id, name);
		this.tracker  = tracker;
		this.labelId = labelId;
		this.visible  = visible;
		this.offset   = offset;
	}
	
	/**
	 * Constructor from other instance.
	 * 
	 * @param option
	 */
	public TrackerChoiceOptionDto(TrackerChoiceOptionDto option){
		super(option);
		if(option != null){
			this.tracker = option.getTracker();
			this.labelId = option.getLabelId();
			this.visible = option.isVisible();
			this.offset = option.getOffset();
		}
	}

	// //////////////////////////////////////////////////////////////////
	//
	// Accessors
	//
	
	
	public TrackerDto getTracker() {
		
		return tracker;
	}


	public void setTracker(TrackerDto tracker) {
		this.tracker = tracker;
	}


	public Integer getLabelId() {
		return labelId;
	}


	public void setLabelId(Integer labelId) {
		this.labelId = labelId;
	}


	
	
	/**
	 * Returns a Boolean that may be null, not a primitive.
	 */
	public Boolean isVisible() {
		return visible;
	}


	public void setVisible(Boolean visible) {
		this.visible = visible;
	}


	public Integer getOffset() {
		return offset;
	}


	public void setOffset(Integer offset) {
		this.offset = offset;
	}


	/**
	 * Equality comes from compareTo: same field, offset and name ignoring case. Options of
	 * different fields also compare as equal when their names match ignoring case.
	 */
	public boolean equals(Object obj) {
		return (compareTo(obj) == 0);
	}

	
	/**
	 * TODO the tracker shall also be take into account 
	 */
	@Override
	public int hashCode() {
		// HashCodeBuilder needs odd, non-zero seed and multiplier values. appendSuper(45) adds a
		// constant, not super.hashCode(). Equal options have names that are equal ignoring case,
		// so only the name, folded as compareToIgnoreCase folds each character, goes into the hash.
		HashCodeBuilder builder = new HashCodeBuilder(13, 97).appendSuper(45);
		if (getName() != null) {
			for (int c : getName().codePoints().toArray()) {
				builder.append(Character.toLowerCase(Character.toUpperCase(c)));
			}
		}
		return builder.toHashCode();
	}
	
	@Override
	public String toString() {
		return  labelId + " [" + this.getId() + "] " + this.getName();
	}
	
	
	/**
	 * Options of the same field are ordered by offset and then by name ignoring case. Options of
	 * different fields are ordered by name only. Other referables are compared with their short
	 * description.
	 */
	public int compareTo(Object obj) {
		
		int result = -1;
		
		if(obj == this){
			result = 0;
		}
		
		else if( obj instanceof TrackerChoiceOptionDto ) {
		
			TrackerChoiceOptionDto other = (TrackerChoiceOptionDto)obj;
		
		
			if(compareInteger(getLabelId(), other.getLabelId()) == 0){
			
				if((result = compareInteger(getOffset(), other.getOffset())) == 0) {
					result = compareStringIgnoreCase(getName(), other.getName());
				}
			}
	
			else {
				result = compareStringIgnoreCase(getName(), other.getName());
			}
		}
		else if( obj instanceof ReferableDto ){
			ReferableDto other = (ReferableDto)obj;
			// The option name is compared with the other object's short description, not with its
			// name.
			result = compareStringIgnoreCase(getName(), other.getShortDescription());			
		}
		
		else{
			result = super.compareTo(obj);
		}
		

		return result;
	}
}
