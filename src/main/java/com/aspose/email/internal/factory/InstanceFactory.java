package com.aspose.email.internal.factory;

/**
 * Makes default instances of a value type; registered with IntegerFormatter.register.
 */
public abstract class InstanceFactory {
    /**
     * Each call gives a default instance of the registered type.
     */
    public abstract Object create();
}
