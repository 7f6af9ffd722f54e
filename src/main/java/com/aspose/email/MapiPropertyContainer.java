package com.aspose.email;

import com.aspose.email.internal.text.Encoding;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidOperationException;

import java.util.Date;

/**
 <p>The MapiPropertyContainer class.</p>

*/
public class MapiPropertyContainer
{
	int codePage;
	MapiPropertyCollection properties;

	MapiPropertyContainer()
	{
		properties = new MapiPropertyCollection();
	}

	MapiPropertyContainer(MapiPropertyCollection coll)
	{
		this();
		if (coll != null)
			coll.copyPropertiesInto(properties);
	}

	/**
	 Represents the list of MAPI properties of this MAPI object.
	
	*/
	public MapiPropertyCollection getProperties()
	{
	    return properties;
	}
	final MapiPropertyCollection getExportableProperties()
	{
	    MapiPropertyCollection coll = new MapiPropertyCollection();
	    for (MapiProperty mi :  properties.getValues())
	        if (mi.isVariableLength())
	            coll.add(mi.getTag(), mi);

	    return coll;
	}
	public int getCodePage()
	{
		if (codePage != 0)
		    return codePage;

		boolean failTest;
	    int[] i = new int[] {codePage};

	    failTest = !tryGetPropertyInt32(1071513603L, i);
	    codePage = i[0];
	    if (failTest)
	    {
	        // Default is US-ASCII
	        codePage = 20127;
	    }
	    else if (codePage == 65001 ||
	        codePage == 65000)
	    {
	        // this "Unicode" code page type has meaning only
	        // when the store is not UNICODE, so try and determine
	        // a more meaningful codepage value.
	        if (!isStoreUnicodeOk())
	        {
	
	            i[0] = 0;
	            failTest = tryGetPropertyInt32(1073545219L, i);
	            int tmp = i[0];
	            if (failTest)
	            {
	                codePage = tmp;
	            }
	            else
	            {
	                failTest = tryGetPropertyInt32(1072758787L, i);
	                tmp = i[0];
	                if (failTest)
	                {
	                    if (tmp == 1031)
	                        // LCID 1031 ==> 1252
	                        codePage = 1252;
	                }
	                else
	                {
	                    // fall back on the codepage detected from
	                    // the 8-bit string data of the body
	                    MapiProperty v = getProperties().get_Item(268435486L);
	
	                    if (v != null && v.getData() != null)
	                    {
	
	                        com.aspose.email.internal.text.CodePage wc = CodePageDetector.detectEncoding(v.getData());
	                        if (wc != null)
	                        {
	                            codePage = wc.getCodePage();
	                        }
	                        else
	                        {
	                            codePage = 1252;
	                        }
	                    }
	                }
	            }
	
	            if (codePage == 1200)
	                codePage = 1252;
	        }
	    }
	
	    if (codePage == 50000)
	    {
	        i[0] = codePage;
	        failTest = !tryGetPropertyInt32(1073545219L, i);
	        codePage = i[0];
	        if (failTest)
	        {
	            codePage = 20127;
	        }
	    }
	    if (codePage==50932)
	    {
	        codePage = 50220;
	    }
	    return codePage;
	}

	/**
	 Tries to retrieve a property of type string.
	 
	 @param propertyTag The identifier of a property.
	 @param codepage The code page number in case if property is of type PT_STRING8.
	 @return Returns string value of the given property or null in case if there is no such property.
	 or if data is not string type.
	
	*/
	public final String tryGetPropertyString(long propertyTag, int codepage)
	{
		MapiProperty entry = properties.get_Item(propertyTag);

        if (entry == null)
        {

            // fall back on the same property with the other string type
            if ((propertyTag & 0xffffL) == 30L)
            {
                return getPropertyString(
                               (propertyTag & 0xffff0000L) | 0x1fL, codepage);
            }
            else if ((propertyTag & 0xffffL) == 31L)
            {
                return getPropertyString(
                               (propertyTag & 0xffff0000L) | 0x1eL, codepage);
            }
            else
            {
                return null;
            }
        }

        return entry.getString(codepage);
	}

