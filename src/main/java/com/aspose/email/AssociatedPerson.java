package com.aspose.email;

/** 
 Defines a contact's associated person.
*/
public class AssociatedPerson implements Comparable<AssociatedPerson>
{
	private boolean privatePrefered;
	/** 
	 Gets bool value indicating if this associated person is preferred
	 
	*/
	public final boolean getPrefered()
	{
		return privatePrefered;
	}
	/** 
	 Sets bool value indicating if this associated person is preferred
	 
	*/
	public final void setPrefered(boolean value)
	{
		privatePrefered = value;
	}

	private AssociatedPersonCategory privateCategory;
	/** 
	 Gets the category of this associated person
	 
	*/
	public final AssociatedPersonCategory getCategory()
	{
		return privateCategory;
	}
	public final void setCategory(AssociatedPersonCategory value)
	{
		privateCategory = value;
	}

	private String privateName;
	/** 
	 Gets the name of this associated person
	 
	*/
	public final String getName()
	{
		return privateName;
	}
	public final void setName(String value)
	{
		privateName = value;
	}

	/** 
	 Returns the string representation of the AssociatedPerson instance.
	 
	*/
	@Override
	public String toString()
	{
		return com.aspose.email.internal.lang.StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] {this.getCategory(), this.getName()});
	}

	/** 
	 Gets the hash code of the AssociatedPerson.
	 
	*/
	@Override
	public int hashCode()
	{
		return toString().hashCode();
	}

	/** 
	 Returns the hash code for this AssociatedPerson instance.
	 
	 @param value The AssociatedPerson instance.
	 @return A 32-bit signed integer hash code.
	*/
	public int hashCode(AssociatedPerson value)
	{
		if (value == null)
		{
			throw new AsposeArgumentNullException("Parameter can not be null");
		}

		return value.hashCode();
	}

	/** 
	 Determines whether the specified System.Object is equal to the current AssociatedPerson.
	 
	 @param obj The System.Object to compare with the current AssociatedPerson.
	 @return true if the specified System.Object is equal to the current AssociatedPerson; otherwise, false.
	*/
	@Override
	public boolean equals(Object obj)
	{
		if (obj == null)
		{
			return false;
		}

		if (!com.aspose.email.internal.util.IntegerFormatter.isType(obj, AssociatedPerson.class))
		{
			return false;
		}

		return equals((AssociatedPerson)obj);
	}

	/** 
	 Determines whether two specified AssociatedPerson have the same value.
	 
	 @param value A AssociatedPerson instance.
	 @return true if the value parameter is a AssociatedPerson object; otherwise, false.
	*/
	public final boolean equals(AssociatedPerson value)
	{
		if (value == null)
		{
			return false;
		}

		return com.aspose.email.internal.lang.StringHelper.areEqual(this.toString(), value.toString());
	}

	/** 
	 Determines whether two specified instances of AssociatedPerson are equal.
	 
	 @param obj1 The first AssociatedPerson instance.
	 @param obj2 The second AssociatedPerson instance.
	 @return true if obj1 equals obj2; otherwise, false.
	*/
	public final boolean equals(AssociatedPerson obj1, AssociatedPerson obj2)
	{
		if (obj1 == null && obj2 == null)
		{
			return true;
		}

		if (obj1 == null || obj2 == null)
		{
			return false;
		}

		if (!com.aspose.email.internal.util.IntegerFormatter.isType(obj1, AssociatedPerson.class))
		{
			throw new AsposeArgumentException("Parameter type is not supported");
		}

		return obj1.equals(obj2);
	}

	/** 
	 Determines whether two AssociatedPerson have the same value.
	 
	 @param obj1 The first AssociatedPerson of the pair to compare.
	 @param obj2 The second AssociatedPerson of the pair to compare.
	 @return true if value1 is the same value as value2; otherwise, false.
	*/
	public static boolean op_Equality(AssociatedPerson obj1, AssociatedPerson obj2)
	{
		if (obj1 == null && obj2 == null)
		{
			return true;
		}

		if (obj1 == null || obj2 == null)
		{
			return false;
		}

		return obj1.equals(obj2);
	}

	/** 
	 Determines whether two AssociatedPerson have the different values.
	 
	 @param obj1 The first AssociatedPerson of the pair to compare.
	 @param obj2 The second AssociatedPerson of the pair to compare.
	 @return true if value1 is the different value as value2; otherwise, false.
	*/
	public static boolean op_Inequality(AssociatedPerson obj1, AssociatedPerson obj2)
	{
		return !(op_Equality(obj1, obj2));
	}
	/** 
	 Compares the current instance with another object of the same type.
	 
	 @param obj
	 {@link Object} to compare with current instance.
	*/
	@Override
	public int compareTo(AssociatedPerson obj)
	{
		if (obj == null)
		{
			return 1;
		}

		if (!com.aspose.email.internal.util.IntegerFormatter.isType(obj, AssociatedPerson.class))
		{
			throw new AsposeArgumentException("Parameter type is not supported");
		}

		return com.aspose.email.internal.lang.StringHelper.compare(this.toString(), obj.toString(), CodePages.getIgnoreCaseComparison());
	}
}
