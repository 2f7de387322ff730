package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.DescribeableDto;
import com.oblavel.codebeamer.persistence.dto.base.IdentifiableDto;
import com.oblavel.codebeamer.persistence.dto.base.IndexableDto;
import com.oblavel.codebeamer.persistence.dto.base.NamedDto;
import com.oblavel.codebeamer.persistence.dto.base.ProjectAwareDto;
import com.oblavel.codebeamer.persistence.dto.base.ReferableDto;
import com.oblavel.codebeamer.persistence.dto.base.WriteControlledDto;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Tracker item data holder. Choice-list and custom-field values live in sorted maps keyed by the
 * field's order index. List, map and DTO getters hand out the stored references, so the caller and
 * this item share them.
 */
public class TrackerItemDto extends DescribeableDto implements ReferableDto, ProjectAwareDto, IndexableDto, WriteControlledDto{

	public static final String INTERWIKI_LINK_TYPE = "ISSUE";

	public static final String CONFIG_ITEM_LINK_TYPE = "ITEM";

	public static final String INTERWIKI_LINK_TYPE_BUG = "BUG";

	public static final String INTERWIKI_LINK_TYPE_TASK = "TASK";

	public static final int STATUS_CLOSED = 6;

	public static final String URL_PREFIX = "/issue/";

	public static final String CI_PREFIX = "/item/";

	private TrackerDto tracker;
	/** The parent of this item; may be a plain {@link IdentifiableDto} known by its ID only,
	 see {@link TrackerItemDto#getParentItem()}. */
	private IdentifiableDto parent;
	private List<TrackerItemDto> children;
	private List<TrackerItemDto> dependency;
	private NamedDto status;
	private NamedDto priority;
	private List<? extends NamedDto> assignedTo;
	private List<? extends NamedDto> supervisors;
	private List<? extends NamedDto> milestones;
	private List<? extends NamedDto> versions;
	private List<? extends NamedDto> platforms;
	private List<? extends NamedDto> oses;
	private List<? extends NamedDto> categories;
	private List<? extends NamedDto> resolutions;
	private List<? extends NamedDto> severities;
	private List<? extends IdentifiableDto> referers;
	private UserDto submitter;
	private UserDto modifier;
	private UserDto approver;
	private Date submittedAt;
	private Date modifiedAt;
	private Date assignedAt;
	private Date startDate;
	private Date endDate;
	private Date closedAt;
	private Double estimatedHours;
	private Double spentHours;

	private boolean indexed;
	private boolean writable;
	private boolean deleted;
	private boolean aggregated;

	/**
	 * A collection of the choice list values, indexed by
	 * the choice list fields order index.
	 * Use the {@link #getChoiceList(int)} and {@link #setChoiceList(int, List)} methods to access.
	 */
	private TreeMap<Integer, List<? extends NamedDto>> choiceList = null;

	/**
	 * A collection of the custom field values, indexed by
	 * the tracker fields order index.
	 * Use the {@link #getCustomField(int)} and {@link #setCustomField(int, String)} methods to access.
	 */
	private TreeMap<Integer, String> customField = null;

	/** Number of attached files */
	private Integer noOfAttachments;

	/** Whether this issue has commits: (null)=don't know, true=has commits, false=doesn't have commits */
	private Boolean hasCommits;

	public TrackerItemDto() {super();}
	public TrackerItemDto(Integer id) {
		super();
		setId(id);
	}

	/**
	 * Shallow copy. Every list, user and the two index maps are shared with the source item, so a
	 * later setChoiceList or setCustomField on either item shows in both. The aggregated flag is
	 * not copied.
	 */
	public TrackerItemDto(TrackerItemDto item) {
		super(item);
		if(item!=null){
			approver = item.getApprover();
			assignedAt = item.getAssignedAt();
			assignedTo = item.getAssignedTo();
			categories = item.getCategories();
			children = item.getChildren();
			closedAt = item.getClosedAt();
			// The getter returns an empty immutable map when the source has no map. The instanceof
			// test turns that back into null, so the copy does not hold an unwritable map.
			choiceList = item.getChoiceList() instanceof TreeMap ? (TreeMap)item.getChoiceList() : null;
			customField = item.getCustomField() instanceof TreeMap ? (TreeMap)item.getCustomField() : null;
			deleted = item.isDeleted();
			dependency = item.getDependency();
			endDate = item.getEndDate();
			estimatedHours = item.getEstimatedHours();
			hasCommits = item.getHasCommits();
			indexed = item.isIndexed();
			milestones = item.getMilestones();
			modifiedAt = item.getModifiedAt();
			modifier = item.getModifier();
			noOfAttachments = item.getNoOfAttachments();
			oses = item.getOses();
			parent = item.getParent();
			platforms = item.getPlatforms();
			priority = item.getNamedPriority();
			referers = item.getReferers();
			resolutions = item.getResolutions();
			severities = item.getSeverities();
			spentHours = item.getSpentHours();
			startDate = item.getStartDate();
			status = item.getStatus();
			submittedAt = item.getSubmittedAt();
			submitter = item.getSubmitter();
			supervisors = item.getSupervisors();
			tracker = item.getTracker();
			versions = item.getVersions();
			writable = item.isWritable();
		}
	}

