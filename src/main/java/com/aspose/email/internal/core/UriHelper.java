/*
 * Wraps java.net.URI together with the text it was built from, following System.Uri rules on
 * absolute versus relative input. The constructor parses the trimmed text, falls back to
 * java.net.URL to escape characters that URI rejects, and checks the result against the requested
 * kind. Construction throws rather than leaving a null URI. The scheme, host, port, query and
 * segment accessors, and getAbsoluteUri, need an absolute URI and throw InvalidOperationException
 * otherwise. Equality, hashing and toString for absolute URIs use the parsed URI, while
 * getOriginalString and getValue return the input untrimmed.
 */
package com.aspose.email.internal.core;

import com.aspose.email.system.exceptions.UriFormatException;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * A URI (the .NET System.Uri) on java.net.URI. The kind is the .NET UriKind: 0 relative or absolute,
 * 1 absolute, 2 relative.
 */
public class UriHelper {

    public static final String SCHEME_HTTP = "http";
    public static final String SCHEME_HTTPS = "https";

    /**
     * The caller's text exactly as given, before trimming.
     */
    private final String original;
    private final URI uri;

    public UriHelper(String uriString) {
        // Defaults to kind 1, so relative text such as "a/b" is rejected here.
        this(uriString, 1);
    }

    public UriHelper(String uriString, int kind) {
        if (uriString == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("uriString");
        }
        this.original = uriString;
        // Trimming affects parsing only, and original keeps any surrounding spaces.
        this.uri = parse(uriString.trim());
        if (uri == null) {
            throw new UriFormatException("Invalid URI: The format of the URI could not be determined.");
        }
        // Kind 0 accepts either form, kind 1 rejects relative references and kind 2 rejects
        // absolute ones. Any other kind value skips both checks.
        if (kind == 1 && !uri.isAbsolute()) {
            throw new UriFormatException("Invalid URI: The format of the URI could not be determined.");
        }
        if (kind == 2 && uri.isAbsolute()) {
            throw new UriFormatException("A relative URI cannot be created because the 'uriString' parameter represents an absolute URI.");
        }
    }

    /**
     * Used by fromJava: the text is the URI's own string, and no kind check is made.
     */
    private UriHelper(URI uri) {
        this.original = uri.toString();
        this.uri = uri;
    }

    private static URI parse(String s) {
        try {
            return new URI(s);
        } catch (URISyntaxException e) {
            try {
                // characters .NET accepts unescaped (spaces and the like) are escaped the way it would
                int colon = s.indexOf(':');
                if (colon > 0 && s.startsWith("//", colon + 1)) {
                    java.net.URL url = new java.net.URL(s);
                    return new URI(url.getProtocol(), url.getUserInfo(), url.getHost(), url.getPort(), url.getPath(), url.getQuery(), url.getRef());
                }
                return null;
            } catch (java.net.MalformedURLException | URISyntaxException e2) {
                return null;
            }
        }
    }

    public static UriHelper fromJava(URI uri) {
        return uri == null ? null : new UriHelper(uri);
    }

    public static UriHelper fromJavaUri(URI uri) {
        return fromJava(uri);
    }

    public static URI toJava(UriHelper uri) {
        return uri == null ? null : uri.uri;
    }

    /**
     * A failed construction is reported as false, with result[0] set to null, instead of as an
     * exception. result needs at least one slot.
     */
    public static boolean tryCreate(String uriString, int kind, UriHelper[] result) {
        try {
            result[0] = new UriHelper(uriString, kind);
            return true;
        } catch (RuntimeException e) {
            result[0] = null;
            return false;
        }
    }

    public static boolean isWellFormedUriString(String uriString, int kind) {
        if (uriString == null) {
            return false;
        }
        try {
            URI u = new URI(uriString);
            // Unlike the constructor, this neither trims nor uses the URL fallback, so text
            // containing a space is not well formed. Kind 0 accepts both forms. Otherwise
            // absoluteness must match, so kind 2, or any value other than 0 and 1, demands a
            // relative URI.
            return kind == 0 || (kind == 1) == u.isAbsolute();
        } catch (URISyntaxException e) {
            return false;
        }
    }

    private void requireAbsolute() {
        if (!uri.isAbsolute()) {
            throw new com.aspose.email.system.exceptions.InvalidOperationException("This operation is not supported for a relative URI.");
        }
    }

    public boolean isAbsoluteUri() {
        return uri.isAbsolute();
    }

