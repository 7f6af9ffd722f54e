/*
 * A list of DefaultDateTime items, built from a comma-separated string or added one at a time,
 * that carries a kind, a strict flag and a context for addAddress to apply to each item. Unless
 * the kind is kind04, items end up as JsonDateTime, and toString joins them back with commas.
 */
package com.aspose.email;

import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.system.collections.generic.List;

class MailAddressList extends List
{
	public MailAddressList()
	{
	}

	private FeatureFlags kind;

	public FeatureFlags getKind()
	{
		return kind;
	}

	private boolean strict;

	public boolean isStrict()
	{
		return strict;
	}

	private MimeHeader2 context;

	public MimeHeader2 getContext()
	{
		return context;
	}

	public MailAddressList(FeatureFlags kind)
	{
		this(kind, null);
	}

	public MailAddressList(FeatureFlags kind, MimeHeader2 context)
	{
		this.kind = kind;
		this.context = context;
	}

	public MailAddressList(String list, FeatureFlags kind, MimeHeader2 context)
	{
		this(kind, context);
		// A null list is rejected, and each comma-separated piece becomes one item through
		// addAddress.
		ArgumentChecks.checkNotNull(list, ResourceStringDecoder.decode(new byte[] {}));
		CommaTokenizer tok = new CommaTokenizer(list, ",");
		while (tok.hasNext())
		{
			if (FeatureFlags.kind04.equalsProperty(this.kind))
			{
				this.addAddress(new DefaultDateTime(JsonDateTime.parse(tok.next()).Clone()));
			}
			else
			{
				this.addAddress(new JsonDateTime(tok.next(), context));
			}
		}
	}

	@Override
	public String toString()
	{
		StringAccumulator lb = new StringAccumulator();
		for (Object address : this)
		{
			lb.append((DefaultDateTime)address).append(',');
		}
		// The trailing comma is cut: two items build "a,b," and return "a,b", while an empty list
		// returns an empty string.
		if (lb.getLength() > 0)
		{
			return lb.substring(0, lb.getLength() - 1);
		}
		return lb.toString();
	}

	public final boolean addAddress(DefaultDateTime address)
	{
		ArgumentChecks.checkNotNull(address, ResourceStringDecoder.decode(new byte[] {}));
		JsonDateTime addr = com.aspose.email.internal.util.IntegerFormatter.asType(address, JsonDateTime.class);
		if (addr != null)
		{
			if (this.isStrict())
			{
				addr.setEnabled(true);
			}
			else
			{
				addr.setZone(this.getContext());
			}
		}
		else if (!FeatureFlags.kind04.equalsProperty(this.getKind()))
		{
			// Outside kind04, a non-JsonDateTime item is wrapped in a new JsonDateTime carrying
			// the context, and the wrapper is stored instead; either way the method returns true.
			addr = new JsonDateTime(address.getDate().Clone());
			addr.setZone(this.getContext());
			super.addItem(addr);
			return true;
		}
		super.addItem(address);
		return true;
	}

	@Override
	public boolean add(Object item)
	{
		return this.addAddress((DefaultDateTime)item);
	}
}
