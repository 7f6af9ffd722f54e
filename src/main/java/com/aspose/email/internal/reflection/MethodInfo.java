package com.aspose.email.internal.reflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A public method (the .NET MethodInfo).
 */
public class MethodInfo {

    private final Method method;

    public MethodInfo(Method method) {
        this.method = method;
    }

    /** Calls the method on the target (null for a static method); errors of the call are rethrown. */
    public Object invoke(Object target, Object[] arguments) {
        return call(method, target, arguments);
    }

    /**
     * PropertyInfo shares this, so getters and methods report errors the same way.
     */
    static Object call(Method method, Object target, Object[] arguments) {
        try {
            return method.invoke(target, arguments);
        } catch (IllegalAccessException e) {
            throw new com.aspose.email.system.exceptions.InvalidOperationException(e.getMessage(), e);
        } catch (InvocationTargetException e) {
            // The wrapper is removed, so callers see the method's own RuntimeException.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            // Checked exceptions and errors of the call are wrapped; String.valueOf gives their
            // class and message.
            throw new com.aspose.email.system.exceptions.InvalidOperationException(String.valueOf(cause), cause);
        }
    }
}
