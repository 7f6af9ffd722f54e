/*
 * Builds a single-step login response from a credential. The domain-qualified user name and the
 * password are joined and Base64-encoded with the default code page, together with a second value
 * that uses Formatter.summerSampleDate in place of the password. The challenge and extra arguments
 * are not read, and credential must not be null.
 */
package com.aspose.email;

import com.aspose.email.internal.text.CodePage;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.NetworkCredential;
import com.aspose.email.system.collections.Hashtable;

class PlainCredentialAuthenticator extends AuthenticationSource {
    private final Hashtable lockObject = new Hashtable();

    @Override
    public AuthResponse createResponse(String challenge, NetworkCredential credential, Object extra) {
        // The table serves only as a monitor, so concurrent calls build their responses one at a
        // time.
        synchronized (lockObject) {
            String domain = credential.getUserName();
            String realm = credential.getDomain();

            if (!StringHelper.isNullOrEmpty(realm))
                domain = StringHelper.concat(new String[]{realm, "\\", domain});

            String login = com.aspose.email.internal.core.NumberUtil.toBase64String(CodePage.getDefault().getBytes(StringHelper.concat(new String[]{"", domain, "", credential.getPassword()})));
            String digest = com.aspose.email.internal.core.NumberUtil.toBase64String(CodePage.getDefault().getBytes(StringHelper.concat(new String[]{"", domain, "", Formatter.summerSampleDate})));
            return new AuthResponse(login, true, digest);
        }
    }

    @Override
    public String getName() {
        return NamedConstants.plainCredentialMethod;
    }

    @Override
    public boolean supportsCaching() {
        return true;
    }

    @Override
    public boolean hasInitialResponse() {
        return true;
    }
}
