package com.aspose.email.internal.net;

import java.net.HttpCookie;

/**
 * A list of HTTP cookies.
 */
public class CookieCollection extends java.util.ArrayList<HttpCookie>
{
}
