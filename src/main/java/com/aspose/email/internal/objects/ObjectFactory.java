package com.aspose.email.internal.objects;

/**
 * Makes default instances of a value type; registered with IntegerFormatter.register.
 */
public abstract class ObjectFactory extends com.aspose.email.internal.factory.InstanceFactory {
}
