package com.oblavel.codebeamer.remoting;

import com.oblavel.codebeamer.manager.AccessRightsException;
import com.oblavel.codebeamer.manager.util.ArtifactNameConflictException;
import com.oblavel.codebeamer.manager.util.ChangeVetoedException;
import com.oblavel.codebeamer.persistence.dto.ArtifactCommentDto;
import com.oblavel.codebeamer.persistence.dto.ArtifactDto;
import com.oblavel.codebeamer.persistence.dto.ArtifactHistoryEntryDto;
import com.oblavel.codebeamer.persistence.dto.AssociationDto;
import com.oblavel.codebeamer.persistence.dto.BinaryStreamDto;
import com.oblavel.codebeamer.persistence.dto.BuildDto;
import com.oblavel.codebeamer.persistence.dto.BuildLogDto;
import com.oblavel.codebeamer.persistence.dto.BuildStatsDto;
import com.oblavel.codebeamer.persistence.dto.EntityLabelDto;
import com.oblavel.codebeamer.persistence.dto.EntityReferenceDto;
import com.oblavel.codebeamer.persistence.dto.ForumDto;
import com.oblavel.codebeamer.persistence.dto.ForumPostDto;
import com.oblavel.codebeamer.persistence.dto.ForumStatsDto;
import com.oblavel.codebeamer.persistence.dto.LabelDto;
import com.oblavel.codebeamer.persistence.dto.PermissionDto;
import com.oblavel.codebeamer.persistence.dto.ProjectDto;
import com.oblavel.codebeamer.persistence.dto.ProjectPreferencesDto;
import com.oblavel.codebeamer.persistence.dto.RoleDto;
import com.oblavel.codebeamer.persistence.dto.ScmChangeSetDto;
import com.oblavel.codebeamer.persistence.dto.SourceFileDto;
import com.oblavel.codebeamer.persistence.dto.TrackerChoiceOptionDto;
import com.oblavel.codebeamer.persistence.dto.TrackerDto;
import com.oblavel.codebeamer.persistence.dto.TrackerItemAttachmentDto;
import com.oblavel.codebeamer.persistence.dto.TrackerItemCommentDto;
import com.oblavel.codebeamer.persistence.dto.TrackerItemDto;
import com.oblavel.codebeamer.persistence.dto.TrackerItemHistoryEntryDto;
import com.oblavel.codebeamer.persistence.dto.TrackerLayoutDto;
import com.oblavel.codebeamer.persistence.dto.TrackerStatsDto;
import com.oblavel.codebeamer.persistence.dto.UserDto;
import com.oblavel.codebeamer.persistence.dto.UserTrackerItemStatsDto;
import com.oblavel.codebeamer.persistence.dto.WikiPageCommentDto;
import com.oblavel.codebeamer.persistence.dto.WikiPageDto;
import com.oblavel.codebeamer.persistence.dto.WorkingSetDto;
import com.oblavel.codebeamer.persistence.dto.base.ReferableDto;
import com.oblavel.codebeamer.remoting.bean.ServerInfo;
import com.oblavel.codebeamer.servlet.docs.DocumentSccException;
import com.oblavel.codebeamer.servlet.docs.ObjectNotExistsException;

import java.rmi.Remote;
import java.util.List;
import java.util.concurrent.TimeoutException;

/**
 * RMI Service Interface
 * codeBeamer server side interface.
 * Use {@link com.oblavel.codebeamer.remoting.RemoteApiFactory RemoteApiFactory}
 *
 */
public interface RemoteApi extends Remote {

	/**
	 * Return server information.
	 *
	 * @return server information
	 */
	public ServerInfo getServerInfo();

	/**
	 * Login user with specified username and password
	 *
	 * @param username
	 * @param password
	 * @return an session id, which must be passed to the subsequent calls
	 */
	public String login(String username, String password);

	/**
	 * Logout user/session
	 *
	 * @param sessionId returned by login()
	 */
	public void logout(String sessionId);

	/**
	 * Get the user of session
	 *
	 * @param sessionId returned by login()
	 */
	public UserDto getSessionUser(String sessionId);

	/**
	 * Get the last requestId of session of side that has done login
	 *
	 * @param sessionId returned by login()
	 */
	public String getSessionLastRequestId(String sessionId);

/***********************************************************************
 * User API.
 ***********************************************************************/

	/**
	 * Creates a user.
	 *
	 * @param sessionId returned by login()
	 * @param user
	 * @return created user
	 * @throws ChangeVetoedException if a required field is not set and there is no appropriate default value.
	 *
	 * @see UserDto
	 */
	public UserDto createUser(String sessionId, UserDto user) throws ChangeVetoedException;

	/**
	 * Deletes a user by id.
	 *
	 * @param sessionId returned by login()
	 * @param userId
	 * @throws ChangeVetoedException if a required field is not set and there is no appropriate default value.
	 */
	public void deleteUser(String sessionId, Integer userId) throws ChangeVetoedException;

	/**
	 * Updates a user.
	 *
	 * @param sessionId returned by login()
	 * @param user
	 * @throws ChangeVetoedException if a required field is not set and there is no appropriate default value.
	 *
	 * @see UserDto
	 */
	public void updateUser(String sessionId, UserDto user) throws ChangeVetoedException;

	/**
	 * Finds all users.
	 *
	 * @param sessionId returned by login()
	 * @return array of user dtos
	 *
	 * @see UserDto
	 */
	public UserDto[] findAllUsers(String sessionId);

	/**
	 * Finds user by id.
	 *
	 * @param sessionId returned by login()
	 * @return user dto or null
	 *
	 * @see UserDto
	 */
	public UserDto findUserById(String sessionId, Integer userId);

	/**
	 * Finds users by id.
	 *
	 * @param sessionId returned by login()
	 * @return user array
	 *
	 * @see UserDto
	 */
	public UserDto[] findUsersByIds(String sessionId, Integer[] userIds);

	/**
	 * Finds users by project.
	 *
	 * @param sessionId returned by login()
	 * @param projectId
	 * @param includeSubProjects whether to include sub projects
	 * @return array of user dtos
	 *
	 * @see UserDto
	 */
	public UserDto[] findUsersByProject(String sessionId, Integer projectId, boolean includeSubProjects);

/***********************************************************************
 * Project API.
 ***********************************************************************/

	/**
	 * Creates a project.
	 *
	 * @param sessionId returned by login()
	 * @param projectDto project dto
	 * @return created project
	 * @throws AccessRightsException if user has no appropriate permission
	 * @throws ChangeVetoedException if a required field is not set and there is no appropriate default value.
	 *
	 * @see ProjectDto
	 */
	public ProjectDto createProject(String sessionId, ProjectDto projectDto) throws AccessRightsException, ChangeVetoedException;

	/**
	 * Creates a project from the project template if the template id
	 * is provided. Otherwise it is just createProject() call.
	 *
	 * @param sessionId returned by login()
	 * @param projectDto project dto
	 * @param templateId project template id
	 * @return created project
	 * @throws AccessRightsException if user has no appropriate permission
	 * @throws ChangeVetoedException if a required field is not set and there is no appropriate default value.
	 *
	 * @see ProjectDto
	 */
	public ProjectDto createProjectFromTemplate(String sessionId, ProjectDto projectDto, Integer templateId) throws AccessRightsException, ChangeVetoedException;

	/**
	 * Deletes a project.
	 *
	 * @param sessionId returned by login()
	 * @param projectId
	 * @throws AccessRightsException if user has no appropriate permission
	 * @throws ChangeVetoedException if a required field is not set and there is no appropriate default value.
	 *
	 * @see ProjectDto
	 */
	public void deleteProject(String sessionId, Integer projectId) throws AccessRightsException, ChangeVetoedException;

	/**
	 * Updates a project.
	 *
	 * @param sessionId returned by login()
	 * @param projectDto project dto
	 * @throws AccessRightsException if user has no appropriate permission
	 * @throws ChangeVetoedException if a required field is not set and there is no appropriate default value.
	 *
	 * @see ProjectDto
	 */
	public void updateProject(String sessionId, ProjectDto projectDto) throws AccessRightsException, ChangeVetoedException;

