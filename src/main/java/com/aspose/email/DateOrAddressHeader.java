/*
 * Header option holding a DefaultDateTime value together with an optional MimeHeader2 context that
 * is mirrored into the header's parameters. The setters choose between a plain DefaultDateTime and
 * a JsonDateTime, and applyContext keeps the value's zone, the context field and the parameters in
 * step. getContext falls back to resolving the TIME_ZONE parameter when no context is held.
 */
package com.aspose.email;

import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.NotSupportedException;

abstract class DateOrAddressHeader extends BaseOption
{
	private DefaultDateTime value;

	public final DefaultDateTime getValue2()
	{
		return value;
	}

	/**
	 * The value is stored before applyContext runs so that any zone lands on this new value. A
	 * JsonDateTime passes its own zone, while any other non-null value marks kind04 and clears the
	 * context.
	 */
	public final void setValue(DefaultDateTime value)
	{
		this.value = value;
		JsonDateTime addr = com.aspose.email.internal.util.IntegerFormatter.asType(value, JsonDateTime.class);
		if (addr != null)
		{
			if (this.getParameter(HeaderKeys.dataTypeName) != null)
			{
				this.getParameters().addOrReplace(FeatureFlags.kind05);
			}
			applyContext(addr.getZone());
		}
		else
		{
			if (value != null)
			{
				this.getParameters().addOrReplace(FeatureFlags.kind04);
			}
			applyContext((MimeHeader2)null);
		}
	}

	protected MimeHeader2 context;

	public MimeHeader2 getContext()
	{
		if (context != null)
		{
			return context;
		}
		// With no held context, the zone is looked up by the parameter's exact name and then by
		// alias; a name that matches neither gives null.
		HeaderKeys cs = this.getParameter(HeaderKeys.TIME_ZONE);
		if (cs != null)
		{
			TimeZoneResolver e = TimeZoneResolver.findZoneByName(cs.getValue());
			if (e == null)
			{
				e = TimeZoneResolver.findZoneOrAlias(cs.getValue());
			}
			return e != null ? new MimeHeader2(e) : null;
		}
		return null;
	}
	public void setContext(MimeHeader2 context) 
	{
		ArgumentChecks.checkNotNull(context, ResourceStringDecoder.decode(new byte[] {}));
		this.getParameters().addOrReplace(new CharsetParameter(context.getName()));
		applyContext(context);
	}

	public boolean isUtc()
	{
		JsonDateTime addr = com.aspose.email.internal.util.IntegerFormatter.asType(this.getValue2(), JsonDateTime.class);
		if (addr != null)
		{
			return addr.isEnabled();
		}
		else
		{
			return false;
		}
	}

	protected DateOrAddressHeader(String name, ElementContext item)
	{
		super(name, item);
	}

	protected DateOrAddressHeader(String name)
	{
		super(name);
	}

	protected DateOrAddressHeader(String name, MimeHeader2 context)
	{
		super(name);
		applyContext(context);
	}

	public final void setDateWithFlag(DateTime value, boolean utc)
	{
		this.value = new JsonDateTime(value.Clone(), utc);
	}
	/**
	 * A kind 1 value with no context is flagged true, and any other value takes the current
	 * context; neither path touches the parameters.
	 */
	public final void setDate(DateTime value)
	{
		if (value.getKind() == 1L && this.context == null)
		{
			this.value = new JsonDateTime(value.Clone(), true);
		}
		else
		{
			this.value = new JsonDateTime(value.Clone(), this.context);
		}
	}

	@Override
	protected void setValue(String value)
	{
		// For kind04 the context is cleared before the plain value is stored, so no zone parameter
		// stays behind.
		if (FeatureFlags.kind04.equalsProperty(this.getParameter(HeaderKeys.dataTypeName)))
		{
			this.applyContext((MimeHeader2)null);
			this.value = new DefaultDateTime(JsonDateTime.parse(value).Clone());
		}
		else
		{
			this.value = new JsonDateTime(value, this.context);
		}
	}

	@Override
	protected String getValue()
	{
		return HeaderFormatter.toSafeString(this.getValue2());
	}

	private void applyContext(MimeHeader2 value)
	{
		this.context = value;
		if (value != null)
		{
			// A context can be applied only to a JsonDateTime value; any other non-null value
			// makes this throw.
			if (this.getValue2() != null && !com.aspose.email.internal.util.IntegerFormatter.isType(this.getValue2(), JsonDateTime.class))
			{
				throw new NotSupportedException(ResourceStringDecoder.decode(new byte[] {}));
			}
			if (this.getValue2() != null)
			{
				((JsonDateTime)this.getValue2()).setZone(value);
			}
			this.getParameters().addOrReplace(new CharsetParameter(value.getName()));
		}
		else
		{
			this.getParameters().remove(this.getParameter(HeaderKeys.TIME_ZONE));
		}
	}
}
