/*
 * Wraps the header collection of one mail message and gives typed accessors over it, reading and
 * writing values by header name. Most properties store objects in the collection rather than plain
 * text, such as address collections, encoded strings and parsed dates. Several setters reuse an
 * object that is already stored. Recipient lists are split between the collection and four cached
 * collections that are handed out when the header is absent. getHeaders folds non-empty caches
 * back in, and setHeaders discards them. getSendHeaders and getWriteHeaders build copies for
 * output that drop unset optional headers, and writeTo writes the write copy, then the body or,
 * without a body, closes the stream.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.DefaultEncoding;
import com.aspose.email.internal.text.CodePage;
import com.aspose.email.internal.text.Encoding;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.hu.CastHelper;
import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.internal.globalization.CultureHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;

/// <summary>
/// 表示邮件的所有标题。
/// </summary>
class MessageHeaders
{
	/**
	 * Supplies the encoding setMessageId uses for non-ASCII ids. It is null when the object is
	 * built from a header collection, and setMessageId then uses MimeEntityParser.encoding.
	 */
	private EncodingProvider encodingProvider;

	/**
	 * Written after the headers by writeTo, and its own headers are merged into the write copy by
	 * getWriteHeaders. It stays null until setBody, which rejects null.
	 */
	private EncodingConverter body;

	/** 
	 用来存放邮件所有标题的集合。
	 
	*/
	private HeaderCollection headers = new HeaderCollection();

	private boolean flag;

	/** 
	 <summary>
          抄送收件人地址的集合。
        </summary>
	*/
	private MailAddressCollection ccAddresses;
	/** 
	 <summary>
          收件人地址的集合。
        </summary>
	*/
	private MailAddressCollection toAddresses;
	/** 
	 <summary>
          密送收件人地址的集合。
        </summary>
	*/
	private MailAddressCollection bccAddresses;
	/** 
	 <summary>
          回复地址的集合。
        </summary>
	*/
	private MailAddressCollection replyToAddresses;

	/**
	 * Keeps the given collection itself, so edits made through this object change it.
	 * encodingProvider stays null.
	 */
	MessageHeaders(HeaderCollection headers)
	{
		this.headers = headers;
	}

	/**
	 * Starts with the empty collection from the field initializer.
	 */
	MessageHeaders(EncodingProvider encodingProvider)
	{
		this.encodingProvider = encodingProvider;
	}

	/**
	 * Uses the shared default provider, so non-ASCII message ids get its encoding.
	 */
	MessageHeaders()
	{
		this.encodingProvider = Defaults.defaultProvider;
	}
	/** 
	 <summary>
          获取或设置该电子邮件的优先级。
        </summary>
	*/
	public final MailPriority getPriority()
	{
		// Three header names are tried in a fixed order, and the first that is present with a
		// non-null value wins. setPriority writes all three, so they normally agree.
		Object s = null;
		if (headers.contains(ResponseCodeTable.nameOf(17)))
		{
			s = headers.getFirstValue(ResponseCodeTable.nameOf(17));
		}
		if (s == null && headers.contains(ResponseCodeTable.nameOf(33)))
		{
			s = headers.getFirstValue(ResponseCodeTable.nameOf(33));
		}
		if (s == null && headers.contains(ResponseCodeTable.nameOf(11)))
		{
			s = headers.getFirstValue(ResponseCodeTable.nameOf(11));
		}
		String strPriority = CastHelper.cast(s, String.class);
		if (!StringHelper.isNullOrEmpty(strPriority))
		{
			// Positions 0 and 1 in priorityLookup give High, 2 gives Normal, and 3 or 4 give Low.
			// For example, a value found at position 3 yields Low.
			switch (priorityLookup.indexOf(strPriority))
			{
				case 0:
				case 1:
				{
					return MailPriority.High;
				}
				case 2:
				{
					return MailPriority.Normal;
				}
				case 3:
				case 4:
				{
					return MailPriority.Low;
				}
				default:
				{
					// Text not found in the lookup is still compared with the digits directly.
					// Anything else, such as "urgent", falls back to Normal.
					if (StringHelper.equals(strPriority.toString(), "1") || StringHelper.equals(strPriority.toString(), "2"))
					{
						return MailPriority.High;
					}
					else if (StringHelper.equals(strPriority.toString(), "3"))
					{
						return MailPriority.Normal;
					}
					else if (StringHelper.equals(strPriority.toString(), "4") || StringHelper.equals(strPriority.toString(), "5"))
					{
						return MailPriority.Low;
					}
					return MailPriority.Normal;
				}
			}
		}
		// Reached only when no non-empty string was read. A stored non-string value, such as the
		// MailPriority from setPriority, is returned by cast, while null or an empty string gives
		// Normal.
		return (s != null && (!(s instanceof String) || !StringHelper.equalsIgnoreCase((String)s, StringHelper.Empty)) ? (MailPriority)s : MailPriority.Normal);
	}

	public final void setPriority(MailPriority value)
	{
		// The same value is stored under all three priority names, so whichever name getPriority
		// finds first gives the same answer.
		headers.putValues(ResponseCodeTable.nameOf(17), value);
		headers.putValues(ResponseCodeTable.nameOf(33), value);
		headers.putValues(ResponseCodeTable.nameOf(11), value);
	}
	/** 
	 <summary>
          获取或设置此邮件的可见性。
        </summary>
	*/
	public final MailSensitivity getSensitivity()
	{
		Object obj = null;
		if (headers.contains(ResponseCodeTable.nameOf(29)))
		{
			obj = headers.getFirstValue(ResponseCodeTable.nameOf(29));
		}
		// Any stored value that is not a MailSensitivity, including text, yields None.
		return ((obj instanceof MailSensitivity) ? (MailSensitivity)obj : MailSensitivity.None);
	}

	public final void setSensitivity(MailSensitivity value)
	{
		headers.putValues(ResponseCodeTable.nameOf(29), value);
	}

	final String getThreadTopic()
	{
		return CastHelper.cast(headers.getFirstValue(ResponseCodeTable.nameOf(46)), String.class);
	}

	final void setThreadTopic(String value)
	{
		String v = value;
		if (v == null)
		{
			v = "";
		}
		// Null and whitespace-only topics remove the header. Otherwise the untrimmed value is
		// stored, so " Re " keeps its spaces.
		if ("".equals(StringHelper.trim(v)))
		{
			headers.remove(ResponseCodeTable.nameOf(46));
		}
		else
		{
			headers.putValues(ResponseCodeTable.nameOf(46), (Object) value);
		}
	}

	final MailAddressCollection getExtraAddresses()
	{
		// Never returns null. When no collection is stored, a new empty one is returned but not
		// stored, so adding to it does not change the headers.
		MailAddressCollection addresses = CastHelper.cast(getHeaders().getFirstValue(ResourceStringDecoder.decode(new byte[] {})), MailAddressCollection.class);
		if (addresses == null)
		{
			addresses = new MailAddressCollection();
		}
		return addresses;
	}

	final void setExtraAddresses(MailAddressCollection value)
	{
		if (value == null)
		{
			headers.remove(ResponseCodeTable.nameOf(35));
		}
		else
		{
			getHeaders().putValues(ResourceStringDecoder.decode(new byte[] {}), value);
		}
	}

	final MailAddress getFrom()
	{
		return CastHelper.cast(headers.getFirstValue(ResponseCodeTable.nameOf(28)), MailAddress.class);
	}

	final void setFrom(MailAddress value)
	{
		headers.putValues(ResponseCodeTable.nameOf(28), value);
	}

	final MailAddressCollection getToAddresses()
	{
		// collectAddresses merges every value under the header into the first one. When no
		// collection is stored, the cached toAddresses is returned instead, created on first use
		// so callers can add to it. getHeaders copies it in once it has entries.
		MailAddressCollection addresses = collectAddresses(headers.getValueList(ResponseCodeTable.nameOf(19)));
		if (addresses == null)
		{
			if (toAddresses == null)
			{
				toAddresses = new MailAddressCollection();
			}
			return toAddresses;
		}
		return addresses;
	}

	final void setToAddresses(MailAddressCollection value)
	{
		// Null is ignored and leaves the recipients unchanged. A non-null value goes into the
		// collection and drops the cache, so the stored value wins.
		if (value != null)
		{
			headers.putValues(ResponseCodeTable.nameOf(19), value);
			toAddresses = null;
		}
	}

	final MailAddressCollection getCcAddresses()
	{
		// Same lookup-or-cache scheme as getToAddresses, for the cc header.
		MailAddressCollection addresses = collectAddresses(headers.getValueList(ResponseCodeTable.nameOf(31)));
		if (addresses == null)
		{
			if (ccAddresses == null)
			{
				ccAddresses = new MailAddressCollection();
			}
			return ccAddresses;
		}
		return addresses;
	}

	final void setCcAddresses(MailAddressCollection value)
	{
		if (value != null)
		{
			headers.putValues(ResponseCodeTable.nameOf(31), value);
			ccAddresses = null;
		}
	}

	final void setFlag(boolean b)
	{
		this.flag = b;
	}

	final MailAddressCollection getBccAddresses()
	{
		// Same lookup-or-cache scheme as getToAddresses, for the bcc header.
		MailAddressCollection addresses = collectAddresses(headers.getValueList(ResponseCodeTable.nameOf(0)));
		if (addresses == null)
		{
			if (bccAddresses == null)
			{
				bccAddresses = new MailAddressCollection();
			}
			return bccAddresses;
		}
		return addresses;
	}

	final void setBccAddresses(MailAddressCollection value)
	{
		if (value != null)
		{
			headers.putValues(ResponseCodeTable.nameOf(0), value);
			bccAddresses = null;
		}
	}

	final MailAddressCollection getReplyToAddresses()
	{
		// Same lookup-or-cache scheme as getToAddresses, for the reply-to header.
		MailAddressCollection addresses = collectAddresses(headers.getValueList(ResponseCodeTable.nameOf(1)));
		if (addresses == null)
		{
			if (replyToAddresses == null)
			{
				replyToAddresses = new MailAddressCollection();
			}
			return replyToAddresses;
		}
		return addresses;
	}

	final void setReplyToAddresses(MailAddressCollection value)
	{
		if (value != null)
		{
			headers.putValues(ResponseCodeTable.nameOf(1), value);
			replyToAddresses = null;
		}
	}

	final String getMessageId()
	{
		// Only an EncodedString value counts; a plain string or any other value gives null.
		EncodedString s = CastHelper.cast(headers.getFirstValue(ResponseCodeTable.nameOf(30)), EncodedString.class);
		if (s == null)
		{
			return null;
		}
		return s.getText();
	}

	final void setMessageId(String value)
	{
		if (value == null)
		{
			headers.remove(ResponseCodeTable.nameOf(30));
		}
		else
		{
			// An existing EncodedString is reused, so an encoding set through setMessageIdEncoding
			// survives a new id.
			EncodedString s = CastHelper.cast(headers.getFirstValue(ResponseCodeTable.nameOf(30)), EncodedString.class);
			if (s == null)
			{
				s = new EncodedString();
				headers.putValues(ResponseCodeTable.nameOf(30), s);
			}
			// An encoding is picked only when none is set and the value fails the ASCII header
			// check. The provider's encoding is preferred, then the parser default, and a
			// RuntimeException from that choice falls back to a DefaultEncoding.
			if (s.getEncoding() == null && !EncodingConverter.isValidAsciiHeader(value, false))
			{
				try
				{
					s.setEncoding(encodingProvider != null && encodingProvider.getEncoding() != null ? encodingProvider.getEncoding() : MimeEntityParser.encoding);
				}
				catch (RuntimeException ee)
				{
					s.setEncoding(new DefaultEncoding());
				}
			}
			s.setText(value);
		}
	}

	final String getSubject()
	{
		// setSubject stores an EncodedString, but the header may hold plain text; both forms are
		// read, and any other type gives null.
		Object value = headers.getFirstValue(subjectName);
		EncodedString s = CastHelper.cast(value, EncodedString.class);
		if (s != null)
		{
			return s.getText();
		}
		return CastHelper.cast(value, String.class);
	}

	final void setSubject(String value)
	{
		if (value == null)
		{
			headers.remove(subjectName);
			return;
		}
		// Reusing the existing EncodedString keeps an encoding set through setSubjectEncoding,
		// whichever setter runs first.
		EncodedString s = CastHelper.cast(headers.getFirstValue(subjectName), EncodedString.class);
		if (s == null)
		{
			s = new EncodedString();
			headers.putValues(subjectName, s);
		}
		s.setText(value);
	}

	final CodePage getSubjectEncoding()
	{
		EncodedString s = CastHelper.cast(headers.getFirstValue(subjectName), EncodedString.class);
		// Returns null when there is no EncodedString or it has no encoding; otherwise the
		// encoding's charset is mapped to a CodePage.
		return s == null || s.getEncoding() == null ? null : CodePage.fromCharset(s.getEncoding().getCharset());
	}

	final void setSubjectEncoding(CodePage value)
	{
		EncodedString s = CastHelper.cast(headers.getFirstValue(subjectName), EncodedString.class);
		if (s == null)
		{
			s = new EncodedString();
			headers.putValues(subjectName, s);
		}
		// An empty EncodedString is created when no subject exists, so the header appears before
		// any text is set. A null code page clears the encoding.
		s.setEncoding(value == null ? null : Encoding.fromCharset(CodePage.toCharset(value)));
	}

	final String getXMailer()
	{
		return headers.get_Item(mailerName);
	}

	final void setXMailer(String value)
	{
		// Null and empty both remove the header, unlike setDataString, which stores an empty
		// string.
		if (StringHelper.isNullOrEmpty(value))
		{
			headers.remove(mailerName);
		}
		else
		{
			headers.set_Item(mailerName, value);
		}
	}

	/** 
	 The raw value of the message data header, kept as it was read.
	*/
	final String getDataString()
	{
		return headers.get_Item(dataName);
	}

	final void setDataString(String value)
	{
		if (value == null)
		{
			headers.remove(dataName);
		}
		else
		{
			headers.set_Item(dataName, value);
		}
	}

	/** 
	 The addresses that a read receipt is sent to.
	*/
	final MailAddressCollection getReadReceiptTo()
	{
		// Reading stores a new empty collection when none is present, so a get adds the header.
		// Additions to the returned collection then land directly in the headers.
		MailAddressCollection addresses = CastHelper.cast(headers.getFirstValue(readReceiptName), MailAddressCollection.class);
		if (addresses == null)
		{
			addresses = new MailAddressCollection();
			headers.putValues(readReceiptName, addresses);
		}
		return addresses;
	}

	final void setReadReceiptTo(MailAddressCollection value)
	{
		// Null and empty collections both remove the header rather than store nothing.
		if (value == null || value.size() == 0)
		{
			headers.remove(readReceiptName);
		}
		else
		{
			headers.putValues(readReceiptName, value);
		}
	}

	final String getInReplyTo()
	{
		return headers.get_Item(ResponseCodeTable.nameOf(15));
	}

	final void setInReplyTo(String value)
	{
		// No check is made: the value, null included, is passed to set_Item as given.
		headers.set_Item(ResponseCodeTable.nameOf(15), value);
	}

	final String getThreadIndex()
	{
		return headers.get_Item(ResponseCodeTable.nameOf(32));
	}

	final void setThreadIndex(String value)
	{
		// Null skips validation. A non-null value that NameValidator rejects throws before
		// anything is stored.
		if (value != null && NameValidator.isInvalid(value))
		{
			throw new ArgumentException();
		}
		headers.set_Item(ResponseCodeTable.nameOf(32), value);
	}

	final TimeSpan getDelay()
	{
		// Delay and date share one ParsedDateTime under the same header name. With no holder, the
		// delay is zero.
		ParsedDateTime holder = CastHelper.cast(headers.getFirstValue(ResponseCodeTable.nameOf(9)), ParsedDateTime.class);
		return (holder == null ? TimeSpan.Zero.Clone() : holder.getTimeSpan());
	}

	final void setDelay(TimeSpan value)
	{
		ParsedDateTime holder = CastHelper.cast(headers.getFirstValue(ResponseCodeTable.nameOf(9)), ParsedDateTime.class);
		// Creating and storing the holder first means a later setDate updates the same object
		// instead of replacing it.
		if (holder == null)
		{
			holder = new ParsedDateTime();
			headers.putValues(ResponseCodeTable.nameOf(9), holder);
		}
		holder.setTimeSpan(value.Clone());
	}

	final DateTime getDate()
	{
		ParsedDateTime holder = CastHelper.cast(headers.getFirstValue(ResponseCodeTable.nameOf(9)), ParsedDateTime.class);
		// MinValue marks a missing date, and getWriteHeaders relies on it to stamp the current
		// time.
		return (holder == null ? DateTime.MinValue.Clone() : holder.getDateTime());
	}

	final void setDate(DateTime value)
	{
		ParsedDateTime holder = CastHelper.cast(headers.getFirstValue(ResponseCodeTable.nameOf(9)), ParsedDateTime.class);
		if (holder == null)
		{
			holder = new ParsedDateTime();
			headers.putValues(ResponseCodeTable.nameOf(9), holder);
		}
		holder.setDateTime(value.Clone());
	}

	final Encoding getMessageIdEncoding()
	{
		EncodedString s = CastHelper.cast(headers.getFirstValue(ResponseCodeTable.nameOf(30)), EncodedString.class);
		if (s == null)
		{
			return null;
		}
		return s.getEncoding();
	}

	final void setMessageIdEncoding(Encoding value)
	{
		EncodedString s = CastHelper.cast(headers.getFirstValue(ResponseCodeTable.nameOf(30)), EncodedString.class);
		if (s == null)
		{
			s = new EncodedString();
			headers.putValues(ResponseCodeTable.nameOf(30), s);
		}
		s.setEncoding(value);
	}

	/** 
	 <summary>
	 将缓存的非空地址集合写入标题集合，并返回该标题集合。
	 </summary>
	*/
	final HeaderCollection getHeaders()
	{
		// Covers a null collection passed to the first constructor.
		if (headers == null)
		{
			headers = new HeaderCollection();
		}
		// A cached list is written only when it has entries, so an untouched empty cache adds no
		// header. The caches are not cleared here, so later additions to them are picked up on the
		// next call.
		if (ccAddresses != null && ccAddresses.size() > 0)
		{
			headers.putValues(ResponseCodeTable.nameOf(31), ccAddresses);
		}
		if (replyToAddresses != null && replyToAddresses.size() > 0)
		{
			headers.putValues(ResponseCodeTable.nameOf(1), replyToAddresses);
		}
		if (bccAddresses != null && bccAddresses.size() > 0)
		{
			headers.putValues(ResponseCodeTable.nameOf(0), bccAddresses);
		}
		if (toAddresses != null && toAddresses.size() > 0)
		{
			headers.putValues(ResponseCodeTable.nameOf(19), toAddresses);
		}
		return headers;
	}

	final void setHeaders(HeaderCollection value)
	{
		if (value == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		}
		// Clearing the caches stops getHeaders from folding stale recipient lists into the new
		// collection.
		headers = value;
		ccAddresses = null;
		replyToAddresses = null;
		bccAddresses = null;
		toAddresses = null;
	}

	EncodingConverter getBody()
	{
		return body;
	}

	void setBody(EncodingConverter value)
	{
		if (value == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		}
		body = value;
	}

	final MailAddress getSender()
	{
		return CastHelper.cast(headers.getFirstValue(ResponseCodeTable.nameOf(10)), MailAddress.class);
	}

	final void setSender(MailAddress value)
	{
		// Unlike most setters here, null is rejected rather than removing the header.
		if (value == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		}
		headers.putValues(ResponseCodeTable.nameOf(10), value);
	}

	final void copyFrom(MessageHeaders headers)
	{
		// The parameter shadows the field. The copy comes from the other object's getSendHeaders,
		// so its address caches are flushed and its empty priority and id headers are dropped
		// first.
		ArgumentChecks.checkNotNull(headers, ResourceStringDecoder.decode(new byte[] {}));
		setHeaders(headers.getSendHeaders());
	}

	void writeTo(MimeWriter writer)
	{
		// Headers are written first; getWriteHeaders may also set the date on this object.
		writer.writeHeaders(getWriteHeaders());
		if (getBody() != null)
		{
			// singleLine is true when the body has no content type or its media type differs,
			// ignoring case, from one fixed media type.
			boolean singleLine = getBody().getContentType() == null || !StringHelper.equalsWithCulture(getBody().getContentType().getMediaType(), ResourceStringDecoder.decode(new byte[] {}), true, CultureHelper.getCulture());
			getBody().writeTo(writer, singleLine);
		}
		else
		{
			// With no body, the stream is closed right after the headers.
			writer.getStream().close();
		}
	}

	final HeaderCollection getSendHeaders()
	{
		// Works on a copy, so the removals below leave this object's headers alone, though
		// getHeaders has already folded the address caches into them.
		HeaderCollection hc = new HeaderCollection(getHeaders());
		hc.set_Item(ResponseCodeTable.nameOf(16), ResourceStringDecoder.decode(new byte[] {}));
		// A priority value of -1 removes all three priority names together.
		if (getPriority().getValue() == -1)
		{
			hc.remove(ResponseCodeTable.nameOf(33));
			hc.remove(ResponseCodeTable.nameOf(17));
			hc.remove(ResponseCodeTable.nameOf(11));
		}
		if (StringHelper.isNullOrEmpty(getMessageId()))
		{
			hc.remove(ResponseCodeTable.nameOf(30));
		}
		return hc;
	}

	final HeaderCollection getWriteHeaders()
	{
		// Sets the date on this object, not only on the copy, so a message written twice keeps the
		// first stamp. If no date exists, getDate returns MinValue and the current time is stored
		// before copying.
		if (DateTime.op_Equality(getDate(), DateTime.MinValue))
		{
			setDate(DateTime.getNow().Clone());
		}
		HeaderCollection hc = new HeaderCollection(getHeaders());
		if (body != null)
		{
			// When the body and header content types share a media type and the header one carries
			// a certain parameter, that parameter is copied onto the body's content type.
			ContentType subjectContentType = (ContentType) body.getHeaders().getFirstValue(ResourceStringDecoder.decode(new byte[] {}));
			ContentType headersContentType = (ContentType) hc.getFirstValue(ResourceStringDecoder.decode(new byte[] {}));
			if (subjectContentType != null && headersContentType != null && subjectContentType.getMediaType() != null && StringHelper.equalsIgnoreCase(subjectContentType.getMediaType(), headersContentType.getMediaType()) && headersContentType.getParameters().containsKey(ResourceStringDecoder.decode(new byte[] {})))
			{
				subjectContentType.getParameters().set_Item(ResourceStringDecoder.decode(new byte[] {}), headersContentType.getParameters().get_Item(ResourceStringDecoder.decode(new byte[] {})));
			}
			hc.remove(ResponseCodeTable.nameOf(8));
			hc.remove(ResponseCodeTable.nameOf(7));
			// When the body's media type is not the fixed one, the body's headers replace
			// same-named ones in the copy, except one name. That one is removed from the body
			// instead when the copy already has it, so it is not added twice.
			if (body.getContentType() == null || !StringHelper.equalsWithCulture(body.getContentType().getMediaType(), ResourceStringDecoder.decode(new byte[] {}), true, CultureHelper.getCulture()))
			{
				for (String key : body.getHeaders().getKeys())
				{
					if (!ResourceStringDecoder.decode(new byte[] {}).equals(key))
					{
						hc.remove(key);
					}
				}
				if (hc.contains(ResourceStringDecoder.decode(new byte[] {})))
				{
					body.getHeaders().remove(ResourceStringDecoder.decode(new byte[] {}));
				}
				hc.add(body.getHeaders());
			}
		}
		hc.set_Item(ResponseCodeTable.nameOf(16), ResourceStringDecoder.decode(new byte[] {}));
		// From here on, optional headers whose value is unset or empty are removed from the copy
		// so they are not written.
		if (getSensitivity() == MailSensitivity.None)
		{
			hc.remove(ResponseCodeTable.nameOf(29));
		}
		if (StringHelper.isNullOrEmpty(getMessageId()))
		{
			hc.remove(ResponseCodeTable.nameOf(30));
		}
		if (StringHelper.isNullOrEmpty(getInReplyTo()))
		{
			hc.remove(ResponseCodeTable.nameOf(15));
		}
		if (StringHelper.isNullOrEmpty(getThreadIndex()))
		{
			hc.remove(ResponseCodeTable.nameOf(32));
		}
		// A sender with neither an address nor a display name counts as absent.
		if (getSender() == null || (StringHelper.isNullOrEmpty(getSender().getAddress()) && StringHelper.isNullOrEmpty(getSender().getDisplayName())))
		{
			hc.remove(ResponseCodeTable.nameOf(10));
		}
		if (getExtraAddresses() == null)
		{
			hc.remove(ResponseCodeTable.nameOf(35));
		}
		// This test reads this object's collection, not the copy, and keeps the header only when
		// its first value is a String.
		if (CastHelper.cast(headers.getFirstValue(ResponseCodeTable.nameOf(36)), String.class) == null)
		{
			hc.remove(ResponseCodeTable.nameOf(36));
		}
		return hc;
	}

	// 将列表中其余的地址集合合并到第一个集合中，并清空被合并的集合。
	private MailAddressCollection collectAddresses(List<Object> addresslist)
	{
		// Returns null for a missing or empty list, or when the first value is not a collection,
		// so callers fall back to their cache.
		if (addresslist == null || addresslist.size() < 1)
		{
			return null;
		}
		// The first collection itself is the result, so merged addresses stay in the header's
		// stored value.
		MailAddressCollection result = CastHelper.cast(addresslist.get_Item(0), MailAddressCollection.class);
		if (result == null)
		{
			return null;
		}
		for (int i = 1;i < addresslist.size();i++)
		{
			MailAddressCollection addresses = CastHelper.cast(addresslist.get_Item(i), MailAddressCollection.class);
			if (addresses != null)
			{
				// Each merged collection is cleared, so a second call finds nothing more to merge.
				// For example, values A with 2 addresses and B with 1 leave A with 3 and B empty.
				result.addRange(addresses);
				addresses.clear();
			}
		}
		return result;
	}

	// 优先级标题值的查找表。
	private static final String subjectName = ResourceStringDecoder.decode(new byte[] {});
	private static final String mailerName = ResourceStringDecoder.decode(new byte[] {});
	private static final String dataName = ResourceStringDecoder.decode(new byte[] {});
	private static final String readReceiptName = ResourceStringDecoder.decode(new byte[] {});

	/**
	 * The five priority digits in order; their positions drive the switch in getPriority.
	 */
	private static final CharsetMap priorityLookup = new CharsetMap("1", "2", "3", "4", "5");
}
