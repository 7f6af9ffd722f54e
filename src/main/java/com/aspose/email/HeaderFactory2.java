/*
 * Turns mail header name and value pairs into typed objects: content type, disposition, single
 * address, address collection, encoded string, priority, sensitivity, date or timestamp, with the
 * raw string as the fallback. createHeader starts from a plain string value, while decodeHeader
 * starts from a HeaderField's bytes: it chooses a code page, strips line breaks and trims the
 * text, then applies the same dispatch. Both look up the lowercased name, and for priority and
 * sensitivity also the lowercased value, in the shared knownHeaders table. toDisplayString turns a
 * result back into text.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringExtensions;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;

class HeaderFactory2
{
	/**
	 * An empty name throws, but an empty value yields null rather than an object; names not found
	 * in the table keep the value as a plain String.
	 */
	static Object createHeader(String name, String value)
	{
            if (StringExtensions.isNullOrEmpty(name))
				throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}));
			if (StringExtensions.isNullOrEmpty(value))
				return null;
			
			Object header = null;
			// The name is lowercased before lookup, so matching ignores case; any index without a
			// case falls through to the raw string.
			switch ((knownHeaders.getIndex(StringExtensions.toLowerInvariant(name))))
			{
			case 0:
				header = new ContentType(value);
				break;
			case 1:
				header = new ContentDisposition(value);
				break;
			case 2:
			case 3:
			{
				int[] index = new int[]{ 0 };
				MailAddress mailAddress = null;
				try
				{
					// Parsing starts at offset 0 of the value; any RuntimeException from the
					// strict parse is caught below rather than propagated.
					mailAddress = AddressSyntax.parseAddress(value, index, false);
				}
				catch (RuntimeException ex)
				{
					// Fall back to matching an address inside the value
					com.aspose.email.internal.regex.Match match = com.aspose.email.internal.regex.StringFormatter.match(value, ResourceStringDecoder.decode(new byte[]{}));
					if (match.isSuccess())
					{
						String mailName = StringExtensions.trimChars(StringExtensions.replace(value, match.getValue(), StringExtensions.EMPTY), '>', '<');
						mailAddress = new MailAddress(match.getValue(), mailName);
					}
				}

				header = mailAddress;
				break;
			}
			case 4:
			case 5:
			case 6:
			case 7:
			{
				// The whole value is parsed into one collection; the literal "cc" sits at position
				// 5 of the knownHeaders list, one of the indices routed here.
				MailAddressCollection addresses = new MailAddressCollection();
				addresses.addValidated(value, false);
				header = addresses;
				break;
			}
			case 8:
				header = new EncodedString(value);
				break;
			// Values are looked up in the same table as names, and any unmatched value yields
			// Normal, so these priority branches never yield null.
			case 9:
				/* Importance */
				switch ((knownHeaders.getIndex(StringExtensions.toLowerInvariant(value))))
				{
				case 15:
					header = MailPriority.High;
					break;
				case 16:
					header = MailPriority.Low;
					break;
				default:
					header = MailPriority.Normal;
					break;
				}
				break;
			// The literals "1" and "5" sit at positions 17 and 18 of the knownHeaders list, the
			// indices mapped to High and Low here; a value such as "3" gives Normal.
			case 10:
				/* X-Priority */
				switch ((knownHeaders.getIndex(StringExtensions.toLowerInvariant(value))))
				{
				case 17:
					header = MailPriority.High;
					break;
				case 18:
					header = MailPriority.Low;
					break;
				default:
					header = MailPriority.Normal;
					break;
				}
				break;
			case 11:
				/* Priority */
				switch ((knownHeaders.getIndex(StringExtensions.toLowerInvariant(value))))
				{
				case 19:
					header = MailPriority.High;
					break;
				case 20:
					header = MailPriority.Low;
					break;
				default:
					header = MailPriority.Normal;
					break;
				}
				break;
			// Four known values map to specific sensitivities; any other value gives None rather
			// than Normal.
			case 12:
				/* Sensitivity */
				switch ((knownHeaders.getIndex(StringExtensions.toLowerInvariant(value))))
				{
				case 21:
					header = MailSensitivity.CompanyConfidential;
					break;
				case 22:
					header = MailSensitivity.Private;
					break;
				case 23:
					header = MailSensitivity.Normal;
					break;
				case 24:
					header = MailSensitivity.Personal;
					break;
				default:
					header = MailSensitivity.None;
					break;
				}

				break;
			case 13:
				header = new ParsedDateTime(value);
				break;
			case 14:
				header = new TimestampValue(value);
				break;
			default:
				header = value;
				break;
			}
			return header;
		}

	/**
	 * A null field throws ArgumentNullException and an empty name throws ArgumentException; null
	 * or zero-length data returns the empty string, whereas createHeader returns null for an empty
	 * value.
	 */
	static Object decodeHeader(HeaderField field, com.aspose.email.internal.text.CodePage encoder)
	{
		if (field == null)
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		if (StringExtensions.isNullOrEmpty(field.getName()))
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}));
		if (field.getData() == null || field.getData().length < 1)
			return StringExtensions.EMPTY;
		String charSet1 = null;
		// Non-ASCII bytes are decoded with the supplied encoder when there is one; ASCII bytes, or
		// a null encoder, use the parser's default encoding.
		if (EncodingConverter.isAsciiBytes(field.getData()) == false && encoder != null)
		{
			charSet1 = encoder.getString(field.getData());
		}
		else
		{
			charSet1 = MimeEntityParser.encoding.getString(field.getData());
		}
		// When the marker string is present and an encoder exists, the marker is replaced with
		// text carrying the encoder's charset name and the caller's field data is rewritten,
		// encoded as ASCII when the original bytes were ASCII and with the encoder otherwise.
		if (StringExtensions.contains(charSet1, ResourceStringDecoder.decode(new byte[]{})) && encoder != null)
		{
			charSet1 = StringExtensions.replace(charSet1, ResourceStringDecoder.decode(new byte[]{}), StringExtensions.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{encoder.getCharsetName()}));
			field.setData((EncodingConverter.isAsciiBytes(field.getData()) ? MimeEntityParser.encoding.getBytes(charSet1) : encoder.getBytes(charSet1)));
		}

		//Remove any carriage returns and line-feeds from the header.
		String text = StringExtensions.replace(StringExtensions.replace(charSet1, "\r", StringExtensions.EMPTY), "\n", StringExtensions.EMPTY);
		//Trim the text.
		text = StringExtensions.trimWhitespace(text);
		//If there is no header value
		if (StringExtensions.isNullOrEmpty(text))
			return StringExtensions.EMPTY;

		//Interpret the header as the requested type.
		Object header = null;
		// Dispatch uses the cleaned and trimmed text, except case 8, which goes back to the
		// field's raw bytes.
		switch ((knownHeaders.getIndex(StringExtensions.toLowerInvariant(field.getName()))))
		{
		case 0:
		{
			header = new ContentType(text);

			break;
		}
		case 1:
		{
			header = new ContentDisposition(text);

			break;
		}
		case 2:
		case 3:
		{
			// Unlike createHeader there is no pattern fallback here, so a parse failure propagates
			// to the caller.
			header = AddressSyntax.parseAddress(text, new int[]{ 0 }, false);
			break;
		}
		case 4:
		case 5:
		case 6:
		case 7:
		// Index 25 is routed to a collection only here; createHeader sends that name to its
		// default and keeps a string.
		case 25:
		{
			MailAddressCollection addresses = new MailAddressCollection();
			addresses.addValidated(text, false);
			header = addresses;
			break;
		}
		case 8:
		{
			EncodedString encoded = null;
			// The charset comes from the encoded-word syntax inside the data if present, otherwise
			// from the caller's encoder, and may still be null.
			com.aspose.email.internal.text.CodePage charset = EncodingConverter.parseEncodedWordCharset(MimeEntityParser.encoding.getString(field.getData()));
			if (charset == null)
				charset = encoder;
			if (EncodingConverter.isAsciiBytes(field.getData()) == false && charset != null)
			{
				String subj = charset.getString(field.getData());
				// Non-ASCII bytes holding "=?" are decoded and re-encoded as encoded words in the
				// charset, then stored back as ASCII, so EncodedString below receives only ASCII
				// encoded words.
				if (StringExtensions.contains(subj, "=?"))
				{
					String txt = EncodingConverter.decodeHeaderValue(subj);
					subj = EncodingConverter.encodeWords(txt, charset, true);
					byte[] data = com.aspose.email.internal.text.CodePage.getAscii().getBytes(subj);
					field.setData(data);
				}

			}

			// The Encoding passed in is built from the charset's code page, or is null when no
			// charset was found.
			encoded = new EncodedString(field.getData(), charset == null ? null : com.aspose.email.internal.text.Encoding.getEncoding(charset.getCodePage()));

			if (StringExtensions.indexOfAny(encoded.getText(), new char[]{}) >= 0)
			{
				encoded.setText(StringExtensions.replace(StringExtensions.replace(encoded.getText(), "\r", StringExtensions.EMPTY), "\n", StringExtensions.EMPTY));
			}

			if (charset != null && com.aspose.email.internal.core.ObjectHelper.areEqual(charset, com.aspose.email.internal.text.CodePage.getAscii()) == false)
			{
				String test = charset.getString(encoded.getData());
				if (StringExtensions.equals(encoded.getText(), test, (short)4))
				{
					encoded.setText(charset.getString(encoded.getData()));
				}
			}

			header = encoded;

			break;
		}
		case 13:
		{
			header = new ParsedDateTime(text);

			break;
		}
		case 14:
		{
			header = new TimestampValue(text);

			break;
		}
		case 9:
		{
			/* Importance */
			switch ((knownHeaders.getIndex(StringExtensions.toLowerInvariant(text))))
			{
			case 16:
			{
				header = MailPriority.Low;
				break;
			}
			case 15:
			{
				header = MailPriority.High;
				break;
			}
			default:
			{
				header = MailPriority.Normal;
				break;
			}
			}

			break;
		}
		case 11:
		{
			/* Priority */
			switch ((knownHeaders.getIndex(StringExtensions.toLowerInvariant(text))))
			{
			case 19:
			{
				header = MailPriority.High;
				break;
			}
			case 20:
			{
				header = MailPriority.Low;
				break;
			}
			default:
			{
				header = MailPriority.Normal;
				break;
			}
			}

			break;
		}
		// X-Priority is returned as the raw text here, whereas createHeader maps it to a
		// MailPriority.
		case 10:
		{
			/* X-Priority */
			header = text;
			break;
		}
		case 12:
		{
			/* Sensitivity */
			switch ((knownHeaders.getIndex(StringExtensions.toLowerInvariant(text))))
			{
			case 21:
			{
				header = MailSensitivity.CompanyConfidential;
				break;
			}
			case 22:
			{
				header = MailSensitivity.Private;
				break;
			}
			case 24:
			{
				header = MailSensitivity.Personal;
				break;
			}
			case 23:
			{
				header = MailSensitivity.Normal;
				break;
			}
			default:
			{
				header = MailSensitivity.None;
				break;
			}
			}

			break;
		}
		default:
		{
			header = text;
			break;
		}
		}

		return header;
	}

	/**
	 * Null stays null; address collections and single addresses use their encoded form, and every
	 * other value uses toString.
	 */
	static String toDisplayString(Object headerValue)
	{
		String display = null;
		if (headerValue == null)
		{
			return null;
		}
		else if (com.aspose.email.internal.util.IntegerFormatter.tryCast(headerValue, MailAddressCollection.class) != null)
		{
			display = ((MailAddressCollection)com.aspose.email.internal.util.IntegerFormatter.tryCast(headerValue, MailAddressCollection.class)).toEncodedString();
		}
		else if (com.aspose.email.internal.util.IntegerFormatter.tryCast(headerValue, MailAddress.class) != null)
		{
			display = ((MailAddress)com.aspose.email.internal.util.IntegerFormatter.tryCast(headerValue, MailAddress.class)).toEncodedString();
		}
		else
		{
			display = headerValue.toString();
		}

		return display;
	}

	/** 
	 Lookup table for the switch statements above.
	*/
	private static final com.aspose.email.internal.util.CharsetMap knownHeaders = new com.aspose.email.internal.util.CharsetMap(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), "", "cc", ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), "1", "5", ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
}