	/**
	 * Get preferences of a project.
	 *
	 * @param sessionId returned by login()
	 * @param projectId
	 * @see ProjectPreferencesDto
	 */
	public ProjectPreferencesDto getProjectPreferences(String sessionId, Integer projectId);

	/**
	 * Set preference for a project.
	 *
	 * @param sessionId returned by login()
	 * @param projectPreferences
	 * @see ProjectPreferencesDto
	 */
	public void setProjectPreferences(String sessionId, ProjectPreferencesDto projectPreferences) throws AccessRightsException;


	/**
	 * Finds all projects.
	 *
	 * @param sessionId returned by login()
	 * @return an array of project dtos
	 *
	 * @see ProjectDto
	 */
	public ProjectDto[] findAllProjects(String sessionId);

	/**
	 * Finds project by id.
	 *
	 * @param sessionId returned by login()
	 * @return project dto or null
	 *
	 * @see ProjectDto
	 */
	public ProjectDto findProjectById(String sessionId, Integer projectId);

	/**
	 * Finds project by its unique name.
	 *
	 * @param sessionId returned by login()
	 * @return project dto or null
	 *
	 * @see ProjectDto
	 */
	public ProjectDto findProjectByName(String sessionId, String projectName);

/***********************************************************************
 * Role API.
 ***********************************************************************/

	/**
	 * Adds a user to the role of the project.
	 *
	 * @param sessionId returned by login()
	 * @param userId
	 * @param roleId
	 * @param projectId
	 *
	 * @see UserDto
	 * @see RoleDto
	 * @see ProjectDto
	 */
	public void addUserToRole(String sessionId, Integer userId, Integer roleId, Integer projectId);

	/**
	 * Removes a used from the role of the project.
	 *
	 * @param sessionId returned by login()
	 * @param userId
	 * @param roleId
	 * @param projectId
	 *
	 * @see UserDto
	 * @see RoleDto
	 * @see ProjectDto
	 */
	public void removeUserFromRole(String sessionId, Integer userId, Integer roleId, Integer projectId);

	/**
	 * Finds roles assigned of the project.
	 *
	 * @param sessionId returned by login()
	 * @param projectId
	 * @return array of role dtos
	 *
	 * @see ProjectDto
	 * @see RoleDto
	 */
	public RoleDto[] findRolesByProject(String sessionId, Integer projectId);

	/**
	 * Finds roles assigned to the user.
	 *
	 * @param sessionId returned by login()
	 * @param projectId
	 * @param userId
	 * @return array of role dtos
	 *
	 * @see ProjectDto
	 * @see UserDto
	 * @see RoleDto
	 */
	public RoleDto[] findRolesByProjectAndUser(String sessionId, Integer projectId, Integer userId);

/***********************************************************************
 * Permission API.
 ***********************************************************************/

	/**
	 * Finds a system permission by its unique name.
	 * For available permission names see {@link Constants}.
	 *
	 * @param sessionId returned by login()
	 * @param permissionName
	 * @return permission dto or null
	 *
	 * @see PermissionDto
	 */
	public PermissionDto findPermissionByName(String sessionId, String permissionName);

	/**
	 * Finds system permissions by their unique names.
	 * For available permission names see {@link Constants}.
	 *
	 * @param sessionId returned by login()
	 * @param names
	 * @return array of permission dtos
	 *
	 * @see PermissionDto
	 */
	public PermissionDto[] findPermissionsByNames(String sessionId, String[] names);

	/**
	 * Checks whether is the logged in user has a permission on the specified system function.
	 * For available permission ids see {@link Constants}.
	 *
	 * @param sessionId returned by login()
	 * @param permissionId
	 * @return true if the user has the permission
	 *
	 * @see PermissionDto
	 */
	public boolean hasUserPermission(String sessionId, Integer permissionId);

	/**
	 * Checks whether is the specified user has a permission on the specified object.
	 * For available permission ids see {@link Constants}.
	 *
	 * @param sessionId returned by login()
	 * @param permissionId
	 * @param entityId identifier of the object
	 * @param userId
	 * @return true if the user has the permission
	 */
	public boolean hasUserPermissionOnEntity(String sessionId, Integer permissionId, Integer entityId, Integer userId);

	/**
	 * Finds the system permissions of the logged in user.
	 *
	 * @param sessionId returned by login()
	 * @return array of permission dtos
	 *
	 * @see PermissionDto
	 */
	public PermissionDto[] findUserPermissions(String sessionId);

	/**
	 * Find the system permissions of the specified user on the specified object.
	 *
	 * @param sessionId returned by login()
	 * @param entityId identifier of the object
	 * @param userId
	 * @return array of permission dtos
	 *
	 * @see PermissionDto
	 */
	public PermissionDto[] findUserPermissionsByEntity(String sessionId, Integer entityId, Integer userId);

/***********************************************************************
 * Artifact API.
 ***********************************************************************/

	/**
	 * Creates an artifact.
	 *
	 * @param sessionId returned by login()
	 * @param artifact
	 * @return created artifact
	 * @throws AccessRightsException
	 * @throws DocumentSccException
	 * @throws ChangeVetoedException if a required field is not set and there is no appropriate default value.
	 *
	 * @see ArtifactDto
	 */
	public ArtifactDto createArtifact(String sessionId, ArtifactDto artifact)
		throws AccessRightsException, ArtifactNameConflictException, DocumentSccException, ChangeVetoedException;

	/**
	 * Creates and uploads an artifact in one step.
	 *
	 * @param sessionId returned by login()
	 * @param artifact
	 * @param content
	 * @param comment to this version
	 * @param filename file name of the content
	 * @return created artifact
	 * @throws AccessRightsException
	 * @throws ArtifactNameConflictException
	 * @throws DocumentSccException
	 * @throws ChangeVetoedException if a required field is not set and there is no appropriate default value.
	 *
	 * @see ArtifactDto
	 */
	public ArtifactDto createAndUploadArtifact(String sessionId, ArtifactDto artifact, byte[] content, String comment, String filename)
		throws AccessRightsException, ArtifactNameConflictException, DocumentSccException, ChangeVetoedException;

	/**
	 * Deletes an artifact by id.
	 *
	 * @param sessionId returned by login()
	 * @param artifactId
	 * @throws AccessRightsException
	 * @throws IllegalArgumentException
	 * @throws ChangeVetoedException
	 */
	public void deleteArtifact(String sessionId, Integer artifactId) throws IllegalArgumentException, AccessRightsException, ChangeVetoedException;

	/**
	 * Updates an artifact.
	 * Use {@link #uploadArtifact} to update the content of an artifact.
	 *
	 * @param sessionId returned by login()
	 * @param artifact
	 * @throws AccessRightsException
	 * @throws ArtifactNameConflictException
	 * @throws DocumentSccException
	 * @throws ChangeVetoedException
	 * @see ArtifactDto
	 */
	public void updateArtifact(String sessionId, ArtifactDto artifact)
		throws AccessRightsException, ArtifactNameConflictException, DocumentSccException, ChangeVetoedException;

	/**
	 * Uploads a new version of the content of an artifact.
	 *
	 * @param sessionId returned by login()
	 * @param artifactId
	 * @param data
	 * @param comment to this version
	 * @param revision the previous revision, null allowed
	 * @throws AccessRightsException
	 * @throws ArtifactNameConflictException
	 * @throws DocumentSccException
	 * @throws ChangeVetoedException
	 * @see ArtifactDto
	 */
	public void uploadArtifact(String sessionId, Integer artifactId, byte[] data, String comment, String filename, String revision)
		throws AccessRightsException, ArtifactNameConflictException, DocumentSccException, ChangeVetoedException;

	/**
	 * Upload a new version of a temporary content which should be used to update an exsiting wiki page.
	 *
	 * @param sessionId
	 * @param parentId Id of the parent artifact folder which will contain the wiki page.
	 * @param data The wiki page content.
	 * @param fileName The desired file name of the wiki page.
	 * @throws AccessRightsException
	 * @throws DocumentSccException
	 */
	public void uploadArtifactTemporary(String sessionId, Integer parentId, byte[] data, String fileName) throws DocumentSccException, AccessRightsException;

