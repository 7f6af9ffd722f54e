package com.aspose.email.internal.types;

/**
 * Makes default instances of a value type; registered with IntegerFormatter.register.
 */
public abstract class StructFactory extends com.aspose.email.internal.factory.InstanceFactory {
}
