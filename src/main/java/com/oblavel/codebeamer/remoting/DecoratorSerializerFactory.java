package com.oblavel.codebeamer.remoting;

import com.caucho.hessian.io.AbstractHessianOutput;
import com.caucho.hessian.io.Deserializer;
import com.caucho.hessian.io.HessianProtocolException;
import com.caucho.hessian.io.Serializer;
import com.caucho.hessian.io.SerializerFactory;

import java.io.IOException;

/**
 * A SerializerFactory that hands every class to its delegate. The serializer of the decorated class
 * (and of its subclasses) first passes the object to {@link #beforeSerialization(Object)} and lets
 * the delegate's serializer write what that returns.
 */
public class DecoratorSerializerFactory extends SerializerFactory {
	private SerializerFactory delegate;
	private Class decorated;

	/**
	 * @param delegate the factory that supplies the serializers and deserializers
	 * @param decorated the class whose instances are prepared before they are written
	 */
	public DecoratorSerializerFactory(SerializerFactory delegate, Class decorated) {
		this.delegate = delegate;
		this.decorated = decorated;
	}

	/**
	 * @return the delegate's serializer, wrapped for the decorated class
	 */
	@Override
	public Serializer getSerializer(Class cl) throws HessianProtocolException {
		final Serializer serializer = delegate.getSerializer(cl);
		if (serializer == null || cl == null || !decorated.isAssignableFrom(cl)) {
			return serializer;
		}
		return new Serializer() {
			public void writeObject(Object obj, AbstractHessianOutput out) throws IOException {
				Object prepared;
				try {
					prepared = beforeSerialization(obj);
				} catch (IOException ex) {
					throw ex;
				} catch (Exception ex) {
					throw new IOException(ex.toString(), ex);
				}
				serializer.writeObject(prepared, out);
			}
		};
	}

	/**
	 * @return the delegate's deserializer
	 */
	@Override
	public Deserializer getDeserializer(Class cl) throws HessianProtocolException {
		return delegate.getDeserializer(cl);
	}

	/**
	 * Called with each instance of the decorated class before it is written.
	 *
	 * @param obj the object to be written
	 * @return the object to write in its place; this implementation returns obj itself
	 */
	protected Object beforeSerialization(Object obj) throws Exception {
		return obj;
	}
}
