/*
 * Registers the HTTP status codes as named constants with the library's Enum registry, so a code
 * such as 404 maps to and from the name NotFound. The class has no instance state: the static
 * initializer runs once when the class loads and hands every name and code pair to Enum.register.
 * Codes are listed in ascending order, and any code not added here, such as 306 or 418, has no
 * name.
 */
package com.aspose.email.internal.net;

/**
 * HTTP status codes (by their .NET names).
 */
public final class HttpStatus extends com.aspose.email.system.Enum
{
	static
	{
		// The double brace builds an anonymous SimpleEnum keyed by HttpStatus.class with Integer
		// as the underlying type; its initializer calls addConstant once per pair, passing the
		// code as a long.
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(HttpStatus.class, Integer.class)
		{{
			addConstant("Continue", 100L);
			addConstant("SwitchingProtocols", 101L);
			addConstant("OK", 200L);
			addConstant("Created", 201L);
			addConstant("Accepted", 202L);
			addConstant("NonAuthoritativeInformation", 203L);
			addConstant("NoContent", 204L);
			addConstant("ResetContent", 205L);
			addConstant("PartialContent", 206L);
			addConstant("MultiStatus", 207L);
			addConstant("MultipleChoices", 300L);
			addConstant("MovedPermanently", 301L);
			addConstant("Found", 302L);
			addConstant("SeeOther", 303L);
			addConstant("NotModified", 304L);
			addConstant("UseProxy", 305L);
			addConstant("TemporaryRedirect", 307L);
			addConstant("PermanentRedirect", 308L);
			addConstant("BadRequest", 400L);
			addConstant("Unauthorized", 401L);
			addConstant("PaymentRequired", 402L);
			addConstant("Forbidden", 403L);
			addConstant("NotFound", 404L);
			addConstant("MethodNotAllowed", 405L);
			addConstant("NotAcceptable", 406L);
			addConstant("ProxyAuthenticationRequired", 407L);
			addConstant("RequestTimeout", 408L);
			addConstant("Conflict", 409L);
			addConstant("Gone", 410L);
			addConstant("LengthRequired", 411L);
			addConstant("PreconditionFailed", 412L);
			addConstant("RequestEntityTooLarge", 413L);
			addConstant("RequestUriTooLong", 414L);
			addConstant("UnsupportedMediaType", 415L);
			addConstant("RequestedRangeNotSatisfiable", 416L);
			addConstant("ExpectationFailed", 417L);
			addConstant("UnprocessableEntity", 422L);
			addConstant("Locked", 423L);
			addConstant("FailedDependency", 424L);
			addConstant("UpgradeRequired", 426L);
			addConstant("PreconditionRequired", 428L);
			addConstant("TooManyRequests", 429L);
			addConstant("RequestHeaderFieldsTooLarge", 431L);
			addConstant("InternalServerError", 500L);
			addConstant("NotImplemented", 501L);
			addConstant("BadGateway", 502L);
			addConstant("ServiceUnavailable", 503L);
			addConstant("GatewayTimeout", 504L);
			addConstant("HttpVersionNotSupported", 505L);
			addConstant("InsufficientStorage", 507L);
		}});
	}

	/**
	 * Private so that the registered constants are the only values; nothing creates an HttpStatus
	 * object.
	 */
	private HttpStatus()
	{
	}
}