	/**
	 Tries to retrieve a property data in byte array.
	 
	 @param propertyTag The identifier of a property.
	 @return Returns a byte array or <see langword="null" /> if there is no such property.
	
	*/
	/** The time value (FILETIME) of the property, or null when the container lacks it. */
	final DateTime findDateTimeProperty(long propertyTag)
	{
		MapiProperty entry = properties.get_Item(propertyTag);
		return (entry == null || entry.getData() == null) ? null : entry.getFileTimeValue();
	}

	public final byte[] tryGetPropertyData(long propertyTag)
	{
		MapiProperty entry = properties.get_Item(propertyTag);
	
		if (entry == null)
		{
			// fall back on the same property with the other string type
			if ((propertyTag & 0xffffL) == 30L)
			{
				return getPropertyBytes((propertyTag & 0xffff0000L) | 0x1fL);
			}
			else if ((propertyTag & 0xffffL) == 31L)
			{
				return getPropertyBytes((propertyTag & 0xffff0000L) | 0x1eL);
			}
			else
			{
				return null;
			}
		}
	
		return entry.getData();
	}

	/**
	 Tries to retrieve a property of type string.
	 
	 @param propertyTag The identifier of a property.
	 @return Returns string value of the given property or null in case if there is no such property.
	 or if data is not string type.
	
	*/
	public final String tryGetPropertyString(long propertyTag)
	{
	    int codePage = this.getCodePage();
	    if (codePage == 20127)
	    {
	        MapiProperty entry = properties.get_Item(propertyTag);
	
	        if (entry == null)
	        {
	            // fall back on the same property with the other string type
	            if ((propertyTag & 0xffffL) == 30L)
	            {
	                return getPropertyString(
	                               (propertyTag & 0xffff0000L) | 0x1fL);
	            }
	            else if ((propertyTag & 0xffffL) == 31L)
	            {
	                return getPropertyString(
	                               (propertyTag & 0xffff0000L) | 0x1eL);
	            }
	            else
	            {
	                return null;
	            }
	        }
	
	        return entry.getString(codePage);
	    }
	    else
	    {
	        return tryGetPropertyString(propertyTag, codePage);
	    }
	}

	/**
	 Finds and returns a string value of the mapi property with the specified tag.
	 
	 @param propertyTag The integer identifier of a mapi property.
	 @param codepage The code page number in case if property is of type PT_STRING8.
	 @return Returns string property value with the specified property tag or null if there is no such property.
	
	*/
	public final String getPropertyString(long propertyTag, int codepage)
	{
		MapiProperty entry = properties.get_Item(propertyTag);
		if (entry == null)
			return null;
	
		return entry.getString(codepage);
	}

	/**
	 Finds and returns a string value of the mapi property with the specified tag.
	 
	 @param propertyTag The integer identifier of a mapi property.
	 @return Returns string property value with the specified property tag or null if there is no such property.
	
	*/
	public final String getPropertyString(long propertyTag)
	{
		MapiProperty entry = properties.get_Item(propertyTag);
		if (entry == null)
			return null;
	
		return entry.getString();
	}

	/**
	 Finds and returns a byte array containing mapi property value for the specified tag.
	 
	 @param propertyTag The integer identifier of a mapi property.
	 @return Returns mapi property value for the specified tag in a byte array or null if there is no such property.
	
	*/
	public final byte[] getPropertyBytes(long propertyTag)
	{
		MapiProperty entry = properties.get_Item(propertyTag);
		if (entry == null)
			return null;
	
		return entry.getData();
	}

	public void setProperty(MapiProperty property)
	{
        if (property == null)
        {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
        }
        else if (property.getData() == null)
        {
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
        }
        else if (!this.properties.containsKey((long)property.getTag()))
        {
            this.properties.add(property.getTag(), property);
        }
        else
        {
            this.properties.get_Item(property.getTag()).setDataCopy(property.getData());
        }
    }

	/**
	 Finds and returns an integer value of the mapi property with the specified tag.
	 
	 @param propertyTag The integer identifier of a mapi property.
	 @return Returns integer property value with the specified property tag or null 
	 if there is no such property.
	
	*/
	public final Integer getPropertyInt32(long propertyTag)
	{
		MapiProperty entry = properties.get_Item(propertyTag);
		if (entry == null)
			return null;
	
		return entry.getInt32();
	}

