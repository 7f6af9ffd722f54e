/*
 * HTTP method name constants; the private constructor blocks instances.
 */
package com.aspose.email.internal.net;

/**
 * HTTP method names.
 */
public final class RequestMethod
{
	public static final String POST = "POST";

	private RequestMethod()
	{
	}
}
