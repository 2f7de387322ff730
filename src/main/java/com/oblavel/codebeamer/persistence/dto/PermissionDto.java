/*
 * Holds a permission record, adding a group type id, a free-text details string and an in-use flag
 * to the inherited id, name and description. It also declares the permission names as string
 * constants, grouped by area: system, account, public label, project, trackers and issues, forums
 * and messages, source control and documents. Instances are built empty, from an id and optional
 * name, or copied from another permission. Equality goes through the inherited two-argument
 * equals, hashing uses only the id, and ordering compares by description when both sides are
 * permissions.
 */
package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.DescribeableDto;

@SuppressWarnings("squid:MaximumInheritanceDepth")
public class PermissionDto extends DescribeableDto {

	//--- SYSTEM
	public static final String ANY = "any";

	/**
	 * Boxed -1 paired with ANY as its numeric id; it is created with new Integer, so it is a
	 * distinct object from other boxed -1 values and must be compared with equals, not ==.
	 */
	public static final Integer ANY_ID = new Integer(-1);
	/**
	 * In the system and account groups each value is the constant's name in lower case.
	 */
	public static final String SYSTEM_ADMIN = "system_admin";
	public static final String SYSTEM_PROJECT_CREATE = "system_project_create";
	public static final String SYSTEM_LOG_VIEW = "system_log_view";
	public static final String SYSTEM_CONFIG_VIEW = "system_config_view";

	public static final String SYSTEM_PORTAL_MESSAGE_ADD = "system_portal_message_add";
	
	public static final String WIKI_EDIT_OWN_PAGE = "wiki_edit_own_page";

	//--- ACCOUNT
	public static final String ACCOUNT_ADMIN = "account_admin";
	public static final String ACCOUNT_ADMIN_OWN = "account_admin_own";
	public static final String ACCOUNT_SEARCH = "account_search";
	public static final String ACCOUNT_ADDRESS_VIEW = "account_address_view";
	public static final String ACCOUNT_COMPANY_VIEW = "account_company_view";
	public static final String ACCOUNT_PHONE_VIEW = "account_phone_view";
	public static final String ACCOUNT_EMAIL_VIEW = "account_email_view";
	public static final String ACCOUNT_SKILLS_VIEW = "account_skills_view";
	
	public static final String ACCOUNT_ROLE_ADMIN = "account_role_admin";
	public static final String ACCOUNT_ROLE_EDIT = "account_role_edit";
	public static final String ACCOUNT_ROLE_GRANT = "account_role_grant";
	public static final String ACCOUNT_ROLE_REQUEST = "account_role_request";
	public static final String ACCOUNT_ROLE_VIEW = "account_role_view";

	//--- PUBLIC LABEL
	public static final String LABEL_PUBLIC_ADMIN = "label_public_admin";
	public static final String LABEL_PUBLIC_CREATE = "label_public_create";

	//--- PROJECT
	public static final String MEMBER_ROLE_ADMIN = "member_role_admin";
	public static final String MEMBER_ROLE_VIEW = "member_role_view";
	public static final String PROJECT_ADMIN				= "project_admin";
	public static final String MEMBERS_ADMIN				= "members_admin";
	/**
	 * Here the value differs from the constant name: PERMISSION_MEMBERS_VIEW stores "members_view"
	 * and WIKI_VIEW below stores "wiki_space_view", so match stored names against the values
	 * rather than the constant names.
	 */
	public static final String PERMISSION_MEMBERS_VIEW	     = "members_view";
	public static final String WIKI_VIEW					= "wiki_space_view";
	public static final String BUILD_ADMIN				    = "build_admin";
	public static final String BUILD_VIEW				    = "build_view";
	public static final String CMDB_ADMIN                   = "cmdb_admin";
	public static final String CMDB_VIEW                    = "cmdb_view";

