package com.aspose.email;

/** 
 Represents a category of an associated person.
*/
public class AssociatedPersonCategory
{
	/** 
	 Spouse
	 
	*/
	public static final String SPOUSE_VALUE = ResourceStringDecoder.decode(new byte[]{});
	/** 
	 Child
	 
	*/
	public static final String CHILD_VALUE = ResourceStringDecoder.decode(new byte[]{});
	/** 
	 Mother
	 
	*/
	public static final String MOTHER_VALUE = ResourceStringDecoder.decode(new byte[]{});
	/** 
	 Father
	 
	*/
	public static final String FATHER_VALUE = ResourceStringDecoder.decode(new byte[]{});
	/** 
	 Parent
	 
	*/
	public static final String PARENT_VALUE = ResourceStringDecoder.decode(new byte[]{});
	/** 
	 Brother
	 
	*/
	public static final String BROTHER_VALUE = ResourceStringDecoder.decode(new byte[]{});
	/** 
	 Sister
	 
	*/
	public static final String SISTER_VALUE = ResourceStringDecoder.decode(new byte[]{});
	/** 
	 Friend
	 
	*/
	public static final String FRIEND_VALUE = ResourceStringDecoder.decode(new byte[]{});
	/** 
	 Relative
	 
	*/
	public static final String RELATIVE_VALUE = ResourceStringDecoder.decode(new byte[]{});
	/** 
	 Manager
	 
	*/
	public static final String MANAGER_VALUE = ResourceStringDecoder.decode(new byte[]{});
	/** 
	 Essistant
	 
	*/
	public static final String ASSISTANT_VALUE = ResourceStringDecoder.decode(new byte[]{});
	/** 
	 Referred by
	 
	*/
	public static final String REFERRED_BY_VALUE = ResourceStringDecoder.decode(new byte[]{});
	/** 
	 Partner
	 
	*/
	public static final String PARTNER_VALUE = ResourceStringDecoder.decode(new byte[]{});
	/** 
	 Domestic partner
	 
	*/
	public static final String DOMESTIC_PARTNER_VALUE = ResourceStringDecoder.decode(new byte[]{});
	/** 
	 Custom category
	 
	*/
	public static final String CUSTOM_VALUE = ResourceStringDecoder.decode(new byte[]{});

	private static final AssociatedPersonCategory spouse = new AssociatedPersonCategory(SPOUSE_VALUE, com.aspose.email.internal.lang.StringHelper.EMPTY);
	private static final AssociatedPersonCategory child = new AssociatedPersonCategory(CHILD_VALUE, com.aspose.email.internal.lang.StringHelper.EMPTY);
	private static final AssociatedPersonCategory mother = new AssociatedPersonCategory(MOTHER_VALUE, com.aspose.email.internal.lang.StringHelper.EMPTY);
	private static final AssociatedPersonCategory father = new AssociatedPersonCategory(FATHER_VALUE, com.aspose.email.internal.lang.StringHelper.EMPTY);
	private static final AssociatedPersonCategory parent = new AssociatedPersonCategory(PARENT_VALUE, com.aspose.email.internal.lang.StringHelper.EMPTY);
	private static final AssociatedPersonCategory brother = new AssociatedPersonCategory(BROTHER_VALUE, com.aspose.email.internal.lang.StringHelper.EMPTY);
	private static final AssociatedPersonCategory sister = new AssociatedPersonCategory(SISTER_VALUE, com.aspose.email.internal.lang.StringHelper.EMPTY);
	private static final AssociatedPersonCategory friend = new AssociatedPersonCategory(FRIEND_VALUE, com.aspose.email.internal.lang.StringHelper.EMPTY);
	private static final AssociatedPersonCategory relative = new AssociatedPersonCategory(RELATIVE_VALUE, com.aspose.email.internal.lang.StringHelper.EMPTY);
	private static final AssociatedPersonCategory manager = new AssociatedPersonCategory(MANAGER_VALUE, com.aspose.email.internal.lang.StringHelper.EMPTY);
	private static final AssociatedPersonCategory assistant = new AssociatedPersonCategory(ASSISTANT_VALUE, com.aspose.email.internal.lang.StringHelper.EMPTY);
	private static final AssociatedPersonCategory referredBy = new AssociatedPersonCategory(REFERRED_BY_VALUE, com.aspose.email.internal.lang.StringHelper.EMPTY);
	private static final AssociatedPersonCategory partner = new AssociatedPersonCategory(PARTNER_VALUE, com.aspose.email.internal.lang.StringHelper.EMPTY);
	private static final AssociatedPersonCategory domesticPartner = new AssociatedPersonCategory(DOMESTIC_PARTNER_VALUE, com.aspose.email.internal.lang.StringHelper.EMPTY);
	private static final AssociatedPersonCategory custom = new AssociatedPersonCategory(CUSTOM_VALUE, com.aspose.email.internal.lang.StringHelper.EMPTY);

