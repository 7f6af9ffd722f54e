/*
 * Builds and sends one HTTP(S) exchange over HttpURLConnection. The setters only record options
 * and headers, and nothing reaches the network until getResponse runs, either directly or through
 * beginGetResponse on a daemon thread. getResponse calls open, which turns those options into
 * connection settings, then writes the buffered body and wraps the answer in an HttpWebResponse.
 * The response is cached, so a request is sent at most once. For https, secure installs a
 * per-request SSLContext whose trust manager hands its findings to the validation callback.
 */
package com.aspose.email.internal.net;

import com.aspose.email.internal.core.UriHelper;
import com.aspose.email.internal.security.CertificateValidationCallback;
import com.aspose.email.internal.sockets.SocketAsyncResult;
import com.aspose.email.internal.tls.CertificateSelectionCallback;
import com.aspose.email.internal.tls.ClientKeyManager;
import com.aspose.email.internal.tls.PrivateKeySelectionCallback;
import com.aspose.email.internal.tls.ServerTrustManager;
import com.aspose.email.internal.x509.X509Certificate;
import com.aspose.email.internal.x509.X509CertificateCollection;
import com.aspose.email.internal.x509.X509Chain;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.ICredentials;
import com.aspose.email.system.NetworkCredential;
import com.aspose.email.system.WebProxy;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.WebException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.net.URI;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

/**
 * An HTTP(S) request on java.net.HttpURLConnection. The body written to the request stream is sent
 * by getResponse; answers with status 400 and above raise a WebException that carries the response.
 * The server certificate is checked against the JDK's roots and the host name, and the errors found
 * go to ServicePointSettings' validation callback (without one, only an error-free certificate passes).
 */
public class HttpWebRequest extends WebRequest
{
	/** The methods HttpURLConnection sends itself. */
	private static final List<String> JDK_METHODS = Arrays.asList("GET", "POST", "HEAD", "OPTIONS", "PUT", "DELETE", "TRACE");

	/**
	 * Fixed at construction; getRequestUri builds a fresh UriHelper from it on every call.
	 */
	private final URI requestUri;
	/**
	 * Always upper case; it decides whether getRequestStream allows a body and what open sends
	 * when no verb is set.
	 */
	private String method = "GET";
	/**
	 * Null unless setVerb was called; when set, it is the method open asks the server to carry
	 * out.
	 */
	private String verb;
	private final WebHeaderCollection headers = new WebHeaderCollection();
	/**
	 * -1 means unset; 0 with POST or PUT and nothing written sends an empty body; a positive value
	 * requires a body of exactly that size.
	 */
	private long contentLength = -1;
	/**
	 * Milliseconds, 100 seconds by default; open turns negative values into 0.
	 */
	private int timeout = 100000;
	private boolean allowAutoRedirect = true;
	private boolean keepAlive = true;
	private boolean preAuthenticate;
	private boolean sendChunked;
	private boolean useDefaultCredentials;
	/**
	 * Bit flags: 1 asks for gzip, 2 for deflate, 0 leaves Accept-Encoding and the body untouched.
	 */
	private int automaticDecompression;
	private String connectionGroupName;
	private CookieContainer cookieContainer;
	private WebProxy proxy;
	private ICredentials credentials;
	private final X509CertificateCollection clientCertificates = new X509CertificateCollection();
	/**
	 * Created lazily by getRequestStream; null means no body was written.
	 */
	private MemoryStream requestStream;
	/**
	 * Set by getResponse; non-null marks the request as submitted and makes getRequestStream
	 * refuse.
	 */
	private HttpWebResponse response;

	HttpWebRequest(URI requestUri)
	{
		this.requestUri = requestUri;
	}

	public final UriHelper getRequestUri()
	{
		return new UriHelper(requestUri.toString());
	}

	public final String getMethod()
	{
		return method;
	}

	public final void setMethod(String value)
	{
		// value must not be null; the root locale keeps the result independent of the default
		// locale, so "options" cannot become "OPTİONS" under a Turkish locale.
		method = value.toUpperCase(java.util.Locale.ROOT);
	}

	/**
	 * The method the server is to carry out. One HttpURLConnection cannot send (PATCH, the WebDAV methods)
	 * goes with the method set by setMethod and an X-HTTP-Method-Override header naming it.
	 */
	public final void setVerb(String value)
	{
		// Null clears the override, so open goes back to sending method.
		verb = value == null ? null : value.toUpperCase(java.util.Locale.ROOT);
	}

	public final WebHeaderCollection getHeaders()
	{
		return headers;
	}

	public final void setContentType(String value)
	{
		headers.set("Content-Type", value);
	}

	public final void setUserAgent(String value)
	{
		headers.set("User-Agent", value);
	}

	public final void setContentLength(long value)
	{
		contentLength = value;
	}

