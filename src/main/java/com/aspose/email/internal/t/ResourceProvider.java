package com.aspose.email.internal.t;

/**
 * Opens resources shipped with the library; see ResourceManager.
 */
public class ResourceProvider extends com.aspose.email.internal.resources.ResourceManager {

    /**
     * One shared instance, created when the class is loaded.
     */
    private static final ResourceProvider INSTANCE = new ResourceProvider();

    protected ResourceProvider() {
    }

    public static ResourceProvider getInstance() {
        return INSTANCE;
    }
}