	/** 
	 A value for Spouse associated person
	 
	*/
	public static AssociatedPersonCategory getSpouse()
	{
		return spouse;
	}
	/** 
	 A value for Child associated person
	 
	*/
	public static AssociatedPersonCategory getChild()
	{
		return child;
	}
	/** 
	 A value for Mother associated person
	 
	*/
	public static AssociatedPersonCategory getMother()
	{
		return mother;
	}
	/** 
	 A value for Father associated person
	 
	*/
	public static AssociatedPersonCategory getFather()
	{
		return father;
	}
	/** 
	 A value for Parent associated person
	 
	*/
	public static AssociatedPersonCategory getParent()
	{
		return parent;
	}
	/** 
	 A value for Brother associated person
	 
	*/
	public static AssociatedPersonCategory getBrother()
	{
		return brother;
	}
	/** 
	 A value for Sister associated person
	 
	*/
	public static AssociatedPersonCategory getSister()
	{
		return sister;
	}
	/** 
	 A value for Friend associated person
	 
	*/
	public static AssociatedPersonCategory getFriend()
	{
		return friend;
	}
	/** 
	 A value for Relative associated person
	 
	*/
	public static AssociatedPersonCategory getRelative()
	{
		return relative;
	}
	/** 
	 A value for Manager associated person
	 
	*/
	public static AssociatedPersonCategory getManager()
	{
		return manager;
	}
	/** 
	 A value for Assistant associated person
	 
	*/
	public static AssociatedPersonCategory getAssistant()
	{
		return assistant;
	}
	/** 
	 A value for Referred by associated person
	 
	*/
	public static AssociatedPersonCategory getReferredBy()
	{
		return referredBy;
	}
	/** 
	 A value for Partner associated person
	 
	*/
	public static AssociatedPersonCategory getPartner()
	{
		return partner;
	}
	/** 
	 A value for Domestic Partner associated person
	 
	*/
	public static AssociatedPersonCategory getDomesticPartner()
	{
		return domesticPartner;
	}
	/** 
	 A value for Custom associated person
	 
	*/
	public static AssociatedPersonCategory getCustom()
	{
		return custom;
	}

	AssociatedPersonCategory(String value, String description)
	{
		this.value = value;
		this.description = description;

		if (!CUSTOM_VALUE.equals(value))
		{
			this.displayName = value;
		}
		else
		{
			// this is custom category
			if (com.aspose.email.internal.lang.StringHelper.isNullOrEmpty(description))
			{
				this.displayName = value;
			}
			else
			{
				this.displayName = com.aspose.email.internal.lang.StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] {CUSTOM_VALUE, description});
			}
		}

		cachedHash = this.displayName.hashCode();
	}

	/** 
	 Creates the custom value of Associated Person category.
	 
	 @param customCategoryName The custom category name of associated person
	*/
	public AssociatedPersonCategory(String customCategoryName)
	{
		this(CUSTOM_VALUE, customCategoryName);
	}

	/** 
	 Gets the value of this category.
	 
	*/
	public final String getValue()
	{
		return value;
	}
	private final String value;

	/** 
	 Gets the category name representing the custom category.
	 
	*/
	public final String getDescription()
	{
		return description;
	}
	private final String description;

	private final String displayName;
	private final int cachedHash;

	/** 
	 Returns the string representation of the AssociatedPersonCategory instance.
	 
	*/
	@Override
	public String toString()
	{
		return displayName;
	}

	/** 
	 Gets the hash code of the AssociatedPersonCategory.
	 
	*/
	@Override
	public int hashCode()
	{
		return cachedHash;
	}

	/** 
	 Determines whether the specified System.Object is equal to the current AssociatedPersonCategory.
	 
	 @param obj The System.Object to compare with the current AssociatedPersonCategory.
	 @return true if the specified System.Object is equal to the current AssociatedPersonCategory; otherwise, false.
	*/
	@Override
	public boolean equals(Object obj)
	{
		if (obj == null)
		{
			return false;
		}

		AssociatedPersonCategory other = com.aspose.email.internal.util.IntegerFormatter.asType(obj, AssociatedPersonCategory.class);
		return other != null && equals((AssociatedPersonCategory)other);
	}

	/** 
	 Determines whether two specified AssociatedPersonCategory have the same value.
	 
	 @param obj A AssociatedPersonCategory object to compare with current instance.
	 @return true if the obj parameter is a AssociatedPersonCategory object; otherwise, false.
	*/
	public boolean equals(AssociatedPersonCategory obj)
	{
		return (obj != null) && com.aspose.email.internal.lang.StringHelper.areEqual(this.toString(), obj.toString());
	}

	/** 
	 (overloaded) Determines whether two AssociatedPersonCategory have the same value.
	 
	 @param a The first AssociatedPersonCategory object to compare.
	 @param b The second AssociatedPersonCategory object to compare.
	 @return true if a has the same value as b; otherwise, false.
	*/
	public static boolean op_Equality(AssociatedPersonCategory a, AssociatedPersonCategory b)
	{
		if (a == null && b == null)
		{
			return true;
		}

		if (a == null || b == null)
		{
			return false;
		}

		return a.equals(b);
	}

	/** 
	 Determines whether two AssociatedPersonCategory objects have different values.
	 
	 @param a The first AssociatedPersonCategory object to compare.
	 @param b The second AssociatedPersonCategory object to compare.
	 @return true if a has a different value than b; otherwise, false.
	*/
	public static boolean op_Inequality(AssociatedPersonCategory a, AssociatedPersonCategory b)
	{
		return !(op_Equality(a, b));
	}
}