	/** Milliseconds to wait for the connection and for each answer (-1 = no limit). */
	public final void setTimeout(int value)
	{
		timeout = value;
	}

	public final void setAllowAutoRedirect(boolean value)
	{
		allowAutoRedirect = value;
	}

	/** false: the connection is closed with the response instead of going back to the JDK's pool. */
	public final void setKeepAlive(boolean value)
	{
		keepAlive = value;
	}

	/** Sends Basic credentials with the first request instead of waiting for the server to ask. */
	public final void setPreAuthenticate(boolean value)
	{
		preAuthenticate = value;
	}

	public final void setSendChunked(boolean value)
	{
		sendChunked = value;
	}

	/** 1 = GZip, 2 = Deflate: asks for compressed answers and unpacks them. */
	public final void setAutomaticDecompression(int value)
	{
		automaticDecompression = value;
	}

	/**
	 * The name of the connection group; the JDK keeps one pool of kept-alive connections per server
	 * (and per TLS context, which each https request has of its own), so it is only remembered.
	 */
	public final void setConnectionGroupName(String value)
	{
		connectionGroupName = value;
	}

	public final void setCookieContainer(CookieContainer value)
	{
		cookieContainer = value;
	}

	public final void setProxy(WebProxy value)
	{
		proxy = value;
	}

	public final void setCredentials(ICredentials value)
	{
		credentials = value;
	}

	public final boolean getUseDefaultCredentials()
	{
		return useDefaultCredentials;
	}

	/** Leaves authentication to the JDK's default authenticator (and its Kerberos/NTLM login) instead of the credentials. */
	public final void setUseDefaultCredentials(boolean value)
	{
		useDefaultCredentials = value;
	}

	public final X509CertificateCollection getClientCertificates()
	{
		return clientCertificates;
	}

	/** Asks for part of the content: "Range: unit=from-to". */
	public final void addRange(String rangeSpecifier, int from, int to)
	{
		// Example: addRange("bytes", 0, 99) sets "bytes=0-99"; a later addRange("bytes", 200, 299)
		// appends to give "bytes=0-99,200-299", and the unit of that later call is not used.
		String range = headers.get("Range");
		String part = from + "-" + to;
		headers.set("Range", range == null ? rangeSpecifier + "=" + part : range + "," + part);
	}

	/** The stream the request body is written to; the body goes out with getResponse. */
	public final Stream getRequestStream()
	{
		// After submission the body can no longer change.
		if (response != null)
			throw new InvalidOperationException("This operation cannot be performed after the request has been submitted.");
		// Only method is checked, not the verb set by setVerb.
		if (method.equals("GET") || method.equals("HEAD"))
			throw new InvalidOperationException("Cannot send a content-body with this verb-type.");
		// The same stream is returned on repeated calls, so several writes append to one body.
		if (requestStream == null)
			requestStream = new MemoryStream();
		return requestStream;
	}

	public final IAsyncResult beginGetResponse(AsyncCallback callback, Object state)
	{
		// getResponse runs on its own thread; its result or RuntimeException goes to
		// result.complete, and endGetResponse collects it through end(). getResponse is
		// synchronized, so overlapping calls send only once.
		final SocketAsyncResult result = new SocketAsyncResult(callback, state);
		Thread worker = new Thread(new Runnable()
		{
			public void run()
			{
				HttpWebResponse value = null;
				RuntimeException error = null;
				try
				{
					value = getResponse();
				}
				catch (RuntimeException e)
				{
					error = e;
				}
				result.complete(value, error);
			}
		}, "request " + requestUri);
		// Daemon, so a pending request does not keep the JVM alive.
		worker.setDaemon(true);
		worker.start();
		return result;
	}

	public final HttpWebResponse endGetResponse(IAsyncResult asyncResult)
	{
		// asyncResult must be the SocketAsyncResult returned by beginGetResponse, or the cast
		// fails.
		return (HttpWebResponse) ((SocketAsyncResult) asyncResult).end();
	}

