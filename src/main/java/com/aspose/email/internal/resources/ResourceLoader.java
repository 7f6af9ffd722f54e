package com.aspose.email.internal.resources;

/**
 * Opens resources shipped with the library; see ResourceManager.
 */
public class ResourceLoader extends ResourceManager {

    /**
     * This instance is separate from ResourceManager's; getInstance hides the parent's.
     */
    private static final ResourceLoader INSTANCE = new ResourceLoader();

    protected ResourceLoader() {
    }

    public static ResourceLoader getInstance() {
        return INSTANCE;
    }
}
