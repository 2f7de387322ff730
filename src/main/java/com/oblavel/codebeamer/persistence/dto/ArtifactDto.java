package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.DescribeableDto;
import com.oblavel.codebeamer.persistence.dto.base.IndexableDto;
import com.oblavel.codebeamer.persistence.dto.base.ProjectAwareDto;
import com.oblavel.codebeamer.persistence.dto.base.ReferableDto;
import com.oblavel.codebeamer.persistence.dto.base.VersionedReferableDto;
import com.oblavel.codebeamer.persistence.dto.base.WriteControlledDto;
import com.oblavel.codebeamer.servlet.docs.ArtifactConstants;

import java.util.Comparator;
import java.util.Date;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Artifact record with cached display strings. path and desc are rebuilt lazily from the name and
 * scope name.
 */
public class ArtifactDto extends DescribeableDto implements ProjectAwareDto, VersionedReferableDto, IndexableDto, WriteControlledDto {

    /**
     * Type 2 is the directory type. compareType maps it to 0 and every other type to 1, so
     * directories sort first.
     */
    private static final Integer DIR_TYPE = Integer.valueOf(2);
    private static final Integer COMP_DIR = Integer.valueOf(0);
    private static final Integer COMP_AUX = Integer.valueOf(1);

    public static final String INTERWIKI_LINK_TYPE_DIR = "DIR";
    public static final String INTERWIKI_LINK_TYPE_DOC = "DOC";
    public static final String INTERWIKI_LINK_TYPE_NOTE = "NOTE";
    public static final String INTERWIKI_LINK_TYPE_REPORT = "REPORT";
    public static final String INTERWIKI_LINK_TYPE_NOTES = "NOTES";

    private Integer typeId;
    private ArtifactDto parent;
    private String scopeName;
    private ProjectDto project;
    private Date createdAt;
    private UserDto owner;
    private Date lastModifiedAt;
    private UserDto lastModifiedBy;
    private ArtifactAdditionalInfoDto additionalInfo;
    private Integer genericReferenceId;
    private Integer notification;
    private boolean indexed;
    private boolean deleted;
    private boolean readable;
    private boolean writable;
    /**
     * These are lazy caches for getPath and getShortDescription. setName and setScopeName reset
     * them to null.
     */
    private transient String path;
    private transient String desc;

    /**
     * Returns the parent directory of the artifact
     *
     * @return the parent
     */
    public ArtifactDto getParent() {
        return parent;
    }

    /**
     * @param parent the parent to set
     */
    public void setParent(ArtifactDto parent) {
        this.parent = parent;
    }

    /**
     * Returns artifact's type
     * @return
     */
    public Integer getTypeId() {
	    return typeId;
    }

    /**
     * Sets artifact's type
     * @param typeId
     */
    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public ProjectDto getProject() {
        return project;
    }

