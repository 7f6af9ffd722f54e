/*
 * Strips a leading '+' and trims the challenge, so '+ X' becomes 'X', then lets
 * Pop3AuthenticatorBase build the response; a null challenge passes through unchanged.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.NetworkCredential;

class PlusPrefixAuthenticator extends Pop3AuthenticatorBase {
    @Override
    public AuthResponse createResponse(String challenge, NetworkCredential credential, Object extra) {
        if (challenge != null && StringHelper.startsWith(challenge, "+"))
            challenge = StringHelper.trim(StringHelper.remove(challenge, 0, 1));

        return super.createResponse(challenge, credential, extra);
    }
}
