/*
 * Groups a vCard's explanatory fields: categories, note, product id, revision, sort string, sound,
 * uid, URLs and version. The package-private constructor consumes entries from the collection it
 * is given. For each known name it reads the value and then removes the entry, so the caller's
 * collection is changed and ends up holding only the entries not handled here. toProperties writes
 * the note, a revision stamp, the uid, a fixed-value entry, the sound and the URLs back into a
 * collection. Single entries go through setByName, which replaces any entry of the same name; URLs
 * are appended.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.specialized.StringCollection;
import com.aspose.email.system.exceptions.ArgumentNullException;

import java.util.Iterator;

/** 
 vCard explanatory information.
*/
public final class VCardExplanatoryInfo
{
	/** 
	 Categories.
	*/
	private com.aspose.email.system.collections.specialized.StringCollection categories = new StringCollection();
	
	/**
	 * Returns the live collection, so changes made through it change this object; the setter may
	 * replace it with any value, including null.
	 */
	public final StringCollection getCategories()
	{
		return categories;
	}
	public final void setCategories(StringCollection value)
	{
		categories = value;
	}
	
	/** 
	 Comments.
	*/
	private String privateNote;
	
	public final String getNote()
	{
		return privateNote;
	}
	
	public final void setNote(String value)
	{
		privateNote = value;
	}
	/** 
	 Product that created the vCard object.
	*/
	private String privateProdId;
	
	
	/**
	 * Has no setter; the value is only ever set by the parsing constructor.
	 */
	public final String getProdId()
	{
		return privateProdId;
	}
	
	/** 
	 Revision date.
	*/
	private com.aspose.email.system.DateTime revision = new DateTime();
	
	
	/**
	 * Converts the internal DateTime to a new java.util.Date on each call.
	 */
	public final java.util.Date getRevision()
	{
		return DateTime.toJava(revisionDateTime());
	}
	/** 
	 Revision date.
	*/
	DateTime revisionDateTime()
	{
		return this.revision;
	}
	
	public final void setRevision(java.util.Date value)
	{
		setRevisionDateTime(DateTime.fromJava(value));
	}
	/** 
	 Revision date.
	*/
	void setRevisionDateTime(DateTime value)
	{
		 // Writes the value into the existing revision object instead of swapping the reference; a
		 // null argument throws NullPointerException.
		 value.CloneTo(revision);
	}
	
	/** 
	 String used for sorting vCard objects.
	*/
	private String privateSortString;
	
	public final String getSortString()
	{
		return privateSortString;
	}
	public final void setSortString(String value)
	{
		privateSortString = value;
	}
	/** 
	 Object sound.
	*/
	private VCardSound sound;

	public final VCardSound getSound()
	{
		return sound;
	}
	public final void setSound(VCardSound value)
	{
		sound = value;
	}
	/** 
	 Globally unique identifier corresponding to the individual
            or resource represented by the vCard object.
	*/
	private String uid;
	public final String getUid()
	{
		return uid;
	}
	public final void setUid(String value)
	{
		uid = value;
	}
	/** 
	 URLs.
	*/
	private VCardUrlCollection urls = new VCardUrlCollection();
	public final VCardUrlCollection getUrls()
	{
		return urls;
	}
	/**
	 * A null value here is tolerated by toProperties, which skips URL export when urls is null.
	 */
	public final void setUrls(VCardUrlCollection value)
	{
		urls = value;
	}
	/** 
	 vCard version.
	*/
	private String version;

	/** 
	 vCard version.
	*/
	public final String getVersion()
	{
		// Set only by the parsing constructor; toProperties does not write this field.
		return this.version;
	}
	
	/** 
	 Initializes a new instance of the VCardExplanatoryInfo class.
	*/
	public VCardExplanatoryInfo()
	{
	}
	
