package com.aspose.email;

import com.aspose.email.internal.globalization.CultureHelper;
import com.aspose.email.system.DateTime;

/**
 * Determines the current build version info.
 */
public final class BuildVersionInfo {

    private BuildVersionInfo() {

    }

    /**
     * Determines the product version.
     */
    public static final String ASSEMBLY_VERSION = "19.3";

    /**
     * Determines the file version.
     */
    public static final String FILE_VERSION = "19.3";

    /**
     * Determines the product major version.
     */
    public static final int PRODUCT_MAJOR = 19;

    /**
     * Determines the product minor version.
     */
    public static final int PRODUCT_MINOR = 3;

    /**
     * Determines the product.
     */
    public static final String PRODUCT = ProtocolConstants.PRODUCT_NAME;

    /**
     * Determines the release date.
     */
    public static final DateTime RELEASE_DATE = DateTime.parse(ProtocolConstants.RELEASE_DATE, CultureHelper.getCulture(ResourceStringDecoder.decode(new byte[]{}))).Clone();
}