	/**
	 * Downloads the last revision of the content.
	 *
	 * @param sessionId returned by login()
	 * @param artifactId
	 * @return byte array of the content
	 * @throws DocumentSccException
	 * @see ArtifactDto
	 */
	public byte[] downloadArtifact(String sessionId, Integer artifactId) throws DocumentSccException;

	/**
	 * Downloads a revision of the content.
	 *
	 * @param sessionId returned by login()
	 * @param artifactId
	 * @param revision
	 * @return byte array of the content
	 * @throws DocumentSccException
	 * @see ArtifactDto
	 */
	public byte[] downloadArtifactRevision(String sessionId, Integer artifactId, String revision) throws DocumentSccException;

	/**
	 * Finds top artifacts of the project.
	 *
	 * @param sessionId returned by login()
	 * @param projectId
	 * @return array of artifact dtos
	 *
	 * @see ArtifactDto
	 * @see ProjectDto
	 */
	public ArtifactDto[] findTopArtifactsByProject(String sessionId, Integer projectId);


	/**
	 * Finds sub artifacts of the artifact.
	 *
	 * @param sessionId returned by login()
	 * @return array of artifact dtos
	 *
	 * @see ArtifactDto
	 *
	 */
	public ArtifactDto[] findArtifactsByParentArtifact(String sessionId, Integer parentId);
	/**
	 * Finds an artifact by id.
	 *
	 * @param sessionId returned by login()
	 * @param artifactId
	 * @return artifact dto or null
	 *
	 * @see ArtifactDto
	 */
	public ArtifactDto findArtifactById(String sessionId, Integer artifactId);

	/**
	 * Finds history entries of the artifact.
	 *
	 * @param sessionId returned by login()
	 * @param artifactId
	 * @return array of history entry dtos
	 *
	 * @see ArtifactHistoryEntryDto
	 */
	public ArtifactHistoryEntryDto[] findArtifactHistory(String sessionId, Integer artifactId);

	/**
	 * Lock an artifact.
	 *
	 * @param sessionId returned by login()
	 * @param artifactId
	 * @param shared if locked is true set shared lock else exclusive lock
	 */
	public void setArtifactLock(String sessionId, Integer artifactId, boolean shared);

	/**
	 * Execute lock/unlock on an artifact.
	 *
	 * @param sessionId returned by login()
	 * @param artifactId
	 * @param lock lock the resource if true, unlock otherwise
	 * @param shared set shared lock if locked is true else exclusive one, ignored on unlock
	 */
	public void setArtifactLock(String sessionId, Integer artifactId, boolean lock, boolean shared);

	/**
	 * Creates an artifact comment.
	 *
	 * @param sessionId returned by login()
	 * @param comment
	 * @return created artifact comment
	 *
	 * @see ArtifactCommentDto
	 */
	public ArtifactCommentDto createArtifactComment(String sessionId, ArtifactCommentDto comment);

	/**
	 * Delete an artifact comment by id.
	 *
	 * @param sessionId returned by login()
	 * @param commentId
	 */
	public void deleteArtifactComment(String sessionId, Integer commentId);

	/**
	 * Updates an artifact comment.
	 *
	 * @param sessionId returned by login()
	 * @param comment
	 */
	public void updateArtifactComment(String sessionId, ArtifactCommentDto comment);

	/**
	 * Finds an artifact comment by id.
	 *
	 * @param sessionId returned by login()
	 * @param commentId
	 * @return comment dto or null
	 *
	 * @see ArtifactCommentDto
	 */
	public ArtifactCommentDto findArtifactCommentById(String sessionId, Integer commentId);

	/**
	 * Finds comments of the artifact.
	 *
	 * @param sessionId returned by login()
	 * @param artifactId
	 * @return array of comment dtos
	 *
	 * @see ArtifactCommentDto
	 */
	public ArtifactCommentDto[] findArtifactCommentsByArtifactId(String sessionId, Integer artifactId);

/***********************************************************************
 * Tracker API.
 ***********************************************************************/

	/**
	 * Creates a tracker.
	 *
	 * @param sessionId returned by login()
	 * @param tracker
	 * @return created tracker
	 * @throws IllegalArgumentException
	 * @throws AccessRightsException
	 * @throws ChangeVetoedException if a required field is not set and there is no appropriate default value.
	 *
	 * @see TrackerDto
	 */
	public TrackerDto createTracker(String sessionId, TrackerDto tracker)
			throws IllegalArgumentException, AccessRightsException, ChangeVetoedException;

	/**
	 * Creates a new tracker in the project from a tracker template.
	 * If the templateTrackerId is null then a simple tracker creation.
	 *
	 * @param sessionId
	 * @param newTracker dto of the created tracker
	 * @param templateTrackerId id of the template tracker
	 * @return created tracker
	 * @throws IllegalArgumentException
	 * @throws AccessRightsException
	 * @throws ChangeVetoedException
	 *
	 * @see TrackerDto
	 */
	public TrackerDto createTrackerFromTemplate(String sessionId, TrackerDto newTracker, Integer templateTrackerId)
			throws IllegalArgumentException, AccessRightsException, ChangeVetoedException;

	/**
	 * Deletes a tracker by id.
	 *
	 * @param sessionId returned by login()
	 * @param trackerId
	 * @throws IllegalArgumentException
	 * @throws AccessRightsException
	 * @throws ChangeVetoedException
	 */
	public void deleteTracker(String sessionId, Integer trackerId) throws IllegalArgumentException, AccessRightsException, ChangeVetoedException;

	/**
	 * Updates a tracker.
	 *
	 * @param sessionId returned by login()
	 * @param tracker
	 * @throws IllegalArgumentException
	 * @throws AccessRightsException
	 * @throws ChangeVetoedException
	 * @see TrackerDto
	 */
	public void updateTracker(String sessionId, TrackerDto tracker) throws IllegalArgumentException, AccessRightsException, ChangeVetoedException;

	/**
	 * Finds all trackers.
	 *
	 * @param sessionId returned by login()
	 * @return an array of tracker dtos
	 *
	 * @see TrackerDto
	 */
	public TrackerDto[] findAllTrackers(String sessionId);

	/**
	 * Finds tracker by id.
	 *
	 * @param sessionId returned by login()
	 * @param trackerId
	 * @return tracker dto or null
	 *
	 * @see TrackerDto
	 * @see ProjectDto
	 */
	public TrackerDto findTrackerById(String sessionId, Integer trackerId);

	/**
	 * Finds trackers of the project.
	 *
	 * @param sessionId returned by login()
	 * @param projectId
	 * @return array of tracker dtos
	 *
	 * @see TrackerDto
	 * @see ProjectDto
	 */
	public TrackerDto[] findTrackersByProject(String sessionId, Integer projectId);

	/**
	 * Updates layout of the tracker.
	 *
	 * @param sessionId returned by login()
	 * @param layout
	 * @throws AccessRightsException
	 *
	 * @see TrackerLayoutDto
	 */
	public void updateTrackerLayout(String sessionId, TrackerLayoutDto layout) throws AccessRightsException;

	/**
	 * Finds the layout of the tracker.
	 *
	 * @param sessionId returned by login()
	 * @param trackerId
	 * @return layout of the tracker
	 *
	 * @see TrackerLayoutDto
	 */
	public TrackerLayoutDto findTrackerLayout(String sessionId, Integer trackerId);


	/**
	 * Sets the choice options of the tracker choice fields
	 * by the given choiceOptions.
	 *
	 * @param sessionId
	 * @param choiceOptions
	 *
	 * @see TrackerChoiceOptionDto
	 */
	public void setTrackerChoiceOptions(String sessionId, List choiceOptions) throws AccessRightsException;

	/**
	 * Deletes the tracker choice options by field id.
	 *
	 * @param sessionId
	 * @param choiceFieldId
	 * @throws AccessRightsException
	 */
	public void deleteTrackerChoiceOptions(String sessionId, Integer choiceFieldId) throws AccessRightsException;

