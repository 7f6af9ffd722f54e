package com.aspose.email.internal.platform;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;

/**
 * Facts of the Java platform: where a class was loaded from, and RSA public keys from their parts.
 */
public final class PlatformHelper {

    private PlatformHelper() {
    }

    /** The folder of the jar (or class folder) the class was loaded from; "" when unknown. */
    public static String getClassLocation(Class<?> type) {
        try {
            // The code source is null for classes of the bootstrap loader, and the result is then
            // "".
            java.security.CodeSource source = type.getProtectionDomain().getCodeSource();
            if (source == null || source.getLocation() == null) {
                return "";
            }
            java.io.File f = new java.io.File(source.getLocation().toURI());
            // For a jar the location is the jar file, so its folder is returned; /app/lib/x.jar
            // gives /app/lib. For a class folder the folder itself is returned.
            return f.isFile() ? f.getParent() : f.getPath();
        } catch (java.net.URISyntaxException | SecurityException e) {
            return "";
        }
    }

    public static String getClassLocationByName(String className) {
        try {
            // Class.forName also initializes the class.
            return getClassLocation(Class.forName(className));
        } catch (ClassNotFoundException e) {
            return "";
        }
    }

    /** An RSA public key from its Base64 modulus and exponent (big-endian, as in an RSAKeyValue). */
    public static PublicKey createPublicKey(String modulus, String exponent) throws GeneralSecurityException {
        // The MIME decoder skips line breaks and other non-Base64 characters, so wrapped XML text
        // decodes.
        byte[] m = java.util.Base64.getMimeDecoder().decode(modulus);
        byte[] e = java.util.Base64.getMimeDecoder().decode(exponent);
        if (m.length == 0 || e.length == 0) {
            throw new java.security.spec.InvalidKeySpecException("The key has no modulus or exponent.");
        }
        // Signum 1 reads the bytes as unsigned, so a leading byte of 0x80 or more is not negative;
        // the bytes 01 00 01 give 65537.
        return KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(new BigInteger(1, m), new BigInteger(1, e)));
    }
}
