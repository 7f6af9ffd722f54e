package com.aspose.email;

import com.aspose.email.internal.charsets.CharsetInfo;
import com.aspose.email.internal.core.ArrayCopy;
import com.aspose.email.internal.strings.ByteFormatter;
import com.aspose.email.internal.core.Guid;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.imageformats.ImageFormat;
import com.aspose.email.internal.imaging.Image;
import com.aspose.email.internal.imaging.ImageSize;
import com.aspose.email.internal.io.BinaryReader;
import com.aspose.email.internal.io.PathHelper;
import com.aspose.email.internal.runtime.Operators;
import com.aspose.email.internal.lang.StringSwitchMap;
import com.aspose.email.internal.regex.Regex;
import com.aspose.email.internal.text.Encoding;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;
import com.aspose.email.system.io.StreamReader;

class MapiPropertyWriter
{
	private static final Regex patternRegex = new Regex(ResourceStringDecoder.decode(new byte[]{}), 0);

	/** 
	 Checks if the string matches the GUID pattern
	 
	 @param s The string to check.
	 @return true if the string matches the GUID pattern otherwise false
	*/
	static boolean isGuidString(String s)
	{
		if (StringHelper.isNullOrEmpty(s))
		{
			return false;
		}

		String alt = StringHelper.trim(s);
		//'GUID': [0-9,a-f,A-F]{8}-[0-9,a-f,A-F]{4}-[0-9,a-f,A-F]{4}-[0-9,a-f,A-F]{4}-[0-9,a-f,A-F]{12}'
		boolean isguid = (alt.length() >= 38 && '{' == alt.charAt(0)) ? ('}' == alt.charAt(37) && 38 == alt.length()) : (36 == alt.length());
		if (!isguid)
		{
			return false;
		}

		int start = '{' == alt.charAt(0) ? 1 : 0;
		isguid = '-' == alt.charAt(start + 8) && '-' == alt.charAt(start + 13) && '-' == alt.charAt(start + 18) && '-' == alt.charAt(start + 23);
		if (!isguid)
		{
			return false;
		}

		int length = alt.length() - start;
		for (int index = start; index < length; index++)
		{
			char ch = alt.charAt(index);
			isguid = ('A' <= ch && 'F' >= ch) || ('a' <= ch && 'f' >= ch) || ('0' <= ch && '9' >= ch) || '-' == ch;
			if (!isguid)
			{
				break;
			}
		}

		return isguid;
	}

	/** 
	 Checks if the property id (upper 16 bits of the tag) lies in the range 0x8000..0xFFFE
	*/
	static boolean isNamedPropertyId(long tag)
	{
		return tag >> 16 >= 32768L && tag >> 16 <= 65534L;
	}

	/** 
	 Convert Int to byte array 
	*/
	static byte[] uint32ToBytes(long i)
	{
		byte[] uid = new byte[4];
		uid[0] = (byte)(i & 0x000000FFL);
		uid[1] = (byte)((i & 0x0000FF00L) >> 8);
		uid[2] = (byte)((i & 0x00FF0000L) >> 16);
		uid[3] = (byte)((i & 0xFF000000L) >> 24);
		return uid;
	}

	/** 
	 Convert Long to byte array 
	*/
	static byte[] uint64ToBytes(long min, long max)
	{
		byte[] uid = new byte[8];
		uid[0] = (byte)(min & 0x000000FFL);
		uid[1] = (byte)((min & 0x0000FF00L) >> 8);
		uid[2] = (byte)((min & 0x00FF0000L) >> 16);
		uid[3] = (byte)((min & 0xFF000000L) >> 24);
		uid[4] = (byte)((max & 0xFF000000L) >> 24);
		uid[5] = (byte)((max & 0x00FF0000L) >> 16);
		uid[6] = (byte)((max & 0x0000FF00L) >> 8);
		uid[7] = (byte)(max & 0x000000FFL);
		return uid;
	}

