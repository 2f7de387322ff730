package com.oblavel.codebeamer.remoting;

import com.caucho.hessian.io.SerializerFactory;
import com.oblavel.codebeamer.persistence.dto.BinaryStreamDto;
import com.oblavel.codebeamer.persistence.util.BinaryStreamDtoHelper;

/**
 * This extension of SerializerFactory prepares BinaryStreamDto instances for serialization 
 */
public class RemoteServiceSerializerFactory extends DecoratorSerializerFactory {
    
    /**
     * Decoration applies to BinaryStreamDto only.
     */
    public RemoteServiceSerializerFactory(SerializerFactory delegate) {
        super(delegate, BinaryStreamDto.class);
    }

    /**
     * Load content of input stream into memory prior to serialization
     */
    @Override
    protected Object beforeSerialization(Object obj) throws Exception {
        // Stream content is pulled into memory before the object is handed on for serialization.
        // Other objects pass through unchanged.
        if (obj instanceof BinaryStreamDto) {
            BinaryStreamDtoHelper.loadToMemory((BinaryStreamDto)obj);
        }
        return super.beforeSerialization(obj);
    }
}