	public static final String TRACKER_ADMIN				= "tracker_admin";
	public static final String TRACKER_VIEW					= "tracker_view";
	public static final String TRACKER_SUBSCRIBE			= "tracker_subscribe";
	public static final String TRACKER_SUBSCRIBE_OTHERS     = "tracker_subscribe_others";
	/**
	 * REPORT_VIEW stores "tracker_report", not "report_view".
	 */
	public static final String REPORT_VIEW					= "tracker_report";
	public static final String ISSUE_MASS_EDIT				= "issue_mass_edit";
	public static final String ISSUE_ADD					= "issue_add";
	public static final String ISSUE_ATTACHMENT_ADD			= "issue_attachment_add";
	public static final String ISSUE_ATTACHMENT_EDIT		= "issue_attachment_edit";
	public static final String ISSUE_ATTACHMENT_EDIT_OWN	= "issue_attachment_edit_own";
	public static final String ISSUE_ATTACHMENT_VIEW		= "issue_attachment_view";
	public static final String ISSUE_COMMENT_ADD			= "issue_comment_add";
	public static final String ISSUE_COMMENT_EDIT			= "issue_comment_edit";
	public static final String ISSUE_COMMENT_EDIT_OWN		= "issue_comment_edit_own";
	public static final String ISSUE_COMMENT_VIEW			= "issue_comment_view";
	public static final String ISSUE_ESCALATION_VIEW		= "issue_escalation_view";
	public static final String ISSUE_CLOSE				    = "issue_close";
	public static final String ISSUE_DELETE				    = "issue_delete";
	public static final String ISSUE_EDIT					= "issue_edit";
	public static final String ISSUE_EDIT_NOT_OWN		    = "issue_edit_not_own";
	public static final String ISSUE_SUBSCRIBE				= "issue_subscribe";
	public static final String ISSUE_SUBSCRIBE_OTHERS       = "issue_subscribe_others";
	public static final String ISSUE_HISTORY_VIEW			= "issue_history_view";
	public static final String ISSUE_VIEW					= "issue_view";
	public static final String ISSUE_VIEW_NOT_OWN   		= "issue_view_not_own";

	public static final String FORUM_ADMIN					= "forum_admin";
	public static final String FORUM_VIEW					= "forum_view";
	public static final String FORUM_SUBSCRIBE              = "forum_subscribe";
	public static final String FORUM_SUBSCRIBE_OTHERS       = "forum_subscribe_others";
	/**
	 * The FORUM_POST_* constants reuse the message_* values, so FORUM_POST_DELETE equals
	 * MESSAGE_DELETE, FORUM_POST_EDIT equals MESSAGE_EDIT and FORUM_POST_EDIT_NOT_OWN equals
	 * MESSAGE_EDIT_NOT_OWN; either name of a pair matches the same permission string.
	 */
	public static final String FORUM_POST_ADD			    = "message_add";
	public static final String FORUM_POST_DELETE	        = "message_delete";
	public static final String FORUM_POST_EDIT			    = "message_edit";
	public static final String FORUM_POST_EDIT_NOT_OWN		= "message_edit_not_own";
	public static final String MESSAGE_DELETE				= "message_delete";

	public static final String MESSAGE_EDIT								= "message_edit";
	public static final String MESSAGE_EDIT_NOT_OWN						= "message_edit_not_own";
	public static final String MESSAGE_VIEW								= "message_view";
	public static final String MESSAGE_VIEW_NOT_OWN						= "message_view_not_own";



	public static final String SCM_COMMIT				    = "scm_commit";
	public static final String SCM_VIEW					    = "scm_view";
	public static final String SOURCE_VIEW				    = "source_view";

	/**
	 * permission to view a document
	 */
	public static final String DOCUMENT_VIEW = "document_view";

	/**
	 * permission to view the history of a document
	 */
	public static final String DOCUMENT_VIEW_HISTORY = "document_view_history";

	/**
	 * permission to add a document. The data for the document (name, text,
	 * other params) directly comes from the creation content.
	 */
	public static final String DOCUMENT_ADD = "document_add";