	/**
	 Finds and returns a long value of the mapi property with the specified tag.
	 
	 @param propertyTag The integer identifier of a mapi property.
	 @return Returns long property value with the specified property tag or null 
	 if there is no such property.
	
	*/
	public final Long getPropertyLong(long propertyTag)
	{
		MapiProperty entry = properties.get_Item(propertyTag);
		if (entry == null)
			return null;
	
		return entry.getLong();
	}

	/**
	 Finds and returns a short value of the mapi property with the specified tag.
	 
	 @param propertyTag The integer identifier of a mapi property.
	 @return Returns short property value with the specified property tag or null 
	 if there is no such property.
	
	*/
	public final Short getPropertyShort(long propertyTag)
	{
		MapiProperty entry = properties.get_Item(propertyTag);
		if (entry == null)
			return null;
	
		return entry.getShort();
	}

	/**
	 Finds and returns a boolean value of the mapi property with the specified tag.
	 
	 @param propertyTag The integer identifier of a mapi property.
	 @return Returns boolean property value with the specified property tag or null 
	 if there is no such property.
	
	*/
	public final Boolean getPropertyBoolean(long propertyTag)
	{
		MapiProperty entry = properties.get_Item(propertyTag);
		if (entry == null)
			return null;
	
		return entry.getBoolean();
	}

	/**
	 Finds and returns a datetime value of the mapi property with the specified tag.
	 
	 @param propertyTag The integer identifier of a mapi property.
	 @return Returns datetime property value or null 
	 if there is no such property.
	
	*/
	public final java.util.Date getPropertyDateTime(long propertyTag)
	{
		return DateConverter.toDate(getPropertyTime(propertyTag));
	}

	/**
	 Finds and returns a time value of the mapi property with the specified tag.
	 
	 @param propertyTag The integer identifier of a mapi property.
	 @return Returns time value of the mapi property with the specified tag.
	
	*/
	DateTime getPropertyTime(long propertyTag)
	{
		MapiProperty entry = properties.get_Item(propertyTag);
		if (entry == null)
			return null;

		return entry.getFileTimeValue();
	}

