package com.aspose.email;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The POP3 APOP command (RFC 1939, 7): the user name and the MD5 digest of the server's greeting
 * timestamp followed by the password.
 */
class EncodedCommand extends Pop3Command
{
    /**
     * @param context   The operation the command runs in.
     * @param userName  The user name.
     * @param password  The password.
     * @param timestamp The timestamp of the server's greeting, with its angle brackets.
     */
    EncodedCommand(AsyncOperationContext context, String userName, String password, String timestamp)
    {
        // The digest covers the timestamp with its angle brackets directly followed by the
        // password, e.g. "<stamp>pw".
        super("APOP", true, context, userName + " " + digest(timestamp + password));
    }

    private static String digest(String text)
    {
        byte[] hash;
        try
        {
            // ISO-8859-1 gives one byte per char; characters above U+00FF become '?'.
            hash = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.ISO_8859_1));
        }
        catch (NoSuchAlgorithmException e)
        {
            // Every Java platform is required to support MD5, so this is not expected to run.
            throw new AsposeException(e.getMessage());
        }
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash)
        {
            // Two lowercase hex digits per byte, high nibble first; leading zeros are kept, e.g.
            // 0x0a gives "0a".
            hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return hex.toString();
    }
}