    public String getOriginalString() {
        return original;
    }

    /** The URI with its scheme and host in lower case, the default port left out and a path of at least "/". */
    public String getAbsoluteUri() {
        requireAbsolute();
        URI n = uri.normalize();
        // Opaque URIs such as mailto:x@y have no host or path, so only the scheme is lower-cased.
        if (n.isOpaque()) {
            return n.getScheme().toLowerCase(java.util.Locale.ROOT) + ":" + n.getRawSchemeSpecificPart();
        }
        StringBuilder sb = new StringBuilder();
        sb.append(n.getScheme().toLowerCase(java.util.Locale.ROOT)).append("://");
        if (n.getRawUserInfo() != null) {
            sb.append(n.getRawUserInfo()).append('@');
        }
        if (n.getHost() != null) {
            sb.append(n.getHost().toLowerCase(java.util.Locale.ROOT));
        }
        // A port is written only when one is given and it differs from the scheme default. Unknown
        // schemes default to -1, so an explicit port always appears for them.
        if (n.getPort() >= 0 && n.getPort() != defaultPort(getScheme())) {
            sb.append(':').append(n.getPort());
        }
        String path = n.getRawPath();
        sb.append(path == null || path.length() == 0 ? "/" : path);
        if (n.getRawQuery() != null) {
            sb.append('?').append(n.getRawQuery());
        }
        if (n.getRawFragment() != null) {
            sb.append('#').append(n.getRawFragment());
        }
        return sb.toString();
    }

    /** Whether the URI is absolute (a full URL rather than a relative reference). */
    public boolean getUrl() {
        return uri.isAbsolute();
    }

    /** The URI as given. */
    public String getValue() {
        return original;
    }

    public String getScheme() {
        requireAbsolute();
        return uri.getScheme().toLowerCase(java.util.Locale.ROOT);
    }

    public String getHost() {
        requireAbsolute();
        // An absolute URI without a server part, such as mailto:x@y, gives "" rather than null.
        String host = uri.getHost();
        return host == null ? "" : host;
    }

    private static int defaultPort(String scheme) {
        // The scheme arrives lower-cased from getScheme, and schemes not listed return -1.
        switch (scheme) {
            case "http":
            case "ws":
                return 80;
            case "https":
            case "wss":
                return 443;
            case "ftp":
                return 21;
            case "mailto":
            case "smtp":
                return 25;
            case "ldap":
                return 389;
            case "imap":
                return 143;
            case "pop":
                return 110;
            default:
                return -1;
        }
    }

    public int getPort() {
        requireAbsolute();
        return uri.getPort() >= 0 ? uri.getPort() : defaultPort(getScheme());
    }

    public boolean isDefaultPort() {
        requireAbsolute();
        return uri.getPort() < 0 || uri.getPort() == defaultPort(getScheme());
    }

    /** The query with its leading '?', or "". */
    public String getQuery() {
        requireAbsolute();
        String q = uri.getRawQuery();
        // The raw query, still percent-encoded.
        return q == null ? "" : "?" + q;
    }

    /** The path split after each '/': "/", "a/", "b". */
    public String[] getSegments() {
        requireAbsolute();
        String path = uri.getRawPath();
        if (path == null || path.length() == 0) {
            path = "/";
        }
        java.util.ArrayList<String> segments = new java.util.ArrayList<String>();
        int start = 0;
        // Each '/' closes a segment that keeps it, and the text after the last '/' forms a final
        // segment only when it is non-empty: "/a/b/" gives "/", "a/", "b/".
        for (int i = 0; i < path.length(); i++) {
            if (path.charAt(i) == '/') {
                segments.add(path.substring(start, i + 1));
                start = i + 1;
            }
        }
        if (start < path.length()) {
            segments.add(path.substring(start));
        }
        return segments.toArray(new String[0]);
    }

    public boolean equals(Object obj) {
        // Compares the parsed URIs, not the original text, so inputs that differ only in
        // surrounding spaces are equal. java.net.URI equality also ignores case in scheme and
        // host.
        return obj instanceof UriHelper && uri.equals(((UriHelper) obj).uri);
    }

    public int hashCode() {
        return uri.hashCode();
    }

    public String toString() {
        // Relative URIs print as the caller's untrimmed text. Absolute ones print as the parsed
        // URI, which can differ from the input, for example after the URL fallback has escaped it.
        return uri.isAbsolute() ? uri.toString() : original;
    }
}
