package com.aspose.email.internal.resources;

import com.aspose.email.system.io.Stream;

import java.io.InputStream;

/**
 * Opens resources shipped with the library: the name is looked up beside the given class, then from
 * the root of the class path.
 */
public class ResourceManager {

    private static final ResourceManager INSTANCE = new ResourceManager();

    protected ResourceManager() {
    }

    public static ResourceManager getInstance() {
        return INSTANCE;
    }

    /** The resource as a stream, or null when there is no such resource. */
    public Stream openStream(Class<?> type, String name) {
        // A null or empty name returns null without a lookup.
        if (name == null || name.length() == 0) {
            return null;
        }
        // A relative name is resolved against the class's package.
        InputStream in = type.getResourceAsStream(name);
        // The retry looks from the root of the class path.
        if (in == null) {
            in = type.getResourceAsStream("/" + name);
        }
        // The caller owns the returned stream and must close it.
        return in == null ? null : Stream.fromJava(in);
    }

    public Stream getResourceStream(Class<?> type, String name) {
        return openStream(type, name);
    }

    public Stream openResource(Class<?> type, String name) {
        return openStream(type, name);
    }
}
