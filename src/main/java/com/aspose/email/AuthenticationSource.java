package com.aspose.email;

import com.aspose.email.system.NetworkCredential;

/**
 * A SASL authentication mechanism: its name (as the server advertises it) and the responses it
 * gives to the server's challenges.
 */
abstract class AuthenticationSource {
    /**
     * Gets the mechanism name as the server advertises it.
     */
    public abstract String getName();

    /**
     * Builds the answer to a server challenge.
     *
     * @param challenge  The challenge text the server sent (may be null or empty on the first step).
     * @param credential The credential to authenticate with.
     * @param state      An object that identifies the authentication in progress.
     * @return The answer, or null when the mechanism cannot answer.
     */
    public abstract AuthResponse createResponse(String challenge, NetworkCredential credential, Object state);

    /**
     * Gets the mechanism name sent in the AUTHENTICATE/AUTH command.
     */
    public final String getMechanism() {
        // Final, so the name sent and the advertised name never differ.
        return getName();
    }

    /**
     * Tells whether the mechanism can authenticate with the given credential: a user name and a
     * password, and no OAuth token.
     */
    public boolean canAuthenticate(NetworkCredential credential) {
        // An OAuth credential is refused even when it has a user name and a password; subclasses
        // override this to take tokens.
        return credential != null
                && !(credential instanceof OAuthNetworkCredential)
                && credential.getUserName() != null
                && credential.getPassword() != null;
    }

    /**
     * Tells whether the mechanism's first answer can go with the AUTHENTICATE command itself
     * (SASL-IR, RFC 4959), that is whether it needs no challenge first.
     */
    public boolean hasInitialResponse() {
        // By default the client waits for a server challenge before the first answer.
        return false;
    }

    /**
     * Called when the server has accepted the authentication; mechanisms that keep data for the
     * exchange identified by the state object release it here.
     */
    public void complete(Object state) {
    }

    /**
     * Tells whether an answer may be kept and replayed for the same credential.
     */
    public boolean supportsCaching() {
        // By default every answer is built anew for each exchange.
        return false;
    }
}
