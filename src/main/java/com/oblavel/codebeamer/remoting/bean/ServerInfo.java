/*
 * Immutable bean describing a codeBeamer server, with its version parts, build date, operating
 * system and Java version. All values arrive as strings through the constructor and are only read
 * back; toString lists them in constructor order. It is Serializable so that it can be returned
 * from the server.
 */
package com.oblavel.codebeamer.remoting.bean;

import java.io.Serializable;

/**
 * codeBeamer server version info
 */
public class ServerInfo implements Serializable {

    private String majorVersion;
    private String minorVersion;
    private String buildDate;
    private String os;
    private String javaVersion;
    
    /**
     * No value is checked, so any field may be null.
     */
    public ServerInfo(String majorVersion, String minorVersion, String buildDate, String os, String javaVersion) {
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.buildDate = buildDate;
        this.os = os;
        this.javaVersion = javaVersion;
    }
    
    public String getMajorVersion() {
        return majorVersion;
    }

    public String getMinorVersion() {
        return minorVersion;
    }

    public String getBuildDate() {
        return buildDate;
    }

    public String getOs() {
        return os;
    }

    public String getJavaVersion() {
        return javaVersion;
    }

    /**
     * E.g. "ServerInfo[majorVersion=5, minorVersion=1, buildDate=..., os=..., javaVersion=...]".
     */
    public String toString() {
        return "ServerInfo[" +
        		"majorVersion=" + majorVersion +
        		", minorVersion=" + minorVersion +
        		", buildDate=" + buildDate +
        		", os=" + os +
        		", javaVersion=" + javaVersion +
        		"]";
    }
}