	@Override
	public TrackerItemDto clone() {
		// super.clone copies field references only. The two TreeMaps are cloned so index writes on
		// the copy leave the original alone. The value lists inside them, and every other list
		// field, stay shared.
		final TrackerItemDto copy = (TrackerItemDto)super.clone();
		if(choiceList!=null){
			copy.choiceList = (TreeMap<Integer,List<? extends NamedDto>>)this.choiceList.clone();
		}
		if(customField!=null){
			copy.customField = (TreeMap<Integer,String>)this.customField.clone();
		}
		return copy;
	}

	public ProjectDto getProject() {
		return tracker == null ? null : tracker.getProject();
	}

	public void setProject(ProjectDto project) {
		// The project is derived from the tracker and cannot be set here. Passing the current
		// project is accepted as a no-op; any other project throws UnsupportedOperationException.
		if(!IdentifiableDto.equals(project, getProject()))throw new UnsupportedOperationException("TrackerItemDto.setProject()");
	}

	public TrackerDto getTracker() {
		return tracker;
	}

	/**
	 * @param tracker - the {@link TrackerDto tracker} of this item
	 */
	public void setTracker(TrackerDto tracker) {
		this.tracker = tracker;
	}

	/**
	 * Returns the parent as a tracker item, or null if there is no parent.
	 * A parent that is not a {@link TrackerItemDto} is replaced by a new item
	 * with the same ID and this item's tracker.
	 */
	public TrackerItemDto getParentItem() {
		TrackerItemDto parentItem = null;
		if(parent!=null){
			if(parent instanceof TrackerItemDto){
				parentItem = (TrackerItemDto)parent;
			}else{
				// A parent known only by ID is upgraded to an item with the same ID. It gets this
				// item's tracker, not one belonging to the parent.
				parentItem = new TrackerItemDto(parent.getId());
				parentItem.setTracker(this.tracker);
				// The upgraded parent is stored back. Later calls then return the same instance,
				// and getParent returns a TrackerItemDto from then on.
				this.parent = parentItem;
			}
		}
		return parentItem;
	}

	public IdentifiableDto getParent() {
		return parent;
	}
	public void setParent(IdentifiableDto parent){
		this.parent = parent;
	}

	/**
	 * Returns whether a parent is set or not.
	 */
	public boolean isSubTask(){
		// True for an ID-only parent as well.
		return getParent()!=null;
	}

	public List<TrackerItemDto> getChildren() {
		return children;
	}
	public void setChildren(List<TrackerItemDto> children) {
		this.children = children;
	}

	public List<TrackerItemDto> getDependency() {
		return dependency;
	}
	public void setDependency(List<TrackerItemDto> dependency) {
		this.dependency = dependency;
	}

	public List<? extends IdentifiableDto> getReferers() {
		return referers;
	}
	public void setReferers(List<? extends IdentifiableDto> referers) {
		this.referers = referers;
	}

	public Date getSubmittedAt() {
		return submittedAt;
	}
	public void setSubmittedAt(Date submittedAt) {
		this.submittedAt = submittedAt;
	}

	public UserDto getSubmitter() {
		return submitter;
	}
	public void setSubmitter(UserDto submitter) {
		this.submitter = submitter;
	}
	public String getSubmitterEmail() {
		return submitter != null ? submitter.getEmail() : null;
	}
	/** Does nothing. The submitter must be set using {@link #setSubmitter(UserDto)} */
	public void setSubmitterEmail(String submitterEmail) {
	}

	public Date getModifiedAt() {
		return modifiedAt;
	}
	public void setModifiedAt(Date modifiedAt) {
		this.modifiedAt = modifiedAt;
	}

