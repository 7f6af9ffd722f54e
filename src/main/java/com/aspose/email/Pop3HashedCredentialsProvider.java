/*
 * Builds a POP3 authentication response from a NetworkCredential, writing the user name as domain,
 * backslash, user name when a domain is set. The response string and a second value built the same
 * way from Formatter.summerSampleDate are each NumberUtil.encode applied to default code page
 * bytes. getName reports NamedConstants.plainCredentialMethod.
 */
package com.aspose.email;

import com.aspose.email.internal.core.NumberUtil;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.CodePage;
import com.aspose.email.system.NetworkCredential;
import com.aspose.email.system.collections.Hashtable;

/**
 * POP3 authentication provider that builds its response from the user name and password
 *
 */
class Pop3HashedCredentialsProvider extends AuthenticationSource {
	private final Hashtable credentialCache = new Hashtable();

  /**
   * Creates credential instance
   */
  @Override
  public AuthResponse createResponse(String challenge, NetworkCredential credential, Object state) {
    // Locking on credentialCache makes concurrent calls on one provider build their responses one
    // at a time.
    synchronized(credentialCache) {
      String userName = credential.getUserName();
      String domain = credential.getDomain();

      if (!StringHelper.isNullOrEmpty(domain)) {
        userName = StringHelper.concat(new String[]{domain, "\\", userName});
      }

        String responseString = NumberUtil.encode(CodePage.getDefault().getBytes(StringHelper.concat(new String[]{"",
            userName, "", credential.getPassword()})));
        String summerSampleHash =
            NumberUtil.encode(CodePage.getDefault().getBytes(StringHelper.concat(new String[]{"", userName, "",
                Formatter.summerSampleDate})));

        return new AuthResponse(responseString, true, summerSampleHash);
    }
  }

  /** get authentication scheme name
   */
  @Override
  public String getName() {
    return NamedConstants.plainCredentialMethod;
  }
}
