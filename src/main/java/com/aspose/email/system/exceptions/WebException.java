/*
 * An operation exception for a failed web request that can also carry a status number and the
 * response; status stays zero and response stays null unless a constructor that takes them is
 * used.
 */
package com.aspose.email.system.exceptions;

import com.aspose.email.internal.net.HttpWebResponse;

public class WebException extends InvalidOperationException
{
	private int status;
	private HttpWebResponse response;

	public WebException()
	{
		super();
	}

	public WebException(String message)
	{
		super(message);
	}

	public WebException(String message, Throwable innerException)
	{
		super(message, innerException);
	}

	public WebException(String message, int status)
	{
		super(message);
		this.status = status;
	}

	public WebException(String message, Throwable innerException, int status, HttpWebResponse response)
	{
		super(message, innerException);
		this.status = status;
		this.response = response;
	}

	public int getStatus()
	{
		return status;
	}

	public HttpWebResponse getResponse()
	{
		return response;
	}
}