	public UserDto getModifier() {
		return modifier;
	}
	public void setModifier(UserDto modifier) {
		this.modifier = modifier;
	}

	public UserDto getApprover() {
		return approver;
	}
	public void setApprover(UserDto approver) {
		this.approver = approver;
	}
	public boolean isWaitingForApproval(){
		// An item counts as waiting for approval exactly while an approver is set.
		return getApprover()!=null;
	}

	public List<? extends NamedDto> getAssignedTo() {
		return assignedTo;
	}
	public void setAssignedTo(List<? extends NamedDto> assignedTo) {
		this.assignedTo = assignedTo;
	}

	/** The datetime when the assignTo attribute was set for the last time */
	public Date getAssignedAt() {
		return assignedAt;
	}
	public void setAssignedAt(Date assignedAt) {
		this.assignedAt = assignedAt;
	}

	public List<? extends NamedDto> getSupervisors() {
		return supervisors;
	}
	public void setSupervisors(List<? extends NamedDto> supervisors) {
		this.supervisors = supervisors;
	}

	public NamedDto getNamedPriority() {
		return priority;
	}
	public void setNamedPriority(NamedDto priority) {
		this.priority = priority;
	}
	public Integer getPriority() {
		return priority != null ? priority.getId() : null;
	}
	/**
	 * The new priority object is built from the ID alone and replaces the previous one.
	 */
	public void setPriority(Integer prio) {
		setNamedPriority(prio != null ? new NamedDto(prio) : null);
	}

	public NamedDto getStatus() {
		return status;
	}
	public void setStatus(NamedDto status) {
		this.status = status;
	}

	public List<? extends NamedDto> getCategories() {
		return categories;
	}
	public void setCategories(List<? extends NamedDto> categories) {
		this.categories = categories;
	}

	public List<? extends NamedDto> getSeverities() {
		return severities;
	}
	public void setSeverities(List<? extends NamedDto> severities) {
		this.severities = severities;
	}

	public List<? extends NamedDto> getMilestones() {
		return milestones;
	}
	public void setMilestones(List<? extends NamedDto> milestones) {
		this.milestones = milestones;
	}

	public List<? extends NamedDto> getPlatforms() {
		return platforms;
	}
	public void setPlatforms(List<? extends NamedDto> platforms) {
		this.platforms = platforms;
	}

	public List<? extends NamedDto> getOses() {
		return oses;
	}
	public void setOses(List<? extends NamedDto> oses) {
		this.oses = oses;
	}

	public List<? extends NamedDto> getResolutions() {
		return resolutions;
	}
	public void setResolutions(List<? extends NamedDto> resolutions) {
		this.resolutions = resolutions;
	}

	public List<? extends NamedDto> getVersions() {
		return versions;
	}
	public void setVersions(List<? extends NamedDto> versions) {
		this.versions = versions;
	}

	/**
	 * Choice list values indexed by the choice list field order index.
	 */
	public Map<Integer,List<? extends NamedDto>> getChoiceList() {
		// When no values were ever set, this returns an immutable empty map. Writing into it
		// throws UnsupportedOperationException, so use setChoiceList instead.
		if(choiceList!=null) return choiceList;
		return Collections.<Integer,List<? extends NamedDto>>emptyMap();
	}
	/** Index should not be negative, values may be empty or null */
	public List<? extends NamedDto> getChoiceList(int idx) {
		// A negative index, no map, or an absent key all give null.
		return idx >= 0 && choiceList != null ? choiceList.get(idx) : null;
	}
	/** Index should not be negative, a null value removes the entry */
	public void setChoiceList(int idx, List<? extends NamedDto> value) {
		if(idx>=0){
			if(value!=null){
				if(choiceList==null) choiceList = new TreeMap<Integer,List<? extends NamedDto>>();
				choiceList.put(idx, value);
			}else if(choiceList!=null && !choiceList.isEmpty()){
				choiceList.remove(idx);
			}
		}
	}
	/**
	 * Fixed accessors for choice indexes 0 to 3, for bean-style access.
	 */
	public List<? extends NamedDto> getChoiceField0s(){
		return getChoiceList(0);
	}
	public void setChoiceField0s(List<? extends NamedDto> value){
		setChoiceList(0,value);
	}
	public List<? extends NamedDto> getChoiceField1s(){
		return getChoiceList(1);
	}
	public void setChoiceField1s(List<? extends NamedDto> value){
		setChoiceList(1,value);
	}
	public List<? extends NamedDto> getChoiceField2s(){
		return getChoiceList(2);
	}
	public void setChoiceField2s(List<? extends NamedDto> value){
		setChoiceList(2,value);
	}
	public List<? extends NamedDto> getChoiceField3s(){
		return getChoiceList(3);
	}
	public void setChoiceField3s(List<? extends NamedDto> value){
		setChoiceList(3,value);
	}

