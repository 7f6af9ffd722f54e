/*
 * Answers a two-step challenge-response login and keeps a credential between calls under the
 * caller's extra key. A non-empty challenge is Base64-decoded. When it decodes to nothing, the
 * first call caches the credential and returns the Base64 login name, and the next such call with
 * the same key removes the entry and returns the Base64 password. Decoded challenge text is
 * instead looked up in challengeTable, whose index picks login or password.
 */
package com.aspose.email;

import com.aspose.email.internal.text.CodePage;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.system.NetworkCredential;
import com.aspose.email.system.collections.Hashtable;

class CachedCredentialAuthenticator extends AuthenticationSource {
    private final Hashtable credentialCache = new Hashtable();

    @Override
    public AuthResponse createResponse(String challenge, NetworkCredential credential, Object extra) {
        String str = null;
        if (!StringHelper.isNullOrEmpty(challenge)) {
            // A leading '+' continuation marker is dropped and the rest trimmed before decoding,
            // so '+ X' becomes 'X'.
            if (challenge.charAt(0) == '+')
                challenge = StringHelper.trim(StringHelper.remove(challenge, 0, 1));

            byte[] temp = com.aspose.email.internal.core.NumberUtil.fromBase64String(challenge);

            str = CodePage.getDefault().getString(temp);
        }

        synchronized (credentialCache) {
            // Cache reads and writes run under a lock on the table, so two steps for one key
            // cannot interleave.
            if (StringHelper.isNullOrEmpty(str)) {
                NetworkCredential cachedCred = IntegerFormatter.safeCast(credentialCache.get_Item(extra), NetworkCredential.class);
                if (cachedCred != null) {
                    // Removing the entry before answering means a later empty challenge for the
                    // same key starts again at the login step.
                    credentialCache.removeItem(extra);
                    return new AuthResponse(com.aspose.email.internal.core.NumberUtil.toBase64String(CodePage.getDefault().getBytes(cachedCred.getPassword())), true);
                } else {
                    if (credential == null)
                        return null;

                    credentialCache.set_Item(extra, credential);
                    String domain = credential.getUserName();
                    String realm = credential.getDomain();

                    // With realm CORP and user bob the login text becomes CORP\bob before
                    // encoding.
                    if (!StringHelper.isNullOrEmpty(realm))
                        domain = StringHelper.concat(new String[]{realm, "\\", domain});

                    String login = com.aspose.email.internal.core.NumberUtil.toBase64String(CodePage.getDefault().getBytes(domain));
                    return new AuthResponse(login, false, login);
                }
            }

            // Quotes are removed and the text trimmed and case-normalized before lookup; indexes 0
            // to 3 answer with the login, 4 and 5 with the password, and text not in the table
            // throws ImapException.
            switch (challengeTable.indexOf(StringHelper.normalizeCase(StringHelper.trim(StringHelper.replace(StringHelper.replace(str, "\"", ""), "", ""))))) {
                case 0:
                case 1:
                case 2:
                case 3:
                    String domain = credential.getUserName();
                    String realm = credential.getDomain();

                    if (!StringHelper.isNullOrEmpty(realm))
                        domain = StringHelper.concat(new String[]{realm, "\\", domain});

                    String login = com.aspose.email.internal.core.NumberUtil.toBase64String(CodePage.getDefault().getBytes(domain));

                    return new AuthResponse(login, false, login);

                case 4:
                case 5:
                    // The password response is flagged true and carries a second Base64 value
                    // built from Formatter.summerSampleDate.
                    return new AuthResponse(com.aspose.email.internal.core.NumberUtil.toBase64String(CodePage.getDefault().getBytes(credential.getPassword())), true, com.aspose.email.internal.core.NumberUtil.toBase64String(CodePage.getDefault().getBytes(Formatter.summerSampleDate)));

                default:
                    throw new ImapException("Unknown value: {0}", str);
            }
        }
    }

    @Override
    public String getName() {
        return NamedConstants.cachedCredentialMethod;
    }

    private final static CharsetMap challengeTable = new CharsetMap(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
}