	/**
	 * Finds the choice options for the tracker by the given
	 * tracker id and field id.
	 *
	 * @param sessionId
	 * @param trackerId
	 * @param fieldId
	 * @return choice options which matches the given parameters
	 *
	 * @see TrackerChoiceOptionDto
	 */
	public TrackerChoiceOptionDto[] findTrackerChoiceOptions(String sessionId, Integer trackerId, Integer fieldId);

	/**
	 * Finds the possible reference field values.
	 *
	 * @param sessionId
	 * @param trackerId
	 * @param fieldId
	 */
	public ReferableDto[] findPossibleReferenceFieldValues(String sessionId, Integer trackerId, Integer fieldId) throws AccessRightsException;


	/**
	 * Finds statistical information of the tracker.
	 *
	 * @param sessionId returned by login()
	 * @param trackerId
	 * @return stats of the tracker
	 *
	 * @see TrackerStatsDto
	 */
	public TrackerStatsDto findStatsByTrackerId(String sessionId, Integer trackerId);


/***********************************************************************
 * Tracker Item API.
 ***********************************************************************/

	/**
	 * Creates a tracker item.
	 *
	 * @param sessionId returned by login()
	 * @param trackerItem
	 * @return created tracker item
	 * @throws IllegalArgumentException
	 * @throws AccessRightsException
	 * @throws ChangeVetoedException if a required field is not set and there is no appropriate default value.
	 * @throws TimeoutException if previous lock operation that has been locked too late
	 *
	 * @see TrackerItemDto
	 */
	public TrackerItemDto createTrackerItem(String sessionId, TrackerItemDto trackerItem)
			throws IllegalArgumentException, AccessRightsException, ChangeVetoedException, TimeoutException;


	/**
	 * Deletes a tracker item by id.
	 *
	 * @param sessionId returned by login()
	 * @param trackerItemId
	 * @throws IllegalArgumentException
	 * @throws AccessRightsException
	 * @throws ChangeVetoedException
	 * @throws TimeoutException if previous lock operation that has been locked too late
	 */
	public void deleteTrackerItem(String sessionId, Integer trackerItemId) throws IllegalArgumentException, AccessRightsException, ChangeVetoedException, TimeoutException;


	/**
	 * Updates a tracker item.
	 *
	 * @param sessionId returned by login()
	 * @param trackerItem
	 * @throws IllegalArgumentException
	 * @throws AccessRightsException
	 * @throws ChangeVetoedException
	 * @throws TimeoutException if previous lock operation that has been locked too late
	 * @see TrackerItemDto
	 */
	public void updateTrackerItem(String sessionId, TrackerItemDto trackerItem) throws IllegalArgumentException, AccessRightsException, ChangeVetoedException, TimeoutException;


	/**
	 * Updates a tracker item as modified.
	 *
	 * @param sessionId returned by login()
	 * @param trackerItem
	 * @throws IllegalArgumentException
	 * @throws AccessRightsException
	 */
	public void updateTrackerItemAsModified(String sessionId, TrackerItemDto trackerItem)
			throws IllegalArgumentException, AccessRightsException;


	/**
	 * Removes a tracker item from the tracker but does not delete it.
	 *
	 * @param sessionId returned by login()
	 * @param trackerItemId
	 * @throws IllegalArgumentException
	 * @throws AccessRightsException
	 * @throws ChangeVetoedException
	 * @throws TimeoutException
	 */
	public void removeTrackerItem(String sessionId, Integer trackerItemId) throws IllegalArgumentException, AccessRightsException, ChangeVetoedException, TimeoutException;


	/**
	 * Finds all tracker items for the logged in user.
	 *
	 * @param sessionId returned by login()
	 * @return array of tracker item dtos
	 *
	 * @see TrackerItemDto
	 */
	public TrackerItemDto[] findAllUserTrackerItems(String sessionId);

	/**
	 * Finds the tracker items of the tracker.
	 *
	 * @param sessionId returned by login()
	 * @param trackerId
	 * @return array of tracker item dtos
	 *
	 * @see TrackerItemDto
	 * @see TrackerDto
	 */
	public TrackerItemDto[] findTrackerItemsByTrackerId(String sessionId, Integer trackerId);


	/**
	 * Finds a tracker item by id.
	 *
	 * @param sessionId returned by login()
	 * @param trackerItemId
	 * @return TrackerItemDto
	 *
	 * @see TrackerItemDto
	 */
	public TrackerItemDto findTrackerItemById(String sessionId, Integer trackerItemId);


	/**
	 * Finds tracker items of the tracker for the sepcified user.
	 *
	 * If userId is null, then finds tracker items of the tracker for the logged in user.
	 *
	 * @param sessionId returned by login()
	 * @param trackerId
	 * @param userId
	 * @return array of tracker item dtos
	 *
	 * @see TrackerItemDto
	 * @see TrackerDto
	 */
	public TrackerItemDto[] findTrackerItemsByTrackerIdAndUserId(String sessionId, Integer trackerId, Integer userId);


	/**
	 * Creates a tracker item history entry from the historyEntry dto.
	 * The userId, eventAt and status of the columnChanges will be ignored,
	 * and will be set to the values of the associated tracker item!
	 *
	 * @param sessionId returned by login()
	 * @param historyEntry
	 *
	 * @see TrackerItemHistoryEntryDto
	 * @see TrackerItemDto
	 */
	public void createTrackerItemHistoryEntry(String sessionId, TrackerItemHistoryEntryDto historyEntry);


	/**
	 * Create history entries for given tracker items.
	 *
	 * @param sessionId returned by login()
	 * @param historyEntry history entries to be added
	 *
	 * @see TrackerItemHistoryEntryDto
	 * @see TrackerItemDto
	 */
	public void createTrackerItemHistory(String sessionId, TrackerItemHistoryEntryDto[] historyEntry);

	/**
	 * Finds the change history of the specified tracker item.
	 *
	 * @param sessionId returned by login()
	 * @param trackerItemId
	 * @return an array of history entry dtos
	 *
	 * @see TrackerItemHistoryEntryDto
	 */
	public TrackerItemHistoryEntryDto[] findTrackerItemHistory(String sessionId, Integer trackerItemId);


	/**
	 * Finds statistical information for the logged in user.
	 *
	 * @param sessionId returned by login()
	 * @return stats of the tracker dtos
	 *
	 * @see UserTrackerItemStatsDto
	 */
	public UserTrackerItemStatsDto findUserTrackerItemStats(String sessionId);


	/**
	 * Finds the minimum, maximum and average number of tracker items per tracker following
	 * the given array of tracker ids.
	 *
	 * @param sessionId
	 * @param trackerIds
	 * @return an array with items for each tracker in the array trackerIds
	 *
	 * @see TrackerStatsDto
	 */
	public TrackerStatsDto[] findTrackerItemStatsByTrackers(String sessionId, Integer[] trackerIds);

/***********************************************************************
 * Tracker Item Comment API.
 ***********************************************************************/

	/**
	 * Creates a tracker item comment.
	 *
	 * @param sessionId returned by login()
	 * @throws IllegalArgumentException
	 * @throws AccessRightsException
	 * @return created comment dto
	 * @throws ChangeVetoedException if a required field is not set and there is no appropriate default value.
	 *
	 * @see TrackerItemCommentDto
	 * @see TrackerItemDto
	 */
	public TrackerItemCommentDto createTrackerItemComment(String sessionId, TrackerItemCommentDto comment) throws IllegalArgumentException, AccessRightsException, ChangeVetoedException;

	/**
	 * Delete a tracker item comment by id.
	 *
	 * @param sessionId returned by login()
	 * @param commentId
	 * @throws IllegalArgumentException
	 * @throws AccessRightsException
	 * @throws ChangeVetoedException
	 */
	public void deleteTrackerItemComment(String sessionId, Integer commentId) throws IllegalArgumentException, AccessRightsException, ChangeVetoedException;


	/**
	 * Updates a tracker item comment.
	 *
	 * @param sessionId returned by login()
	 * @param trackerItemComment
	 * @throws IllegalArgumentException
	 * @throws AccessRightsException
	 * @throws ChangeVetoedException
	 */
	public void updateTrackerItemComment(String sessionId, TrackerItemCommentDto trackerItemComment) throws IllegalArgumentException, AccessRightsException, ChangeVetoedException;