	/** Sends the request (once) and gives the answer. */
	public final synchronized HttpWebResponse getResponse()
	{
		// Already sent: the cached answer is returned without contacting the server again.
		if (response != null)
			return response;
		HttpURLConnection connection = null;
		try
		{
			connection = open();
			byte[] body = requestStream == null ? null : requestStream.toArray();
			// With content length 0, a POST or PUT with nothing written still sends an explicit
			// zero-length body.
			if (body == null && contentLength == 0 && (method.equals("POST") || method.equals("PUT")))
				body = new byte[0];
			if (body != null || contentLength > 0)
			{
				// Checked before the connection is opened for output. Example: a content length of
				// 10 with a 7-byte body, or a content length of 5 with nothing written, throws
				// here; -1 accepts a body of any size.
				if (body == null || (contentLength >= 0 && contentLength != body.length))
					throw new WebException("The request body does not match the content length.", null, 4, null);
				connection.setDoOutput(true);
				// A chunk length of 0 lets the JDK pick its default chunk size.
				if (sendChunked)
					connection.setChunkedStreamingMode(0);
				OutputStream output = connection.getOutputStream();
				output.write(body);
				output.close();
			}
			int status = connection.getResponseCode();
			// For 4xx and 5xx responses the JDK throws from getInputStream, so the error stream is
			// read instead; it is null when the server sent no body.
			InputStream content = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
			Map<String, List<String>> fields = connection.getHeaderFields();
			// The URL after any followed redirects, so cookies and the response belong to the
			// server that actually answered.
			URI answeredBy = connection.getURL().toURI();
			if (cookieContainer != null)
				cookieContainer.setResponseHeaders(answeredBy, fields);
			// Header field 0 is the status line. With keepAlive false the connection goes to the
			// response, which disconnects it on close.
			response = new HttpWebResponse(answeredBy, status, connection.getHeaderField(0), fields, unpack(connection, content),
					keepAlive ? null : connection);
		}
		catch (IOException | java.net.URISyntaxException e)
		{
			// On an I/O failure the connection is dropped before the error is raised, and statusOf
			// picks the status from the cause.
			if (connection != null)
				connection.disconnect();
			throw new WebException(e.getMessage() == null ? e.toString() : e.getMessage(), e, statusOf(e), null);
		}
		// The response is built before the status check, so the WebException carries it; for
		// example a 404 gives "(404) Not Found.".
		if (response.getStatusCode() >= 400)
			throw new WebException("The remote server returned an error: (" + response.getStatusCode() + ") "
					+ response.getStatusDescription() + ".", null, 7, response);
		return response;
	}