	/** 
	 Initializes object from properties.
	 
	 @param properties Collection of vCard properties.
	*/
	VCardExplanatoryInfo(ContactEntryCollection properties)
	{
		if (properties == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
		// Each read is followed by removeByName so the caller cannot process the same entry again.
		if (properties.contains(ResourceStringDecoder.decode(new byte[]{}))) {
			// The comma-separated value is appended to the existing collection, which starts empty
			// for this constructor.
			this.categories.addRange(ContactEntry.splitCommaValues(properties.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue()));
			properties.removeByName(ResourceStringDecoder.decode(new byte[]{}));
		}
		if (properties.contains(ResourceStringDecoder.decode(new byte[]{})))
		{
			// The note uses the escaped value, while the other text fields here use the decoded
			// value.
			this.privateNote = properties.getByName(ResourceStringDecoder.decode(new byte[]{})).getEscapedValue();
			properties.removeByName(ResourceStringDecoder.decode(new byte[]{}));
		}
		if (properties.contains(ResourceStringDecoder.decode(new byte[]{})))
		{
			this.privateProdId = properties.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue();
			properties.removeByName(ResourceStringDecoder.decode(new byte[]{}));
		}
		if (properties.contains(ResourceStringDecoder.decode(new byte[]{}))) {
			// The one-element array acts as an out parameter seeded with the current revision; the
			// parse result is not checked, and whatever element 0 holds afterwards is copied back
			// into revision.
			DateTime[] parsedDate = {revision};
			properties.getByName(ResourceStringDecoder.decode(new byte[]{})).tryParseDate(parsedDate);
			parsedDate[0].CloneTo(revision);
			properties.removeByName(ResourceStringDecoder.decode(new byte[]{}));
		}
		if (properties.contains(ResourceStringDecoder.decode(new byte[]{}))) {
			this.privateSortString = properties.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue();
			properties.removeByName(ResourceStringDecoder.decode(new byte[]{}));
		}
		if (properties.contains(ResourceStringDecoder.decode(new byte[]{})))
		{
			this.sound = new VCardSound(properties.getByName(ResourceStringDecoder.decode(new byte[]{})));
			properties.removeByName(ResourceStringDecoder.decode(new byte[]{}));
		}
		if (properties.contains(ResourceStringDecoder.decode(new byte[]{})))
		{
			this.uid = properties.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue();
			properties.removeByName(ResourceStringDecoder.decode(new byte[]{}));
		}
		// getAllByName returns every URL entry, or null when there is none; each entry becomes a
		// VCardUrl, and then all of them are removed at once.
		ContactEntry[] urls = properties.getAllByName(ResourceStringDecoder.decode(new byte[]{}));
		if (urls != null)
		{
			for (int i = 0; i < urls.length; i++)
				this.urls.addItem(new VCardUrl(urls[i]));
			properties.removeAllByName(ResourceStringDecoder.decode(new byte[]{}));
		}
		if (properties.contains(ResourceStringDecoder.decode(new byte[]{}))) {
			this.version = properties.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue();
			properties.removeByName(ResourceStringDecoder.decode(new byte[]{}));
		}
	}
	
	/** 
	 Exports object to collection of properties.
	 
	 @param properties Collection of properties.
	*/
	final void toProperties(ContactEntryCollection properties)
	{
		if (properties == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
		// The note is written only when non-empty, and it replaces any note entry already in the
		// target collection.
		if (!StringHelper.isNullOrEmpty(this.privateNote)) {
			ContactEntry property = new ContactEntry();
			property.setName(ResourceStringDecoder.decode(new byte[]{}));
			property.setEncodedValue(this.privateNote);
			properties.setByName(ResourceStringDecoder.decode(new byte[]{}), property);
		}
		{
			ContactEntry property = new ContactEntry();
			property.setName(ResourceStringDecoder.decode(new byte[]{}));
			// The revision entry holds the current UTC time at export, not the revision value
			// stored in this object.
			property.setEncodedValue(DateTime.getUtcNow().toUniversalTime().toString(ResourceStringDecoder.decode(new byte[]{})));
			properties.setByName(ResourceStringDecoder.decode(new byte[]{}), property);
		}
		if (!StringHelper.isNullOrEmpty(this.uid))
		{
			ContactEntry property = new ContactEntry();
			property.setName(ResourceStringDecoder.decode(new byte[]{}));
			property.setEncodedValue(this.uid);
			properties.setByName(ResourceStringDecoder.decode(new byte[]{}), property);
		}
		{
			// This entry is written on every export with a fixed encoded value, whatever version
			// was parsed.
			ContactEntry property = new ContactEntry();
			property.setName(ResourceStringDecoder.decode(new byte[]{}));
			property.setEncodedValue(ResourceStringDecoder.decode(new byte[]{}));
			properties.setByName(ResourceStringDecoder.decode(new byte[]{}), property);
		}
		if (this.sound != null)
			properties.setByName(ResourceStringDecoder.decode(new byte[]{}), this.sound.toProperty());
		if (this.urls != null)
		{
			Iterator iterator = this.urls.iterator();
			// URLs are appended with addItem, so several URL entries can coexist and existing ones
			// are not replaced.
			while (iterator.hasNext())
				properties.addItem(((VCardUrl) iterator.next()).toProperty());
		}
	}
}
