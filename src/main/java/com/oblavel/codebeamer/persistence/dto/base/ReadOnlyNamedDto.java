package com.oblavel.codebeamer.persistence.dto.base;

/**
 * 
 * Read only named base Dto
 */
public class ReadOnlyNamedDto extends NamedDto implements ReadOnlyDto {
    
    public ReadOnlyNamedDto(Integer id, String name) {
        super(id, name);
    }
    
    public ReadOnlyNamedDto(NamedDto dto) {
        super(dto);
    }

    /**
     * Clones(!) the object so it can be edited or persisted.
     */
    @Override
    public Object clone() {
        // Returns a plain, editable NamedDto with the same id and name, not another read-only
        // instance.
        return new NamedDto(this);
    }

    @Override
    public void setId(Integer id) {
        // Construction still works because the super constructors assign fields directly rather
        // than calling these setters.
        throw new UnsupportedOperationException("ReadOnlyNamedDto.setId() not allowed");
    }

    @Override
    public void setName(String name) {
        throw new UnsupportedOperationException("ReadOnlyNamedDto.setName() not allowed");
    }
}
