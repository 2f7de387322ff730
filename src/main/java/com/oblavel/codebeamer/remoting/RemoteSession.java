/*
 * Holds the state of one logged-in session: its token, the user cached for it, a request counter,
 * and the times when it started and was last touched. Equality and hashing follow the token alone,
 * so two instances for the same token compare equal.
 */
package com.oblavel.codebeamer.remoting;

import com.oblavel.codebeamer.persistence.dto.UserDto;

import java.util.Date;

/**
 * This class represents an open remote session
 */
public class RemoteSession {
    private String   token;
    private UserDto  user;
    /**
     * Starts at zero and changes only through incrementRequestCounter.
     */
    private int      requestCounter;
    private Date     startTime;
    private Date     latestTouch;
    
    public RemoteSession(String token, UserDto user) {
        this.token       = token;
        this.user        = user;
        // Both fields share one Date until touch replaces latestTouch with a new instance.
        this.startTime   = this.latestTouch = new Date();
    }
    
    /** @return logged in session token */
    public String getToken() {
        return token;
    }

    /** @return session user information */
    public UserDto getUser() {
        return user;
    }

    /** 
     * setter for session user information
     */
    public void setUser(UserDto user) {
        this.user = user;
    }
    
    /** 
     * Increments the request counter
     */
    public void incrementRequestCounter() {
        requestCounter++;
    }
    
    /** @return request counter */
    public int getRequestCounter() {
        return requestCounter;
    }
    
    /** @return last request id */
    public String getLastRequestId() {
        // For token "abc" after three increments this gives "abc_3"; before any increment it gives
        // "abc_0".
        return token + "_" + requestCounter;
    }
    
    public Date getStartTime() {
        return startTime;
    }
    
    public Date getLatestTouch() {
        return latestTouch;
    }
    
    public long getAge() {
        // Milliseconds since the last touch, or since construction if touch was never called, not
        // since startTime.
        return System.currentTimeMillis() - getLatestTouch().getTime();
    }
    
    /** Refresh latestTouch timestamp */
    public void touch() {
        latestTouch = new Date();
    }

    /**
     * same as getToken 
     */
    public String toString() {
        return getToken();
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof RemoteSession) {
            RemoteSession other = (RemoteSession)obj;
            return getToken().equals(other.getToken());
        }
        return false;
    }

    public int hashCode() {
        // A null token hashes to 0.
        return (getToken() != null) ? getToken().hashCode() : 0;
    }
}
