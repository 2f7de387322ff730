package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.NamedDto;

import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Workflow transition meta-data, such as source and target status.
 */
public class WorkflowTransitionDto extends NamedDto {

    private TrackerDto tracker;
    private NamedDto fromStatus;
    private NamedDto toStatus;
    /**
     * These grant flags are Boolean and may be null, so callers that unbox them must handle null.
     */
    private Boolean grantedToSubmitter;
    private Boolean grantedToAssignee;
    private List<RoleDto> rolesGranted;
    private List<TrackerLayoutLabelDto> fieldUpdates;
    private String actionClass;

    /**
     * Get tracker.
     *
     * @return tracker
     */
    public TrackerDto getTracker() {
        return tracker;
    }

    /**
     * Set tracker.
     *
     * @param tracker tracker
     */
    public void setTracker(TrackerDto tracker) {
        this.tracker = tracker;
    }

    /**
     * Get source status.
     *
     * @return source status
     */
    public NamedDto getFromStatus() {
        return fromStatus;
    }

    /**
     * Set source status.
     *
     * @param fromStatus source status
     */
    public void setFromStatus(NamedDto fromStatus) {
        this.fromStatus = fromStatus;
    }

    /**
     * Get source status ID.
     *
     * @return source status ID
     */
    public Integer getFromStatusId(){
        // Returns null when no source status is set.
        return fromStatus != null ? fromStatus.getId() : null;
    }

    /**
     * Get source status name.
     *
     * @return source status name
     */
    public String getFromStatusName(){
        return fromStatus != null ? fromStatus.getName() : null;
    }

    /**
     * Get target status.
     *
     * @return target status
     */
    public NamedDto getToStatus() {
        return toStatus;
    }

    /**
     * Set target status.
     *
     * @param toStatus target status
     */
    public void setToStatus(NamedDto toStatus) {
        this.toStatus = toStatus;
    }

    /**
     * Get target status ID.
     *
     * @return target status ID
     */
    public Integer getToStatusId(){
        return toStatus != null ? toStatus.getId() : null;
    }

    /**
     * Get target status name.
     *
     * @return target status name
     */
    public String getToStatusName(){
        return toStatus != null ? toStatus.getName() : null;
    }

    /**
     * Alias for name.
     *
     * @return transition name
     */
    public String getLabel() {
        // Gives the transition the same label accessor that layout fields use; it returns the name
        // unchanged.
        return getName();
    }

	/**
	 * @return the grantedToSubmitter
	 */
    public Boolean getGrantedToSubmitter() {
		return grantedToSubmitter;
	}

    /**
     * @param grantToSubmitter the grantedToSubmitter to set
     */
    public void setGrantedToSubmitter(Boolean grantToSubmitter) {
        this.grantedToSubmitter = grantToSubmitter;
    }
	/**
     * @return the grantedToAssignee
     */
    public Boolean getGrantedToAssignee() {
		return grantedToAssignee;
	}

    /**
     * @param grantToAssignee the grantedToAssignee to set
     */
    public void setGrantedToAssignee(Boolean grantToAssignee) {
        this.grantedToAssignee = grantToAssignee;
    }

    /**
     * @return the rolesGranted
     */
    public List<RoleDto> getRolesGranted() {
        return rolesGranted;
    }

    /**
     * @param grantToRoles the Roles to grant access to.
     */
    public void setRolesGranted(List<RoleDto> grantToRoles) {
        this.rolesGranted = grantToRoles;
    }

    /**
     * @return the fields to update
     */
    public List<TrackerLayoutLabelDto> getFieldUpdates() {
        return fieldUpdates;
    }

    /**
     * Set the fieldUpdates.
     *
     * @param fieldUpdates the list of fields to update on the workflow.
     */
    public void setFieldUpdates(List<TrackerLayoutLabelDto> fieldUpdates) {
        this.fieldUpdates = fieldUpdates;
    }

    public String getActionClass() {
        return actionClass;
    }

    public void setActionClass(String actionClass) {
        this.actionClass = actionClass;
    }

    @Override
    public String toString() {
        String transName = StringUtils.defaultIfEmpty(getName(), StringUtils.EMPTY);
        // Missing statuses print as "Unset", so a transition "Close" with no source gives "Close:
        // Unset -> Closed".
        String fromName = StringUtils.defaultIfEmpty(getFromStatusName(), TrackerChoiceOptionDto.NULL_STATUS_NAME);
        String toName = StringUtils.defaultIfEmpty(getToStatusName(), TrackerChoiceOptionDto.NULL_STATUS_NAME);

        // The capacity is exact: 2 is the length of ": " and 4 is the length of " -> ".
        StringBuilder buf = new StringBuilder(transName.length() + 2 + fromName.length() + 4 + toName.length());
        buf.append(transName).append(": ").append(fromName).append(" -> ").append(toName);

        return buf.toString();
    }


    /**
     * Compares two workflow transitions according to their source statuses.
     */
    public static class SourceStatusComparator implements Comparator<WorkflowTransitionDto> {

        @Override
        public int compare(WorkflowTransitionDto wt1, WorkflowTransitionDto wt2) {
            NamedDto from1 = wt1.getFromStatus();
            NamedDto from2 = wt2.getFromStatus();

            // Transitions without a source status sort first, and two without one compare as
            // equal. The transitions themselves must not be null.
            return from1 != null ? (from2 != null ? from1.compareTo(from2) : 1)
                    : (from2 != null ? -1 : 0);
        }
    }

    /**
     * Compares two workflow transitions according to their target statuses.
     */
    public static class TargetStatusComparator implements Comparator<WorkflowTransitionDto> {

        @Override
        public int compare(WorkflowTransitionDto wt1, WorkflowTransitionDto wt2) {
            NamedDto to1 = wt1.getToStatus();
            NamedDto to2 = wt2.getToStatus();

            // Transitions without a target status sort first, and two without one compare as
            // equal.
            return to1 != null ? (to2 != null ? to1.compareTo(to2) : 1)
                    : (to2 != null ? -1 : 0);
        }
    }
}