	/**
	 * Finds a tracker item comment by id.
	 *
	 * @param sessionId returned by login()
	 * @param commentId
	 * @return comment dto or null
	 * @throws AccessRightsException
	 *
	 * @see TrackerItemCommentDto
	 */
	public TrackerItemCommentDto findTrackerItemCommentById(String sessionId, Integer commentId) throws AccessRightsException;


	/**
	 * Finds comments of a tracker item.
	 *
	 * @param sessionId returned by login()
	 * @param trackerItemId
	 * @return array of comment dtos
	 * @throws AccessRightsException
	 *
	 * @see TrackerItemCommentDto
	 * @see TrackerItemDto
	 */
	public TrackerItemCommentDto[] findTrackerItemCommentsByTrackerItemId(String sessionId, Integer trackerItemId) throws AccessRightsException;

/***********************************************************************
 * Tracker Item Attachment API.
 ***********************************************************************/

	/**
	 * Creates a tracker item attachment.
	 *
	 * @param sessionId returned by login()
	 * @param trackerItemAttachment
	 * @return created tracker item attachment, with set id
	 * @throws IllegalArgumentException
	 * @throws AccessRightsException
	 *
	 * @see TrackerItemAttachmentDto
	 */
	public TrackerItemAttachmentDto createTrackerItemAttachment(String sessionId, TrackerItemAttachmentDto trackerItemAttachment) throws IllegalArgumentException, AccessRightsException;

	/**
	 * Deletes a tracker item attachment by id.
	 *
	 * @param sessionId returned by login()
	 * @param attachmentId
	 * @throws IllegalArgumentException
	 * @throws AccessRightsException
	 * @throws ChangeVetoedException
	 */
	public void deleteTrackerItemAttachment(String sessionId, Integer attachmentId) throws IllegalArgumentException, AccessRightsException, ChangeVetoedException;


	/**
	 * Updates name or comment of the tracker item attachment.
	 *
	 * @param sessionId returned by login()
	 * @param trackerItemAttachment
	 * @throws IllegalArgumentException
	 * @throws AccessRightsException
	 * @throws ChangeVetoedException
	 */
	public void updateTrackerItemAttachment(String sessionId, TrackerItemAttachmentDto trackerItemAttachment) throws IllegalArgumentException, AccessRightsException, ChangeVetoedException;

	/**
	 * Finds the tracker item attachment by id.
	 *
	 * @param sessionId returned by login()
	 * @param attachmentId
	 * @return attachment dto or null
	 * @throws AccessRightsException
	 *
	 * @see TrackerItemAttachmentDto
	 */
	public TrackerItemAttachmentDto findTrackerItemAttachmentById(String sessionId, Integer attachmentId) throws AccessRightsException;

	/**
	 * Finds the attachments of the tracker item.
	 *
	 * @param sessionId returned by login()
	 * @param trackerItemId
	 * @return array of attachment dtos
	 * @throws AccessRightsException
	 *
	 * @see TrackerItemAttachmentDto
	 * @see TrackerItemDto
	 */
	public TrackerItemAttachmentDto[] findTrackerItemAttachmentsByTrackerItemId(String sessionId, Integer trackerItemId) throws AccessRightsException;


/***********************************************************************
 * Association API.
 ***********************************************************************/

	/**
	 * Creates an association between two element.
	 *
	 * @param sessionId returned by login()
	 * @param association. To know all possible association types
	 *  	  see {@link AssociationDto#getTypeId()}.
	 * @return created association, with set id
	 *
	 * @see AssociationDto
	 * @see EntityDto
	 */
	public AssociationDto createAssociation(String sessionId, AssociationDto association) throws ChangeVetoedException;

	/**
	 * Deletes an association by id.
	 *
	 * @param sessionId returned by login()
	 * @param associationId
	 */
	public void deleteAssociation(String sessionId, Integer associationId) throws ChangeVetoedException;


	/**
	 * Updates an association.
	 *
	 * @param sessionId returned by login()
	 * @param association
	 * @throws ChangeVetoedException
	 * @see AssociationDto
	 */
	public void updateAssociation(String sessionId, AssociationDto association) throws ChangeVetoedException;

	/**
	 * Finds all association.
	 *
	 * @param sessionId returned by login()
	 * @return array of association dtos
	 *
	 * @see AssociationDto
	 */
	public AssociationDto[] findAllAssociations(String sessionId);


	/**
	 * Finds an association by id.
	 *
	 * @param sessionId returned by login()
	 * @param associationId
	 * @return association dto or null
	 *
	 * @see AssociationDto
	 */
	public AssociationDto findAssociationById(String sessionId, Integer associationId);


	/**
	 * Finds all associations of the entity.
	 *
	 * @param sessionId returned by login()
	 * @param entityId
	 * @param entityType
	 * @param direction source or target if true otherwise any direction
	 * @return array of association dtos
	 *
	 * @see AssociationDto
	 * @see EntityDto
	 */
	public AssociationDto[] findAssociationsByEntity(String sessionId, Integer entityId, Integer entityType, boolean direction);

/***********************************************************************
 * Build API.
 ***********************************************************************/

	/**
	 * Create a build.
	 *
	 * @param sessionId returned by login()
	 * @param build
	 * @return created build
	 */
	public BuildDto createBuild(String sessionId, BuildDto build);

	/**
	 * Delete a build.
	 *
	 * @param sessionId returned by login()
	 * @param buildId
	 */
	public void deleteBuild(String sessionId, Integer buildId);

	/**
	 * Update a build.
	 *
	 * @param sessionId returned by login()
	 * @param build
	 */
	public void updateBuild(String sessionId, BuildDto build);

	/**
	 * Finds builds by project id.
	 *
	 * @param sessionId returned by login()
	 * @param projectId
	 * @return array of builds or null
	 */
	public BuildDto[] findBuildsByProjectId(String sessionId, Integer projectId);

	/**
	 * Finds a build by build id.
	 *
	 * @param sessionId returned by login()
	 * @param buildId
	 * @return build or null
	 */
	public BuildDto findBuildById(String sessionId, Integer buildId);

	/**
	 * Finds the logs of the build by buildId.
	 *
	 * @param sessionId returned by login()
	 * @param buildId
	 * @param after date
	 * @return build logs
	 */
	public BuildLogDto[] findBuildLogsByBuildId(String sessionId, Integer buildId, long after);

	/**
	 * Finds statistical information of the build.
	 *
	 * @param sessionId returned by login()
	 * @param buildId
	 * @return statistical information of the build
	 */
	public BuildStatsDto findBuildStatsByBuildId(String sessionId, Integer buildId);

	/**
	 * Finds statistical information of the builds of the project.
	 *
	 * @param sessionId returned by login()
	 * @param projectId
	 * @return statistical information of the builds
	 */
	public BuildStatsDto findBuildStatsByProjectId(String sessionId, Integer projectId);

	/**
	 * Execute a build by buildId.
	 *
	 * @param sessionId returned by login()
	 * @param buildId
	 * @return Log of the executed build
	 */
	public BuildLogDto executeBuildById(String sessionId, Integer buildId);

/***********************************************************************
 * Scm API.
 ***********************************************************************/

	/**
	 * Finds a source file by id.
	 *
	 * @param sessionId returned by login()
	 * @param sourceFileId
	 * @return source file or null
	 */
	public SourceFileDto findSourceFileById(String sessionId, Integer sourceFileId);

	/**
	 * Finds a source file by path within the repository of a project.
	 *
	 * @param sessionId returned by login()
	 * @param projectId
	 * @param path The relative path within the repository whose revisions to search. Might be the root path, if an empty string is provided.
	 * @return source file or null
	 */
	public SourceFileDto findSourceFileByProjectAndPath(String sessionId, Integer projectId, String path);

	/**
	 * Find source files of a project.
	 *
	 * @param sessionId returned by login()
	 * @param projectId
	 * @return array of file paths or null
	 */
	public SourceFileDto[] findSourceFilesByProject(String sessionId, Integer projectId);


