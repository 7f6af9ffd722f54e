/*
 * Gets OAuth access tokens by exchanging a stored refresh token at a token endpoint, and caches
 * both providers and tokens. getInstance keeps one provider per combination of endpoint, client
 * id, secret and refresh token in a static map, so repeated calls share one instance and its
 * cached token. getAccessToken returns the cached token until it is forced, missing or within five
 * seconds of expiry, and only then calls requestToken. requestToken sends the credentials and
 * reads the token and its lifetime from the reply by plain string splitting.
 */
package com.aspose.email;

import com.aspose.email.internal.core.NumberUtil;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.diagnostics.Debug;
import com.aspose.email.internal.net.CookieContainer;
import com.aspose.email.internal.net.HttpWebRequest;
import com.aspose.email.internal.net.HttpWebResponse;
import com.aspose.email.internal.net.WebRequest;
import com.aspose.email.internal.text.Encoding;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.io.Stream;
import com.aspose.email.system.io.StreamReader;

public class TokenProvider implements ITokenProvider {
    /**
     * Shortcut that passes this class's fixed endpoint to the shared getInstance cache.
     */
    public static class Outlook {
        static final String tokenEndpoint = ResourceStringDecoder.decode(new byte[]{});

        public static TokenProvider getInstance(String clientId, String clientSecret, String refreshToken) {
            return TokenProvider.getInstance(Outlook.tokenEndpoint, clientId, clientSecret, refreshToken);
        }
    }

    /**
     * Same shortcut with its own fixed endpoint.
     */
    public static class Google {
        static final String tokenEndpoint = ResourceStringDecoder.decode(new byte[]{});

        public static TokenProvider getInstance(String clientId, String clientSecret, String refreshToken) {
            return TokenProvider.getInstance(Google.tokenEndpoint, clientId, clientSecret, refreshToken);
        }
    }

