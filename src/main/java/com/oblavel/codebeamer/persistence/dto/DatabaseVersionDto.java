/*
 * Represents a database version as trimmed major and minor strings. The concatenation major+minor
 * is cached in a transient field that each setter clears, so toString rebuilds it after any
 * change. equals and hashCode both work from that string, so two versions match when
 * NamedDto.compareString reports 0 for their concatenations.
 */
package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.BaseDto;
import com.oblavel.codebeamer.persistence.dto.base.NamedDto;

import org.apache.commons.lang.StringUtils;

public class DatabaseVersionDto implements BaseDto {

    private String major="";
    private String minor="";

    private transient String version=null;


    /**
     * Default constructor
     */
    public DatabaseVersionDto(){
    }

    /**
     * Creates a new version object with the given major and minor parts.
     * @param major
     * @param minor
     */
    public DatabaseVersionDto(String major, String minor){
        // Goes through the setters so the constructor arguments are trimmed just like later
        // updates.
        setMajor(major);
        setMinor(minor);
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        // trimToEmpty turns null into "", so major is never null after this call.
        this.major = StringUtils.trimToEmpty(major);
        // Drops the cached string so the next toString call rebuilds it from the new parts.
        this.version=null;
    }

    public String getMinor() {
        return minor;
    }

    public void setMinor(String minor) {
        this.minor = StringUtils.trimToEmpty(minor);
        this.version=null;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj==this){
            return true;
        }
        else if (obj!=null){
            // Compares against the other object's toString, whatever its class.
            return NamedDto.compareString(this.toString(), obj.toString()) == 0;
        }

        return false;
    }

    @Override
    public int hashCode() {
        return this.toString()!=null ? this.toString().hashCode() : 0;
    }

    /**
     * Returns the version in the form:
     *
     * <major><minor>
     * i.e. without any hypen.
     */
    @Override
    public String toString(){
        if (this.version ==null){
            // Major " 5 " and minor "2" are stored as "5" and "2" and give "52".
            this.version = major!=null ? (minor!=null ? major+minor : major) : minor;
        }
        return this.version;
    }
}