	public Date getStartDate() {
		return startDate;
	}
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public Date getClosedAt() {
		return closedAt;
	}
	public void setClosedAt(Date closedAt) {
		this.closedAt = closedAt;
	}

	public boolean isClosed(){
		IdentifiableDto st = getStatus();
		// The null check on the ID comes before the unboxed comparison, so a status without an ID
		// does not throw. Only the status ID counts here; closedAt is not consulted.
		return st!=null && st.getId()!=null && st.getId()==STATUS_CLOSED;
	}

	public Double getEstimatedHours() {
		return estimatedHours;
	}
	public void setEstimatedHours(Double estimatedHours) {
		this.estimatedHours = estimatedHours;
	}

	public Double getSpentHours() {
		return spentHours;
	}
	public void setSpentHours(Double spentHours) {
		this.spentHours = spentHours;
	}

	/**
	 * Returns the ratio of the spent to the estimated hours, or null if either is
	 * missing or the estimate is below 0.01.
	 */
	public Double getSpentEstimatedHours() {
		// Estimates below 0.01, including zero and negatives, give null rather than dividing by a
		// tiny or zero number. Example: spent 3.0, estimated 2.0 gives 1.5.
		if(estimatedHours==null || estimatedHours<0.01 || spentHours==null) return null;
		double spent_estimated = spentHours / estimatedHours;
		// With the guard above, NaN can only come from a NaN spent or estimated value.
		if(Double.isNaN(spent_estimated)) return null;
		return Double.valueOf(spent_estimated);
	}

	public String getShortDescription() {
		return getName();
	}

	public String getSummary() {
		return getName();
	}
	/** Same as {@link #setName(String)} */
	public void setSummary(String summary) {
		setName(summary);
	}

