package com.aspose.email;

/**
 * Provides methods to license the component.
 */
public class License {
    /**
     * Licenses the component.
     *
     * @param licenseName Can be a full or short file name. Use an empty string to switch to evaluation mode.
     */
    public void setLicense(String licenseName) {
        if (licenseName == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
        // the class that called this method is where a short file name is looked up next
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        // Frame 2 is normally the caller of setLicense, past getStackTrace and setLicense itself;
        // on a shorter stack this class's name is used.
        String caller = stack.length > 2 ? stack[2].getClassName() : License.class.getName();
        new LicenseLoader().load(licenseName, caller);
    }
}
