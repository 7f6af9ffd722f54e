package com.aspose.email;

import com.aspose.email.internal.net.ServicePointSettings;

/// <summary>
/// Represents a set of utility methods for managing service points.
/// </summary>
public class ServicePointManager
{
	/// <summary>
	/// Gets/Sets the default maximum number of concurrent connections allowed by a ServicePoint object.
	/// </summary>
	public static int getDefaultConnectionLimit()
	{
		return ServicePointSettings.getDefaultConnectionLimit();
	}
	public static void setDefaultConnectionLimit(int value)
	{
		ServicePointSettings.setDefaultConnectionLimit(value);
	}

	/// <summary>
	/// Gets/Sets the amount of time a ServicePoint is allowed to remain idle before it is closed. Idle means it is not servicing a connection.
	/// </summary>
	public static int getMaxServicePointIdleTime()
	{
		return ServicePointSettings.getMaxServicePointIdleTime();
	}
	public static void setMaxServicePointIdleTime(int value)
	{
		ServicePointSettings.setMaxServicePointIdleTime(value);
	}

	/// <summary>
	/// Gets/Sets the maximum number of ServicePoint objects that remain open.
	/// </summary>
	public static int getMaxServicePoints()
	{
		return ServicePointSettings.getMaxServicePoints();
	}
	public static void setMaxServicePoints(int value)
	{
		ServicePointSettings.setMaxServicePoints(value);
	}

	/// <summary>
	/// Gets/Sets a value that indicates whether 100-Continue behavior is used.
	/// </summary>
	public static boolean getExpect100Continue()
	{
		return ServicePointSettings.getExpect100Continue();
	}
	public static void setExpect100Continue(boolean value)
	{
		ServicePointSettings.setExpect100Continue(value);
	}

	/// <summary>
	/// Gets/Sets a value that indicates whether to use Nagle's algorithm while communicating with the Internet resource.
	/// </summary>
	public static boolean getUseNagleAlgorithm()
	{
		return ServicePointSettings.getUseNagleAlgorithm();
	}
	public static void setUseNagleAlgorithm(boolean value)
	{
		ServicePointSettings.setUseNagleAlgorithm(value);
	}

	/// <summary>
	/// Configures TCP's "keep-alive" timeout.
	/// </summary>
	/// <param name="enabled">
	/// Specifies whether keep alive packets should be sent
	/// </param>
	/// <param name="keepAliveTime">
	/// The timeout value, in milliseconds, of no activity
	/// </param>
	/// <param name="keepAliveInterval">
	/// The interval between keep alive probes
	/// </param>
	public static void setTcpKeepAlive(boolean enabled, int keepAliveTime, int keepAliveInterval)
	{
		ServicePointSettings.setTcpKeepAlive(enabled, keepAliveTime, keepAliveInterval);
	}
}