	/**
	 * Actual custom field values indexed by the order index of the custom field these values belongs to.
	 */
	public Map<Integer,String> getCustomField(){
		// Same as getChoiceList: this is the live map, or an immutable empty one when nothing was
		// ever set.
		return customField != null ? customField : Collections.<Integer,String>emptyMap();
	}
	/** Index should not be negative, returned value can be null */
	public String getCustomField(int idx){
		return idx >= 0 && customField != null && !customField.isEmpty() ? customField.get(idx) : null;
	}
	/** Index should not be negative, a blank value removes the entry */
	public void setCustomField(int idx, String value){
		if(idx>=0){
			// Null, empty and whitespace-only values are treated as removal, so blank strings are
			// never stored.
			if(StringUtils.isNotBlank(value)){
				if(customField==null) customField = new TreeMap<Integer, String>();
				customField.put(idx, value);
			}else if(customField!=null && !customField.isEmpty()){
				customField.remove(idx);
			}
		}
	}
	/**
	 * Bean-style accessors for custom indexes 0 to 25. Indexes 26 and 27 are used for the file
	 * revisions below, so a custom field placed there would share storage with them.
	 */
	public String getUndefined0(){
		return getCustomField(0);
	}
	public void setUndefined0(String value){
		setCustomField(0,value);
	}
	public String getUndefined1(){
		return getCustomField(1);
	}
	public void setUndefined1(String value){
		setCustomField(1,value);
	}
	public String getUndefined2(){
		return getCustomField(2);
	}
	public void setUndefined2(String value){
		setCustomField(2,value);
	}
	public String getUndefined3(){
		return getCustomField(3);
	}
	public void setUndefined3(String value){
		setCustomField(3,value);
	}
	public String getUndefined4(){
		return getCustomField(4);
	}
	public void setUndefined4(String value){
		setCustomField(4,value);
	}
	public String getUndefined5(){
		return getCustomField(5);
	}
	public void setUndefined5(String value){
		setCustomField(5,value);
	}
	public String getUndefined6(){
		return getCustomField(6);
	}
	public void setUndefined6(String value){
		setCustomField(6,value);
	}
	public String getUndefined7(){
		return getCustomField(7);
	}
	public void setUndefined7(String value){
		setCustomField(7,value);
	}
	public String getUndefined8(){
		return getCustomField(8);
	}
	public void setUndefined8(String value){
		setCustomField(8,value);
	}
	public String getUndefined9(){
		return getCustomField(9);
	}
	public void setUndefined9(String value){
		setCustomField(9,value);
	}
	public String getUndefined10(){
		return getCustomField(10);
	}
	public void setUndefined10(String value){
		setCustomField(10,value);
	}
	public String getUndefined11(){
		return getCustomField(11);
	}
	public void setUndefined11(String value){
		setCustomField(11,value);
	}
	public String getUndefined12(){
		return getCustomField(12);
	}
	public void setUndefined12(String value){
		setCustomField(12,value);
	}
	public String getUndefined13(){
		return getCustomField(13);
	}
	public void setUndefined13(String value){
		setCustomField(13,value);
	}
	public String getUndefined14(){
		return getCustomField(14);
	}
	public void setUndefined14(String value){
		setCustomField(14,value);
	}
	public String getUndefined15(){
		return getCustomField(15);
	}
	public void setUndefined15(String value){
		setCustomField(15,value);
	}
	public String getUndefined16(){
		return getCustomField(16);
	}
	public void setUndefined16(String value){
		setCustomField(16,value);
	}
	public String getUndefined17(){
		return getCustomField(17);
	}
	public void setUndefined17(String value){
		setCustomField(17,value);
	}
	public String getUndefined18(){
		return getCustomField(18);
	}
	public void setUndefined18(String value){
		setCustomField(18,value);
	}
	public String getUndefined19(){
		return getCustomField(19);
	}
	public void setUndefined19(String value){
		setCustomField(19,value);
	}
	public String getUndefined20(){
		return getCustomField(20);
	}
	public void setUndefined20(String value){
		setCustomField(20,value);
	}
	public String getUndefined21(){
		return getCustomField(21);
	}
	public void setUndefined21(String value){
		setCustomField(21,value);
	}
	public String getUndefined22(){
		return getCustomField(22);
	}
	public void setUndefined22(String value){
		setCustomField(22,value);
	}
	public String getUndefined23(){
		return getCustomField(23);
	}
	public void setUndefined23(String value){
		setCustomField(23,value);
	}
	public String getUndefined24(){
		return getCustomField(24);
	}
	public void setUndefined24(String value){
		setCustomField(24,value);
	}
	public String getUndefined25(){
		return getCustomField(25);
	}
	public void setUndefined25(String value){
		setCustomField(25,value);
	}

	/** Stored in custom field 26 */
	public String getFileRevisionAtSubmit(){
		return getCustomField(26);
	}
	public void setFileRevisionAtSubmit(String fileRevisionAtSubmit){
		setCustomField(26,fileRevisionAtSubmit);
	}

	/** Stored in custom field 27 */
	public String getFileRevisionAtClose(){
		return getCustomField(27);
	}
	public void setFileRevisionAtClose(String fileRevisionAtClose) {
		setCustomField(27,fileRevisionAtClose);
	}

	public Integer getNoOfAttachments() {
		return noOfAttachments;
	}
	public void setNoOfAttachments(Integer noOfAttachments) {
		this.noOfAttachments = noOfAttachments;
	}

	public Boolean getHasCommits() {
		return hasCommits;
	}
	public void setHasCommits(Boolean hasCommits) {
		this.hasCommits = hasCommits;
	}

	/** Always returns null */
	public List<?> getScmCommits() {
		// The setter discards its argument, so commits never round-trip through this object.
		return null;
	}
	/** Does nothing. */
	public void setScmCommits(List<?> scmCommits) {
	}

	public boolean isWritable() {
		return writable;
	}
	/** Sets the writable flag. */
	public void setWritable(boolean writable) {
		this.writable = writable;
	}

	public boolean isIndexed() {
		return indexed;
	}
	public void setIndexed(boolean indexed) {
		this.indexed = indexed;
	}

