package com.aspose.email;
import com.aspose.email.internal.conversion.ConversionContext;
import com.aspose.email.internal.util.ArrayHelper;
import com.aspose.email.internal.core.ConvertHelper;
import com.aspose.email.internal.core.Int16Helper;
import com.aspose.email.internal.core.Int32Helper;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.core.UInt32Helper;
import com.aspose.email.internal.lang.StringSwitchMap;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.io.MemoryStream;
import java.util.Iterator;

class ContactConverter
{
	protected int index;
	protected Contact contact;
	private ConversionContext context2;
	private static final Dictionary<TwoPartKey, Long> codeTable = new Dictionary<>();
	private static final StringSwitchMap categoryCodes;

	private MapiPropertyCollection buildPropertyCollection(Iterable<MailAddressEntry> addresses)
	{
		MapiPropertyCollection collection = new MapiPropertyCollection();
		Iterator iterator = addresses.iterator();
entries:
		while (iterator.hasNext())
		{
			MailAddressEntry entry = (MailAddressEntry)iterator.next();
			if (!this.tryAddProperty(entry, collection))
			{
				String value;
				switch (categoryCodes.indexOf(StringHelper.normalize(entry.getEmailAddress())))
				{
					case 241:
kindCheck:
						{
							switch (categoryCodes.indexOf(StringHelper.normalize(entry.getDisplayName())))
							{
								case 245:
									if (ResourceStringDecoder.decode(new byte[]{}).equals(StringHelper.normalize(entry.getKind())) || ResourceStringDecoder.decode(new byte[]{}).equals(StringHelper.normalize(entry.getKind())))
									{
										break kindCheck;
									}
									throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));
							}
						}
						continue;
					case 243:
					{
						long tag;
						MapiProperty property;
						value = FieldNameHelper.normalize(entry.getKind());
						switch (categoryCodes.indexOf(StringHelper.normalize(entry.getDisplayName())))
						{
							case 247:
							case 248:
							case 249:
								MailAddressCollection parsedAddresses = new MailAddressCollection();
								parsedAddresses.addAddresses(value);
								if (parsedAddresses.size() == 0)
								{
									continue entries;
								}
								MailAddress address = (MailAddress)parsedAddresses.get_Item(0);
								switch (entry.getDisplayName().charAt(5))
								{
									case '1':
										tag = 2156068894L;
										break;
									case '2':
										tag = 2157117470L;
										break;
									default:
										tag = 2158166046L;
										break;
								}
								property = new MapiProperty(tag, TextEncoding.getDefault().getBytes(address.getAddress()));
								break;
							case 251:
							{
								long[] parsedValue = { 0L };
								if (!UInt32Helper.tryParse(value, parsedValue))
								{
									continue entries;
								}
								long code = parsedValue[0];
								// translate the parsed value into the stored code
								switch ((int)code)
								{
									case 0:
										break;
									case 1:
										code = 32791L;
										break;
									case 3:
										code = 14870L;
										break;
									case 4:
										code = 32793L;
										break;
									case 5:
										code = 32792L;
										break;
									case 6:
										code = 32816L;
										break;
									case 7:
										code = 32820L;
										break;
									case 8:
										code = 32818L;
										break;
									case 10:
										code = 32821L;
										break;
									case 11:
										code = 32819L;
										break;
									case 12:
										code = 32817L;
										break;
									default:
										code = 4294967293L;
										break;
								}
								byte[] data = new byte[8];
								Array.boxing(BitConverter.getBytesUInt32(code)).copyTo(Array.boxing(data), 0);
								tag = 2147876867L;
								property = new MapiProperty(tag, data);
								break;
							}
							default:
								continue entries;
						}
						collection.add(tag, property);
						continue;
					}
					default:
						continue;
				}
			}
		}
		return collection;
	}

	private int mapRecipientType(int type)
	{
		switch (type)
		{
			case 0:
				return 1;
			case 2:
				return 2;
			case 3:
				return 3;
			case 8:
				return 4;
			case 11:
				return 0;
			default:
				return -1;
		}
	}

	private MapiAttachment toMapiAttachment(Attachment attachment, int type)
	{
		MemoryStream stream = new MemoryStream();
		attachment.writeContentTo(stream);
		byte[] content = stream.toArray();
		TextEncoding encoding = attachment.getTextEncoding();
		if (encoding == null)
		{
			encoding = TextEncoding.getDefault();
		}
		int unicodeFlag = 0;
		int codePage = 0;
		if (StringHelper.areEqual(encoding.getName(), TextEncoding.getUnicode().getName()))
		{
			unicodeFlag = 1;
		}
		else if (!StringHelper.areEqual(encoding.getName(), TextEncoding.getDefault().getName()))
		{
			codePage = encoding.getCodePage();
		}
		MapiAttachment mapiAttachment = new MapiAttachment(attachment.getName(), content, type, unicodeFlag, true, codePage);
		if (attachment.getContentType() != null && !StringHelper.isNullOrEmpty(attachment.getContentType().getMediaType()))
		{
			mapiAttachment.setStringProperty(923664414L, attachment.getContentType().getMediaType(), unicodeFlag);
		}
		String headerValue = attachment.content.getHeaders().get_Item(ResponseCodeTable.nameOf(5));
		if (!StringHelper.isNullOrEmpty(headerValue))
		{
			String trimmed = StringHelper.trimEnd(StringHelper.trimStart(headerValue, new char[]{}), new char[]{});
			if (trimmed.length() > 0)
			{
				mapiAttachment.setStringProperty(923926558L, trimmed, unicodeFlag);
				mapiAttachment.setLongProperty(924057603L, 4L);
			}
		}
		mapiAttachment.setLongProperty(236978179L, mapiAttachment.getPropertySize() + 4);
		return mapiAttachment;
	}

	private boolean tryAddProperty(MailAddressEntry entry, MapiPropertyCollection collection)
	{
		TwoPartKey key = new TwoPartKey(entry.getDisplayName(), entry.getEmailAddress());
		if (!codeTable.containsKey(key))
		{
			return false;
		}
		long tag = ConvertHelper.toUInt32(codeTable.get_Item(key));
		String value = FieldNameHelper.normalize(entry.getKind());
		MapiProperty property;
		// the low 16 bits of the tag hold the property type
		switch ((int)tag & 65535)
		{
			case 2:
			case 11:
			{
				short[] parsedShort = { 0 };
				if (!Int16Helper.tryParse(value, parsedShort))
				{
					return false;
				}
				short shortValue = parsedShort[0];
				byte[] data = new byte[8];
				Array.boxing(BitConverter.getBytesInt16(shortValue)).copyTo(Array.boxing(data), 0);
				property = new MapiProperty(tag, data);
				break;
			}
			case 3:
			{
				int[] parsedInt = { 0 };
				if (!Int32Helper.tryParse(value, parsedInt))
				{
					return false;
				}
				int intValue = parsedInt[0];
				byte[] data = new byte[8];
				Array.boxing(BitConverter.getBytesInt32(intValue)).copyTo(Array.boxing(data), 0);
				property = new MapiProperty(tag, data);
				break;
			}
			case 30:
			case 4126:
			{
				property = new MapiProperty(tag, TextEncoding.getDefault().getBytes(value));
				break;
			}
			case 64:
			{
				DateTime time = new DateTime();
				DateTime[] parsedTime = { time };
				if (!DateTime.tryParse(value, parsedTime))
				{
					return false;
				}
				parsedTime[0].CloneTo(time);
				property = MapiProperty.createMapiPropertyFromFileTime(tag, time.Clone());
				break;
			}
			default:
				return false;
		}
		collection.add(tag, property);
		return true;
	}

	private ContactEntryCollection buildContactData(MapiContact mapiContact)
	{
		ContactEntryCollection entries = new ContactEntryCollection();
		if (mapiContact.getNameInfo() != null)
		{
			mapiContact.getNameInfo().exportTo(entries);
		}
		if (mapiContact.getPersonalInfo() != null)
		{
			mapiContact.getPersonalInfo().exportTo(entries);
		}
		if (mapiContact.getProfessionalInfo() != null)
		{
			mapiContact.getProfessionalInfo().exportTo(entries);
		}
		if (mapiContact.getTelephones() != null)
		{
			mapiContact.getTelephones().exportTo(entries);
		}
		if (mapiContact.getElectronicAddresses() != null)
		{
			mapiContact.getElectronicAddresses().exportTo(entries);
		}
		if (mapiContact.getPhysicalAddresses() != null)
		{
			String officeLocation;
			if (mapiContact.getProfessionalInfo() == null || StringHelper.isNullOrEmpty(mapiContact.getProfessionalInfo().getOfficeLocation()))
			{
				officeLocation = StringHelper.EMPTY;
			}
			else
			{
				officeLocation = mapiContact.getProfessionalInfo().getOfficeLocation();
			}
			mapiContact.getPhysicalAddresses().exportTo(entries, officeLocation);
		}
		if (mapiContact.getEvents() != null)
		{
			mapiContact.getEvents().exportTo(entries);
		}
		if (mapiContact.getOtherFields() != null)
		{
			mapiContact.getOtherFields().exportTo(entries);
		}
		if (mapiContact.getPhoto() != null)
		{
			mapiContact.getPhoto().exportTo(entries);
		}
		if (!StringHelper.isNullOrEmpty(mapiContact.getBody()))
		{
			ContactEntry entry = new ContactEntry();
			entry.setName(ResourceStringDecoder.decode(new byte[]{}));
			entry.setValueType(0);
			entry.setEncodedValue(mapiContact.getBody());
			entries.setByName(ResourceStringDecoder.decode(new byte[]{}), entry);
		}
		if (!StringHelper.isNullOrEmpty(mapiContact.getSubject()) && !entries.contains(""))
		{
			ContactEntry entry = new ContactEntry();
			entry.setName("");
			entry.setEncodedValue(mapiContact.getSubject());
			entries.setByName("", entry);
		}
		if (mapiContact.getProperties() != null)
		{
			boolean containsKey = mapiContact.getProperties().containsKey(980422914L);
			if (containsKey)
			{
				MapiProperty property = mapiContact.getProperties().get_Item(980422914L);
				if (property.getMVEntries().size() > 0)
				{
					Iterator values = property.getMVEntries().iterator();
					while (values.hasNext())
					{
						byte[] entryData = (byte[])values.next();
						byte[] found = null;
						int offset = 0;
						// each record starts with a 2-byte type and a 2-byte length that includes this header
						while (offset < entryData.length - 4)
						{
							int recordType = BitConverter.toUInt16(entryData, offset);
							int recordLength = BitConverter.toUInt16(entryData, offset + 2);
							if ((recordLength & 65535) < 4 || (recordLength & 65535) > entryData.length - offset)
							{
								break;
							}
							if ((recordType & 65535) == 3)
							{
								found = new byte[(recordLength & 65535) - 4];
								ArrayHelper.copy(Array.boxing(entryData), offset + 4, Array.boxing(found), 0, (recordLength & 65535) - 4);
								break;
							}
							offset += recordLength & 65535;
						}
						if (found != null)
						{
							ContactEntry entry = new ContactEntry();
							entry.setName(ResourceStringDecoder.decode(new byte[]{}));
							entry.setParameters(new String[] { ResourceStringDecoder.decode(new byte[]{}) });
							entry.setValueType(1);
							entry.setEncoding(TextEncoding.getDefault());
							String encodedValue = StringHelper.concat(new String[] { ResourceStringDecoder.decode(new byte[]{}), ConvertHelper.bytesToString(found, 1), ResourceStringDecoder.decode(new byte[]{}) });
							entry.setValue(encodedValue);
							entries.setByName(ResourceStringDecoder.decode(new byte[]{}), entry);
							break;
						}
					}
				}
			}
		}
		return entries;
	}}
