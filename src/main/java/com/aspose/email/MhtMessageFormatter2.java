/*
 * Builds an HTML body for MHT output and writes it back into the MailMessage it is given.
 * writeMessage decodes the option bits and scans the alternate views, then takes one of three
 * paths. It renders a calendar item, or renders contact cards, or builds a header block (sender,
 * sent date, recipients, subject, attachments, importance) and merges it with the message's
 * existing HTML body or its encoded text body. Templates come from the save options' dictionary,
 * and most getters fall back to the default format template filled with the template name. All
 * settings are copied from MhtSaveOptions in the constructor, and attachments are cleared at the
 * end unless saving them was requested.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.common.TimeZoneHelper;
import com.aspose.email.internal.globalization.CultureHelper;
import com.aspose.email.internal.text.Encoding;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.DateTimeOffset;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.collections.specialized.StringDictionary;

import java.util.TimeZone;

/**
 * Formatter state is set only in the constructor; no method here reassigns a field, so one
 * instance can format several messages with the same settings.
 */
class MhtMessageFormatter2 implements IMessageFormatter
{

	/**
	 * Delegates to a fresh MhtSaveOptions, so the defaults are whatever that class starts with.
	 */
	public MhtMessageFormatter2()
	{
		this(new MhtSaveOptions());
	}

	/**
	 * The booleans, CSS string and contact field mask are read once here, so later changes to
	 * those values on the options object are not seen by this formatter.
	 */
	MhtMessageFormatter2(MhtSaveOptions saveOptions)
	{
		formatTemplates = saveOptions.getFormatTemplates();
		saveAttachments = saveOptions.getSaveAttachments();
		cssStyles = saveOptions.getCssStyles();
		preserveOriginalDate = saveOptions.getPreserveOriginalDate();
		renderedContactFields = saveOptions.getRenderedContactFields();
		// Both fallbacks come from static members of MhtSaveOptions rather than from the passed
		// instance, so they are the same for every formatter.
		defaultFormatTemplate = MhtSaveOptions.templateFormat;
		defaultPageHeader = MhtSaveOptions.defaultTemplate;
	}

	/**
	 * Looks up the template by name and, only when the lookup gives null, formats the default
	 * template with the name as its single argument. An entry stored as an empty string is
	 * returned as is, because only null triggers the fallback.
	 */
	public final String getLocation()
	{
		String templ = null;

		templ = formatTemplates.get_Item(MhtTemplateName.LOCATION);
		if (templ == null)
		{
			templ = StringHelper.format(defaultFormatTemplate, new Object[] { MhtTemplateName.LOCATION });
		}

		return templ;
	}

	public final String getStart()
	{
		String templ = null;

		templ = formatTemplates.get_Item(MhtTemplateName.START);
		if (templ == null)
		{
			templ = StringHelper.format(defaultFormatTemplate, new Object[] { MhtTemplateName.START });
		}

		return templ;
	}

	public final String getEnd()
	{
		String templ = null;

		templ = formatTemplates.get_Item(MhtTemplateName.END);
		if (templ == null)
		{
			templ = StringHelper.format(defaultFormatTemplate, new Object[] { MhtTemplateName.END });
		}

		return templ;
	}

	public final String getShowTimeAs()
	{
		String templ = null;

		templ = formatTemplates.get_Item(MhtTemplateName.SHOW_TIME_AS);
		if (templ == null)
		{
			templ = StringHelper.format(defaultFormatTemplate, new Object[] { MhtTemplateName.SHOW_TIME_AS });
		}

		return templ;
	}

	public final String getRecurrence()
	{
		String templ = null;

		templ = formatTemplates.get_Item(MhtTemplateName.RECURRENCE);
		if (templ == null)
		{
			templ = StringHelper.format(defaultFormatTemplate, new Object[] { MhtTemplateName.RECURRENCE });
		}

		return templ;
	}

	public final String getRecurrencePattern()
	{
		String templ = null;

		templ = formatTemplates.get_Item(MhtTemplateName.RECURRENCE_PATTERN);
		if (templ == null)
		{
			templ = StringHelper.format(defaultFormatTemplate, new Object[] { MhtTemplateName.RECURRENCE_PATTERN });
		}

		return templ;
	}

	public final String getOrganizer()
	{
		String templ = null;

		templ = formatTemplates.get_Item(MhtTemplateName.ORGANIZER);
		if (templ == null)
		{
			templ = StringHelper.format(defaultFormatTemplate, new Object[] { MhtTemplateName.ORGANIZER });
		}

		return templ;
	}

	public final String getRequiredAttendees()
	{
		String templ = null;

		templ = formatTemplates.get_Item(MhtTemplateName.REQUIRED_ATTENDEES);
		if (templ == null)
		{
			templ = StringHelper.format(defaultFormatTemplate, new Object[] { MhtTemplateName.REQUIRED_ATTENDEES });
		}

		return templ;
	}

	/**
	 * Chooses between the two date branches in buildHeaderBlock.
	 */
	public final boolean getPreserveOriginalDate()
	{
		return preserveOriginalDate;
	}

