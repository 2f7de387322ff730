package com.oblavel.codebeamer.persistence.dto.base;

/**
 * Interface for clone-able read only DTOs. The read only DTO classes should not provide setter methods.
 * 
 */
public interface ReadOnlyDto extends Cloneable {
    
    /**
     * Clones(!) the object so it can be edited.
     */
    Object clone();
}
