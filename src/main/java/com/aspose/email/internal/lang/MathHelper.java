package com.aspose.email.internal.lang;

/**
 * Math.Max and the like; see MathUtil.
 */
public class MathHelper extends com.aspose.email.internal.core.MathUtil {

    protected MathHelper() {
    }
}
