package com.oblavel.codebeamer.persistence.dto;

/**
 * Wiki page data transfer object.
 */
public class WikiPageDto extends ArtifactDto {
	public static final String INTERWIKI_LINK_TYPE = "WIKIPAGE";

    public WikiPageDto() {
    	super();
    }

    public WikiPageDto(ProjectDto project, int type) {
    	setProject(project);
    	setTypeId(type);
    }

    public WikiPageDto getParentPage() {
    	ArtifactDto parent = super.getParent();
    	// Returns null when there is no parent or the parent is not a wiki page.
    	return parent instanceof WikiPageDto ? (WikiPageDto)parent : null;
    }

    public void setParentPage(WikiPageDto parent) {
    	setParent(parent);
    }

    @Override
	public boolean getCanDelete() {
		// Project, user and tracker home pages and the navigation bar page can never be deleted,
		// even when the base permission allows it.
		return super.getCanDelete() && !isProjectHomePage() && !isUserHomePage() && !isProjectNavigationBarPage() && !isTrackerHomePage();
	}

	/**
     * True if this page is a project wiki page.
     * @return true if this page is a project wiki page
     */
	public boolean isProjectPage() {
		return isA(6);
	}

    /**
     * True if this page is a project homepage wiki page.
     * @return true if this page is a project homepage wiki page
     */
    public boolean isProjectHomePage() {
        // This is a home page only when its ID equals the project's configured homepage ID. A
        // missing project or homepage ID gives false.
        return isProjectPage() && getProject()!=null && getProject().getWikiHomepageId()!=null
        	&& getProject().getWikiHomepageId().equals(getId());
    }

    /**
     * True if this page is a project navigation bar wiki page.
     * @return true if this page is a project navigation bar wiki page
     */
    public boolean isProjectNavigationBarPage() {
        return isA(7);
    }

    /**
     * True if this page is an tracker wiki page.
     * @return true if this page is an tracker wiki page
     */
    public boolean isTrackerPage() {
        return isA(11);
    }

    /**
     * True if this page is a tracker homepage wiki page.
     * @return true if this page is a tracker homepage wiki page
     */
    public boolean isTrackerHomePage() {
        return isTrackerPage() && getProject()!=null && getProject().getTrackerHomepageId()!=null
            && getProject().getTrackerHomepageId().equals(getId());
    }

    /**
     * True if this page is a user wiki page.
     * @return true if this page is a user wiki page
     */
    public boolean isUserPage() {
        return isA(8);
    }

    /**
     * True if this page is a user homepage wiki page.
     * @return true if this page is a user homepage wiki page
     */
    public boolean isUserHomePage() {
        return isUserPage() && getOwner()!=null && getOwner().getWikiHomepageId()!=null
        	&& getOwner().getWikiHomepageId().equals(getId());
    }

    @Override
	public boolean isApprovalSupported() {
    	return super.isApprovalSupported() || isProjectPage();
    }

	@Override
	public String getUrlLink() {
		// For ID 42 this gives "/wiki/42".
		return "/wiki/" + getId();
	}

	@Override
	public String getUrlLinkVersioned(String version) {
		// "HEAD" selects the current page link; any other value is treated as a revision. A null
		// version throws NullPointerException.
		if (!version.equals(HEAD_VERSION))
			return "/proj/wiki/displayWikiPageRevision.spr?doc_id=" + getId() + "&revision=" + version;
		else
			return getUrlLink();
	}

	@Override
	public String getInterwikiLink() {
		// For ID 42 this gives "[WIKIPAGE:42]".
		return "[" + INTERWIKI_LINK_TYPE + ":" + getId() + "]";
	}

    @Override
    public String getIconUrl() {
        return "/images/entity/wikipage.gif";
    }

	public static boolean isWikiPage(final ArtifactDto artifact) {
		return artifact != null && artifact.isWikiPage();
	}
}