	/**
	 Determines whether STORE_UNICODE_OK flag is set for the message store or not.
	 
	 @return true if STORE_UNICODE_OK flag is set or false otherwise.
	
	*/
	public final boolean isStoreUnicodeOk()
	{
		boolean failTest;
	    Boolean prefix = null;

	    long[] l = new long[] {0};
	    failTest = tryGetPropertyLong(873267203L, l);
	    long flags = l[0];
	    if (failTest)
	    {
	        prefix = (flags & 0x40000L) == 262144L;
	    }
	    else
	    {
	        // no store support mask: derive the flag from the string property types
	        for (MapiProperty v : properties.getValues())
	        {
	            if (v.getDataType() == 31)
	            {
	                if (prefix != null)
	                {
	                    if (v.getDataType() == 30)
	                        throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));
	                }

	                prefix = true;
	            }

	            if (v.getDataType() == 30)
	            {
	                if (prefix != null)
	                {
	                    if (v.getDataType() == 31)
	                        throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));
	                }
	                prefix = false;
	            }

	        }
	    }
	    return prefix != null && prefix;
	}

	/**
	 Tries to find a string property with the specified tag.
	 
	 @param propertyTag The integer identifier of a mapi property.
	 @param value Contains string value of the mapi property if a property was found with the specified tag. Contains null if no such property was found.
	 @param codepage The code page number in case if property is of type PT_STRING8.
	 @return Returns true if mapi property was found for the specified tag or false otherwise.
	
	*/
	public final boolean tryGetPropertyString(long propertyTag, String[] value, int codepage)
	{
	    if (properties.get_Item(propertyTag) == null)
	        return false;

	    value[0] = tryGetPropertyString(propertyTag, codepage);
	    return true;
	}
	public final boolean tryGetPropertyString(long propertyTag, String[] value)
	{
	    if (properties.get_Item(propertyTag) == null)
	        return false;

	    value[0] = tryGetPropertyString(propertyTag);
	    return true;
	}

	public final boolean tryGetPropertyDateTime(long propertyTag, Date[] value)
	{
	    DateTime[] v = new DateTime[] { new DateTime() };
	    boolean b = tryGetPropertyTime(propertyTag, v);
	    if (b)
	        value[0] = DateConverter.toDate(v[0]);
	    
	    return b;
	}

	boolean tryGetPropertyTime(long propertyTag, DateTime[] value)
	{
	    MapiProperty entry = properties.get_Item(propertyTag);

	    if (entry == null)
	        return false;

	    entry.getFileTimeValue().CloneTo(value[0]);

	    return true;
	}

	public final boolean tryGetPropertyLong(long propertyTag, long[] value)
	{
	    MapiProperty entry = properties.get_Item(propertyTag);

	    if (entry == null)
	        return false;

	    value[0] = entry.getLong();

	    return true;
	}

	public final boolean tryGetPropertyInt32(long propertyTag, int[] value)
	{
	    MapiProperty entry = properties.get_Item(propertyTag);

	    if (entry == null)
	        return false;

	    value[0] = entry.getInt32();

	    return true;
	}

	final Encoding getEncoding()
	{
	    Encoding wc = null;
	
	    if (this.isStoreUnicodeOk())
	    {
	        wc = Encoding.getUnicode();
	    }
	    else
	    {
	        try
	        {
	            int v = this.getCodePage();
	            wc = CodePages.getEncoding(v);
	            if (!wc.equals(Encoding.getExactEncoding()))
	            {
	                // use the best-fit variant of the encoding
	                wc = CodePages.getBestFit(wc);
	            }
	        }
	        catch (UnsupportedOperationException __)
	        {
	            // fall back on the internet code page or the default encoding
	            wc = CodePages.getEncoding(this.getProperties().containsKey(1073545219L)
	                   ? this.getProperties().get_Item(1073545219L).getInt32()
	                   : Encoding.getDefault().getCodePage());
	        }
	    }
	    return wc;
	}

	public MapiNode createMapiNode(String path)
	{
		return PropertyHandlerFactory.getInstance().createHandler(path);
	}

	final void setPropertyBytes(long propertyTag, byte[] value)
	{
		MapiProperty entry = new MapiProperty(propertyTag);
	    entry.setData(value);
	    this.setProperty(entry);
	}
	final void setPropertyStringCodePage(long propertyTag, String value, int codepage)
	{
		setPropertyStringUnicode(propertyTag, value, codepage == 1);
	}
	final void setPropertyStringUnicode(long propertyTag, String value, boolean uniCode)
	{
		writeStringProperty(propertyTag, value, uniCode, getEncoding());
	}
	final void setPropertyStringEncoded(long propertyTag, String value, Encoding encoding)
	{
		ArgumentChecks.checkNotNull(encoding, ResourceStringDecoder.decode(new byte[]{}));
		writeStringProperty(propertyTag, value, isStoreUnicodeOk(), encoding);
	}
	final void setPropertyString(long propertyTag, String value)
	{
		setPropertyStringEncoded(propertyTag, value, getEncoding());
	}

	private void writeStringProperty(long propertyTag, String value, boolean uniCode, Encoding wc)
	{
		MapiProperty entry;
		   
	    if (uniCode)
		{
	        entry = new MapiProperty(propertyTag & 0xffff0000L | 0x1fL);
	        entry.setData(Encoding.getUnicode().getBytes(value));
		}
	    else
		{
	        entry = new MapiProperty(propertyTag & 0xffff0000L | 0x1eL);
	        entry.setData(wc.getBytes(value));
	    }
	
	    setProperty(entry);
	}
	final void setPropertyDateTime(long propertyTag, DateTime value)
	{
		setProperty(MapiProperty.createMapiPropertyFromFileTime(propertyTag, value.toUniversalTime().Clone()));		
	}
	final void setPropertyLong(long propertyTag, long value)
	{
		setProperty(MapiProperty.createMapiPropertyFromLong(propertyTag, value));
	}

}
