/*
 * Builds the agent string that RestClient sends as a request header: the product name constant, a
 * space, then a fixed version number.
 */
package com.aspose.email;

class UserAgentInfo
{
	public static boolean trackingEnabled = false;
	public static boolean loggingEnabled = false;

	public static String getUserAgent()
	{
		return ProtocolConstants.productName + " " + "19.3";
	}

}
