/*
 * Answers a CRAM-MD5 challenge. The challenge is base64-decoded, its HMAC-MD5 is computed with the
 * UTF-8 password as the key, and the digest is turned into lowercase hex. The text "user hex" is
 * then base64-encoded as the answer. A second encoding, with the digest replaced by four
 * asterisks, goes into the AuthResponse next to it.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.NetworkCredential;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The CRAM-MD5 mechanism (RFC 2195): answers the server's base64 challenge with the user name and
 * the HMAC-MD5 digest of the challenge keyed with the password.
 */
class Pop3AuthenticatorBase extends AuthenticationSource {
    @Override
    public String getName() {
        return "CRAM-MD5";
    }

    @Override
    public AuthResponse createResponse(String challenge, NetworkCredential credential, Object state) {
        // A missing credential, or a null or empty challenge, gives null instead of an exception.
        if (credential == null || StringHelper.isNullOrEmpty(challenge)) {
            return null;
        }
        // The MIME decoder skips characters outside the base64 alphabet, such as line breaks.
        byte[] decoded = Base64.getMimeDecoder().decode(StringHelper.trim(challenge));
        byte[] digest;
        try {
            Mac mac = Mac.getInstance("HmacMD5");
            mac.init(new SecretKeySpec(credential.getPassword().getBytes(StandardCharsets.UTF_8), "HmacMD5"));
            digest = mac.doFinal(decoded);
        } catch (java.security.GeneralSecurityException e) {
            // Checked security exceptions are rethrown as AsposeException, keeping only their
            // message.
            throw new AsposeException(e.getMessage());
        }
        StringBuilder hex = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            // The & 0xf undoes sign extension, so byte 0xAB gives "ab". The 16-byte MD5 digest
            // always gives 32 characters.
            hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        String userName = credential.getUserName();
        String answer = Base64.getEncoder().encodeToString((userName + " " + hex).getBytes(StandardCharsets.UTF_8));
        return new AuthResponse(answer, true, Base64.getEncoder().encodeToString((userName + " " + "****").getBytes(StandardCharsets.UTF_8)));
    }
}