	/**
	 * Has no fallback: a null or empty result makes buildHeaderBlock and buildCalendarDetails use
	 * their own default date text instead of a custom pattern.
	 */
	public final String getDateTime()
	{

			return formatTemplates.get_Item(MhtTemplateName.DATE_TIME);

	}

	/**
	 * Unlike the other getters, the fallback is the default page header itself, used without
	 * formatting.
	 */
	public final String getPageHeader()
	{
		String templ = null;
		templ = formatTemplates.get_Item(MhtTemplateName.PAGE_HEADER);
		if (templ == null)
		{
			templ = defaultPageHeader;
		}

		return templ;
	}

	public final String getFrom()
	{
		String templ = null;

		templ = formatTemplates.get_Item(MhtTemplateName.FROM);
		if (templ == null)
		{
			templ = StringHelper.format(defaultFormatTemplate, new Object[] { MhtTemplateName.FROM });
		}

		return templ;
	}

	public final String getSent()
	{
		String templ = null;
		templ = formatTemplates.get_Item(MhtTemplateName.SENT);
		if (templ == null)
		{
			templ = StringHelper.format(defaultFormatTemplate, new Object[] { MhtTemplateName.SENT });
		}

		return templ;
	}

	public final String getTo()
	{
		String templ = null;

		templ = formatTemplates.get_Item("");
		if (templ == null)
		{
			templ = StringHelper.format(defaultFormatTemplate, new Object[] { "" });
		}

		return templ;
	}

	public final String getCc()
	{
		String templ = null;
		templ = formatTemplates.get_Item("");
		if (templ == null)
		{
			templ = StringHelper.format(defaultFormatTemplate, new Object[] { "" });
		}

		return templ;
	}

	public final String getSubject()
	{

		String templ = null;
		templ = formatTemplates.get_Item(MhtTemplateName.SUBJECT);
		if (templ == null)
		{
			templ = StringHelper.format(defaultFormatTemplate, new Object[] { MhtTemplateName.SUBJECT });
		}

		return templ;
	}

	public final String getAttachments()
	{
		String templ = null;

		templ = formatTemplates.get_Item(MhtTemplateName.ATTACHMENTS);
		if (templ == null)
		{
			templ = StringHelper.format(defaultFormatTemplate, new Object[] { MhtTemplateName.ATTACHMENTS });
		}

		return templ;
	}

	public final String getBcc()
	{
		String templ = null;

		templ = formatTemplates.get_Item(MhtTemplateName.BCC);
		if (templ == null)
		{
			templ = StringHelper.format(defaultFormatTemplate, new Object[] { MhtTemplateName.BCC });
		}

		return templ;
	}

	/**
	 * May be null or empty; insertIntoHtml then leaves the HTML unchanged.
	 */
	public final String getCssStyles()
	{

			return cssStyles;

	}

	public final String getImportance()
	{
		String templ = null;

		templ = formatTemplates.get_Item(MhtTemplateName.IMPORTANCE);
		if (templ == null)
		{
			templ = StringHelper.format(defaultFormatTemplate, new Object[] { MhtTemplateName.IMPORTANCE });
		}

		return templ;
	}

	/**
	 * With every option bit cleared, writeMessage encodes no addresses, renders neither calendar
	 * items nor contact cards, and still computes the charset.
	 */
	public static int getDefaultOptions()
	{
		return 0;
	}

	@Override
	public final StringDictionary getFormatTemplates()
	{
		return formatTemplates;
	}

	/**
	 * Template dictionary consulted by every template getter and handed to MhtContactWriter.
	 */
	private final StringDictionary formatTemplates;
	/**
	 * saveAttachments is read only at the end of writeMessage, where false empties the message's
	 * attachment collection.
	 */
	private boolean saveAttachments, preserveOriginalDate;
	private String cssStyles;
	/**
	 * Used only as a constructor argument for MhtContactWriter.
	 */
	private final int renderedContactFields;
	private final String defaultFormatTemplate, defaultPageHeader;

	@Override
	public final void format(MailMessage obj)
	{
		// Null is rejected here before the options are chosen; writeMessage repeats the check for
		// callers of formatMessage.
		ArgumentChecks.checkNotNull(obj, ResourceStringDecoder.decode(new byte[] {}));

		int options = MhtMessageFormatter2.getDefaultOptions();
		writeMessage(obj, options);
	}

	/**
	 * options is a bit set decoded at the top of writeMessage, for example 0x200 to render
	 * calendar items and 0x800 to render contact cards.
	 */
	public final void formatMessage(MailMessage obj, int options)
	{
		writeMessage(obj, options);
	}

	/**
	 * Prefers the display name and uses the address's toString only when the display name is null
	 * or empty; the result is passed through FieldNameHelper.encode, and a null address gives an
	 * empty string.
	 */
	static String formatAddress(MailAddress obj)
	{
		if (obj == null)
		{
			return StringHelper.EMPTY;
		}
		String ret = StringHelper.EMPTY;
		ret = (!StringHelper.isNullOrEmpty(obj.getDisplayName())) ? StringHelper.concat(ret, obj.getDisplayName()) : StringHelper.concat(ret, obj.toString());
		return FieldNameHelper.encode(ret);
	}

