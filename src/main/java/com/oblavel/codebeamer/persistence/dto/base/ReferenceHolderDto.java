package com.oblavel.codebeamer.persistence.dto.base;

/**
 * Base interface for DTO classes which hold an object reference.
 *
 */
public interface ReferenceHolderDto {

	ReferenceDto getReference();

	/**
	 * Shared accessor for generic code. It returns null for a null holder instead of throwing.
	 */
	public static final ReferenceAccessor<ReferenceHolderDto> Accessor = new ReferenceAccessor<ReferenceHolderDto>() {
	    public ReferenceDto getReference(ReferenceHolderDto holder) {
	        return (holder != null) ? holder.getReference() : null;
	    }
	};

}