    /**
     * Looks up or creates the provider under a lock on the shared map, keyed on a lowercased
     * formatted combination of all four arguments, so arguments that differ only in letter case
     * share one provider and token.
     */
    public static TokenProvider getInstance(String requestUrl, String clientId, String clientSecret, String refreshToken) {

        synchronized (instances) {
            String key = StringHelper.toLower(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{requestUrl, clientId, clientSecret, refreshToken}));

            if (!instances.containsKey(key)) {
                TokenProvider provider = new TokenProvider(requestUrl, clientId, clientSecret, refreshToken);
                instances.addItem(key, provider);
            }

            TokenProvider instance = instances.get_Item(key);
            return instance;
        }
    }

    /**
     * Read and written only inside getInstance's synchronized block.
     */
    private static final Dictionary<String, TokenProvider> instances = new Dictionary<String, TokenProvider>();

    @Override
    public void dispose() {
    }

    /**
     * Per-instance lock around cachedToken, so concurrent callers of one provider refresh one at a
     * time and all see the same token.
     */
    private final Object tokenLock = new Object();
    private OAuthToken cachedToken;

    private final String requestUrl;
    private final String clientId;
    private final String clientSecret;
    private final String refreshToken;

    /**
     * Package-private, so code outside the package gets providers only through the cached
     * getInstance path; basic authorization starts off.
     */
    TokenProvider(String requestUrl, String clientId, String clientSecret, String refreshToken) {
        this.requestUrl = requestUrl;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.refreshToken = refreshToken;
        this.useBasicAuthorization = false;
    }

    private boolean useBasicAuthorization;

    public boolean getUseBasicAuthorization() {
        return useBasicAuthorization;
    }

    public void setUseBasicAuthorization(boolean value) {
        useBasicAuthorization = value;
    }

    private String login;

    public String getLogin() {
        return this.login;
    }

    public void setLogin(String value) {
        this.login = value;
    }

    private String password;

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String value) {
        this.password = value;
    }

    /**
     * Extra name/value pairs appended to the request body; null adds none.
     */
    private KeyValuePair<String, String>[] extraParameters;

    public String getRequestUrl() {
        return requestUrl;
    }

    public KeyValuePair<String, String>[] getExtraParameters() {
        return extraParameters;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    @Override
    public OAuthToken getAccessToken() {
        return getAccessToken(false);
    }

    @Override
    public OAuthToken getAccessToken(boolean ignoreExistingToken) {
        synchronized (tokenLock) {
            // Refreshes when forced, when nothing is cached, or when expiry is no later than now
            // plus 5 seconds. Example: a token expiring 4 seconds from now is replaced, one
            // expiring in 10 seconds is reused.
            if (ignoreExistingToken || cachedToken == null || DateTime.op_LessThanOrEqual(cachedToken.getExpirationDateTime(), DateTime.getNow().addSeconds(5.0)))
                cachedToken = requestToken();
            return cachedToken;
        }
    }

    /**
     * Makes one blocking request and parses the reply; network or parse failures propagate, and
     * because the assignment in getAccessToken is skipped, the previous cached token stays.
     */
    OAuthToken requestToken() {
        String accessToken = null;
        String refreshToken = null;
        int expiresIn = 0;
        // Starts at the maximum date, so a reply without the lifetime key yields a token that
        // getAccessToken never treats as expiring.
        DateTime expirationDateTime = DateTime.MaxValue.Clone();

        HttpWebRequest request = (HttpWebRequest) WebRequest.create(getRequestUrl());
        request.setCookieContainer(new CookieContainer());
        request.setMethod(ResourceStringDecoder.decode(new byte[]{}));
        request.setContentType(ResourceStringDecoder.decode(new byte[]{}));

        // Only when basic authorization is on, login and password are formatted together and their
        // UTF-8 bytes Base64-encoded before a header is added.
        if (getUseBasicAuthorization()) {
            String login = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{getLogin(), getPassword()});
            String credentials = NumberUtil.toBase64String(Encoding.getUTF8().getBytes(login));
            request.getHeaders().add(ResourceStringDecoder.decode(new byte[]{}), StringHelper.concat(new String[]{}));
        }
        // The body starts from a fixed string and gets one formatted entry each for the refresh
        // token, client id and client secret, each value URL-encoded.
        StringAccumulator body = new StringAccumulator(ResourceStringDecoder.decode(new byte[]{}));

        body.appendFormat(ResourceStringDecoder.decode(new byte[]{}), new Object[]{FieldNameHelper.urlEncode(getRefreshToken())});
        body.appendFormat(ResourceStringDecoder.decode(new byte[]{}), new Object[]{FieldNameHelper.urlEncode(getClientId())});
        body.appendFormat(ResourceStringDecoder.decode(new byte[]{}), new Object[]{FieldNameHelper.urlEncode(getClientSecret())});

        // Extra pairs are appended with URL-encoded values but keys as given.
        if (extraParameters != null) {
            for (KeyValuePair<String, String> p : extraParameters) {
                body.appendFormat(ResourceStringDecoder.decode(new byte[]{}), new Object[]{p.getKey(), FieldNameHelper.urlEncode(p.getValue())});
            }
        }
        String s = body.toString();

        // The length is set from the UTF-8 byte count, not the character count; the stream is
        // written only for a non-empty body and disposed even if the write throws.
        byte[] content = Encoding.getUTF8().getBytes(s);
        request.setContentLength((long) content.length);
        if (content.length > 0) {
            Stream stream = request.getRequestStream();
            try {
                stream.write(content, 0, content.length);
            } finally {
                if (stream != null) {
                    stream.dispose();
                }
            }
        }

        // Blocks until the endpoint replies; the whole body is read with the default encoding, and
        // the reader is disposed in a finally block.
        HttpWebResponse response = (HttpWebResponse) request.getResponse();
        String json;
        StreamReader reader = new StreamReader(response.getResponseStream(), Encoding.getDefault());
        try {
            json = reader.readToEnd();
        } finally {
            if (reader != null) {
                reader.dispose();
            }
        }
        // Flatten the JSON response into "key:value" pairs
        json = StringHelper.replace(StringHelper.replace(StringHelper.replace(StringHelper.replace(StringHelper.replace(json, "{", ""), "}", ""), "\"", ""), "\n", ""), "\r", "");
        // With braces, quotes and line breaks gone, splitting on commas and then on colons yields
        // key/value pairs, e.g. {"a":"b","c":1} becomes a:b,c:1, giving a/b and c/1. Keys are
        // trimmed and lowercased, values trimmed and URL-decoded.
        String[] lines = StringHelper.split(json, new String[]{","}, 0);
        for (String l : lines) {
            String[] kv = StringHelper.split(l, ':');
            String key = StringHelper.toLower(StringHelper.trim(kv[0]));
            String value = FieldNameHelper.urlDecode(StringHelper.trim(kv[1]));
            // The key's position among the three names in responseKeys picks the field: access
            // token, refresh token, or lifetime in seconds; any other key is ignored.
            switch (responseKeys.indexOf(key)) {
                case 0:
                    accessToken = value;
                    break;
                case 1:
                    refreshToken = value;
                    break;
                case 2:
                    // Expiry becomes now plus the parsed seconds; a lifetime of 3600 gives a token
                    // valid for the next hour.
                    expiresIn = NumberUtil.toInt32(value);
                    DateTime.getNow().addSeconds(expiresIn).CloneTo(expirationDateTime);
                    break;
            }
        }

        Debug.writeLine("");
        Debug.writeLine(ResourceStringDecoder.decode(new byte[]{}));
        Debug.writeLine(ResourceStringDecoder.decode(new byte[]{}));
        Debug.writeLine(ResourceStringDecoder.decode(new byte[]{}));
        // Token values are replaced by *** when present, so only their presence and the lifetime
        // reach the debug output.
        Debug.writeLine(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{accessToken != null ? "***" : null}));
        Debug.writeLine(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{refreshToken != null ? "***" : null}));
        Debug.writeLine(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{IntegerFormatter.format(expiresIn)}));
        Debug.writeLine(ResourceStringDecoder.decode(new byte[]{}));
        Debug.writeLine("");

        // The returned token carries the access token and the computed expiry.
        return new OAuthToken(accessToken, expirationDateTime.Clone());
    }

    /**
     * Three response key names whose order fixes the indexes 0 to 2 used in requestToken's switch.
     */
    private static final CharsetMap responseKeys = new CharsetMap(ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}));
}
