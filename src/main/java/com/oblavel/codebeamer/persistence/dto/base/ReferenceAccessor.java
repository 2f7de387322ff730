package com.oblavel.codebeamer.persistence.dto.base;

/**
 * Accessor interface for DTOs which hold a {@link ReferenceDto}.
 * @param <T>
 */
public interface ReferenceAccessor<T> {

    /**
     * @param holder The DTO holding the reference.
     * @return A reference object or NULL if the holder or reference is NULL.
     */
    public ReferenceDto getReference(T holder);

}