	/**
	 * Find source files in the given projects with the given file name pattern.
	 *
	 * @param sessionId returned by login()
	 * @param projectIds projects to search the source files in
	 * @param fileNamePattern file name pattern to search the source files. Supports wildcard "*" characters.
	 * @return array of file paths or null
	 */
	public SourceFileDto[] findSourceFilesByProjectsAndFileNamePattern(String sessionId, Integer[] projectIds, String fileNamePattern);

	/**
	 * Finds commits that mention tracker item id.
	 *
	 * @param sessionId returned by login()
	 * @param trackerItemId
	 * @return array of commits or null
	 */
	public ScmChangeSetDto[] findCommitsByTrackerItem(String sessionId, Integer trackerItemId);


	/**
	 * Finds commits referens tracker items.
	 *
	 * @param sessionId returned by login()
	 * @param trackerItemIds
	 * @return array of commits or null
	 */
	public ScmChangeSetDto[] findCommitsByTrackerItems(String sessionId, Integer[] trackerItemIds);

/***********************************************************************
 * Forum API.
 ***********************************************************************/

	/**
	 * Creates a forum.
	 *
	 * @param sessionId returned by login()
	 * @param forum
	 * @return created forum
	 * @throws AccessRightsException
	 * @throws ChangeVetoedException if a required field is not set and there is no appropriate default value.
	 *
	 * @see ForumDto
	 */
	public ForumDto createForum(String sessionId, ForumDto forum) throws AccessRightsException, ChangeVetoedException;

	/**
	 * Creates a new forum in the project from a forum template.
	 * If the templateForumId is null then a simple forum creation.
	 *
	 * @param sessionId
	 * @param newForum dto of the created forum
	 * @param templateForumId id of the template forum
	 * @return created forum
	 * @throws AccessRightsException
	 * @throws ChangeVetoedException
	 *
	 * @see ForumDto
	 */
	public ForumDto createForumFromTemplate(String sessionId, ForumDto newForum, Integer templateForumId) throws AccessRightsException, ChangeVetoedException;

	/**
	 * Deletes a forum by id.
	 *
	 * @param sessionId returned by login()
	 * @param forumId
	 * @throws AccessRightsException
	 * @throws ChangeVetoedException
	 */
	public void deleteForum(String sessionId, Integer forumId) throws AccessRightsException, ChangeVetoedException;

	/**
	 * Finds a forum by id.
	 *
	 * @param sessionId returned by login()
	 * @param forumId
	 * @return forum or null
	 *
	 * @see ForumDto
	 */
	public ForumDto findForumById(String sessionId, Integer forumId);

	/**
	 * Finds forum of the project.
	 *
	 * @param sessionId returned by login()
	 * @param projectId
	 * @return array of forum dtos
	 *
	 * @see ForumDto
	 * @see ProjectDto
	 */
	public ForumDto[] findForumsByProject(String sessionId, Integer projectId);

	/**
	 * Finds stats information of a forum.
	 *
	 * @param sessionId returned by login()
	 * @param forumId
	 * @return stats or null
	 *
	 * @see ForumStatsDto
	 */
	public ForumStatsDto findStatsByForumId(String sessionId, Integer forumId);

/***********************************************************************
 * Forum Post API.
 ***********************************************************************/

	/**
	 * Creates a forum post.
	 *
	 * @param sessionId returned by login()
	 * @param post
	 * @return created forum post
	 * @throws IllegalArgumentException
	 * @throws AccessRightsException
	 * @throws ChangeVetoedException if a required field is not set and there is no appropriate default value.
	 *
	 * @see ForumPostDto
	 */
	public ForumPostDto createForumPost(String sessionId, ForumPostDto post) throws IllegalArgumentException, AccessRightsException, ChangeVetoedException;

	/**
	 * Deletes a forum post by id.
	 *
	 * @param sessionId returned by login()
	 * @param postId
	 * @throws IllegalArgumentException
	 * @throws AccessRightsException
	 * @throws ChangeVetoedException
	 */
	public void deleteForumPost(String sessionId, Integer postId) throws IllegalArgumentException, AccessRightsException, ChangeVetoedException;

	/**
	 * Updates a forum post.
	 *
	 * @param sessionId returned by login()
	 * @param post
	 * @throws IllegalArgumentException
	 * @throws AccessRightsException
	 * @throws ChangeVetoedException
	 * @see ForumPostDto
	 */
	public void updateForumPost(String sessionId, ForumPostDto post) throws IllegalArgumentException, AccessRightsException, ChangeVetoedException;

	/**
	 * Finds a forum post by id.
	 *
	 * @param sessionId returned by login()
	 * @param postId
	 * @return forum post or null
	 *
	 * @see ForumPostDto
	 */
	public ForumPostDto findForumPostById(String sessionId, Integer postId);

	/**
	 * Finds posts of the forum by page number.
	 *
	 * @param sessionId returned by login()
	 * @param forumId
	 * @param page page number
	 * @return array of post dtos
	 *
	 * @see ForumPostDto
	 * @see ForumDto
	 */
	public ForumPostDto[] findForumPostsByForum(String sessionId, Integer forumId, int page);

/***********************************************************************
 * Report API.
 ***********************************************************************/

	/**
	 * Finds report artifacts of the project
	 *
	 * @param sessionId returned by login()
	 * @param projectId
	 * @return list of report artifacts
	 *
	 * @see ArtifactDto
	 */
	public ArtifactDto[] findReportsByProject(String sessionId, Integer projectId);

	/**
	 * Executes the report with a given id
	 *
	 * @param sessionId returned by login()
	 * @param reportId
	 * @return report result (workItems grouped into arrays for each table) or null
	 *
	 * @see TrackerItemDto[][]
	 */
	public TrackerItemDto[][] executeReport(String sessionId, Integer reportId);

	/**
	 * Executes the report with a given id and downloads the results
	 *
	 * @param sessionId returned by login()
	 * @param reportId if of the report to download
	 * @param formatType format of the result. 1 for CSV and 2 for HTML
	 * @param openAfter whether to open after save
	 * @param charsetType for CSV files
	 * @param CSVSeparator for CSV files
	 * @param fileName of the file or null; a file name based on the report name
	 * 			and timestamp will be generated
	 * @return file that was downloaded or null if reportId does not exists
	 *
	 * @see TrackerItemDto[][]
	 */
	public byte[] executeAndDownloadReport(String sessionId, Integer reportId, int formatType, boolean openAfter, boolean charsetType, String CSVSeparator,
			String fileName) throws ObjectNotExistsException;

/***********************************************************************
 * WikiPage API.
 ***********************************************************************/

	/**
	 * Creates a wikipage.
	 *
	 * @param sessionId returned by login()
	 * @param wikiPage
	 * @param content
	 * @param filename file name of the content
	 * @param comment to this version
	 * @return created wikipage
	 * @throws IllegalArgumentException
	 * @throws AccessRightsException
	 * @throws ArtifactNameConflictException
	 * @throws DocumentSccException
	 * @throws ChangeVetoedException if a required field is not set and there is no appropriate default value.
	 *
	 * @see WikiPageDto
	 */
	public WikiPageDto createWikiPage(String sessionId, WikiPageDto wikiPage, String filename, String comment, String content)
		throws IllegalArgumentException, AccessRightsException, ArtifactNameConflictException, DocumentSccException, ChangeVetoedException;


	/**
	 * Creates a wikipage.
	 *
	 * @param sessionId returned by login()
	 * @param wikiPage
	 * @param content
	 * @param filename file name of the conten
	 * @param comment to this version
	 * @param overwriteWikiPageContent - if set to true, the existing wiki page content will be overwritten. Otherwise
	 *                                   the existing wiki page content will be extended.
	 * @return created wikipage
	 * @throws IllegalArgumentException
	 * @throws AccessRightsException
	 * @throws ArtifactNameConflictException
	 * @throws DocumentSccException
	 * @throws ChangeVetoedException if a required field is not set and there is no appropriate default value.
	 *
	 * @see WikiPageDto
	 */
	public WikiPageDto createWikiPage(String sessionId, WikiPageDto wikiPage, String filename, String comment, String content, boolean overwriteWikiPageContent)
		throws IllegalArgumentException, AccessRightsException, ArtifactNameConflictException, DocumentSccException, ChangeVetoedException;

