package com.oblavel.codebeamer.persistence.dto;

import java.util.Date;

import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Mail account settings feeding one forum. The project always follows the forum, and equality and
 * hash use only the id.
 */
public class InboxDto extends ArtifactDto {

	private ForumDto forum;

	/**
	 * codebeamer inbox email address
	 * (default is NULL)
	 */
	private String email;

	/**
	 * mail server of the inbox
	 * (default is NULL)
	 */
	private String server;

	/**
	 * user account on the mail server
	 * (default is NULL)
	 */
	private String account;

	/**
	 * user's password on the mail server
	 * (default is NULL)
	 */
	private String passwd;

	/**
	 * mail protocol
	 * (default is NULL)
	 */
	private String protocol;

	/**
	 * messages are added to codebeamer with this user account
	 * (default is NULL)
	 */
	private Integer defaultUserId= null;

	/** "all", "all_cb", or "project_members". */
	public static final String ALLOWED_EMAILS_ALL= "all";
	/**
	 * Accepted values for allowedEmails. The setter stores any string without checking it.
	 */
	public static final String ALLOWED_EMAILS_ALL_CB= "all_cb";
	public static final String ALLOWED_EMAILS_PROJECT_MEMBERS= "project_members";

	/**
	 * value of allowed_emails, @see ALLOWED_EMAILS_* constants
	 * (default is all)
	 */
	private String allowedEmails= ALLOWED_EMAILS_ALL;

	/**
	 * additional allowed email addresses
	 * (default is NULL)
	 */
	private String extraAllowedEmails;

	/**
	 * whether a secure SSL connection is used
	 * (default is FALSE)
	 */
	private boolean useSSL;

	/**
	 * whether messages are deleted from the mail server
	 * (default is TRUE)
	 */
	private boolean deleteFromServer= true;

	/**
	 * whether the inbox is enabled
	 * (default is TRUE)
	 */
	private boolean enabled= true;

	/**
	 * 1 = function as the default inbox of the inbox's forum
	 * (default is FALSE)
	 */
	private boolean defaultInbox;

	private Date lastAccessAt;


	/**
	 * @return the account
	 */
	public String getAccount() {
		return account;
	}

	/**
	 * @param account the account to set
	 */
	public void setAccount(String account) {
		this.account = account;
	}

	/**
	 * @return the allowedEmails
	 */
	public String getAllowedEmails() {
		return allowedEmails;
	}

	/**
	 * @param allowed_emails the allowedEmails to set
	 */
	public void setAllowedEmails(String allowed_emails) {
		this.allowedEmails = allowed_emails;
	}

	/**
	 * @return the defaultUserId
	 */
	public Integer getDefaultUserId() {
		return defaultUserId;
	}

	/**
	 * @param default_user_id the defaultUserId to set
	 */
	public void setDefaultUserId(Integer default_user_id) {
		this.defaultUserId = default_user_id;
	}

	/**
	 * @return the deleteFromServer
	 */
	public boolean isDeleteFromServer() {
		return deleteFromServer;
	}

	/**
	 * @param delete_from_server the deleteFromServer to set
	 */
	public void setDeleteFromServer(boolean delete_from_server) {
		this.deleteFromServer = delete_from_server;
	}

	/**
	 * @return the email
	 */
	public String getEmail() {
		return email;
	}

	/**
	 * @param email the email to set
	 */
	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * @return the enabled
	 */
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * @param enabled the enabled to set
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * @return the extraAllowedEmails
	 */
	public String getExtraAllowedEmails() {
		return extraAllowedEmails;
	}

	/**
	 * @param extra_allowed_emails the extraAllowedEmails to set
	 */
	public void setExtraAllowedEmails(String extra_allowed_emails) {
		this.extraAllowedEmails = extra_allowed_emails;
	}

	/**
	 * @return the forum
	 */
	public ForumDto getForum() {
		return forum;
	}

	/**
	 * @param forum the forum to set
	 */
	public void setForum(ForumDto forum) {
		this.forum = forum;
	}
	
	@Override
	public ProjectDto getProject() {
		// With no forum set there is no project.
		return forum == null ? null : forum.getProject();
	}

