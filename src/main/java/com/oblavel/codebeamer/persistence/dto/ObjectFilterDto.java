/*
 * Describes a filter entry made of an object type, a domain group and a qualifier string, built on
 * IdentifiableDto. It can be created empty, from an owner plus the three values, or as a copy of
 * another filter. Equality and hash code combine the superclass results with the three fields, and
 * toString prints the inherited id under the label AssocType.
 */
package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.IdentifiableDto;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class ObjectFilterDto extends IdentifiableDto {

	private Integer type;
	private GroupDto domain;
	private String qualifier;
	
	public ObjectFilterDto() {
		//intentional
	}
	
	/**
	 * The owner goes to the IdentifiableDto constructor, and the three values are stored as given.
	 */
	public ObjectFilterDto( IdentifiableDto owner, Integer type, GroupDto domain, String qualifier ) {
		super( owner );
		this.type = type;
		this.domain = domain;
		this.qualifier = qualifier;
	}
	
    /**
     * A null base still goes to super(base), and the three fields then stay null. The copy holds
     * the same GroupDto reference as the base.
     */
    public ObjectFilterDto( ObjectFilterDto base ) {
        super( base );
        if (base != null) {
            this.type = base.getType();
            this.domain = base.getDomain();
            this.qualifier = base.getQualifier();
        }
    }

	/**
	 * @return the type
	 */
	public Integer getType() {
		return this.type;
	}
	
	/**
	 * @param type the type to set
	 */
	public void setType( Integer type ) {
		this.type = type;
	}
	
	/**
	 * @return the domain
	 */
	public GroupDto getDomain() {
		return this.domain;
	}
	
	/**
	 * @param domain the domain to set
	 */
	public void setDomain( GroupDto domain ) {
		this.domain = domain;
	}
	
	/**
	 * @return the qualifier
	 */
	public String getQualifier() {
		return this.qualifier;
	}
	
	/**
	 * @param qualifier the qualifier to set
	 */
	public void setQualifier( String qualifier ) {
		this.qualifier = qualifier;
	}

    @Override
    public int hashCode() {
        // Includes super.hashCode(), so whatever IdentifiableDto hashes also counts, then the same
        // three fields that equals compares.
        HashCodeBuilder builder = new HashCodeBuilder()
                .appendSuper( super.hashCode() )
                .append( this.getType() )
                .append( this.getDomain() )
                .append( this.getQualifier() );

        return builder.toHashCode();
    }

    @Override
    public boolean equals( final Object obj ) {
        if ( obj == this ) {
            return true; }
        if (obj instanceof ObjectFilterDto) {
            final ObjectFilterDto other = ( ObjectFilterDto ) obj;
            // super.equals must also agree. The qualifier is read from the field directly while
            // type and domain go through getters, which differs only if a subclass overrides those
            // getters.
            EqualsBuilder builder = new EqualsBuilder()
                    .appendSuper( super.equals( other ) )
                    .append( this.getType(), other.getType() )
                    .append( this.getDomain(), other.getDomain() )
                    .append( this.qualifier, other.qualifier );

            return builder.isEquals();
        }
        return false;
    }
    
    @Override
    public String toString() {
    	StringBuffer buf = new StringBuffer(100);
    	// The inherited id is printed under the label AssocType.
    	buf.append("{AssocType=").append(this.getId());
    	buf.append(", ObjType=").append(this.getType());
    	buf.append(", Domain=").append(this.getDomain());
    	buf.append(", Qualifier=").append(this.getQualifier());    	
    	buf.append("}");
    	return buf.toString();
    }
}
