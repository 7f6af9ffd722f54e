package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.NetworkCredential;

/**
 * POP3 authentication provider that strips a leading "+" from the server challenge
 *
 */
class Pop3PlainCredentialsProvider extends Pop3AuthenticatorBase {
  /**
   * Creates credential instance
   */
  @Override
  public AuthResponse createResponse(String challenge, NetworkCredential credential, Object state) {
    String plus = "+";
    if (challenge != null && StringHelper.startsWith(challenge, plus)) {
      challenge = StringHelper.trim(StringHelper.remove(challenge, 0, 1));
    }

    return super.createResponse(challenge, credential, state);
  }
}
