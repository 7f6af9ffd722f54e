/*
 * Keeps a map from identifier type to id string, exposing EWS, WebDav and Google ids through typed
 * getters and package-level setters that all route through getIdentifier and setIdentifier under
 * one lock.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.collections.generic.Dictionary;

/** 
 Object identifier that may be used in different protocols.
*/
public class ObjectIdentifier
{
	private final Dictionary<String, String> identifiers = new Dictionary<String, String>();
	/**
	 * Guards every map read and write made through getIdentifier and setIdentifier.
	 */
	private final Object lock = new Object();


	/** 
	 Initializes a new instance of the ObjectIdentifier class.
	*/
	public ObjectIdentifier()
	{
	}

	ObjectIdentifier(String type, String value)
	{
		identifiers.addItem(type, value);
	}

	final String getIdentifier(String type)
	{
		synchronized (lock)
		{
			// An absent type yields null.
			return identifiers.containsKey(type) ? identifiers.get_Item(type) : null;
		}
	}

	final void setIdentifier(String type, String value)
	{
		synchronized (lock)
		{
			if (identifiers.containsKey(type))
			{
				// Null is treated as empty before trimming, so null, "" or "  " all remove the
				// existing entry.
				String valueToLog= value;
				valueToLog = valueToLog == null ? StringHelper.EMPTY : valueToLog;
				if (StringHelper.equals(StringHelper.trim(valueToLog), StringHelper.EMPTY))
				{
					identifiers.removeItemByKey(type);
				}
				else
				{
					// A non-blank value replaces the stored one as given, untrimmed.
					identifiers.set_Item(type, value);
				}
			}
			else
			{
				String valueToLog= value;
				valueToLog = valueToLog == null ? StringHelper.EMPTY : valueToLog;
				// A blank value for an absent type is ignored, so the setter never stores a blank
				// id.
				if (!StringHelper.equals(StringHelper.trim(valueToLog), StringHelper.EMPTY))
				{
					identifiers.addItem(type, value);
				}
			}
		}
	}

	/** 
	 Gets EWS Id of the object.
	*/
	public final String getEWSId()
	{
		return getIdentifier(IdentifierTypes.EWS);
	}

	final void setEwsId(String value)
	{
		setIdentifier(IdentifierTypes.EWS, value);
	}

	/** 
	 Gets WebDav Id of the object.
	*/
	public final String getWebDavId()
	{
		return getIdentifier(IdentifierTypes.WEB_DAV);
	}

	final void setWebDavId(String value)
	{
		setIdentifier(IdentifierTypes.WEB_DAV, value);
	}

	/** 
	 Gets Google Id of the object.
	*/
	public final String getGoogleId()
	{
		return getIdentifier(IdentifierTypes.GOOGLE);
	}

	final void setGoogleId(String value)
	{
		setIdentifier(IdentifierTypes.GOOGLE, value);
	}
}