	/**
	 * permission to add a (public) document. This permission is given only to
	 * those user who IS ALSO possess the right for {@link PermissionDto#DOCUMENT_ADD}.
	 * This permission is required to add document to mountpoint public.
	 */
	public static final String DOCUMENT_ADD_GLOBAL = "document_add_global";

	/**
	 * permission to edit the data of a document. In contrast to the
	 * {@link PermissionDto#DOCUMENT_ADD} for including the creation content.
	 */
	public static final String DOCUMENT_EDIT = "document_edit";

	/**
	 * permission to open a document. This permission is given only to those
	 * user who IS ALSO has the right for {@link PermissionDto#DOCUMENT_VIEW}
	 * and {@link PermissionDto#DOCUMENT_EDIT}. This permission can be used
	 * to lock a document - only one user can edit it at the same time.
	 */
	public static final String DOCUMENT_OPEN = "document_open";

	/**
	 * permission to edit own subscriptions
	 */
	public static final String DOCUMENT_SUBSCRIBE = "document_subscribe";
	
	/**
	 * permission to edit other users' subscriptions
	 */
	public static final String DOCUMENT_SUBSCRIBE_OTHERS = "document_subscribe_others";
	
	/**
	 * permission to see subscribers
	 */
	public static final String DOCUMENT_SUBSCRIBERS_VIEW = "document_subscribers_view";
	
	//--- ATTRIBUTES
	private Integer groupTypeId;
	private String details;
	/**
	 * Left null until set; getInUse reports null as false.
	 */
	private Boolean inUse;

	public PermissionDto() {
		super();
	}

	/**
	 * Delegates to the two-argument form with a null name.
	 */
	public PermissionDto(Integer id) {
		this(id, null);
	}

	/**
	 * Passes null for the two remaining base-class arguments, so only id and name are set here and
	 * the subclass fields stay null.
	 */
	public PermissionDto(Integer id, String name) {
		super(id, name, null, null);
	}

	/**
	 * Accepts a null source; then the subclass fields stay null and only the base constructor
	 * receives the null. inUse is read through getInUse, so a null flag in the source becomes
	 * Boolean.FALSE in the copy.
	 */
	public PermissionDto(PermissionDto permission) {
		super(permission);

		if(permission != null){
			this.groupTypeId = permission.getGroupTypeId();
			this.details     = permission.getDetails();
			this.inUse		 = permission.getInUse();
		}
	}

	public String getDetails() {
		return details;
	}

	public void setDetails(String details) {
		this.details = details;
	}

	public Boolean getInUse() {
		// Never returns null: a fresh PermissionDto() answers false until setInUse(true) is
		// called.
		return inUse == null ? Boolean.FALSE : inUse;
	}

	public void setInUse(Boolean inUse) {
		this.inUse = inUse;
	}

	public Integer getGroupTypeId() {
		return groupTypeId;
	}

	public void setGroupTypeId(Integer groupTypeId) {
		this.groupTypeId = groupTypeId;
	}

	public boolean equals(Object obj) {
		// The same reference short-circuits to true; anything that is not a PermissionDto, null
		// included, is unequal; all other cases are decided by the inherited two-argument equals.
		if(this == obj) {
			return true;
		}
		if(!(obj instanceof PermissionDto)) {
			return false;
		}
		return equals(this, (PermissionDto)obj);
	}

	public int compareTo(Object obj) {
		// Two permissions are ordered by description through the inherited helper; for any other
		// argument the base-class comparison decides.
		if(obj instanceof PermissionDto){
			return compareByDescription(this, (PermissionDto)obj);
		}
		else{
			return super.compareTo(obj);
		}
	}
	
	public int hashCode() {
		// The hash depends only on the id, with 0 for a null id, so unsaved permissions share one
		// bucket, and changing the id of a permission held in a hash set or map makes it
		// unreachable there.
		return (getId() != null ? getId().hashCode() : 0);
	}
}