	/**
	 * Updates a wikipage.
	 *
	 * @param sessionId returned by login()
	 * @param wikiPage
	 * @throws IllegalArgumentException
	 * @throws AccessRightsException
	 * @throws ArtifactNameConflictException
	 * @throws DocumentSccException
	 * @throws ChangeVetoedException
	 * @see WikiPageDto
	 */
	public void updateWikiPage(String sessionId, WikiPageDto wikiPage)
		throws IllegalArgumentException, AccessRightsException, ArtifactNameConflictException, DocumentSccException, ChangeVetoedException;

	/**
	 * Deletes the WikiPage by id.
	 *
	 * @param sessionId returned by login()
	 * @param wikiPageId
	 * @throws IllegalArgumentException
	 * @throws AccessRightsException
	 * @throws DocumentSccException
	 * @throws ChangeVetoedException
	 */
	public void deleteWikiPage(String sessionId, Integer wikiPageId) throws IllegalArgumentException, AccessRightsException, DocumentSccException, ChangeVetoedException;

	/**
	 * Uploads a new version of the content of a wikipage.
	 *
	 * @param sessionId returned by login()
	 * @param wikiPageId
	 * @param comment
	 * @param filename - This parameter can be ignored by the server API and can be anything.
	 * @param data
	 * @throws IllegalArgumentException
	 * @throws AccessRightsException
	 * @throws ArtifactNameConflictException
	 * @throws DocumentSccException
	 * @throws ChangeVetoedException
	 * @see WikiPageDto
	 */
	public void uploadWikiPage(String sessionId, Integer wikiPageId, String filename, String comment, String data)
		throws IllegalArgumentException, AccessRightsException, ArtifactNameConflictException, DocumentSccException, ChangeVetoedException;

	/**
	 * Uploads a non-wikitext formatted page (e.g. a word document or excel spreadsheet). These types of wiki pages can be uploaded only as BLOBs.
	 *
	 * @param sessionId returned by login()
	 * @param wikiPageId
	 * @param filename - This parameter can be ignored by the server API and can be anything.
	 * @param data
	 * @param format
	 * @param comment
	 * @throws IllegalArgumentException
	 * @throws AccessRightsException
	 * @throws ArtifactNameConflictException
	 * @throws DocumentSccException
	 * @throws ChangeVetoedException
	 * @see WikiPageDto
	 */
	public void uploadWikiPageInExternalFormat(String sessionId, Integer wikiPageId, byte[] data, String comment, String filename, String format)
		throws IllegalArgumentException, AccessRightsException, ArtifactNameConflictException, DocumentSccException, ChangeVetoedException;

	/**
	 * Uploads a new version of the content of a wikipage.
	 *
	 * @param sessionId returned by login()
	 * @param wikiPageId
	 * @param filename - This parameter can be ignored by the server API and can be anything.
	 * @param data
	 * @param overwriteWikiPageContent - if set to true, the existing wiki page content will be overwritten. Otherwise
	 *                                   the existing wiki page content will be extended.
	 * @param comment
	 * @throws IllegalArgumentException
	 * @throws AccessRightsException
	 * @throws ArtifactNameConflictException
	 * @throws DocumentSccException
	 * @throws ChangeVetoedException
	 * @see WikiPageDto
	 */
	public void uploadWikiPage(String sessionId, Integer wikiPageId, String filename, String comment, String data, boolean overwriteWikiPageContent)
		throws IllegalArgumentException, AccessRightsException, ArtifactNameConflictException, DocumentSccException, ChangeVetoedException;

	/**
	 * Downloads the last revision of the content.
	 *
	 * @param sessionId returned by login()
	 * @param wikiPageId
	 * @return wikipage
	 * @throws DocumentSccException
	 * @see WikiPageDto
	 */
	public String downloadWikiPage(String sessionId, Integer wikiPageId, boolean wikitextOnly) throws DocumentSccException;

	/**
	 * Downloads a revision of a wiki page in any format type. I.e. a word document can be downloaded here).
	 *
	 * @param sessionId returned by login()
	 * @param wikiPageId
	 * @return byte array of the wiki page
	 * @throws DocumentSccException
	 * @see WikiPageDto
	 */
	public byte[] downloadWikiPageInExternalFormat(String sessionId, Integer wikiPageId) throws DocumentSccException;

	/**
	 * Finds the wiki page by id.
	 *
	 * @param sessionId returned by login()
	 * @param wikiPageId
	 * @return a wikipage
	 *
	 * @see WikiPageDto
	 */
	public WikiPageDto findWikiPageById(String sessionId, Integer wikiPageId);

	/**
	 * Finds the wiki page by project id and file name.
	 *
	 * @param sessionId returned by login()
	 * @param projectId
	 * @param filename
	 * @return a wikipage
	 *
	 * @see WikiPageDto
	 */
	public WikiPageDto findWikiPageByProjectAndName(String sessionId, Integer projectId, String filename);

	/**
	 * Finds top wiki pages of the project.
	 *
	 * @param sessionId returned by login()
	 * @param projectId
	 * @return array of wiki pages
	 *
	 * @see WikiPageDto
	 * @see ProjectDto
	 */
	public WikiPageDto[] findTopWikiPagesByProject(String sessionId, Integer projectId);


	/**
	 * Finds sub wiki pages of the wiki page.
	 *
	 * @param sessionId returned by login()
	 * @return array of wiki pages
	 *
	 * @see WikiPageDto
	 *
	 */
	public WikiPageDto[] findWikiPagesByParentWikiPage(String sessionId, Integer parentId);


	/**
	 * Finds history entries of the wiki page.
	 *
	 * @param sessionId returned by login()
	 * @param wikiPageId
	 * @return array of wiki page history entries
	 *
	 * @see WikiPageDto
	 */
	public ArtifactHistoryEntryDto[] findWikiPageHistory(String sessionId, Integer wikiPageId);


	/**
	 * Render Wiki Markup content to html
	 *
	 * @param sessionId returned by login()
	 * @param wikiMarkupContent - content to render
	 * @return rendered html
	 */
	public String renderContent(String sessionId, String wikiMarkupContent);




/***********************************************************************
 * WikiPage Comment API.
 ***********************************************************************/

	/**
	 * Creates a wiki page comment.
	 *
	 * @param sessionId returned by login()
	 * @param comment
	 * @return created wiki page comment
	 *
	 * @see WikiPageCommentDto
	 */
	public WikiPageCommentDto createWikiPageComment(String sessionId, WikiPageCommentDto comment);

	/**
	 * Delete a wiki page comment by id.
	 *
	 * @param sessionId returned by login()
	 * @param commentId
	 */
	public void deleteWikiPageComment(String sessionId, Integer commentId);

	/**
	 * Updates a wiki page comment.
	 *
	 * @param sessionId returned by login()
	 * @param comment
	 */
	public void updateWikiPageComment(String sessionId, WikiPageCommentDto comment);

	/**
	 * Finds a wiki page comment by id.
	 *
	 * @param sessionId returned by login()
	 * @param commentId
	 * @return comment dto or null
	 *
	 * @see WikiPageCommentDto
	 */
	public WikiPageCommentDto findWikiPageCommentById(String sessionId, Integer commentId);

	/**
	 * Finds comments of the wiki page.
	 *
	 * @param sessionId returned by login()
	 * @param wikiPageId
	 * @return array of comment dtos
	 *
	 * @see WikiPageCommentDto
	 */
	public WikiPageCommentDto[] findWikiPageCommentsByWikiPageId(String sessionId, Integer wikiPageId);


/***********************************************************************
 * Label API.
 ***********************************************************************/
	/**
	 * Creates a label.
	 *
	 * @param sessionId returned by login()
	 * @param label to create
	 * @return created label
	 * @throws AccessRightsException if user does not have create label / edit preference permission
	 *
	 * @see LabelDto
	 */
	public LabelDto createLabel(String sessionId, LabelDto label) throws AccessRightsException;

	/**
	 * Updates a label.
	 *
	 * @param sessionId returned by login()
	 * @param label to update
	 * @throws AccessRightsException if user does not have edit preference permission
	 *
	 * @see LabelDto
	 */
	public void updateLabel(String sessionId, LabelDto label) throws AccessRightsException;

