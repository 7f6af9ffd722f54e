package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;

class SystemProperties {
    public static String getSystemProperty() {
        String val = System.getProperty(StringDecoder.decode(new byte[]{}));
        return StringHelper.isNullOrEmpty(val)
                ? StringDecoder.decode(new byte[]{})
                : val;
    }
}
