/*
 * Holds the organization part of a contact (title, role, logo, agent, organization name and
 * departments) and converts it to and from a ContactEntryCollection. The package-private
 * constructor reads the entries it recognises and removes each one it consumes, so the collection
 * afterwards holds only what it did not read. writeTo does the reverse and puts one entry into the
 * collection for each value that is present. The organization name and departments travel together
 * as a single multi-part entry, while logo and agent are converted through VCardPhoto and
 * VCardAgent.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.collections.specialized.StringCollection;
import com.aspose.email.system.exceptions.ArgumentNullException;

/** 
 <p>Represents vCard organization</p>
*/
public final class VCardOrganization
{
    /** 
     <p>Gets the vCard organization title</p>
    */
    /** 
     <p>Sets the vCard organization title</p>
    */
	private String privateTitle;
	public final String getTitle()
	{
		return privateTitle;
	}
	public final void setTitle(String value)
	{
		privateTitle = value;
	}

	/** 
     <p>Gets the vCard organization role</p>
    */
    /** 
     <p>Sets the vCard organization role</p>
    */
	private String privateRole;
	public final String getRole()
	{
		return privateRole;
	}
	public final void setRole(String value)
	{
		privateRole = value;
	}

	/** 
     <p>Gets the vCard organization logo</p>
    */
    /** 
     <p>Sets the vCard organization logo</p>
    */
	private VCardPhoto privateLogo;
	public final VCardPhoto getLogo()
	{
		return privateLogo;
	}
	public final void setLogo(VCardPhoto value)
	{
		privateLogo = value;
	}

	/** 
     <p>Gets the vCard organization agent</p>
    */
    /** 
     <p>Sets the vCard organization agent</p>
    */
	private VCardAgent privateAgent;
	public final VCardAgent getAgent()
	{
		return privateAgent;
	}
	public final void setAgent(VCardAgent value)
	{
		privateAgent = value;
	}

	/** 
     <p>Gets the vCard organization name</p>
    */
    /** 
     <p>Sets the vCard organization name</p>
    */
	private String privateOrganization;
	public final String getOrganization()
	{
		return privateOrganization;
	}
	public final void setOrganization(String value)
	{
		privateOrganization = value;
	}

	/** 
     <p>Gets the vCard organization departments</p>
    */
    /** 
     <p>Sets the vCard organization departments</p>
    */
	private StringCollection privateDepartments = new StringCollection();
	/**
	 * Can return null, because setDepartments stores whatever it is given; writeTo checks for this
	 * case before reading the list.
	 */
	public final StringCollection getDepartments()
	{
		return privateDepartments;
	}
	public final void setDepartments(StringCollection value)
	{
		privateDepartments = value;
	}

	/** 
     <p>Initializes a new instance of the vCard organization class</p>
    */
	public VCardOrganization()
	{
	}

	/**
	 * Throws ArgumentNullException when properties is null. Each block checks for an entry, copies
	 * what it needs and then removes the entry; an absent entry leaves the property at its default
	 * (null, or the empty departments list). The organization entry is split into components: for
	 * components [A, B, C] the name becomes A and departments become [B, C], by adding all three
	 * and then removing index 0. A single component sets only the name, and zero components set
	 * nothing, though the entry is still removed.
	 */
	VCardOrganization(ContactEntryCollection properties)
	{
		if (properties == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		}

		// read title and role
		if (properties.contains(ResourceStringDecoder.decode(new byte[] {}))) { setTitle(properties.getByName(ResourceStringDecoder.decode(new byte[] {}))
            .getValue()); properties.removeByName(ResourceStringDecoder.decode(new byte[] {})); }
		;
		if (properties.contains(ResourceStringDecoder.decode(new byte[] {}))) { setRole(properties.getByName(ResourceStringDecoder.decode(new byte[] {}))
            .getValue()); properties.removeByName(ResourceStringDecoder.decode(new byte[] {})); }
		;

		// logo
		if (properties.contains(ResourceStringDecoder.decode(new byte[] {}))){ setLogo(new VCardPhoto(properties.getByName(ResourceStringDecoder.decode(new byte[] {})))); properties.removeByName(ResourceStringDecoder.decode(new byte[] {}));};

		// The agent entry is passed whole to VCardAgent, as the logo entry is to VCardPhoto,
		// rather than only its value.
		if (properties.contains(ResourceStringDecoder.decode(new byte[] {}))){ setAgent(new VCardAgent(properties.getByName(ResourceStringDecoder.decode(new byte[] {})))); properties.removeByName(ResourceStringDecoder.decode(new byte[] {}));};

		// the first component is the organization name, the rest are departments
		if (properties.contains(ResourceStringDecoder.decode(new byte[] {}))){ String[] org = ContactEntry.splitValues(properties.getByName(ResourceStringDecoder.decode(new byte[] {})).getValue()); if (org.length > 0) { setOrganization(org[0]); if (org.length > 1) { getDepartments().addRange(org); getDepartments().removeAt(0); } } properties.removeByName(ResourceStringDecoder.decode(new byte[] {}));  }
	}

	/**
	 * Throws ArgumentNullException on a null collection. A null or empty title or role, and a null
	 * agent or logo, produce no entry at all.
	 */
	final void writeTo(ContactEntryCollection collection)
	{
		if (collection == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		}

		if (!StringHelper.isNullOrEmpty(getTitle()))
		{
			ContactEntry titleProperty = new ContactEntry();
			titleProperty.setName(ResourceStringDecoder.decode(new byte[] {}));
			titleProperty.setValue(getTitle());
			collection.setByName(ResourceStringDecoder.decode(new byte[] {}), titleProperty);
		}

		if (!StringHelper.isNullOrEmpty(getRole()))
		{
			ContactEntry roleProperty = new ContactEntry();
			roleProperty.setName(ResourceStringDecoder.decode(new byte[] {}));
			roleProperty.setValue(getRole());
			collection.setByName(ResourceStringDecoder.decode(new byte[] {}), roleProperty);
		}

		if (getAgent() != null)
		{
			collection.setByName(ResourceStringDecoder.decode(new byte[] {}), getAgent().toRecord());
		}

		// Departments are copied first and the organization name is inserted at index 0
		// afterwards, so the joined value has the order the constructor reads back: name first,
		// then departments. Example: name A with departments [B, C] gives [A, B, C], which
		// ContactEntry.joinNames combines into one value.
		List<String> org = new List<String>();
		if (getDepartments() != null && getDepartments().size() > 0) for (String dept : getDepartments()) { org.addItem(dept); }
		// The entry is written when a name or at least one department exists; with departments but
		// no name, the value from getOrganization() still fills slot 0, so departments stay at
		// positions 1 onward.
		if (!StringHelper.isNullOrEmpty(getOrganization()) || org.size() > 0)
		{
			org.insertItem(0, getOrganization());

			ContactEntry orgProperty = new ContactEntry();
			orgProperty.setName(ResourceStringDecoder.decode(new byte[] {}));
			orgProperty.setValue(ContactEntry.joinNames(org.toArray(new String[0])));

			collection.setByName(ResourceStringDecoder.decode(new byte[] {}), orgProperty);
		}

		if (getLogo() != null)
		{
			// The entry name is supplied here because VCardPhoto.toProperty builds its entry under
			// whatever name the caller passes.
			collection.setByName(ResourceStringDecoder.decode(new byte[] {}), getLogo().toProperty(ResourceStringDecoder.decode(new byte[] {})));
		}
	}
}