	static long readUInt32(byte[] data, int offset)
	{
		if (offset + 4 <= data.length)
		{
			return ((long)(data[offset + 3] & 0xFF) << 24 & 0xFFFFFFFFL | (long)(data[offset + 2] & 0xFF) << 16 & 0xFFFFFFFFL | (long)(data[offset + 1] & 0xFF) << 8 & 0xFFFFFFFFL | data[offset] & 0xFF) & 0xFFFFFFFFL;
		}
		else
		{
			throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[]{}));
		}
	}
	
	/** 
	 Searches byte array for subbytes
	*/
	static int indexOfBytes(byte[] source, String searchPattern)
	{
		return indexOfBytesFrom(source, searchPattern, 0);
	}

	static Integer[] findAllOffsets(byte[] source, String searchPattern)
	{
		List<Integer> offsets = new List<Integer>();

		byte[] pattern = Encoding.getLatin1().getBytes(searchPattern);
		if (source.length < pattern.length)
		{
			return (Integer[])offsets.toArray(new Integer[0]);
		}

		int currentOffset = Array.indexOf(Array.boxing(source), Byte.valueOf(pattern[0]));

		while (currentOffset != -1)
		{
			if (source.length - currentOffset < pattern.length)
			{
				return (Integer[])offsets.toArray(new Integer[0]);
			}

			boolean match = true;

			for (int i = 0; i < searchPattern.length(); i++)
			{
				if (source[currentOffset + i] != pattern[i])
				{
					match = false;
					break;
				}
			}

			if (match)
			{
				offsets.addItem(currentOffset);
			}

			currentOffset = Array.indexOf(Array.boxing(source), Byte.valueOf(pattern[0]), currentOffset + 1);
		}

		return (Integer[])offsets.toArray(new Integer[0]);
	}

	/** 
	 Searches byte array for subbytes
	*/
	static int indexOfBytesFrom(byte[] source, String searchPattern, int startFrom)
	{
		byte[] pattern = Encoding.getLatin1().getBytes(searchPattern);
		if (source.length < pattern.length)
		{
			return -1;
		}

		int currentOffset = Array.indexOf(Array.boxing(source), Byte.valueOf(pattern[0]), startFrom);

		while (currentOffset != -1)
		{
			if (source.length - currentOffset < pattern.length)
			{
				return -1;
			}

			boolean match = true;

			for (int i = 0; i < searchPattern.length(); i++)
			{
				if (source[currentOffset + i] != pattern[i])
				{
					match = false;
					break;
				}
			}

			if (match)
			{
				return currentOffset;
			}

			currentOffset = Array.indexOf(Array.boxing(source), Byte.valueOf(pattern[0]), currentOffset + 1);
		}

		return currentOffset;
	}

	/** 
	 Returns string in specified range from source
	*/
	static String decodeRange(byte[] source, int startIndex, int range)
	{
		byte[] pattern = new byte[range];

		ArrayCopy.copy(Array.boxing(source), startIndex, Array.boxing(pattern), 0, range);

		return Encoding.getLatin1().getString(pattern);
	}

	/** 
	 Replaces first occurrence of replaceWhat to replaceTo string
	 
	 @param searchString The source string
	 @param replaceWhat The search string
	 @param replaceTo The replace string
	 @return The string with the first occurrence replaced
	*/
	static String replaceFirstOccurrence(String searchString, String replaceWhat, String replaceTo)
	{
		if (StringHelper.isNullOrEmpty(searchString))
		{
			return StringHelper.EMPTY;
		}
		if (StringHelper.isNullOrEmpty(replaceWhat))
		{
			return searchString;
		}
		if (StringHelper.isNullOrEmpty(replaceTo))
		{
			replaceTo = StringHelper.EMPTY;
		}

		int index = StringHelper.indexOf(searchString, replaceWhat);
		if (index == -1)
		{
			return searchString;
		}

		String tmp = StringHelper.remove(searchString, index, replaceWhat.length());
		return StringHelper.insert(tmp, index, replaceTo);
	}

	/** 
	 Checks if the string matches an internal pattern
	 
	 @param s The string to check.
	 @return True if the string matches the pattern; Otherwise, false.
	*/
	private static final java.util.regex.Pattern smtpAddress = java.util.regex.Pattern.compile("^[^@\\s<>()\\[\\],;:\"]+@[^@\\s<>()\\[\\],;:\"]+$");

	/** 
	 Checks if the string is a usable SMTP address (local-part@domain, no spaces or delimiters)
	*/
	static boolean isValidAddress(String address)
	{
		return address != null && smtpAddress.matcher(address.trim()).matches();
	}

	/** 
	 Checks if the value is a calendar user address with the mailto: scheme prefix (RFC 5545, RFC 6068)
	*/
	static boolean matchesPrefix(String value)
	{
		return value != null && value.regionMatches(true, 0, "mailto:", 0, 7);
	}

	static boolean isPatternMatch(String s)
	{
		if (s == null)
		{
			return false;
		}

		return Regex.isMatch(s, ResourceStringDecoder.decode(new byte[]{}));
	}

	/** 
	 Checks if the string matches the stored pattern
	 
	 @param s The string to check.
	 @return true if the string matches the pattern; Otherwise, false.
	*/
	static boolean matchesPattern(String s)
	{
		if (s == null)
		{
			return false;
		}

		return patternRegex.isMatch(s);
	}

	/** 
	 Checks if the line matches an internal pattern
	 
	 @param s The string to check.
	 @return True if the line matches the internal pattern; Otherwise, false.
	*/
	static boolean matchesTextPattern(String s)
	{
		if (s == null)
		{
			return false;
		}

		return Regex.isMatch(s, ResourceStringDecoder.decode(new byte[]{}), 66);
	}

	/** 
	 Checks if the line matches an internal pattern
	 
	 @param s The string to check.
	 @return True if the line matches the internal pattern; Otherwise, false.
	*/
	static boolean matchesLinePattern(String s)
	{
		if (s == null)
		{
			return false;
		}

		return Regex.isMatch(s, ResourceStringDecoder.decode(new byte[]{}), 66);
	}

	/** 
	 Checks if the line matches an internal pattern
	 
	 @param s The string to check.
	 @return True if the line matches the internal pattern; Otherwise, false.
	*/
	static boolean matchesValuePattern(String s)
	{
		if (s == null)
		{
			return false;
		}

		return Regex.isMatch(s, ResourceStringDecoder.decode(new byte[]{}), 66);
	}

	/** 
	 Returns bytes encoded with specified codePage
	*/
	static byte[] encodeByCodePage(String str, int codePage)
	{
		if (codePage == 1)
		{
			return Encoding.getUnicode().getBytes(str);
		}
		else
		{
			return Encoding.getLatin1().getBytes(str);
		}
	}

	/** 
	 Defines the encoding of the source string and returns the bytes encoded with that charset
	*/
	static byte[] encodeWithDetectedCharset(String str)
	{
		TextAccumulator accumulator = new TextAccumulator();
		accumulator.appendString(str);
		Encoding charset = CodePages.getEncodingByCodePage(accumulator.getLength());
		accumulator.clear();

		return charset.getBytes(str);
	}

	static boolean hasMatchingCodePage(MapiPropertyContainer mapiProperties)
	{
		int propValue = getCodePageFromProperty(mapiProperties);

		if (propValue > 0)
		{
			return propValue == (CodePages.getEncodingByCodePage(mapiProperties.getCodePage())).getCodePage();
		}
		else
		{
			return true;
		}
	}

	static int getCodePageFromProperty(MapiPropertyContainer mapiProperties)
	{
		int[] propValue = new int[]{0};
		boolean result = mapiProperties.tryGetPropertyInt32(1072758787L, propValue);

		if (result)
		{
			try
			{
				return CharsetInfo.forCodePage(propValue[0]).getEncodingInfo().getCodePage();
			}
			catch (RuntimeException ex)
			{
				return 0;
			}
		}

		return 0;
	}

	/** 
	 Builds a one-off entry id (e.g. PidLidEmail1OriginalEntryId) of an address
	 
	 @param subject The e-mail address
	 @param textBody The display name, the address is used when it is empty
	 @param htmlBody The address type
	 @return The built bytes
	*/
	static byte[] buildEncapsulatedStream(String subject, String textBody, String htmlBody)
	{
		String subjectStr = StringHelper.trim(subject);

		// the one-off entry id header ([MS-OXCDATA] 2.2.5.1): flags, provider UID, version, Unicode/no rich info flags;
		// then the display name, address type and address follow as null-terminated UTF-16LE strings
		byte[] defaultRTFTemplate = new byte[24];
		System.arraycopy(ONE_OFF_PROVIDER_UID, 0, defaultRTFTemplate, 4, 16);
		defaultRTFTemplate[22] = 0x01;
		defaultRTFTemplate[23] = (byte) 0x80;

		byte[] terminator = {(byte)0x00, (byte)0x00};

		MemoryStream encapsulatedStream = new MemoryStream();
		try
		{
			encapsulatedStream.write(defaultRTFTemplate, 0, defaultRTFTemplate.length);

			byte[] bodyBytes = Encoding.getUnicode().getBytes(StringHelper.isNullOrEmpty(textBody) ? subjectStr : textBody);
			encapsulatedStream.write(bodyBytes, 0, bodyBytes.length);
			encapsulatedStream.write(terminator, 0, terminator.length);

			byte[] htmlBytes = Encoding.getUnicode().getBytes(htmlBody);
			encapsulatedStream.write(htmlBytes, 0, htmlBytes.length);
			encapsulatedStream.write(terminator, 0, terminator.length);

			byte[] subjectBytes = Encoding.getUnicode().getBytes(subjectStr);
			encapsulatedStream.write(subjectBytes, 0, subjectBytes.length);
			encapsulatedStream.write(terminator, 0, terminator.length);

			return encapsulatedStream.toArray();
		}
		finally
		{
			if (encapsulatedStream != null)
			{
				encapsulatedStream.dispose();
			}
		}
	}

	/** 
	 Compares two byte arrays in the given length
	 
	 @param attr The first array
	 @param attrName The second array
	 @param nameLength The number of bytes to compare
	 @return true if the arrays are the same, either is null, or the first bytes match
	*/
	static boolean startsWithPrefix(byte[] attr, byte[] attrName, int nameLength)
	{
		if (attr == attrName || attr == null || attrName == null)
		{
			return true;
		}
		if (attr.length < nameLength || attrName.length < nameLength)
		{
			return false;
		}

		for (int index = 0; index < nameLength; index++)
		{
			if (attr[index] != attrName[index])
			{
				return false;
			}
		}

		return true;
	}

	static void setStringProperty(long propertyId, String propertyValue, MapiMessage message)
	{
		if (!StringHelper.isNullOrEmpty(propertyValue))
		{
			message.setProperty(MapiProperty.createMapiPropertyFromBytes(propertyId, message.getEncoding().getBytes(propertyValue)));
		}
	}

	final static StringSwitchMap mediaTypeMap = new StringSwitchMap(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
			ResourceStringDecoder.decode(new byte[]{}),
			ResourceStringDecoder.decode(new byte[]{}));


	static int detectFormatCode(byte[] content)
	{
		String mediaType = detectFileType(content);
		switch (mediaTypeMap.indexOf(mediaType))
		{
			case 0: return 3;
			case 1: return 1;
			case 2: return 4;
			case 3: return 0;
			default: return -1;
		}
	}

	static String detectFileType(byte[] content)
	{
		if (content == null || content.length < 4)
		{
			return null;
		}

		byte[] firstMarker = Encoding.getLatin1().getBytes("");
		byte[] secondMarker = Encoding.getLatin1().getBytes(ResourceStringDecoder.decode(new byte[]{}));
		byte[] thirdMarker = {};
		byte[] fourthMarker = {};
		byte[] fifthMarker = {};
		byte[] sixthMarker = {};
		byte[] seventhMarker = {};
		byte[] eighthMarker = {};
		byte[] first4Bytes = BitConverter.getBytesUInt32(BitConverter.toUInt32(content, 0));
		if (startsWithPrefix(first4Bytes, firstMarker, firstMarker.length))
		{
			return ResourceStringDecoder.decode(new byte[]{});
		}
		else if (startsWithPrefix(first4Bytes, secondMarker, secondMarker.length))
		{
			return ResourceStringDecoder.decode(new byte[]{});
		}
		else if (startsWithPrefix(first4Bytes, thirdMarker, thirdMarker.length) ||
			startsWithPrefix(first4Bytes, fourthMarker, fourthMarker.length))
		{
			return ResourceStringDecoder.decode(new byte[]{});
		}
		else if (startsWithPrefix(first4Bytes, fifthMarker, fifthMarker.length) ||
			startsWithPrefix(first4Bytes, sixthMarker, sixthMarker.length) ||
			startsWithPrefix(first4Bytes, seventhMarker, seventhMarker.length))
		{
			return ResourceStringDecoder.decode(new byte[]{});
		}
		else if (isWmfStream(content))
		{
			return ResourceStringDecoder.decode(new byte[]{});
		}
		else if (isEmfStream(content))
		{
			return ResourceStringDecoder.decode(new byte[]{});
		}
		else if (isPngStream(content))
		{
			return ResourceStringDecoder.decode(new byte[]{});
		}
		else if (content.length >= 8 && startsWithPrefix(BitConverter.getBytesUInt64(BitConverter.toUInt64(content, 0)), eighthMarker, eighthMarker.length))
		{
			return ResourceStringDecoder.decode(new byte[]{});
		}
		else
		{
			return StringHelper.EMPTY;
		}
	}

	/** 
	 Return true if the content starts with the PNG signature, otherwise false
	 
	 @param contents the content to be checked
	 @return true if the signature matches
	*/
	public static boolean isPngStream(byte[] contents)
	{
		MemoryStream stream = new MemoryStream(contents);
		try
		{
			BinaryReader binaryReader = new BinaryReader(stream);
			if (binaryReader.readUInt32() != 1196314761L)
			{
				return false;
			}
			if (binaryReader.readUInt32() != 169478669L)
			{
				return false;
			}
			return true;
		}
		finally
		{
			if (stream != null)
			{
				stream.dispose();
			}
		}
	}

	/** 
	 Return true if the content is a standard or a placeable WMF stream, otherwise false
	 
	 @param contents the content to be checked
	 @return true if either header matches
	*/
	public static boolean isWmfStream(byte[] contents)
	{
		return MapiPropertyWriter.isStandardWmfStream(contents) 
			|| MapiPropertyWriter.isPlaceableWmfStream(contents);
	}

	/** 
	 Return true if the content starts with a standard WMF header, otherwise false
	 
	 @param contents the content to be checked
	 @return true if the header matches
	*/
	public static boolean isStandardWmfStream(byte[] contents)
	{
		MemoryStream stream = new MemoryStream(contents);
		try
		{
			BinaryReader binaryReader = new BinaryReader(stream);
			short majorVersion = binaryReader.readInt16();
			if (majorVersion != 0 && majorVersion != 1)
			{
				return false;
			}

			if (binaryReader.readInt16() != 9)
			{
				return false;
			}

			binaryReader.readInt16();
			binaryReader.readInt32();
			binaryReader.readInt16();
			binaryReader.readInt32();

			if (binaryReader.readInt16() != 0)
			{
				return false;
			}

			return true;

		}
		finally
		{
			if (stream != null)
			{
				stream.dispose();
			}
		}
	}


	/** 
	 Return true if the content starts with a placeable WMF header, otherwise false
	 
	 @param contents the content to be checked
	 @return true if the header matches
	*/
	public static boolean isPlaceableWmfStream(byte[] contents)
	{
		MemoryStream stream = new MemoryStream(contents);
		try
		{
			BinaryReader binaryReader = new BinaryReader(stream);
			if (binaryReader.readUInt32() != 2596720087L)
			{
				return false;
			}

			if (binaryReader.readInt16() != 0)
			{
				return false;
			}

			return true;
		}
		finally
		{
			if (stream != null)
			{
				stream.dispose();
			}
		}
	}

	/** 
	 Return true if the content starts with an EMF header, otherwise false
	*/
	public static boolean isEmfStream(byte[] buffer)
	{
		MemoryStream stream = new MemoryStream(buffer);
		try
		{
			BinaryReader binaryReader = new BinaryReader(stream);
			if (binaryReader.readUInt32() != 1L || binaryReader.getBaseStream().getLength() < 44L)
			{
				return false;
			}

			binaryReader.getBaseStream().setPosition(40L);
			return binaryReader.readUInt32() == 1179469088L;
		}
		finally
		{
			if (stream != null)
			{
				stream.dispose();
			}
		}
	}

	/** 
	 Creates a new global object id of a meeting ([MS-OXOCAL] 2.2.1.27): the fixed class id, no instance date,
	 the creation time as FILETIME, 8 reserved bytes, then 16 random bytes with their size.
	*/
	static byte[] createGlobalObjectId()
	{
		byte[] result = new byte[56];
		byte[] classId = new byte[] { 0x04, 0x00, 0x00, 0x00, (byte) 0x82, 0x00, (byte) 0xE0, 0x00, 0x74, (byte) 0xC5, (byte) 0xB7, 0x10, 0x1A, (byte) 0x82, (byte) 0xE0, 0x08 };
		System.arraycopy(classId, 0, result, 0, 16);
		long fileTime = (System.currentTimeMillis() + 11644473600000L) * 10000L;
		for (int i = 0; i < 8; i++)
			result[20 + i] = (byte) (fileTime >>> (8 * i));
		result[36] = 16;
		byte[] random = new byte[16];
		new java.security.SecureRandom().nextBytes(random);
		System.arraycopy(random, 0, result, 40, 16);
		return result;
	}

	static byte[] createMessageIdBytes()
	{
		return buildIdBytes(Guid.newGuid().toString());
	}

	/** 
	 Constructing message-id property 
	*/
	static byte[] buildIdBytes(String messageId)
	{
		return buildMessageId(DateTime.getNow().Clone(), messageId);
	}

	/** 
	 Constructing message-id property with the given time inside
	*/
	static byte[] buildMessageId(DateTime clientSubmitTime, String messageId)
	{
		byte[] result = null;
		byte[] key = {};
		byte[] idPart = null;
		byte[] versionPart = new byte[8];
		byte[] reserved = new byte[4];
		byte[] utf8Id = Encoding.getUtf8().getBytes(messageId);

		if (hasFiveSegments(messageId))
		{
			try
			{
				Guid uuid = new Guid(messageId);
				utf8Id = uuid.toByteArray();
			}
			catch (Throwable ex)
			{
			}
		}

		result = MapiPropertyHelper.concatBytes(result, key);
		result = MapiPropertyHelper.concatBytes(result, reserved);

		if (DateTime.op_Equality(clientSubmitTime, DateTime.MinValue))
		{
			result = MapiPropertyHelper.concatBytes(result, new byte[8]);
		}
		else
		{
			idPart = MapiProperty.createMapiPropertyFromFileTime(805765184L, clientSubmitTime.Clone()).getData();
			result = MapiPropertyHelper.concatBytes(result, idPart);
		}

		result = MapiPropertyHelper.concatBytes(result, versionPart);
		result = MapiPropertyHelper.concatBytes(result, BitConverter.getBytesInt32(utf8Id.length));
		result = MapiPropertyHelper.concatBytes(result, utf8Id);

		return result;
	}

	private static boolean hasFiveSegments(String messageId)
	{
		return messageId.split("-").length == 5;
	}

	static String toEncodedId(String messageId)
	{
		return ByteFormatter.format(buildIdBytes(messageId));
	}

	static String decodeIdBytes(byte[] bytes)
	{
		String entryId = StringHelper.EMPTY;
		if (bytes != null && bytes.length >= 40)
		{
			int EntryID_len = BitConverter.toInt32(bytes, 36);
			if (EntryID_len >= 1 && bytes.length - 40 >= EntryID_len)
			{
				byte[] entryidBytes = new byte[EntryID_len];
				Array.copy(Array.boxing(bytes), 40, Array.boxing(entryidBytes), 0, EntryID_len);
				try
				{
					Guid entryIdUuid = new Guid(entryidBytes);
					entryId = entryIdUuid.toString();
				}
				catch (RuntimeException ex)
				{
					entryId = Encoding.getUtf8().getString(entryidBytes);
				}
			}
		}

		return entryId;
	}

	static String joinAddresses(MailAddressCollection collection, boolean useOriginal)
	{
		TextBuilder sd = new TextBuilder(100);
		for (int i = 0; i < collection.size(); i++)
		{
			String displayName = collection.get_Item(i).getDisplayName();
			if (displayName.length() > 0)
			{
				sd.append(displayName).append(";");
			}
			else if (useOriginal)
			{
				sd.append(StringHelper.replace(collection.get_Item(i).getOriginalAddressString(), "\"", " ")).append(";");
			}
			else
			{
				sd.append(collection.get_Item(i).getAddress()).append(";");
			}
		}
		if (sd.getLength() > 0)
			sd.setLength(sd.getLength() - 1);
		return sd.toString();
	}

	static String getPlainTextBody(MailMessage message)
	{
		String body = message.getBody();
		if (!StringHelper.isNullOrEmpty(body))
			return body;
		for (int i = 0; i < message.getAlternateViews().size(); i++)
		{
			if (StringHelper.compare(message.getAlternateViews().get_Item(i).getContentType().getMediaType(), ResourceStringDecoder.decode(new byte[]{})) == 0)
			{
				try
				{
					Encoding encoding = message.getAlternateViews().get_Item(i).getContentType().getCharSet() == null ? null : CodePages.getEncodingByName(message.getAlternateViews().get_Item(i).getContentType().getCharSet());
					if (encoding == null)
					{
						encoding = Encoding.getUtf8();
					}
					message.getAlternateViews().get_Item(i).resetPart();
					return new StreamReader(message.getAlternateViews().get_Item(i).getStream(), encoding).readToEnd();
				}
				finally
				{
					try
					{
						message.getAlternateViews().get_Item(i).getStream().seek(0L, 0);
					}
					catch (RuntimeException exception)
					{
					}
				}
			}
		}
		return StringHelper.EMPTY;
	}


	/** 
	 Gets the message body as Html, or the data of the matching AlternateView
	 
	 @param message The message
	 @return The html body
	*/
	static String getHtmlBodyOrAlternate(MailMessage message)
	{
		String body = message.getHtmlBody();
		if (!StringHelper.isNullOrEmpty(body))
			return body;
		for (int i = 0; i < message.getAlternateViews().size(); i++)
		{
			if (StringHelper.compare(message.getAlternateViews().get_Item(i).getContentType().getMediaType(), ResourceStringDecoder.decode(new byte[]{})) == 0)
			{
				try
				{
					Encoding encoding = message.getAlternateViews().get_Item(i).getContentType().getCharSet() == null ? null : CodePages.getEncodingByName(message.getAlternateViews().get_Item(i).getContentType().getCharSet());
					if (encoding == null)
					{
						encoding = Encoding.getUtf8();
					}
					message.getAlternateViews().get_Item(i).resetPart();
					return new StreamReader(message.getAlternateViews().get_Item(i).getStream(), encoding).readToEnd();
				}
				finally
				{
					try
					{
						message.getAlternateViews().get_Item(i).getStream().seek(0L, 0);
					}
					catch (RuntimeException exception)
					{
					}
				}
			}
		}
		return StringHelper.EMPTY;
	}

	static byte[] getFirstAlternateViewBytes(MailMessage message)
	{
		byte[] alternateViewBytes = null;
		for (AlternateView alternateView : message.getAlternateViews())
		{
			if (StringHelper.compare(alternateView.getContentType().getMediaType(), ResourceStringDecoder.decode(new byte[]{}), (short)5) == 0)
			{
				if (alternateView.getStream() != null)
				{
					alternateViewBytes = new byte[(int)alternateView.getStream().getLength()];
					alternateView.getStream().seek(0L, 0);
					alternateView.getStream().read(alternateViewBytes, 0, alternateViewBytes.length);
				}
				break;
			}
		}
		return alternateViewBytes;
	}

	/** 
	 Returns latest parsed date from headers
	 
	 @param message The message
	 @return The latest date, or MinValue
	*/
	static DateTime getLatestHeaderDate(MailMessage message)
	{
		DateTime knownHeaderDate = DateTime.MinValue.Clone();
		String[] dateHeaders = message.getHeaders().getValues(ResponseCodeTable.nameOf(27));
		if (dateHeaders == null)
			return knownHeaderDate;
		for (String dateHeader : dateHeaders)
		{
			TimestampValue timestampValue = dateHeader == null ? null : new TimestampValue(dateHeader);
			if (timestampValue != null && timestampValue.getDate() != null && DateTime.op_GreaterThan(timestampValue.getDate(), knownHeaderDate))
			{
				timestampValue.getDate().CloneTo(knownHeaderDate);
			}
		}
		return knownHeaderDate;
	}

	static String decodeFirstSuccessful(String primaryCandidate, String fallbackCandidate)
	{
		String result = null;

		if (primaryCandidate.length() > 0)
		{
			try
			{
				result = BodyEncoder.decodeDefault(primaryCandidate);
			}
			catch (RuntimeException ex)
			{
			}
		}

		if (result == null && fallbackCandidate.length() > 0)
		{
			try
			{
				result = BodyEncoder.decodeCompressed(fallbackCandidate);
			}
			catch (RuntimeException ex)
			{
			}
		}

		if (result == null)
		{
			result = ResourceStringDecoder.decode(new byte[]{});
		}

		return result;
	}

	public static String normalizeText(String value)
	{
		return Regex.replace(Regex.replace(Regex.replace(value,
				ResourceStringDecoder.decode(new byte[]{}), "", 66),
				ResourceStringDecoder.decode(new byte[]{}),
				ResourceStringDecoder.decode(new byte[]{}), 66),
				ResourceStringDecoder.decode(new byte[]{}),
				ResourceStringDecoder.decode(new byte[]{}), 66);
	}

	private static String sanitizeHtmlBody(String htmlBody)
	{
		if (StringHelper.contains(htmlBody, ResourceStringDecoder.decode(new byte[]{})))
			htmlBody = normalizeText(htmlBody);

		return StringHelper.replace(StringHelper.replace(StringHelper.replace(htmlBody, ResourceStringDecoder.decode(new byte[]{}), "\""),
				ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{})),
				ResourceStringDecoder.decode(new byte[]{}),
				ResourceStringDecoder.decode(new byte[]{}));
	}

	private static String finalizeBodyText(String textBody)
	{
		return Regex.replace(StringHelper.replace(StringHelper.replace(StringHelper.replace(StringHelper.replace(Regex.replace(textBody,
				ResourceStringDecoder.decode(new byte[]{}),
				StringHelper.EMPTY),
				ResourceStringDecoder.decode(new byte[]{}),
				ResourceStringDecoder.decode(new byte[]{})),
				ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{})),
				ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{})),
				ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{})),
				ResourceStringDecoder.decode(new byte[]{}),
				ResourceStringDecoder.decode(new byte[]{}), 66);
	}

	public static String getBodyContent(MailMessage message)
	{
		if (message.getBody() == null)
			return StringHelper.EMPTY;

		String htmlBody = StringHelper.EMPTY;

		switch (message.getBodyType())
		{
			case 0:
				htmlBody = BodyEncoder.decodeCompressed(message.getBody());
				break;
			case 2:
				htmlBody = message.getBody();
				htmlBody = inlineAttachments(message.getAttachments(), htmlBody);
				break;
			case 1:
				// handling html properties
				htmlBody = sanitizeHtmlBody(message.getHtmlBody());
				htmlBody = BodyEncoder.decodeWithCharset(htmlBody, message.getOwner());

				htmlBody = inlineAttachments(message.getAttachments(), htmlBody);
				htmlBody = inlineLinkedResources(message.getLinkedResources(), htmlBody);
				for (AlternateView av : message.getAlternateViews())
					htmlBody = inlineLinkedResources(av.getLinkedResources(), htmlBody);
				break;
			default:
				throw new ArgumentOutOfRangeException();
		}

		htmlBody = finalizeBodyText(htmlBody);

		return htmlBody;
	}

	/** 
	 Replaces references to the content ids of the attachments by their image data in the Html body string
	*/
	private static String inlineAttachments(AttachmentCollection attachments, String htmlBodyContent)
	{
		for (Attachment attachment : attachments)
		{
			if (attachment.getContentType() != null && attachment.getContentType().getMediaType().startsWith(ResourceStringDecoder.decode(new byte[]{})))
			{
				if (!StringHelper.isNullOrEmpty(attachment.getContentId()) && attachment.getStream() != null && attachment.getStream().getLength() > 0L)
				{
					if (!ResourceStringDecoder.decode(new byte[]{}).equals(attachment.getContentDisposition().getDispositionType()))
					{
						String oldSrc = ResourceStringDecoder.decode(new byte[]{}) + attachment.getContentId();

						byte[] bytes = new byte[(int)attachment.getStream().getLength()];
						if (attachment.getStream().getPosition() != 0L)
						{
							attachment.getStream().seek(0L, 0);
						}
						attachment.getStream().read(bytes, 0, bytes.length);
						htmlBodyContent = replaceImageReference(htmlBodyContent, oldSrc, attachment.getContentType().getMediaType(), bytes);
					}
				}
			}
		}

		return htmlBodyContent;
	}

	/** 
	 Replaces references to the content ids of the linked resources by their image data in the Html body string
	*/
	private static String inlineLinkedResources(LinkedResourceCollection resources, String htmlBodyContent)
	{
		for (LinkedResource resource : resources)
		{
			if (resource.getContentType() != null && !StringHelper.areEqual(resource.getContentType().getName(), ResourceStringDecoder.decode(new byte[]{})) && !StringHelper.areEqual(resource.getContentType().getName(), ResourceStringDecoder.decode(new byte[]{})))
			{
				if (!StringHelper.isNullOrEmpty(resource.getContentId()) && resource.getStream() != null && resource.getStream().getLength() > 0L)
				{
					if (StringHelper.startsWith(resource.getContentType().getMediaType(), ResourceStringDecoder.decode(new byte[]{})) || StringHelper.startsWith(resource.getContentType().getMediaType(), ResourceStringDecoder.decode(new byte[]{})))
					{
						String oldSrc = StringHelper.concat(new String[]{ResourceStringDecoder.decode(new byte[]{}), resource.getContentId()});

						byte[] bytes = new byte[(int)resource.getStream().getLength()];
						if (resource.getStream().getPosition() != 0L)
						{
							resource.getStream().seek(0L, 0);
						}
						resource.getStream().read(bytes, 0, bytes.length);
						htmlBodyContent = replaceImageReference(htmlBodyContent, oldSrc, resource.getContentType().getMediaType(), bytes);
					}
				}
			}
		}

		return htmlBodyContent;
	}

	/** 
	 Returns the image markup with the converted image data, or null if the image cannot be converted
	*/
	private static String buildImageTag(String body, byte[] bytes, String key)
	{
		TextBuilder sb = new TextBuilder();
		MemoryStream outstream = new MemoryStream();
		byte[] data = null;

		try
		{
			MemoryStream instream = new MemoryStream(bytes);
			try
			{
				Image img = Image.fromStream(instream);
				try
				{
					img.save(outstream, ImageFormat.getJpeg());
				}
				catch (ArgumentException x)
				{
					return null;
				}
				finally
				{
					if (img != null)
						img.dispose();
				}

				data = outstream.toArray();
			}
			catch (Exception ex)
			{
			}
			finally
			{
				if (instream != null)
					instream.dispose();
			}

			// fall back to the original bytes when the conversion failed
			if (data == null)
				data = bytes;

			ImageSize size = readJpegDimensions(new MemoryStream(data)).copy();
			String width = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] {Float.valueOf(size.getWidth() * 96.0f / 8.0f)});
			String height = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] {Float.valueOf(size.getHeight() * 96.0f / 8.0f)});
			if (!StringHelper.contains(body, StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{width, height, key})))
			{
				sb.appendFormat(ResourceStringDecoder.decode(new byte[]{}), new Object[] {width, height});
			}
			sb.append(ResourceStringDecoder.decode(new byte[]{}));
			if (sb.getLength() > 0)
			{
				for(byte b: data)
				{
				    sb.append(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{Byte.valueOf(b)}));
				}
				return sb.toString();
			}
		}
		finally
		{
			if (outstream != null)
				outstream.dispose();
		}

		return null;
	}

	/** 
	 Replaces image references
	*/
	private static String replaceImageReference(String body, String oldSrc, String mediaType, byte[] data)
	{
		oldSrc = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] {oldSrc});
		String imgTag = buildImageTag(body, data, oldSrc);

		if (imgTag != null)
		{
			return StringHelper.replace(body, oldSrc, imgTag);
		}

		return body;
	}

	public static ImageSize readJpegDimensions(Stream stream)
	{
		byte[] word = new byte[4];
		stream.read(word, 0, 4);
		if ((word[0] & 0xFF) != 255 || (word[1] & 0xFF) != 216 || (word[2] & 0xFF) != 255 || (word[3] & 0xFF) != 224)
		{
			return new ImageSize(0, 0);
		}

		long beg = stream.getPosition();
		stream.read(word, 0, 2);

		int exif_len = ((word[0] & 0xFF) << 8) + (word[1] & 0xFF);
		stream.read(word, 0, 4);
		if (ResourceStringDecoder.decode(new byte[]{}).equals(Encoding.getLatin1().getString(word, 0, 4)) && stream.readByte() == 0)
		{
			beg += exif_len;

			while (beg < stream.getLength())
			{
				stream.setPosition(beg);
				stream.read(word, 0, 4);
				int block_type = ((word[2] & 0xFF) << 8) + (word[3] & 0xFF);
				if (block_type >= 7 && (word[0] & 0xFF) == 255 && (word[1] & 0xFF) == 192)
				{
					stream.setPosition(stream.getPosition() + 1L);
					stream.read(word, 0, 4);
					int y = ((word[0] & 0xFF) << 8) + (word[1] & 0xFF);
					int x = ((word[2] & 0xFF) << 8) + (word[3] & 0xFF);
					return new ImageSize(x, y);
				}
				beg += block_type + 2;
			}
		}
		return new ImageSize(0, 0);
	}

	/** 
	 Reads the embedded file data and the file name of the attachment from stream data
	*/
	public static void readEmbeddedFileName(MemoryStream streamData, AttachmentBase attachmentBase)
	{
		byte[] terminatorBuffer = new byte[10];

		// skip 6 bytes
		streamData.read(terminatorBuffer, 0, 6);

		// skip up to the next zero byte
		int bt = 0;
		do
		{
			bt = streamData.readByte();

			if (bt == -1)
			{
				return;
			}
		}
		while (bt != 0);

		// skip up to the next zero byte
		do
		{
			bt = streamData.readByte();
			if (bt == -1)
			{
				return;
			}
		}
		while (bt != 0);

		// skip 8 
		streamData.read(terminatorBuffer, 0, 8);

		// skip up to the next zero byte
		do
		{
			bt = streamData.readByte();
			if (bt == -1)
			{
				return;
			}
		}
		while (bt != 0);

		// read 4 bytes of data length
		streamData.read(terminatorBuffer, 0, 4);

		int byteLength = BitConverter.toInt32(terminatorBuffer, 0);
		if (byteLength < 0)
		{
			return;
		}
		byteLength = remainingLength(streamData, byteLength);
		byte[] data = new byte[byteLength];

		int rc = streamData.read(data, 0, byteLength);
		attachmentBase.getContentType().setMediaType(ResourceStringDecoder.decode(new byte[]{}));

		// write the data to the content stream
		attachmentBase.getStream().write(data, 0, rc);
		attachmentBase.getStream().seek(0L, 0);

		rc = (int)(streamData.getLength() - streamData.getPosition());
		data = new byte[rc];
		streamData.read(data, 0, rc);

		// the rest of the stream holds zero separated strings
		String subjectstr = Encoding.getUnicode().getString(data);
		String[] tokens = StringHelper.split(subjectstr, new char[]{'\0'}, (short)1);
		// the last string gives the file name
		if (tokens.length > 0 && attachmentBase instanceof Attachment)
		{
			Attachment attachment = (Attachment)attachmentBase;
			attachment.setName(PathHelper.getFileName(tokens[tokens.length - 1]));
		}
	}

	static boolean hasSingleFlaggedAttachment(MapiMessage message)
	{
		if(!StringHelper.startsWith(message.getMessageClass(), ResourceStringDecoder.decode(new byte[]{}), (short)5))
		{
			return false;
		}
		if (message.getAttachments().size() != 1)
		{
			return false;
		}

		MapiAttachment attachment = message.getAttachments().get_Item(0);

		int[] value = new int[]{0};
		boolean isNull = !attachment.tryGetPropertyInt32(MapiPropertyTag.PR_ATTACH_METHOD, value);
		isNull |= value[0] != 1;
		if (isNull)
		{
			return false;
		}

		if (!StringHelper.startsWith(attachment.getMimeTag(), ResourceStringDecoder.decode(new byte[]{}), (short)5))
		{
			return false;
		}
		return true;
	}

	/** 
	 Reads the embedded data of the AttachmentBase from stream data
	 
	 @param streamData The source stream
	 @param attachmentBase The attachment to fill
	*/
	public static void readEmbeddedAttachmentData(MemoryStream streamData, AttachmentBase attachmentBase)
	{
		byte[] tokenData = new byte[4];
		// read 4 bytes 
		streamData.read(tokenData, 0, tokenData.length);
		long stringlen = BitConverter.toUInt32(tokenData, 0);

		String ext = StringHelper.EMPTY;
		if ((stringlen & 0xFFFFFFFFL) == 0xFFFFFFFFL || (stringlen & 0xFFFFFFFFL) == 0xFFFFFFFEL)
		{
			// read the next four bytes
			streamData.read(tokenData, 0, tokenData.length);
			switch ((int)BitConverter.toUInt32(tokenData, 0))
			{
				case 3:
					ext = ResourceStringDecoder.decode(new byte[]{});
					break;
				case 8:
					ext = ResourceStringDecoder.decode(new byte[]{});
					break;
				case 14:
					ext = ResourceStringDecoder.decode(new byte[]{});
					break;
				case 2:
					return;
			}
		}
		else if (stringlen > 0 && stringlen <= 513)
		{
			byte[] data = new byte[(int)(stringlen & 0xFFFFFFFFL)];
			streamData.read(data, 0, data.length);
			ext = Encoding.getLatin1().getString(data);
		}
		else if ((stringlen & 0xFFFFFFFFL) == 0 || (stringlen & 0xFFFFFFFFL) > 513)
		{
			return;
		}
		tokenData = new byte[4];
		streamData.read(tokenData, 0, 4);
		stringlen = BitConverter.toUInt32(tokenData, 0);

		if ((stringlen & 0xFFFFFFFFL) >= 5 && (stringlen & 0xFFFFFFFFL) <= 4294967295L)
		{
			byte[] data = new byte[remainingLength(streamData, stringlen & 0xFFFFFFFFL)];
			streamData.read(data, 0, data.length);
		}
		tokenData = new byte[16];
		streamData.read(tokenData, 0, tokenData.length);
		tokenData = new byte[4];
		streamData.read(tokenData, 0, tokenData.length);
		BitConverter.toInt32(tokenData, 0);
		streamData.read(tokenData, 0, tokenData.length);
		BitConverter.toInt32(tokenData, 0);
		streamData.read(tokenData, 0, 4);
		int byteLength = BitConverter.toInt32(tokenData, 0);
		if (byteLength < 0)
		{
			return;
		}
		byte[] data_1 = new byte[remainingLength(streamData, byteLength)];
		streamData.read(data_1, 0, data_1.length);

		attachmentBase.getContentType().setMediaType(ResourceStringDecoder.decode(new byte[]{}));

		// write the data to the content stream
		attachmentBase.getStream().write(data_1, 0, data_1.length);
		attachmentBase.getStream().seek(0L, 0);

		Attachment attach = Operators.as(attachmentBase, Attachment.class);

		if (attach != null && !StringHelper.isNullOrEmpty(attach.getName()))
		{
			attach.setName(attach.getName() + StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{ext}));
		}
	}


	private static int remainingLength(MemoryStream stream, long length)
	{
		long remaining = Math.max(0L, stream.getLength() - stream.getPosition());
		return (int)Math.min(length, remaining);
	}

	static boolean containsKeyword(String x)
	{
		if (StringHelper.isNullOrEmpty(x))
			return false;
		return StringHelper.startsWith(x, ResourceStringDecoder.decode(new byte[]{}));
	}


	/** The provider UID of one-off entry ids ([MS-OXCDATA] 2.2.5.1). */
	private static final byte[] ONE_OFF_PROVIDER_UID = new byte[] { (byte) 0x81, 0x2B, 0x1F, (byte) 0xA4, (byte) 0xBE, (byte) 0xA3, 0x10, 0x19,
		(byte) 0x9D, 0x6E, 0x00, (byte) 0xDD, 0x01, 0x0F, 0x54, 0x02 };

	/**
	 Builds a one-off entry id ([MS-OXCDATA] 2.2.5.1) for an address: 4 zero flag bytes, the one-off provider UID,
	 version 0, the flags (no rich info, Unicode strings), then the display name, address type and address,
	 each a null-terminated UTF-16LE string. The display name defaults to the address.
	*/
	static byte[] createEntryId(String address, String displayName, String addressType)
	{
		if (address == null)
			address = StringHelper.EMPTY;
		if (StringHelper.isNullOrEmpty(displayName))
			displayName = address;
		if (addressType == null)
			addressType = StringHelper.EMPTY;
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		out.write(new byte[4], 0, 4);
		out.write(ONE_OFF_PROVIDER_UID, 0, 16);
		out.write(0);
		out.write(0);
		// Pad|MAE|Format|M (M = no rich info), then U (Unicode)|R|L|Pad
		out.write(0x01);
		out.write(0x80);
		for (String part : new String[] { displayName, addressType, address })
		{
			byte[] bytes = part.getBytes(java.nio.charset.StandardCharsets.UTF_16LE);
			out.write(bytes, 0, bytes.length);
			out.write(0);
			out.write(0);
		}
		return out.toByteArray();
	}

	/** The one-off entry id of an electronic address (same layout as createEntryId). */
	static byte[] createAddressEntry(String emailAddress, String displayName, String addressType)
	{
		return createEntryId(emailAddress, displayName, addressType);
	}

	/** True when the value is an Exchange legacy distinguished name ("/o=Org/ou=Site/cn=Recipients/cn=user"). */
	static boolean isValidLegacyAddress(String value)
	{
		return value != null && value.trim().regionMatches(true, 0, "/o=", 0, 3);
	}

	/** True when the value is an Exchange (EX) address, i.e. a legacy distinguished name. */
	static boolean isExchangeAddress(String value)
	{
		return isValidLegacyAddress(value);
	}

	private static final java.util.regex.Pattern x400Address = java.util.regex.Pattern.compile("^\\s*/?(?:[A-Za-z][A-Za-z0-9.\\-]*=[^;/]*[;/])+\\s*(?:[A-Za-z][A-Za-z0-9.\\-]*=[^;/]*)?\\s*$");

	/** True when the value is an X.400 O/R address ("c=US;a= ;p=Org;o=Site;s=Smith;g=John;"). */
	static boolean isValidX400Address(String value)
	{
		return value != null && !isValidLegacyAddress(value) && x400Address.matcher(value).matches()
			&& (value.toLowerCase().contains("c=") || value.toLowerCase().contains("s="));
	}

	/** True when the value is an address of another (non-SMTP, non-Exchange) type: an X.400 address. */
	static boolean isOtherAddress(String value)
	{
		return isValidX400Address(value);
	}

	/** True when the value carries an explicit transport prefix of an unknown type ("FAX:+1 555", "TYPE:address"). */
	static boolean isUnknownAddress(String value)
	{
		if (value == null)
			return false;
		int colon = value.indexOf(':');
		return colon > 0 && value.indexOf('@') < 0 && value.substring(0, colon).matches("[A-Za-z][A-Za-z0-9\\-]*");
	}

	/** True when the value is a usable SMTP address. */
	static boolean isValidEmailAddress(String value)
	{
		return isValidAddress(value);
	}

	/** True when the display name is usable: not blank and free of control characters. */
	static boolean isValidDisplayName(String value)
	{
		if (value == null || value.trim().length() == 0)
			return false;
		for (int i = 0; i < value.length(); i++)
			if (Character.isISOControl(value.charAt(i)))
				return false;
		return true;
	}

	/** True when a content id can't be used to reference an inline part (blank, or holds spaces / angle brackets inside). */
	static boolean isInvalidContentId(String contentId)
	{
		if (contentId == null)
			return true;
		String id = contentId.trim();
		if (id.startsWith("<") && id.endsWith(">") && id.length() >= 2)
			id = id.substring(1, id.length() - 1);
		if (id.length() == 0)
			return true;
		for (int i = 0; i < id.length(); i++)
		{
			char c = id.charAt(i);
			if (c <= ' ' || c == '<' || c == '>' || c == '"')
				return true;
		}
		return false;
	}

	/** True when a PR_BODY value is only a placeholder (white space, e.g. a lone CRLF) rather than text. */
	static boolean isBodyPlaceholder(String body)
	{
		return body != null && body.length() > 0 && body.trim().length() == 0;
	}

	/**
	 True when PR_BODY can be used as the message text: unless PR_RTF_IN_SYNC (0x0E1F000B) says the RTF body is
	 the newer one while PR_BODY is empty.
	*/
	static boolean isBodyValid(MapiPropertyContainer container)
	{
		if (container == null)
			return false;
		Boolean inSync = container.getPropertyBoolean(0x0E1F000BL);
		if (inSync == null || inSync.booleanValue())
			return true;
		String body = container.tryGetPropertyString(container.isStoreUnicodeOk() ? 0x1000001FL : 0x1000001EL);
		return !StringHelper.isNullOrEmpty(body) || container.tryGetPropertyData(MapiPropertyTag.PR_RTF_COMPRESSED) == null;
	}

	/** True when the message is a clear-signed S/MIME message (message class IPM.Note.SMIME.MultipartSigned). */
	static boolean isClearSigned(MapiMessage message)
	{
		String messageClass = message == null ? null : message.getMessageClass();
		return messageClass != null && messageClass.regionMatches(true, 0, "IPM.Note.SMIME.MultipartSigned", 0, 30);
	}

	/** Named properties (ids 0x8000..0xFFFE) are the ones removed when the named properties are sanitized. */
	static boolean isRemovableTag(long tag)
	{
		return isNamedPropertyId(tag);
	}

	/** The RTF source of a mail message body: the HTML body converted, else the plain text one. */
	static String getRtfText(MailMessage message)
	{
		String html = message.isBodyHtml() ? message.getHtmlBody() : null;
		if (!StringHelper.isNullOrEmpty(html))
			return BodyEncoder.htmlToRtf(html);
		return buildRtfBody(null, message.getBody());
	}

	/** The RTF bytes of a text/rtf alternate view of the message, null when there is none. */
	static byte[] getRtfBytes(MailMessage message)
	{
		return getFirstAlternateViewBytes(message);
	}

	/** An RTF document for the body: the HTML one converted when there is one, else the plain text. */
	static String buildRtfBody(String html, String text)
	{
		if (!StringHelper.isNullOrEmpty(html))
			return BodyEncoder.htmlToRtf(html);
		return BodyEncoder.textToRtf(text == null ? StringHelper.EMPTY : text);
	}

	/** The bytes of an RTF document (7-bit text; characters above 0xFF kept as their low byte). */
	static byte[] toRtfBytes(String rtf)
	{
		if (rtf == null)
			return new byte[0];
		return rtf.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
	}

	private static final String GLOBAL_ID_PREFIX = "040000008200E00074C5B7101A82E008";

	/**
	 PidLidGlobalObjectId of an iCalendar UID ([MS-OXCICAL] 2.1.3.1.1.20.26): a UID that is the hex form of a
	 global object id is decoded, any other UID is wrapped as "vCal-Uid" data behind the fixed class id.
	*/
	static byte[] parseGlobalObjectId(String uid)
	{
		if (uid.length() % 2 == 0 && uid.regionMatches(true, 0, GLOBAL_ID_PREFIX, 0, GLOBAL_ID_PREFIX.length())
			&& uid.matches("[0-9A-Fa-f]+"))
		{
			byte[] result = new byte[uid.length() / 2];
			for (int i = 0; i < result.length; i++)
				result[i] = (byte) Integer.parseInt(uid.substring(2 * i, 2 * i + 2), 16);
			return result;
		}
		byte[] uidBytes = uid.getBytes(java.nio.charset.StandardCharsets.UTF_8);
		int dataSize = 8 + 4 + uidBytes.length + 1;
		byte[] result = new byte[40 + dataSize];
		for (int i = 0; i < 16; i++)
			result[i] = (byte) Integer.parseInt(GLOBAL_ID_PREFIX.substring(2 * i, 2 * i + 2), 16);
		result[36] = (byte) dataSize;
		result[37] = (byte) (dataSize >> 8);
		result[38] = (byte) (dataSize >> 16);
		result[39] = (byte) (dataSize >> 24);
		byte[] marker = "vCal-Uid".getBytes(java.nio.charset.StandardCharsets.US_ASCII);
		System.arraycopy(marker, 0, result, 40, 8);
		result[48] = 1;
		System.arraycopy(uidBytes, 0, result, 52, uidBytes.length);
		return result;
	}
}