	private HttpURLConnection open() throws IOException
	{
		// With no proxy, or when toJavaProxy gives null, the JDK's default proxy selection
		// applies.
		Proxy javaProxy = proxy == null ? null : proxy.toJavaProxy(requestUri);
		HttpURLConnection connection = (HttpURLConnection) (javaProxy == null
				? requestUri.toURL().openConnection()
				: requestUri.toURL().openConnection(javaProxy));
		// Example: setVerb("PATCH") with method POST sends POST plus X-HTTP-Method-Override:
		// PATCH. If only setMethod("PATCH") was called, method equals the verb and POST goes out
		// instead. A verb the JDK sends itself, such as PUT, is used directly.
		String sent = verb != null ? verb : method;
		if (JDK_METHODS.contains(sent))
		{
			connection.setRequestMethod(sent);
		}
		else
		{
			connection.setRequestMethod(method.equals(sent) ? "POST" : method);
			connection.setRequestProperty("X-HTTP-Method-Override", sent);
		}
		// A timeout of 0 makes the JDK wait without limit, so -1 becomes that.
		connection.setConnectTimeout(Math.max(timeout, 0));
		connection.setReadTimeout(Math.max(timeout, 0));
		connection.setInstanceFollowRedirects(allowAutoRedirect);
		// No JDK response caching: every request reaches the server.
		connection.setUseCaches(false);
		// Caller headers are copied first so the Accept-Encoding and Authorization steps below can
		// see them; addRequestProperty keeps repeated values.
		for (String name : headers.getAllKeys())
		{
			for (String value : headers.getValues(name))
				connection.addRequestProperty(name, value);
		}
		// Example: flags 3 ask for "gzip, deflate", 1 for "gzip" and 2 for "deflate"; a caller-set
		// Accept-Encoding is kept as it is.
		if (automaticDecompression != 0 && headers.get("Accept-Encoding") == null)
			connection.setRequestProperty("Accept-Encoding", (automaticDecompression & 1) != 0
					? ((automaticDecompression & 2) != 0 ? "gzip, deflate" : "gzip") : "deflate");
		if (cookieContainer != null)
		{
			for (Map.Entry<String, List<String>> field : cookieContainer.getRequestHeaders(requestUri).entrySet())
			{
				for (String value : field.getValue())
					connection.addRequestProperty(field.getKey(), value);
			}
		}
		// With useDefaultCredentials the connection keeps the JDK's default authenticator.
		// Otherwise a per-connection authenticator asks the credentials for the scheme the server
		// names.
		if (credentials != null && !useDefaultCredentials)
		{
			connection.setAuthenticator(new Authenticator()
			{
				@Override
				protected PasswordAuthentication getPasswordAuthentication()
				{
					return toPasswordAuthentication(credentials.getCredential(getRequestUri(), getRequestingScheme()));
				}
			});
			if (preAuthenticate && headers.get("Authorization") == null)
			{
				PasswordAuthentication basic = toPasswordAuthentication(credentials.getCredential(getRequestUri(), "Basic"));
				if (basic != null)
					connection.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(
							(basic.getUserName() + ":" + new String(basic.getPassword())).getBytes(java.nio.charset.StandardCharsets.UTF_8)));
			}
		}
		// Plain http needs no TLS setup.
		if (connection instanceof HttpsURLConnection)
			secure((HttpsURLConnection) connection);
		return connection;
	}

	private static PasswordAuthentication toPasswordAuthentication(NetworkCredential credential)
	{
		if (credential == null || credential.getUserName() == null)
			return null;
		String user = credential.getDomain() == null || credential.getDomain().length() == 0
				? credential.getUserName()
				: credential.getDomain() + "\\" + credential.getUserName();
		String password = credential.getPassword() == null ? "" : credential.getPassword();
		return new PasswordAuthentication(user, password.toCharArray());
	}

	/** TLS with the client certificates and the server certificate check of ServicePointSettings. */
	private void secure(HttpsURLConnection connection) throws IOException
	{
		final HttpWebRequest sender = this;
		try
		{
			// accept gets the chain and the errors ServerTrustManager found, folded into one
			// policyErrors value. Without a callback only a value of zero passes; with one, its
			// verdict on the leaf certificate and chain decides.
			TrustManager trustManager = new ServerTrustManager(requestUri.getHost(), 0)
			{
				@Override
				protected boolean accept(java.security.cert.X509Certificate[] chain, int[] errors)
				{
					int policyErrors = ServerTrustManager.toPolicyErrors(errors);
					CertificateValidationCallback callback = ServicePointSettings.getServerCertificateValidationCallback();
					if (callback == null)
						return policyErrors == 0;
					// The leaf certificate, or null when the chain is empty; the callback still
					// gets the chain.
					X509Certificate certificate = chain == null || chain.length == 0 ? null : new X509Certificate(chain[0]);
					return callback.validate(sender, certificate, new X509Chain(chain), policyErrors);
				}
			};
			// With no client certificates no key managers are given and no certificate is offered.
			// Otherwise ClientKeyManager chooses among them for this host, with no selection
			// callbacks.
			KeyManager[] keyManagers = clientCertificates.isEmpty() ? null : new KeyManager[] {
					new ClientKeyManager(clientCertificates, requestUri.getHost(), Collections.<CertificateSelectionCallback>emptyList(),
							Collections.<PrivateKeySelectionCallback>emptyList()) };
			SSLContext context = SSLContext.getInstance("TLS");
			// A null SecureRandom lets the JDK use its default source.
			context.init(keyManagers, new TrustManager[] { trustManager }, null);
			connection.setSSLSocketFactory(context.getSocketFactory());
			// the trust manager has checked the host name and let the callback decide on it
			connection.setHostnameVerifier((host, session) -> true);
		}
		catch (GeneralSecurityException e)
		{
			// Rethrown as IOException so that getResponse's catch turns it into a WebException.
			throw new IOException(e.getMessage(), e);
		}
	}

	/**
	 * Unpacks only when the matching flag was requested and Content-Encoding names exactly that
	 * coding. For example flag 1 with "deflate" returns the raw stream. A null stream passes
	 * through unchanged.
	 */
	private InputStream unpack(HttpURLConnection connection, InputStream content) throws IOException
	{
		if (content == null || automaticDecompression == 0)
			return content;
		String encoding = connection.getContentEncoding();
		if (encoding == null)
			return content;
		encoding = encoding.trim().toLowerCase(java.util.Locale.ROOT);
		if (encoding.equals("gzip") && (automaticDecompression & 1) != 0)
			return new GZIPInputStream(content);
		if (encoding.equals("deflate") && (automaticDecompression & 2) != 0)
			return new InflaterInputStream(content);
		return content;
	}

	/** The WebExceptionStatus of a failure. */
	private static int statusOf(Exception e)
	{
		// A certificate failure anywhere in the cause chain wins, so an SSLException whose cause
		// is a CertificateException gives 9, not 10. The getCause() == t test stops at a cause
		// that refers to itself.
		for (Throwable t = e; t != null; t = t.getCause() == t ? null : t.getCause())
		{
			if (t instanceof java.security.cert.CertificateException)
				return 9;
		}
		for (Throwable t = e; t != null; t = t.getCause() == t ? null : t.getCause())
		{
			if (t instanceof java.net.UnknownHostException)
				return 1;
			if (t instanceof java.net.SocketTimeoutException)
				return 14;
			if (t instanceof java.net.ConnectException || t instanceof java.net.NoRouteToHostException)
				return 2;
			if (t instanceof javax.net.ssl.SSLException)
				return 10;
		}
		// Any other I/O failure falls back to 3.
		return 3;
	}
}