	/**
	 * Unlike ForumPostDto.setProject this does not throw. The argument is dropped.
	 */
	@Override
	public void setProject(ProjectDto project) {
		// the project is taken from the forum
	}


	/**
	 * @return the passwd
	 */
	public String getPasswd() {
		return passwd;
	}

	/**
	 * @param passwd the passwd to set
	 */
	public void setPasswd(String passwd) {
		this.passwd = passwd;
	}

	/**
	 * @return the protocol
	 */
	public String getProtocol() {
		return protocol;
	}

	/**
	 * @param protocol the protocol to set
	 */
	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	/**
	 * @return the server
	 */
	public String getServer() {
		return server;
	}

	/**
	 * @param server the server to set
	 */
	public void setServer(String server) {
		this.server = server;
	}

	/**
	 * @return the useSSL
	 */
	public boolean isUseSsl() {
		return useSSL;
	}

	/**
	 * @param use_ssl the useSSL to set
	 */
	public void setUseSsl(boolean use_ssl) {
		this.useSSL = use_ssl;
	}

	/**
	 * @return the defaultInbox
	 */
	public boolean isDefaultInbox() {
		return defaultInbox;
	}

	/**
	 * @param defaultInbox the defaultInbox to set
	 */
	public void setDefaultInbox(boolean defaultInbox) {
		this.defaultInbox = defaultInbox;
	}

	/**
	 * @return the lastAccessAt
	 */
	public Date getLastAccessAt() {
		return lastAccessAt;
	}

	/**
	 * @param lastAccessAt the lastAccessAt to set
	 */
	public void setLastAccessAt(Date lastAccessAt) {
		this.lastAccessAt= lastAccessAt;
	}	
	
	/**
	 * An inbox without an id equals only itself.
	 */
	public boolean equals(Object obj) {
		//  Establish quick bail out conditions
		if( obj == this ) 
			return true;

		//  Class matching
		if( !( obj instanceof InboxDto ) ) 
			return false;

		// The IDs alone determine equality
		return( getId() == null ? false : getId().equals(((InboxDto)obj).getId()));
	}

	public int hashCode() {
		// Seeds 61 and 83 and the fixed super value 47 differ from the forum and group hashes.
		// Only the id contributes, matching equals.
		return new HashCodeBuilder(61, 83)
			.appendSuper(47)
			.append(getId())
			.toHashCode();
	}

	public String toString() {
		// Only the name, id, server, protocol, account and default flag appear. Password, email
		// and the allowed-emails settings are left out.
		return getName() + " [" + getId() + " server=" + server + ", protocol=" + protocol + ", account=" + account + ", default=" + defaultInbox + "]";
	}

   
    /**
     * Result of parseMailServerPort. The fields are public and mutable, and port is null when the
     * input has no colon.
     */
    public static class HostAndPort {
    	public String host;
    	public Integer port;
    	
        public HostAndPort(String host, Integer port) {
            this.host = host;
            this.port = port;
        }
    }
    
    /**
     * Parse the "host:port" string.
     * @param mailServer the "host:port" string.
     * @return the host and the port (the port is null if not given)
     * @throws NumberFormatException if the port number is not numeric
     */
    public static HostAndPort parseMailServerPort(String mailServer) throws NumberFormatException {
        try {
            // The split is at the first colon. "mailhost:993" gives host "mailhost" and port 993,
            // and "mailhost" gives port null. With "a:b:25" the port text is "b:25", which fails.
            // A null input throws NullPointerException here, which the catch below does not
            // handle.
            int idx = mailServer.indexOf(":");
            if (idx == -1) {
                return new HostAndPort(mailServer, null);
            }
            
            String hostStr = mailServer.substring(0, idx);
            String portStr = mailServer.substring(idx + 1);
            // The port text goes straight to Integer.parseInt without a range check, so "-1" or
            // "+25" are returned as-is. "mailhost:" fails because an empty port text does not
            // parse.
            return new HostAndPort(hostStr, new Integer(Integer.parseInt(portStr)));
        } catch (NumberFormatException ex) {
            // Rethrown with the whole input in the message. The original exception is not attached
            // as the cause.
            throw new NumberFormatException("Invalid port number in server name:" + mailServer);
        }
    }

	
}