	public boolean isDeleted() {
		return deleted;
	}
	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}

	public boolean isAggregated() {
		return aggregated;
	}
	public void setAggregated(boolean aggregated) {
		this.aggregated = aggregated;
	}

	public String getKeyAndId() {
		String keyId = getTracker() == null ? null : getTracker().getKeyName();
		if(keyId!=null){
			// Example: key name "ABC" and ID 42 give "ABC-42". Without a tracker or key name, the
			// result is just "42", or null when the ID is null.
			keyId = keyId + '-' + getId();
		}else{
			keyId = getId()==null ? null : getId().toString();
		}
		return keyId;
	}

	public boolean isConfigItem(){
		return tracker != null && tracker.isCategory();
	}

	public String getTypeName(){
		return tracker != null ? tracker.getItemName() : TrackerDto.DEFAULT_ITEM_NAME;
	}

	public String getUrlLink(){
		// Example: ID 42 gives "/item/42" for a config item and "/issue/42" otherwise.
		return (isConfigItem() ? CI_PREFIX : URL_PREFIX) + getId();
	}

	public String getInterwikiLink(){
		// Example: ID 42 gives "[ITEM:42]" for a config item and "[ISSUE:42]" otherwise.
		return "["+ (isConfigItem() ? CONFIG_ITEM_LINK_TYPE : INTERWIKI_LINK_TYPE) +":"+getId()+"]";
	}

	public String getIconUrl(){
		// Config items always use the entity icon, whatever their tracker type.
		if(isConfigItem()) return "/images/entity/item.gif";
		// Only tracker type IDs 1 to 6 have their own icon. A missing type, a missing type ID or
		// any other ID falls through to the generic item icon.
		if(getTracker()!=null && getTracker().getType()!=null && getTracker().getType().getId()!=null){
			int trackerTypeId = getTracker().getType().getId();
			if(trackerTypeId==1) return "/images/trackertype/general.gif";
			if(trackerTypeId==2) return "/images/trackertype/bug.gif";
			if(trackerTypeId==3) return "/images/trackertype/change.gif";
			if(trackerTypeId==4) return "/images/trackertype/qa.gif";
			if(trackerTypeId==5) return "/images/trackertype/requirement.gif";
			if(trackerTypeId==6) return "/images/trackertype/task.gif";
		}
		return "/images/entity/trackeritem.gif";
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		} else {
			// Only another TrackerItemDto can be equal. Other DTO types are never equal, even with
			// the same ID.
			if (obj instanceof TrackerItemDto) {
				return equals(this, (TrackerItemDto)obj);
			} else {
				return false;
			}
		}
	}

	@Override
	public int hashCode() {
		// The hash uses the ID alone, with fixed seeds 15 and 69 and the constant 91 in place of a
		// superclass hash. Whatever equals compares must stay consistent with this.
		return new HashCodeBuilder(15, 69).appendSuper(91).append(getId()).toHashCode();
	}

	/** {@link TrackerItemDto}s can be compared with each other and with {@link ReferableDto} */
	@Override
	public int compareTo(Object obj) {
		// This starts at -1, but every branch below overwrites it.
		int result = -1;
		if (obj == this) {
			result = 0;
		} else {
			if (obj instanceof TrackerItemDto) {
				TrackerItemDto other = (TrackerItemDto) obj;
				// Items are ordered by tracker first, then by ID within the same tracker.
				if((result = TrackerDto.compareTrackers(getTracker(), other.getTracker()))==0){
					result = compareInteger(getId(), other.getId());
				}
			} else if (obj instanceof ReferableDto) {
				ReferableDto other = (ReferableDto) obj;
				// Other referable objects are ordered by short description (here the name),
				// ignoring case.
				result = NamedDto.compareStringIgnoreCase(getShortDescription(), other.getShortDescription());
			} else {
				result = super.compareTo(obj);
			}
		}
		return result;
	}

	@Override
	public String toString(){
		final String name = getName();
		final String type = getTypeName();
		final String key = getKeyAndId();
		// The capacity covers " [" plus "]" around the key and " - " before the name, 3 extra
		// characters each. Example: "Bug [ABC-42] - Crash".
		final StringBuilder buf	= new StringBuilder(type.length() + (key!=null ? key.length()+3 : 0) + (name!=null ? name.length()+3 : 0));
		buf.append(type);
		if(key!=null){
			buf	.append(" [")
				.append(key)
				.append("]");
		}
		// An empty name adds no " - " suffix.
		if(name!=null && name.length()>0){
			buf	.append(" - ")
				.append(name);
		}
		return buf.toString();
	}

	/**
	 * Null-safe ordering. Nulls sort after non-null items, and two nulls compare equal.
	 */
	public static int compareTrackerItems(TrackerItemDto i1, TrackerItemDto i2) {
		return i1 != null ? (i2 != null ?   i1.compareTo(i2)   : -1) :
			   			    (i2 != null ?   			1  		   : 0);
	}

}
