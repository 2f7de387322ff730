/*
 * Models a directed link from a "from" reference to either a "to" reference or a plain URL. The
 * flat setters for type id, id and target object write into the two ReferenceDto ends, creating an
 * end the first time one is set. The flat getters return null while an end is absent and never
 * create it. The two static accessors let generic code read either end of any reference.
 */
package com.oblavel.codebeamer.persistence.dto.base;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Base class for reference DTOs, like Traceability, Association, Subject, etc.
 */
public abstract class AbstractReferenceDto extends IdentifiableDto implements ReferenceHolderDto {

	private ReferenceDto from;
	private ReferenceDto to;
	private String url;

	public ReferenceDto getFrom() {
		return from;
	}

	public void setFrom(ReferenceDto from) {
		this.from = from;
	}

	/**
	 * Created lazily so that calls such as setFromId work before any end has been assigned.
	 * setFromDto on the created end also overwrites its type id and id from the given object.
	 */
	protected ReferenceDto checkFrom() {
		if (this.from == null) {
			this.from = new ReferenceDto();
		}
		return this.from;
	}

	public Integer getFromTypeId() {
		return (this.from != null) ? this.from.getTypeId() : null;
	}

	public void setFromTypeId(Integer fromTypeId) {
		checkFrom().setTypeId(fromTypeId);
	}

	public Integer getFromId() {
		return (this.from != null) ? this.from.getId() : null;
	}

	public void setFromId(Integer fromId) {
		checkFrom().setId(fromId);
	}

	public ReferableDto getFromDto() {
		return (this.from != null) ? this.from.getDto() : null;
	}

	public void setFromDto(ReferableDto fromDto) {
		checkFrom().setDto(fromDto);
	}

	public String getFromDescription() {
		return (this.from != null) ? this.from.getShortDescription() : null;
	}

	public String getFromUrl() {
		return (this.from != null) ? this.from.getUrlLink() : null;
	}

	public String getFromInterwikiReference() {
		return (this.from != null) ? this.from.getInterwikiLink() : null;
	}

	public ReferenceDto getTo() {
		return to;
	}

	public void setTo(ReferenceDto to) {
		this.to = to;
	}

	/**
	 * Fulfils the holder contract by exposing the target end as the reference.
	 */
	public ReferenceDto getReference() {
		return to;
	}

	protected ReferenceDto checkTo() {
		if (this.to == null) {
			this.to = new ReferenceDto();
		}
		return this.to;
	}

	public Integer getToTypeId() {
		return (this.to != null) ? this.to.getTypeId() : null;
	}

	public void setToTypeId(Integer toTypeId) {
		checkTo().setTypeId(toTypeId);
	}

	public Integer getToId() {
		return (this.to != null) ? this.to.getId() : null;
	}

	public void setToId(Integer toId) {
		checkTo().setId(toId);
	}

	public ReferableDto getToDto() {
		return (this.to != null) ? this.to.getDto() : null;
	}

	public void setToDto(ReferableDto toDto) {
		checkTo().setDto(toDto);
	}

	public String getToDescription() {
		return (this.to != null) ? this.to.getShortDescription() : null;
	}

	public String getToUrl() {
		return (this.to != null) ? this.to.getUrlLink() : null;
	}

	public String getToInterwikiReference() {
		return (this.to != null) ? this.to.getInterwikiLink() : null;
	}

	/**
	 * @return the url, not null if reference is plain URL instead tracker item,
	 *         wiki page or SVN or GIT commit
	 */
	public String getUrl() {
	    return this.url;
	}

    /**
     * @param url the url to set
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * @return true if reference is plain URL without tracker item, wiki page or
     *         SVN or GIT commit
     */
    public boolean isUrlReference() {
        // True only when the URL is non-blank and the target is absent or has neither a type id
        // nor an id. For example, a URL together with a target of type 5 gives false.
        return StringUtils.isNotBlank(this.url) && (this.to == null || (this.to.getTypeId() == null && this.to.getId() == null));
    }

    @Override
    public int hashCode() {
        // The id is not part of the hash; the constant 55 is folded in where a superclass hash
        // would go. Because equal objects have equal from, to and url, equal objects still hash
        // alike.
        return new HashCodeBuilder(81, 33).appendSuper(55).append(this.from).append(this.to).append(this.url).toHashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof AbstractReferenceDto) {
            AbstractReferenceDto other = (AbstractReferenceDto) obj;
            // Requires the same id, with classes in one hierarchy, plus null-safe equal ends and
            // URLs. Ends are equal when type id and id match, so the attached target objects play
            // no part.
            return super.equals(other)
                    && (getFrom() == other.getFrom() || (getFrom() != null && getFrom().equals(other.getFrom())))
                    && (getTo() == other.getTo() || (getTo() != null && getTo().equals(other.getTo())))
                    && (getUrl() == other.getUrl() || (getUrl() != null && getUrl().equals(other.getUrl())));
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer(40);
        // ReferenceDto prints as typeId-id, giving for example "[3-12] -> [9-40]"; a URL reference
        // prints the URL text after the arrow instead.
        buf.append("[").append(from).append("] -> ");
        if (isUrlReference()) {
            buf.append(this.url);
        } else {
            buf.append("[").append(to).append("]");
        }
        return buf.toString();
    }

	/**
	 * Both accessors return null for a null holder as well as for a missing end.
	 */
	public static final ReferenceAccessor<AbstractReferenceDto> FromReferences = new ReferenceAccessor<AbstractReferenceDto>() {
		public ReferenceDto getReference(AbstractReferenceDto holder) {
			return (holder != null) ? holder.getFrom() : null;
		}
	};
	public static final ReferenceAccessor<AbstractReferenceDto> ToReferences = new ReferenceAccessor<AbstractReferenceDto>() {
		public ReferenceDto getReference(AbstractReferenceDto holder) {
			return (holder != null) ? holder.getTo() : null;
		}
	};
}