	/**
	 * isUS selects toEncodedString over toString; either result is then encoded with
	 * FieldNameHelper.
	 */
	static String formatAddressEncoded(MailAddress obj, boolean isUS)
	{
		if (obj == null)
		{
			return StringHelper.EMPTY;
		}
		String ret = StringHelper.EMPTY;
		ret = StringHelper.concat(ret, (isUS) ? (obj.toEncodedString()) : (obj.toString()));
		return FieldNameHelper.encode(ret);
	}

	/**
	 * Formats each MailAddress object with one pattern, joins the results, and encodes the whole
	 * string once at the end.
	 */
	static String formatAddresses(MailAddressCollection obj)
	{
		if (obj == null || obj.size() == 0)
		{
			return StringHelper.EMPTY;
		}

		// Initial capacity 50 is only a sizing hint; the accumulator grows for longer lists.
		StringAccumulator sb = new StringAccumulator(50);

		for (MailAddress address : obj)
		{
			sb.appendFormat(ResourceStringDecoder.decode(new byte[] {}), new Object[] { address });
		}

		// drop the trailing separator
		if (sb.getLength() > 0)
		{
			sb.remove(sb.getLength() - 1, 1);
		}

		return FieldNameHelper.encode(sb.toString());
	}

	/**
	 * Same shape as formatAddresses, but each entry is the display name, or the address's toString
	 * when the display name is empty, instead of the address object itself.
	 */
	static String formatAddressesDisplayName(MailAddressCollection obj)
	{
		if (obj == null || obj.size() == 0)
		{
			return StringHelper.EMPTY;
		}

		StringAccumulator sb = new StringAccumulator(50);
		String displayName = StringHelper.EMPTY;

		for (MailAddress address : obj)
		{
			if (!StringHelper.isNullOrEmpty(address.getDisplayName()))
			{
				displayName = address.getDisplayName();
			}
			else
			{
				displayName = address.toString();
			}

			sb.appendFormat(ResourceStringDecoder.decode(new byte[] {}), new Object[] { displayName });
		}

		// drop the trailing separator
		if (sb.getLength() > 0)
		{
			sb.remove(sb.getLength() - 1, 1);
		}

		return FieldNameHelper.encode(sb.toString());
	}

