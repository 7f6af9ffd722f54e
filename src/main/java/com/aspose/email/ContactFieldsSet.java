package com.aspose.email;

/** 
 <p>Specifies what groups of contact fields should be retrieved by server.</p>
 <p>Add values of this enum to get contact from server that contains specific groups of fields. 
 For example: ContactFieldsSet.Telephones | ContactFieldsSet.Events</p>
*/
public final class ContactFieldsSet extends com.aspose.email.system.Enum
{
	/** 
	 Contact with all its fields but without any extended properties.
	*/
	public static final int None = 0;

	/** 
	 Specifies that server should return the following fields:
	 DisplayName, Initials, Nickname, Suffix.
	*/
	public static final int NameInfo = 1;

	/** 
	 Specifies that server should return the following fields:
	 Prefix, GivenName, MiddleName, Surname, Suffix, FileAs.
	*/
	public static final int PersonalInfo = 2;

	/** 
	 Specifies that server should return the following fields:
	 CompanyName, Department, JobTitle, Location, Profession
	 and all extended properties with profession named attribute of
	 "String" or "System.String" type.
	*/
	public static final int ProfessionalInfo = 4;

	/** 
	 Specifies that server should return all physical addresses with their
	 extended properties.
	*/
	public static final int PhysicalAddresses = 8;

	/** 
	 Specifies that server should return all phone numbers with their
	 extended properties.
	*/
	public static final int Telephones = 16;

	/** 
	 Specifies that server should return all email addresses with their
	 extended properties.
	*/
	public static final int ElectronicAddresses = 32;

	/** 
	 Specifies that server should return all events with their
	 extended properties.
	*/
	public static final int Events = 64;

	/** 
	 Specifies that server should return the following fields:
	 Hobbies, Language, Content, Notes.
	*/
	public static final int OtherFields = 128;

	/** 
	 Specifies that server should return all fields of the contact
	 with their extended properties.
	*/
	public static final int AllExisting = 256;

	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(ContactFieldsSet.class, Integer.class)
		{
			{
						addConstant(ResourceStringDecoder.decode(new byte[]{}), 0L);
						addConstant(ResourceStringDecoder.decode(new byte[]{}), 1L);
						addConstant(ResourceStringDecoder.decode(new byte[]{}), 2L);
						addConstant(ResourceStringDecoder.decode(new byte[]{}), 4L);
						addConstant(ResourceStringDecoder.decode(new byte[]{}), 8L);
						addConstant(ResourceStringDecoder.decode(new byte[]{}), 16L);
						addConstant(ResourceStringDecoder.decode(new byte[]{}), 32L);
						addConstant(ResourceStringDecoder.decode(new byte[]{}), 64L);
						addConstant(ResourceStringDecoder.decode(new byte[]{}), 128L);
						addConstant(ResourceStringDecoder.decode(new byte[]{}), 256L);
			}
		});
	}

	private ContactFieldsSet()
	{
	}
}