	/**
	 * Deletes a label.
	 *
	 * @param sessionId returned by login()
	 * @param labelId
	 * @throws AccessRightsException if user does not have edit preference permission
	 *
	 * @see LabelDto
	 */
	public void deleteLabel(String sessionId, Integer labelId) throws AccessRightsException;

	/**
	 * Finds all public labels.
	 *
	 * @param sessionId returned by login()
	 * @return array of label dtos
	 *
	 * @see LabelDto
	 */
	public LabelDto[] findAllPublicLabels(String sessionId);

	/**
	 * Finds all private labels of the logged in user.
	 *
	 * @param sessionId returned by login()
	 * @return array of label dtos
	 *
	 * @see LabelDto
	 */
	public LabelDto[] findAllPrivateLabels(String sessionId);

	/**
	 * Finds a label by id.
	 *
	 * @param sessionId returned by login()
	 * @param labelId
	 * @return label dto or null
	 *
	 * @see LabelDto
	 */
	public LabelDto findLabelById(String sessionId, Integer labelId);

	/**
	 * Sets the labels of the entity to those labels in the labels array.
	 * All the labels which are not in the labels array will be removed from the entity.
	 *
	 * @param sessionId returned by login()
	 * @param entityId
	 * @param entityType
	 * @param labels - an array of labels which will be assigned to the entity
	 * @throws AccessRightsException if user does not have edit label permission
	 *
	 * @see LabelDto
	 */
	public void setEntityLabels(String sessionId, Integer entityId, Integer entityType, LabelDto[] labels) throws AccessRightsException;

	/**
	 * Finds labels of the entity by id and type pair.
	 *
	 * @param sessionId returned by login()
	 * @param entityId
	 * @param entityType
	 * @return array of label dto pair ids
	 *
	 * @see EntityLabelDto
	 */
	public EntityLabelDto[] findLabelsByEntity(String sessionId, Integer entityId, Integer entityType);

	/**
	 * Finds entities which are labeled with the label pointed by labelId.
	 *
	 * @param sessionId returned by login()
	 * @param labelId
	 * @return array of entity dtos
	 *
	 * @see EntityLabelDto
	 */
	public EntityLabelDto[] findEntititesByLabel(String sessionId, Integer labelId);


	/**
	 * Finds entity references by the source entity pointed by entityType and entityId.
	 *
	 * @param sessionId returned by login()
	 * @param sourceEntityId
	 * @param sourceType
	 * @return references to other entities
	 *
	 * @see EntityReferenceDto
	 */
	public EntityReferenceDto[] findEntityReferencesBySource(String sessionId, Integer sourceEntityId, Integer sourceType);

	/**
	 * Finds entity references to the target entity pointed by entityType and entityId.
	 *
	 * @param sessionId returned by login()
	 * @param targetEntityId
	 * @param targetType
	 * @return references from other entities
	 *
	 * @see EntityReferenceDto
	 */
	public EntityReferenceDto[] findEntityReferencesByTarget(String sessionId, Integer targetEntityId, Integer targetType);

/***********************************************************************
 * Working Set API.
 ***********************************************************************/
	/**
	 * Creates a working set.
	 *
	 * @param sessionId returned by login()
	 * @param workingSet to create
	 * @param projectIds, the working set has to contain
	 * @return created working set
	 * @throws AccessRightsException if user does not have create problem working set permission
	 *
	 * @see WorkingSetDto
	 */
	public WorkingSetDto createWorkingSet(String sessionId, WorkingSetDto workingSet, Integer[] projectIds) throws AccessRightsException;

	/**
	 * Updates a working set.
	 *
	 * @param sessionId returned by login()
	 * @param workingSet to update
	 * @param projectIds the working set has to contain
	 * @throws AccessRightsException if user does not have edit working set permission
	 *
	 * @see WorkingSetDto
	 */
	public void updateWorkingSet(String sessionId, WorkingSetDto workingSet, Integer[] projectIds) throws AccessRightsException;

	/**
	 * Deletes a working set.
	 *
	 * @param sessionId returned by login()
	 * @param workingSetId
	 * @throws AccessRightsException if user does not have delete working set permission
	 *
	 * @see WorkingSetDto
	 */
	public void deleteWorkingSet(String sessionId, Integer workingSetId) throws AccessRightsException;

	/**
	 * Finds all public working set.
	 *
	 * @param sessionId returned by login()
	 * @return array of working dtos
	 *
	 * @see WorkingSetDto
	 */
	public WorkingSetDto[] findAllWorkingSets(String sessionId);

	/**
	 * Finds a working set by id.
	 *
	 * @param sessionId returned by login()
	 * @param workingSetId
	 * @return working set or null
	 * @throws AccessRightsException if user does not have acquire problem working set at this point
	 *
	 * @see WorkingSetDto
	 */
	public WorkingSetDto findWorkingSetById(String sessionId, Integer workingSetId) throws AccessRightsException;

	/**
	 * Find projects which is in the working set.
	 *
	 * @param sessionId returned by login()
	 * @param workingSetId requested
	 * @return collection of projects which are a part of the working set
	 *
	 * @see ProjectDto
	 */
	public ProjectDto[] findProjectsByWorkingSet(String sessionId, Integer workingSetId);

	/**
	 * Selects the specified working set on logged in session.
	 *
	 * @param sessionId returned by login()
	 * @param workingSetId to select
	 */
	public void selectWorkingSet(String sessionId, Integer workingSetId);

	/**
	 * Returns the projects from the selected working set of the logged in user.
	 *
	 * @param sessionId returned by login()
	 * @return list of project dtos
	 *
	 * @see ProjectDto
	 */
	public List<ProjectDto> getSelectedWorkingSetProjects(String sessionId);

	/**
	 * Loads the full contents of the specified blob of the specified forum post.
	 *
	 * @param sessionId
	 * @param postId, the id of the forum post to load the blob for
	 * @return loaded blob
	 *
	 * @see BinaryStreamDto
	 * @see ForumPostDto
	 */
	public BinaryStreamDto loadForumPostBlob(String sessionId, Integer postId);

	/**
	 * Saves the blob of the specified forum post.
	 *
	 * @param sessionId
	 * @param postId, the id of the forum post
	 * @param blob, the blob to be saved
	 *
	 * @see BinaryStreamDto
	 * @see ForumPostDto
	 */
	public void saveForumPostBlob(String sessionId, Integer postId, BinaryStreamDto blob);

	/**
	 * Loads the full contents of the specified blob of the specified artifact comment.
	 *
	 * @param sessionId
	 * @param commentId, the id of the artifact comment to load the blob for
	 * @return loaded blob
	 *
	 * @see BinaryStreamDto
	 * @see ArtifactCommentDto
	 */
	public BinaryStreamDto loadArtifactCommentBlob(String sessionId, Integer commentId);

	/**
	 * Saves the blob of the specified artifact comment.
	 *
	 * @param sessionId
	 * @param commentId, the id of the artifact comment
	 * @param blob, the blob to be saved
	 *
	 * @see BinaryStreamDto
	 * @see ArtifactCommentDto
	 */
	public void saveArtifactCommentBlob(String sessionId, Integer commentId, BinaryStreamDto blob);

	/**
	 * Loads the full contents of the specified blob of the specified tracker item attachment.
	 *
	 * @param sessionId
	 * @param attachmentId, the id of the tracker item attachment to load the blob for
	 * @return loaded blob
	 *
	 * @see BinaryStreamDto
	 * @see TrackerItemAttachmentDto
	 */
	public BinaryStreamDto loadTrackerItemAttachmentBlob(String sessionId, Integer attachmentId);

	/**
	 * Saves the blob of the specified tracker item attachment.
	 *
	 * @param sessionId
	 * @param attachmentId, the id of the tracker item attachment
	 * @param blob, the blob to be saved
	 *
	 * @see BinaryStreamDto
	 * @see TrackerItemAttachmentDto
	 */
	public void saveTrackerItemAttachmentBlob(String sessionId, Integer attachmentId, BinaryStreamDto blob);
}
