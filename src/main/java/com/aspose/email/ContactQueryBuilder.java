package com.aspose.email;

/** 
 <p>Represents a query builder to create query for contacts.</p>
*/
public final class ContactQueryBuilder extends MailQueryBuilder
{
	/** 
	 <p>Represents a query builder to create query for contacts.</p>
	*/
	public ContactQueryBuilder()
	{
		// Initialize queryBuilder's instance members
		contactCreationTime = new DateComparisonField(ResourceStringDecoder.decode(new byte[]{}), this);
		contactDisplayName = new StringComparisonField(ResourceStringDecoder.decode(new byte[]{}), this);
	}

	/** 
	 <p>Use this field object to create query for contact creation time.</p>
	*/
	public DateComparisonField getContactCreationTime()
	{
		return contactCreationTime;
	}

	private final DateComparisonField contactCreationTime;

	/** 
	 <p>Use this field object to create query for contact display name.</p>
	*/
	public StringComparisonField getContactDisplayName()
	{
		return contactDisplayName;
	}

	private final StringComparisonField contactDisplayName;
}
