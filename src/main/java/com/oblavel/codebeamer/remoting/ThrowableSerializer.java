package com.oblavel.codebeamer.remoting;

import com.caucho.hessian.io.AbstractHessianOutput;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import org.apache.commons.lang.exception.ExceptionUtils;

public class ThrowableSerializer extends com.caucho.hessian.io.ThrowableSerializer {
	public ThrowableSerializer(Class<? extends Throwable> cl) {
		super(cl);
	}
	
	/**
	 * Used as a set of causes being written, shared by the threads that write replies. Weak keys
	 * mean a mark that is left behind does not keep the exception alive.
	 */
	private static Map<Throwable, Object> causeExceptions = Collections.synchronizedMap(new WeakHashMap<Throwable, Object>());

	public void writeObject(Object obj, AbstractHessianOutput out) throws IOException {
		Throwable ex = (Throwable) obj;
		// a marked cause is written as a plain RuntimeException carrying its full stack trace
		if (causeExceptions.containsKey(ex)) {
			String stackTrace = ExceptionUtils.getFullStackTrace(ex);
			stackTrace = "------\n" + stackTrace + "\n--END OF CAUSE (ignore from here)--\n";
			RuntimeException replacementException = new RuntimeException(stackTrace);
			super.writeObject(replacementException, out);
			return;
		}
		
		// mark the cause while this exception is being written
		if (ex.getCause() != null) {
			// Only the direct cause is marked. The mark is removed in finally, even when writing
			// fails.
			causeExceptions.put(ex.getCause(), null);
		}
		
		try {
			super.writeObject(ex, out);
		} finally {
			if (ex.getCause() != null) {
				causeExceptions.remove(ex.getCause());
			}
		}
	}
}