    public void setProject(ProjectDto projectDto) {
        this.project = projectDto;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setName(String name) {
        // Clearing the caches here keeps path and desc in step with the new name.
        super.setName(name);
        path = null;
        desc = null;
    }

    public void setScopeName(String scopeName) {
        this.scopeName = scopeName;
        this.path = null;
        this.desc = null;
    }

    public String getScopeName() {
        return scopeName;
    }

    /**
     * Returns full path of the file. If the Artifact has no proper name the returned value is NULL.
     *
     * @return full path
     */
    public String getPath(){
        // A blank name leaves path null and uncached, so it is retried on every call. Scope "a/b"
        // with name "x.txt" gives "a/b/x.txt"; a blank scope gives "x.txt".
        if (path == null && StringUtils.isNotBlank(getName())){
            if (StringUtils.isBlank(getScopeName()))
                path = getName();
            else
                path = getScopeName() + '/' + getName();
        }

        return path;
    }

    /**
     * Returns user-friendly description of the artifact. Please, Note: the
     * description is build on the first request then cached!
     *
     * @return
     */
    public String getShortDescription() {
        // Built once, then cached. If the path is null, desc stays null and is rebuilt on the next
        // call.
        if (this.desc == null){
            this.desc = getPath();

            String prefix = getScopeName();
            if (StringUtils.isNotBlank(prefix)){
                // A scope starting with any ignored document name shows only the bare name, not
                // the full path.
                for (String hidden : ArtifactConstants.DOCUMENT_NAMES_TO_IGNORE){
                    if (prefix.startsWith(hidden)){
                        this.desc = getName();
                        break;
                    }
                }
            }
        }

        return this.desc;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public UserDto getOwner() {
        return owner;
    }

    public void setOwner(UserDto owner) {
        this.owner = owner;
    }


    /**
     * Returns the date of the last update of the object. If there are none
     * modifications the returned value is the creation time.
     *
     * @return the date of modification
     */
    public Date getLastModifiedAt() {
        // Returns createdAt while no modification time is set, so it is null only when both are
        // null.
        return lastModifiedAt==null ? createdAt : lastModifiedAt;
    }

    public void setLastModifiedAt(Date modifiedAt) {
        this.lastModifiedAt=modifiedAt;
    }

    public UserDto getLastModifiedBy() {
        return lastModifiedBy;
    }

    public void setLastModifiedBy(UserDto modifiedByUser) {
        this.lastModifiedBy=modifiedByUser;
    }

    /**
     * Implements IndexableDto
     * @return
     */
    public boolean isIndexed() {
        return this.indexed;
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

    public boolean isExists(){
        // Counts as existing only once it has an id and is not marked deleted.
        return getId()!=null && !isDeleted();
    }

    public boolean isReadable() {
        return readable;
    }

    public void setReadable(boolean readable) {
        this.readable = readable;
    }

    public boolean isWritable() {
        return writable;
    }

    public void setWritable(boolean writable) {
        this.writable = writable;
    }

    public boolean getCanDelete(){
        // Delete permission follows write permission.
        return this.writable;
    }

    /**
     * Returns artifact's additional info
     * @return
     */
    public ArtifactAdditionalInfoDto getAdditionalInfo() {
        return this.additionalInfo;
    }

    /**
     * Sets artifact's additional info
     * @param artifactAdditionalInfo
     */
    public void setAdditionalInfo(ArtifactAdditionalInfoDto artifactAdditionalInfo) {
        this.additionalInfo = artifactAdditionalInfo;
    }

    /**
     * Returns artifact's revision.
     */
    public String getVersion() {
        // A blank revision is reported as null rather than as an empty string.
        return additionalInfo!=null && StringUtils.isNotBlank(additionalInfo.getRevision()) ? additionalInfo.getRevision() : null;
    }

    /**
     * Returns true if the artifact type ID matches to the given Int
     *
     * @return true if the artifact matches to the given Int
     */
    public boolean isA(int type){
        Integer tid = getTypeId();
        return tid!=null && tid.intValue()==type;
    }

    /**
     * Returns true if the artifact type ID refers a type which is handled
     * as a file (regardless an actual file is associated to it or not)
     */
    public boolean isFile(){
        // A null type maps to -1 and so is never a file. The directory type 2 is not in this list.
        switch (typeId==null ? -1 : typeId.intValue()){
            case 1:
            case 5:
            case 6:
            case 7:
            case 8:
            case 11:
              return true;
            default:
                return false;
        }
    }

    /**
     * Returns true if the artifact type ID refers directory
     */
    public boolean isDirectory(){
        return isA(DIR_TYPE);
    }

    /**
     * Returns true if the artifact type ID refers wiki notes
     */
    public boolean isWikiNotes(){
        // Type 1 whose name ends in ".wki" in any case, e.g. "Notes.WKI".
        return (isA(1)
                && StringUtils.isNotBlank(getName())
                && getName().toLowerCase().endsWith(".wki"));
    }

    /**
     * Returns true if the artifact is a wiki page,
     * i.e. it's type is 8, 6, 7 or 11, or it is a wiki notes file
     */
    public boolean isWikiPage() {
        return (isA(8)
                || isA(6)
                || isA(7)
                || isA(11)
                || isWikiNotes());
    }

    /**
     * Returns true if the artifact supports approval.
     */
    public boolean isApprovalSupported() {
        return isA(1);
    }

    /**
     * @return the notification
     */
    public Integer getNotification() {
        return this.notification;
    }

    /**
     * @param notification the notification to set
     */
    public void setNotification(Integer notification) {
        this.notification = notification;
    }

    /**
     * Returns true if the artifact has a subscription for the active user
     */
    public boolean isSubscribed() {
        return this.notification != null;
    }

    /**
     * Returns the referenceId
     *
     * @return the referenceId
     */
    public Integer getGenericReferenceId() {
        return this.genericReferenceId;
    }

    /**
     * Sets the referenceId
     *
     * @param referenceId the referenceId to set
     */
    public void setGenericReferenceId(Integer referenceId) {
        this.genericReferenceId = referenceId;
    }

    /**
     * Returns age of artifact (measured from last modification time or
     * creation time if there were no modifications) in msec, -1 if
     * age couldn't be calculated
     *
     * @return msec from update (or creation), or -1
     */
    public long getAge() {
        // Returns -1 only when both dates are null.
        final Date lastChange = getLastModifiedAt()!=null ? getLastModifiedAt() : getCreatedAt();
        return lastChange!=null ? System.currentTimeMillis() - lastChange.getTime() : -1;
    }

    /**
     * Returns the link representing this object. Null-safe.
     * @return
     */
    public String getUrlLink() {
        // A null type falls to the default branch. A null id is appended as the text "null".
        switch (typeId==null ? -1 : typeId.intValue()){
            case 2 :
                return "/proj/doc.do?doc_id="+getId();
            case 5 :
                return "/proj/report/execute.do?doc_id="+getId();
            default:
                return (isWikiNotes() ? "/proj/doc/displayWikiDocument.do" : "/proj/doc/details.do")+"?doc_id="+getId();
        }
    }

    /**
     * Returns the link to the given version of this object. Null-safe.
     * @return
     */
    public String getUrlLinkVersioned(String version) {
        switch (typeId==null ? -1 : typeId.intValue()){
            case 1:
                // Plain type 1 files link by name, HTML-escaped. Name "a&b.txt", id 7 and version
                // "3" give "/displayDocument/a&amp;b.txt?doc_id=7&revision=3".
                String url = isWikiNotes() ? "/proj/doc/displayWikiDocument.do" : "/displayDocument/"+StringEscapeUtils.escapeHtml(getName());
                url = url +"?doc_id="+getId();
                // A null version or "HEAD" means the current revision, so no revision parameter is
                // added.
                if (version != null && !version.equals(HEAD_VERSION) ){
                    url = url + "&revision="+version;
                }
                return url;
            default:
                return getUrlLink();
        }
    }

    /**
     * Returns Interwiki link to the document.
     * @return
     */
    public String getInterwikiLink() {
        String referenceType = null;
        switch (typeId==null ? -1 : typeId.intValue()){
            case 2 :
                referenceType = INTERWIKI_LINK_TYPE_DIR;
                break;
            case 5 :
                referenceType = INTERWIKI_LINK_TYPE_REPORT;
                break;
            default:
                referenceType = isWikiNotes() ? INTERWIKI_LINK_TYPE_NOTE : INTERWIKI_LINK_TYPE_DOC;
                break;
        }
        // For example, "[DOC:42]" or "[DIR:5]".
        return "[" + referenceType + ":" + getId() + "]";
    }

    /**
     * Returns the interwiki link to the given version of this artifact
     * @param version
     * @return
     */
    public String getInterwikiLinkVersioned(String version) {
        // The id must be non-null. Link "[DOC:42]" with version "3" becomes "[DOC:42/3]"; the type
        // names hold no digits, so only the id is replaced.
        return StringUtils.replace(getInterwikiLink(), getId().toString(), getId() + VERSION_DELIMITER + version);
    }

    public String getIconUrl() {
        switch (typeId==null ? -1 : typeId.intValue()){
            case 2 :
                return "/images/entity/directory.gif";
            case 5 :
                return "/images/entity/report.gif";
            default:
                return isWikiNotes() ? "/images/entity/wikinote.gif" : "/images/entity/document.gif";
        }
    }

    @Override
    public boolean equals(Object obj){
        if (obj==this) {
            return true;
        }
        if (!(obj instanceof ArtifactDto)) {
            return false;
        }
        final ArtifactDto s = (ArtifactDto) obj;
        // Equality uses id, type and name together.
        return new EqualsBuilder()
                .append(getId(), s.getId())
                .append(typeId, s.getTypeId())
                .append(getName(), s.getName())
                .isEquals();
    }

    @Override
    public int hashCode(){
        // The hash uses only typeId, which equals also compares, so equal artifacts always hash
        // alike. A field added here must also be compared in equals.
        return new HashCodeBuilder(61, 83)
                .appendSuper(47)
                .append(typeId)
                .toHashCode();
    }

    /**
     * Copies the artifact, including a copy of its additional info
     * @see Object#clone()
     */
    @Override
    public Object clone(){
        ArtifactDto copy = (ArtifactDto)super.clone();
        // additionalInfo is cloned separately, so edits to the copy's info leave the original
        // untouched.
        if (this.additionalInfo!=null)
            copy.additionalInfo = (ArtifactAdditionalInfoDto)this.additionalInfo.clone();
        return copy;
    }

    @Override
    public String toString() {
        final StringBuilder buf = new StringBuilder();
        buf.append('[').append(getId()).append("] ");
        // A null scope prints as empty, e.g. "[5] /readme.txt".
        buf.append(this.scopeName==null ? "" : this.scopeName).append('/');
        buf.append(getName());
        return buf.toString();
    }

    /**
     * Sets natural ordering for artifacts.
     * @see ArtifactDto#compareTo(Object)
     */
    @Override
    public int compareTo(Object obj) {
        // Artifacts are ordered by project, then scope (ignoring case), then directories before
        // other types, then name (ignoring case). Other referable objects are compared by short
        // description.
        int result = -1;
        if (obj==this) {
            return 0;
        }
        else if (obj instanceof ArtifactDto){
            ArtifactDto other = (ArtifactDto)obj;
            if ((result = compareNames(getProject(), other.getProject()))==0
                    && (result = compareScope(getScopeName(), other.getScopeName()))==0
                    && (result = compareType(getTypeId(), other.getTypeId()))==0){
                result = compareStringIgnoreCase(getName(), other.getName());
            }
        } else if (obj instanceof ReferableDto){
            ReferableDto other = (ReferableDto)obj;
            result = compareStringIgnoreCase(getShortDescription(), other.getShortDescription());
        }
        else {
            result = super.compareTo(obj);
        }
        return result;
    }

    public static int compareArtifacts(final ArtifactDto t1, final ArtifactDto t2){
        // Null artifacts sort after non-null ones; two nulls are equal.
        return (t1!=null ? (t2!=null ? t1.compareTo(t2) : -1) : (t2!=null ? 1 : 0));
    }

    public static int compareType(final Integer t1, final Integer t2){
        return compareInteger(getCompareType(t1), getCompareType(t2));
    }

    public static int compareScope(final String s1, final String s2){
        // The opposite null order to compareArtifacts: a null scope sorts before any non-null
        // scope.
        return (s1!=null ? (s2!=null ? s1.compareToIgnoreCase(s2) : 1) : (s2!=null ? -1 : 0));
    }


    public static Integer getCompareType(Integer typeId){
            // A null type counts as non-directory.
            return (DIR_TYPE.equals(typeId) ? COMP_DIR : COMP_AUX);
    }

    /**
     * Comparator class to sort artifacts by path name.
     *
     * @see ArtifactDto#getPath()
     */
    public static class PathComparator implements Comparator<ArtifactDto> {
        /**
         * Null artifacts sort last. Paths go through compareScope, so a null path (blank name)
         * sorts first and case is ignored.
         */
        public int compare(ArtifactDto a1, ArtifactDto a2) {
            int result = -1;
            if (a1==a2)
                result = 0;
            else {
                if (a1!=null){
                    result = (a2!=null) ? compareScope(a1.getPath(), a2.getPath()) : -1;
                } else {
                    if (a2!= null)
                        result = 1;
                }
            }
            return result;
        }
    }
}
