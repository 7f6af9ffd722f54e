package com.aspose.email.internal.helpers;

/**
 * Makes a header value object (content type and the like) from the header's text, through the type's
 * constructor that takes the text.
 */
public class HeaderValueParser {

    protected HeaderValueParser() {
    }

    /** The value of the header text, or null when there is no text. */
    public static <T> T parse(Object header, Class<T> type) {
        // A null header gives null rather than an exception.
        if (header == null) {
            return null;
        }
        String value = header.toString();
        try {
            java.lang.reflect.Constructor<T> c = type.getDeclaredConstructor(String.class);
            // Lets non-public String constructors of the value types be used.
            c.setAccessible(true);
            return c.newInstance(value);
        } catch (java.lang.reflect.InvocationTargetException e) {
            // Passes on the constructor's own runtime error unchanged, so callers see the real
            // parse failure.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new com.aspose.email.system.exceptions.ArgumentException(String.valueOf(e.getCause()));
        } catch (ReflectiveOperationException e) {
            // No String constructor, or an abstract type.
            throw new com.aspose.email.system.exceptions.ArgumentException(type.getName() + " cannot be made from text.");
        }
    }
}