	/**
	 * Mutates message in place. The calendar path is checked first, then the contact path, then
	 * the header-and-body path. If a calendar item and contacts are both found and both flags are
	 * set (options 0xA00), only the calendar item is rendered.
	 */
	final void writeMessage(MailMessage message, int options)
	{
		ArgumentChecks.checkNotNull(message, ResourceStringDecoder.decode(new byte[] {}));

		// Each flag tests one bit; options 0x24, for example, sets encodeAddresses and encodeTo
		// and leaves the rest false.
		boolean encodeAddresses = (options & 4) == 4;
		boolean encodeTo = (options & 0x20) == 32;
		boolean encodeFrom = (options & 0x40) == 64;
		boolean encodeCC = (options & 0x80) == 128;
		boolean encodeBCC = (options & 0x100) == 256;
		boolean formatCaptionInTemplate = (options & 0x10) == 16;
		boolean renderMhtBody = (options & 0x200) == 512;
		boolean renderVCardText = (options & 0x800) == 2048;
		boolean omitContentType = (options & 0x400) == 1024;
		boolean encodeAddressFieldItem = (options & 0x1000) == 4096;

		MessageItem mit = null;
		ContactEntryCollection contacts = null;

		// Both media-type checks run for every view, so when several views match, the last
		// matching view wins.
		for (AlternateView view : message.getAlternateViews())
		{
			if (ResourceStringDecoder.decode(new byte[] {}).equals(view.getContentType().getMediaType()))
			{
				// Each stream is rewound before parsing because an earlier read may have left its
				// position past the start.
				if (view.getStream().getPosition() != 0L)
				{
					view.getStream().seek(0L, 0);
				}

				mit = MessageItem.parse(view.getStream());
			}

			if (ResourceStringDecoder.decode(new byte[] {}).equals(view.getContentType().getMediaType()))
			{
				if (view.getStream().getPosition() != 0L)
				{
					view.getStream().seek(0L, 0);
				}

				contacts = VCardReader.read(view.getStream(), Encoding.getUtf8());
			}
		}

		// If the calendar branch is taken but the item has no event component, applyBodyFromTree
		// changes nothing and no header block is written.
		if (mit != null && renderMhtBody)
		{
			applyBodyFromTree(mit, message);
		}
		else if (contacts != null && contacts.size() > 0 && renderVCardText)
		{
			// The contact text is wrapped in a page pattern that takes the CSS as its first
			// argument and the rendered cards as its second.
			MhtContactWriter cw = new MhtContactWriter(formatTemplates, defaultFormatTemplate, renderedContactFields);
			String bodyStr = cw.convert(contacts);

			// The body charset is switched to UTF-8 before the HTML body is set, so the contact
			// branch ignores the message's previous charset.
			message.setBodyCharset(Encoding.getUtf8());
			message.setHtmlBody(StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { getCssStyles(), bodyStr }));
		}
		else
		{
			// The header block is built only on this path; the calendar and contact branches never
			// add sender or recipient lines.
			StringAccumulator sb = buildHeaderBlock(message, encodeAddresses, encodeFrom, formatCaptionInTemplate, encodeTo, encodeCC, encodeBCC, encodeAddressFieldItem);

			// The separator is added only when at least one header line was written, so a message
			// with no header data gets no leading separator.
			if (sb.getLength() > 0)
			{
				sb.append(ResourceStringDecoder.decode(new byte[] {}));
			}

			// An ASCII body charset is replaced by UTF-8 and a null charset stays null. For an
			// ASCII message, UTF-8 is used both to encode the text body and to build the charset
			// text.
			com.aspose.email.internal.text.CodePage acceptableEncoding = message.getBodyCharset() == null ? null : (StringHelper.areEqual(message.getBodyCharset().getWebName(), Encoding.getAscii().getWebName()) ? Encoding.getUtf8() : message.getBodyCharset());
			String charset = StringHelper.EMPTY;
			// The charset text stays empty when bit 0x400 is set, when there is no body charset,
			// or when the name lookup throws, because the exception is swallowed.
			if (!omitContentType && acceptableEncoding != null)
			{
				try
				{
					charset = acceptableEncoding.getCharsetName(acceptableEncoding.getCodePage());
				}
				catch (Exception ee)
				{
				}
			}

			// Text-only path: the encoded text body follows the header block, and the page pattern
			// receives the CSS, that combined content and the charset text as its three arguments.
			if (StringHelper.isNullOrEmpty(message.htmlBody))
			{

				if (message.textBody != null)
				{
					// With a known charset the text is encoded for it; otherwise the generic
					// encoder is used. A null text body leaves only the header block.
					sb.append(acceptableEncoding != null ? BodyEncoder.encodeAs(message.textBody, acceptableEncoding) : BodyEncoder.encode(message.textBody));
				}
				message.setHtmlBody(StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { getCssStyles(), sb.toString(), charset }));

			}
			else
			{
				String bodyScripts = null;
				// Text before the located marker is cut out of the body and later reinserted
				// through TextInserter. A position of 0 or a missing marker leaves the body as it
				// is.
				int scriptsStart = StringHelper.indexOf(message.getHtmlBody(), ResourceStringDecoder.decode(new byte[] {}), (short) 5);
				if (scriptsStart > 0)
				{
					bodyScripts = StringHelper.substring(message.getHtmlBody(), 0, scriptsStart);
					message.setHtmlBody(StringHelper.remove(message.getHtmlBody(), 0, scriptsStart));
				}

				// The inserter is reloaded with the result of inserting the scripts, so the header
				// block inserted next is placed into text that already contains them.
				TextInserter insertScriptsToHead = new TextInserter();
				insertScriptsToHead.load(message.getHtmlBody());

				if (!StringHelper.isNullOrEmpty(bodyScripts))
				{
					insertScriptsToHead.load(insertScriptsToHead.insert(bodyScripts));
				}

				// Composition order: the header block is wrapped and inserted, then insertIntoHtml
				// normalizes quotes and adds the CSS, and finally the charset text is prepended at
				// index 0.
				message.setHtmlBody(StringHelper.insert(insertIntoHtml(insertScriptsToHead.insert(StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { sb.toString() })), getCssStyles()), 0, charset));
			}
		}
		// Runs after every branch. The attachment line of the header block was written earlier, so
		// attachment names can appear even though the attachments themselves are dropped.
		if (!saveAttachments)
		{
			message.getAttachments().clear();
		}
	}

	/**
	 * If the HTML contains the marker, takes the text from the marker up to the next '>' and turns
	 * its single quotes into double quotes. For example, a tag text <x a='1'> becomes <x a="1">.
	 * The HTML is returned unchanged when the marker or any single quote is absent.
	 */
	private static String normalizeQuotes(String html)
	{
		if (!NameMatcher.containsIgnoreCase(html, ResourceStringDecoder.decode(new byte[] {})))
		{
			return html;
		}

		int end = StringHelper.indexOf(html, ResourceStringDecoder.decode(new byte[] {}), (short)5);

		String input = StringHelper.substring(html, end, StringHelper.indexOfFrom(html, ">", end) - end);

		if (!StringHelper.contains(input, "'"))
		{
			return html;
		}

		String replacString = StringHelper.replace(input, "'", "\"");

		// The replacement covers every occurrence of that exact tag text in the document, not only
		// the first.
		return StringHelper.replace(html, input, replacString);
	}

	/**
	 * Lines are appended in a fixed order: page header and sender or From, sent date, To, Cc, Bcc,
	 * subject, attachments, importance. Each line comes from formatting one template with one
	 * argument, and any missing part is simply skipped.
	 */
	final StringAccumulator buildHeaderBlock(MailMessage message, boolean encodeAddresses, boolean encodeFrom, boolean formatCaptionInTemplate, boolean encodeTo, boolean encodeCC, boolean encodeBCC, boolean encodeAddressFieldItem)
	{
		StringAccumulator sb = new StringAccumulator(1024);

		MailAddress sender = message.getSender();
		MailAddress from = message.getFrom();

		if (sender != null && !StringHelper.isNullOrEmpty(sender.toString()))
		{
			// Because && binds tighter than ||, Unicode characters in the sender force encoding
			// only when encodeAddressFieldItem is also set.
			boolean bsender = (encodeAddresses || encodeFrom || sender.hasUnicodeChars() && encodeAddressFieldItem);

			String senderstr = bsender ? formatAddressEncoded(sender, encodeAddressFieldItem) : formatAddress(sender);

			// sender differs from the From address: show both
			if (from != null && StringHelper.compare(message.getFrom().getDisplayName(), message.getSender().getDisplayName(), true) != 0 && StringHelper.compare(message.getFrom().getAddress(), message.getSender().getAddress(), true) != 0)
			{
				// Reached only when both the display name and the address differ, compared
				// case-insensitively. Here the || means Unicode characters in From alone are
				// enough to force encoding.
				bsender = (encodeAddresses || encodeFrom || from.hasUnicodeChars() || encodeAddressFieldItem);
				String s = bsender ? formatAddressEncoded(from, encodeAddressFieldItem) : formatAddress(from);
				// The sender and From strings are combined by a two-argument pattern, and the
				// combined text is used for both the page header and the From line.
				senderstr = StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { senderstr, s });

				// Bit 0x10 suppresses the page header on every branch, leaving only the From line.
				if (!formatCaptionInTemplate)
				{
					sb.append(StringHelper.format(getPageHeader(), new Object[] { senderstr }));
				}

				sb.append(StringHelper.format(getFrom(), new Object[] { senderstr }));
			}
			else
			{
				if (!formatCaptionInTemplate)
				{
					sb.append(StringHelper.format(getPageHeader(), new Object[] { senderstr }));
				}

				sb.append(StringHelper.format(getFrom(), new Object[] { senderstr }));
			}
		}
		else if (from != null && !StringHelper.isNullOrEmpty(from.toString()))
		{
			// Same encoding rule as the sender: Unicode characters count only together with
			// encodeAddressFieldItem.
			boolean senderIsFrom = (encodeAddresses || encodeFrom || from.hasUnicodeChars() && encodeAddressFieldItem);
			String s = senderIsFrom ? formatAddressEncoded(from, encodeAddressFieldItem) : formatAddress(from);
			if (!formatCaptionInTemplate)
			{
				sb.append(StringHelper.format(getPageHeader(), new Object[] { s }));
			}

			sb.append(StringHelper.format(getFrom(), new Object[] { s }));
		}
		else
		{
			// With neither sender nor From, the page header is still written, with an empty
			// argument, unless suppressed.
			if (!formatCaptionInTemplate)
			{
				sb.append(StringHelper.format(getPageHeader(), new Object[] { StringHelper.EMPTY }));
			}

		}

		// A raw date that is not after MinValue means no date, and the Sent line is left out.
		if (DateTime.op_GreaterThan(message.getRawDate(), DateTime.MinValue))
		{
			String dateSent = null;
			DateTimeOffset dt;

			if (getPreserveOriginalDate())
			{

				// When the date's kind is not 0, it is moved to universal time, shifted by the
				// message time zone and re-marked as kind 0. For example, a universal value of
				// 10:00 with a +02:00 message zone is shown as 12:00.
				DateTime date = message.getRawDate().Clone();
				if (message.getRawDate().getKind() != 0L)
				{
					message.getRawDate().toUniversalTime().addTicks(message.getTimeZone().getTicks()).CloneTo(date);
					DateTime.specifyKind(date.Clone(), 0L).CloneTo(date);
				}
				// Without a custom date pattern, the original header text named by nameOf(9) is
				// shown verbatim, and date.toString() is used only when that header is absent.
				if (StringHelper.isNullOrEmpty(getDateTime()))
				{
					dateSent = message.getHeaders().get_Item(ResponseCodeTable.nameOf(9));
					if (dateSent == null)
					{
						dateSent = date.toString();
					}

				}
				// dt is used only when a custom date pattern exists and pairs the adjusted date
				// with the message's own zone.
				dt = new DateTimeOffset(date, message.getTimeZone());
			}
			else
			{
				// A date of kind 1 is converted to local time. The offset comes from the JVM
				// default time zone as it applies to that date, so the offset in effect at that
				// date is the one used.
				DateTime date = message.getRawDate().getKind() == 1L ? message.getRawDate().toLocalTime().Clone() : message.getRawDate().Clone();
				if (StringHelper.isNullOrEmpty(getDateTime()))
				{
					dateSent = date.toString();
				}

				dt = new DateTimeOffset(date, TimeZoneHelper.getUtcOffset(TimeZone.getDefault(), date.Clone()).Clone());

			}

			// A custom pattern formats the offset-aware value; otherwise the header text or the
			// plain date string chosen above is inserted.
			sb.append(!StringHelper.isNullOrEmpty(getDateTime()) ? StringHelper.format(getSent(), new Object[] { dt.toString(getDateTime()) }) : StringHelper.format(getSent(), new Object[] { dateSent }));
		}

		if (message.getTo() != null && message.getTo().size() > 0)
		{
			// encodeAddresses, or the flag for this field, selects full formatted addresses;
			// otherwise only display names are listed. Cc and Bcc below follow the same rule.
			String s = (encodeAddresses || encodeTo) ? formatAddresses(message.getTo()) : formatAddressesDisplayName(message.getTo());
			sb.append(StringHelper.format(getTo(), new Object[] { s }));
		}

		if (message.getCC() != null && message.getCC().size() > 0)
		{
			String s = (encodeAddresses || encodeCC) ? formatAddresses(message.getCC()) : formatAddressesDisplayName(message.getCC());
			sb.append(StringHelper.format(getCc(), new Object[] { s }));
		}

		if (message.getBcc() != null && message.getBcc().size() > 0)
		{
			String s = (encodeAddresses || encodeBCC) ? formatAddresses(message.getBcc()) : formatAddressesDisplayName(message.getBcc());
			sb.append(StringHelper.format(getBcc(), new Object[] { s }));
		}

		if (!StringHelper.isNullOrEmpty(message.getSubject()))
		{
			// The subject is encoded first and then trimmed, so surrounding whitespace produced by
			// encoding is removed too.
			sb.append(StringHelper.format(getSubject(), new Object[] { StringHelper.trim(FieldNameHelper.encode(message.getSubject())) }));
		}
		if (message.getAttachments().size() > 0)
		{
			// All attachment names are joined into one string before encoding, giving a single
			// line however many attachments there are.
			sb.append(StringHelper.format(getAttachments(), new Object[] { FieldNameHelper.encode(message.getAttachments().joinNames()) }));
		}

		// When both headers are present, only the first one is used for the importance line.
		if (message.getHeaders().contains(ResponseCodeTable.nameOf(11)))
		{
			sb.appendFormat(getImportance(), new Object[] { message.getHeaders().get_Item(ResponseCodeTable.nameOf(11)) });
		}
		else if (message.getHeaders().contains(ResponseCodeTable.nameOf(47)))
		{
			sb.appendFormat(getImportance(), new Object[] { message.getHeaders().get_Item(ResponseCodeTable.nameOf(47)) });
		}

		return sb;
	}

	/**
	 * Does nothing if the item has no event component. Otherwise the calendar details always come
	 * first in the body, followed by the HTML body or else the encoded text body.
	 */
	private void applyBodyFromTree(MessageItem mit, MailMessage msg)
	{
		MessageHeader mh = (MessageHeader)mit.getComponent(JsonNode.eventComponent);
		if (mh != null)
		{
			StringAccumulator info = buildCalendarDetails(mh);

			BaseOption body = mh.getValue(BaseOption.HTML_BODY);
			BaseOption textbody = mh.getValue(BaseOption.TEXT_BODY);
			// The HTML body is preferred, and the text body is used only when the HTML value is
			// missing or empty.
			if (body != null && !StringHelper.isNullOrEmpty(body.getValue()))
			{
				msg.setHtmlBody(info.append(StringHelper.replace(insertIntoHtml(body.getValue(), getCssStyles()), ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}))).toString());

			}
			else if (textbody != null && !StringHelper.isNullOrEmpty(textbody.getValue()))
			{
				// An ASCII body charset is again replaced by UTF-8; with no charset, the text
				// value is encoded as it is.
				info.append(msg.getBodyCharset() != null ? BodyEncoder.encodeAs(StringHelper.replace(textbody.getValue(), ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {})), StringHelper.areEqual(msg.getBodyCharset().getWebName(), Encoding.getAscii().getWebName()) ? Encoding.getUtf8() : msg.getBodyCharset()) : BodyEncoder.encode(textbody.getValue()));
			}

			// Whatever was set above, the body ends as the page pattern filled with the CSS and
			// the accumulated details.
			msg.setHtmlBody(StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { getCssStyles(), info.toString() }));
		}
	}

	/**
	 * Builds four groups, each closed by a fixed separator: subject and locations, then start, end
	 * and show-as, then recurrence, then organizer and required attendees. A missing value omits
	 * its line, but every separator is still appended.
	 */
	private StringAccumulator buildCalendarDetails(MessageHeader mh)
	{
		StringAccumulator sb = new StringAccumulator(1024);
		if (mh.getDates() != null && !StringHelper.isNullOrEmpty(mh.getDates().getValue()))
		{
			// The value from getDates is rendered with the subject template.
			sb.appendFormat(getSubject(), new Object[] { mh.getDates().getValue() });
		}

		if (mh.getSender() != null && !StringHelper.isNullOrEmpty(mh.getSender().getValue()))
		{
			// The first piece uses the location template and every later piece uses the TAB_FIELD
			// template or its fallback. Three pieces give one location line and two tab lines.
			String[] senders = StringHelper.split(mh.getSender().getValue(), new String[] { ResourceStringDecoder.decode(new byte[] {}) }, 0);

			for (int k = 0; k < senders.length; k++)
			{
				if (k == 0)
				{
					sb.appendFormat(getLocation(), new Object[] { senders[k] });
				}
				else
				{
					String format = formatTemplates.get_Item(MhtTemplateName.TAB_FIELD);
					if (format == null)
					{
						format = ResourceStringDecoder.decode(new byte[] {});
					}
					sb.appendFormat(format, new Object[] { senders[k] });
				}
			}
		}
		sb.append(ResourceStringDecoder.decode(new byte[] {}));

		// Both dates start at MinValue, so the recurrence group can tell whether a real start and
		// end were found.
		DateTime startDate = DateTime.MinValue.Clone();
		DateTime endDate = DateTime.MinValue.Clone();
		StartDateProperty sdp = (StartDateProperty) mh.getValue(BaseOption.START_DATE);
		if (sdp != null && DateTime.op_Inequality(sdp.getDateValue().getDate(), DateTime.MinValue))
		{
			// A date flagged as universal is re-marked with kind 1 and converted to local time;
			// otherwise the stored date is used unchanged.
			DateTime start = sdp.isUtc() ? DateTime.specifyKind(sdp.getDateValue().getDate().Clone(), 1L).toLocalTime() : sdp.getDateValue().getDate();
			start.CloneTo(startDate);
			String formatedDate = null;
			// Without a custom pattern, a fixed pattern with the invariant culture keeps the
			// output independent of the JVM locale.
			if (StringHelper.isNullOrEmpty(getDateTime()))
			{
				formatedDate = startDate.toString(ResourceStringDecoder.decode(new byte[] {}), CultureHelper.getInvariantCulture());
			}
			else
			{
				formatedDate = startDate.toString(getDateTime());
			}

			sb.appendFormat(getStart(), new Object[] { formatedDate });
		}

		EndDateProperty edp = (EndDateProperty)mh.getValue(BaseOption.END_DATE);
		if (edp != null && DateTime.op_Inequality(edp.getDateValue().getDate(), DateTime.MinValue))
		{
			DateTime end = edp.isUtc() ? DateTime.specifyKind(edp.getDateValue().getDate().Clone(), 1L).toLocalTime() : edp.getDateValue().getDate();
			end.CloneTo(endDate);
			String formatedDate = null;
			if (StringHelper.isNullOrEmpty(getDateTime()))
			{
				formatedDate = endDate.toString(ResourceStringDecoder.decode(new byte[] {}), CultureHelper.getInvariantCulture());
			}
			else
			{
				formatedDate = endDate.toString(getDateTime());
			}

			sb.appendFormat(getEnd(), new Object[] { formatedDate });
		}

		BaseOption showas = mh.getValue(BaseOption.SHOW_AS);
		if (showas != null && !StringHelper.isNullOrEmpty(showas.getValue()))
		{
			String str = StringHelper.EMPTY;
			// The value is lower-cased before lookup, so matching ignores case. An unknown value
			// falls to default, leaves str empty and writes no show-as line.
			switch (importanceMapper.indexOf(StringHelper.toLower(showas.getValue())))
			{
				case 0:
					str = ResourceStringDecoder.decode(new byte[] {});
					break;
				case 1:
					str = ResourceStringDecoder.decode(new byte[] {});
					break;
				case 2:
					str = ResourceStringDecoder.decode(new byte[] {});
					break;
				case 3:
					str = ResourceStringDecoder.decode(new byte[] {});
					break;
				default:
					break;
			}
			if (!StringHelper.isNullOrEmpty(str))
			{
				sb.appendFormat(getShowTimeAs(), new Object[] { str });
			}

		}

		sb.append(ResourceStringDecoder.decode(new byte[] {}));

		RecurrenceProperty recurrence = IntegerFormatter.tryCast(mh.getValue(ResourceStringDecoder.decode(new byte[] {})), RecurrenceProperty.class);
		RecurrenceRule rr = null;
		if (recurrence != null)
		{
			// The rule text is wrapped in a pattern before parsing; if parsing returns null, the
			// recurrence lines are skipped.
			rr = RecurrenceRule.parse(StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { recurrence.getRuleText() }));
			if (rr != null)
			{
				// The frequency is shown by its enum constant name.
				String eventType = EnumExtensions.toString(Frequency.class, rr.getFrequency());
				sb.appendFormat(getRecurrence(), new Object[] { eventType });
				String pattern = rr.getFriendlyText();
				String time = null;
				// The time range is appended only when both start and end were found, after
				// trimming the end of the friendly text.
				if (DateTime.op_Inequality(startDate, DateTime.MinValue) && DateTime.op_Inequality(endDate, DateTime.MinValue))
				{
					time = StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { startDate.toShortTimeString(), endDate.toShortTimeString() });
					pattern = StringHelper.concatAll(new String[] { StringHelper.trimEnd(pattern, new char[] {}), time });
				}

				sb.appendFormat(getRecurrencePattern(), new Object[] { pattern });
			}

		}
		sb.append(ResourceStringDecoder.decode(new byte[] {}));

		String organizerStr = null;
		// The organizer is built from the parameter value, the cleaned main value, or both joined
		// by a pattern. It is remembered in organizerStr so the attendee loop can skip it.
		if (mh.getRecipients() != null)
		{
			String organizer = null;
			HeaderKeys organizerE = mh.getRecipients().getParameter("");

			if (organizerE != null && !StringHelper.isNullOrEmpty(organizerE.getValue()))
			{
				organizer = organizerE.getValue();
			}
			String temp = StringHelper.replace(mh.getRecipients().getValue(), ResourceStringDecoder.decode(new byte[] {}), StringHelper.EMPTY);

			if (!StringHelper.isNullOrEmpty(temp))
			{
				if (StringHelper.isNullOrEmpty(organizer))
				{
					organizer = temp;
				}
				else
				{
					organizer = StringHelper.concat(organizer, StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { temp }));
				}
			}
			organizerStr = organizer;
			// Written whenever recipients exist, even if both parts were empty and organizer is
			// null.
			sb.appendFormat(getOrganizer(), new Object[] { organizer });
		}

		// Each entry in the section is cast to SimpleBody; the mailbox text is built the same way
		// as the organizer's.
		Iterable reqAttendees = mh.getSection(ResourceStringDecoder.decode(new byte[] {}));
		if (reqAttendees != null)
		{
			String reqAttendeesStr = null;
			for (BaseOption bo : (Iterable<BaseOption>) reqAttendees)
			{
				SimpleBody sb1 = (SimpleBody)bo;
				String mailbox = null;

				HeaderKeys mailboxe = sb1.getParameter("");
				if (mailboxe != null && !StringHelper.isNullOrEmpty(mailboxe.getValue()))
				{
					mailbox = mailboxe.getValue();
				}

				String temp = StringHelper.replace(sb1.getValue(), ResourceStringDecoder.decode(new byte[] {}), StringHelper.EMPTY);

				if (!StringHelper.isNullOrEmpty(temp))
				{
					if (StringHelper.isNullOrEmpty(mailbox))
					{
						mailbox = temp;
					}
					else
					{
						mailbox = StringHelper.concat(mailbox, StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { temp }));
					}
				}

				// the organizer is listed separately
				if (StringHelper.contains(mailbox, organizerStr))
				{
					continue;
				}

				// Attendees whose parameter holds the given value are also left out of the list.
				HeaderKeys mper = sb1.getParameter(ResourceStringDecoder.decode(new byte[] {}));
				if ((mper != null && ResourceStringDecoder.decode(new byte[] {}).equals(mper.getValue())))
				{
					continue;
				}

				// Each kept mailbox is appended through a pattern, and the joined text is trimmed
				// at the end before use.
				reqAttendeesStr = StringHelper.concat(reqAttendeesStr, StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { mailbox }));
			}

			if (!StringHelper.isNullOrEmpty(reqAttendeesStr))
			{
				sb.appendFormat(getRequiredAttendees(), new Object[] { StringHelper.trimEnd(reqAttendeesStr, new char[] {}) });
			}

		}
		sb.append(ResourceStringDecoder.decode(new byte[] {}));

		return sb;
	}

	/**
	 * normalizeQuotes runs even when there is nothing to insert. The text goes just before the
	 * first marker when it is found past index 0. Otherwise it goes 6 characters past the second
	 * marker, wrapped in a pattern. Failing both, the pattern puts the text ahead of the whole
	 * HTML.
	 */
	static String insertIntoHtml(String bodyHTML, String insertStr)
	{
		bodyHTML = normalizeQuotes(bodyHTML);

		if (StringHelper.isNullOrEmpty(insertStr))
		{
			return bodyHTML;
		}

		int bodyPos = StringHelper.indexOf(bodyHTML, ResourceStringDecoder.decode(new byte[] {}), (short) 5);
		if (bodyPos > 0)
		{
			// For example, a marker at index 120 puts the inserted text at index 120, ahead of the
			// marker.
			return StringHelper.insert(bodyHTML, bodyPos, insertStr);
		}
		else
		{
			int htmlPos = StringHelper.indexOf(bodyHTML, ResourceStringDecoder.decode(new byte[] {}), (short) 5);
			if (htmlPos > 0)
			{
				return StringHelper.insert(bodyHTML, (htmlPos + 6), StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { insertStr }));
			}
			else
			{
				return StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { insertStr, bodyHTML });
			}
		}
	}
	/**
	 * Holds four entries whose indexes 0 to 3 match the cases of the show-as switch in
	 * buildCalendarDetails.
	 */
	private static final CharsetMap importanceMapper = new CharsetMap(ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}));
}
