/*
 * Holds connection settings as static volatile fields with static accessors, so a change applies
 * process-wide and is visible across threads. Most setters store the value as given.
 * setDefaultConnectionLimit refuses values of zero or less and also writes the JDK's
 * http.maxConnections system property. setTcpKeepAlive writes three fields together, after
 * checking both times when enabling.
 */
package com.aspose.email.internal.net;

import com.aspose.email.internal.security.CertificateValidationCallback;

/**
 * Process-wide settings of the connections to servers: the server certificate check,
 * connection limits, idle time, 100-Continue, Nagle and TCP keep-alive.
 */
public final class ServicePointSettings
{
	private static volatile CertificateValidationCallback serverCertificateValidationCallback;
	/**
	 * The default of 2 is not copied to http.maxConnections at class load; that property matches
	 * this field only after the setter has run.
	 */
	private static volatile int defaultConnectionLimit = 2;
	private static volatile int maxServicePointIdleTime = 100000;
	/**
	 * Zero until set; the setter accepts any value, negatives included.
	 */
	private static volatile int maxServicePoints;
	private static volatile boolean expect100Continue = true;
	private static volatile boolean useNagleAlgorithm = true;
	private static volatile boolean tcpKeepAlive;
	private static volatile int tcpKeepAliveTime;
	private static volatile int tcpKeepAliveInterval;

	private ServicePointSettings()
	{
	}

	public static CertificateValidationCallback getServerCertificateValidationCallback()
	{
		return serverCertificateValidationCallback;
	}

	public static void setServerCertificateValidationCallback(CertificateValidationCallback value)
	{
		serverCertificateValidationCallback = value;
	}

	public static int getDefaultConnectionLimit()
	{
		return defaultConnectionLimit;
	}

	/** Also the JDK's pool size of kept-alive HTTP connections per server. */
	public static void setDefaultConnectionLimit(int value)
	{
		// Zero and negatives are refused before anything changes, so on bad input neither the
		// field nor the system property is touched.
		if (value <= 0)
			throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException("value");
		defaultConnectionLimit = value;
		// The property is written after the field so both end up equal; for example,
		// setDefaultConnectionLimit(8) stores 8 and sets http.maxConnections to "8".
		System.setProperty("http.maxConnections", Integer.toString(value));
	}

	public static int getMaxServicePointIdleTime()
	{
		return maxServicePointIdleTime;
	}

	public static void setMaxServicePointIdleTime(int value)
	{
		maxServicePointIdleTime = value;
	}

	public static int getMaxServicePoints()
	{
		return maxServicePoints;
	}

	public static void setMaxServicePoints(int value)
	{
		maxServicePoints = value;
	}

	public static boolean getExpect100Continue()
	{
		return expect100Continue;
	}

	public static void setExpect100Continue(boolean value)
	{
		expect100Continue = value;
	}

	public static boolean getUseNagleAlgorithm()
	{
		return useNagleAlgorithm;
	}

	public static void setUseNagleAlgorithm(boolean value)
	{
		useNagleAlgorithm = value;
	}

	/** keepAliveTime and keepAliveInterval in milliseconds. */
	public static void setTcpKeepAlive(boolean enabled, int keepAliveTime, int keepAliveInterval)
	{
		// Times are checked only when enabling; disabling accepts any numbers and still stores
		// them. When both times are invalid, the exception names keepAliveTime, because it is
		// tested first.
		if (enabled && (keepAliveTime <= 0 || keepAliveInterval <= 0))
			throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException(keepAliveTime <= 0 ? "keepAliveTime" : "keepAliveInterval");
		// The three fields are written one after another without a lock, so a concurrent reader
		// can see a mix of old and new values.
		tcpKeepAlive = enabled;
		tcpKeepAliveTime = keepAliveTime;
		tcpKeepAliveInterval = keepAliveInterval;
	}

	public static boolean getTcpKeepAlive()
	{
		return tcpKeepAlive;
	}

	public static int getTcpKeepAliveTime()
	{
		return tcpKeepAliveTime;
	}

	public static int getTcpKeepAliveInterval()
	{
		return tcpKeepAliveInterval;
	}
}
