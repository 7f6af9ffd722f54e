package com.aspose.email;

import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.DateTime;

import java.util.Date;

/**
 
 Represents customer activity information such as the date when the customer accessed the calendar, 
 received this information, or took any other significant social action.
*/
public class CustomerEvent implements Comparable<com.aspose.email.CustomerEvent>
{
	private EventCategory category;

	/**
	 
	 Gets a CustomerEvent.Category value that specifies the type of customer event.

	*/
	public final EventCategory getCategory()
	{
		return this.category;
	}
	/**
	 
	 Sets a CustomerEvent.Category value that specifies the type of customer event.

	*/
	public final void setCategory(EventCategory value)
	{
		this.category = value;
	}

	private DateTime dateTime = new DateTime();

	/**
	 
	 Gets the date and time of the event.

	*/
	public final Date getDate()
	{
		return DateTime.toJava(getDateTime());
	}

	/**
	 
	 Gets the date and time of the event.

	*/
	DateTime getDateTime()	{
		{
			return this.dateTime;
		}
	}

	/**
	 
	 Sets the date and time of the event.

	*/
	public final void setDate(Date value)
	{
		setDateTime(DateTime.fromJava(value));
	}

	void setDateTime(DateTime value)
	{
		{
			value.CloneTo(this.dateTime);
		}
	}

	/**
	 
	 Gets a string representation of the object.

	*/
	@Override
	public String toString()
	{
		return StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{getCategory(), IntegerFormatter.box(getDateTime())});
	}

	/**
	 
	 Returns the hash code of this object instance.

	*/
	@Override
	public int hashCode()
	{
		return getDateTime().hashCode();
	}

	/**
	 
	 Returns the hash code of the specified object instance.

	*/
	public final int hashCode(CustomerEvent obj)
	{
		if (obj == null)
		{
			throw new AsposeArgumentNullException("Parameter can not be null");
		}
		return obj.hashCode();
	}

	/**
	 
	 Determines whether this instance is equal to the specified object.

	 
	 @param obj An object to compare, or a null reference.
	 @return true if the objects are equal; otherwise false.
	*/
	@Override
	public boolean equals(Object obj)
	{
		if (obj == null)
		{
			return false;
		}
		if (!IntegerFormatter.isInstanceOf(obj, CustomerEvent.class))
		{
			return false;
		}
		return equals((CustomerEvent)obj);
	}

	/**
	 
	 Determines whether this instance is equal to the specified event.

	 
	 @param obj An event to compare, or a null reference.
	 @return true if the string representations of both events are equal; otherwise false.
	*/
	public final boolean equals(CustomerEvent obj)
	{
		if (obj == null)
		{
			return false;
		}
		return StringHelper.areEqual(toString(), obj.toString());
	}
	
	/**
	 
	 Determines whether the two specified events are equal.

	 
	 @param x The first event, or a null reference.
	 @param y The second event, or a null reference.
	 @return true if both are null or equal; otherwise false.
	*/
	public final boolean equals(CustomerEvent x, CustomerEvent y)
	{
		if (x == null && y == null)
		{
			return true;
		}
		if (x != null && y != null)
		{
			return x.equals(y);
		}
		else
		{
			return false;
		}
	}
	
	/**
	 
	 Determines whether the two specified events are equal.

	 @param a The first event.
	 @param b The second event.
	 @return true if both are null or equal; otherwise false.
	*/
	public static boolean op_Equality(CustomerEvent a, CustomerEvent b)
	{
		if (a == null && b == null)
		{
			return true;
		}
		if (a != null && b != null)
		{
			return a.equals(b);
		}
		else
		{
			return false;
		}
	}
	
	/**
	 
	 Determines whether the two specified events are not equal.

	 @param a The first event.
	 @param b The second event.
	 @return true if the events are not equal; otherwise false.
	*/
	public static boolean op_Inequality(CustomerEvent a, CustomerEvent b)
	{
		return !op_Equality(a,b);
	}
	
	/**
	 
	 Compares the current instance with another object of the same type and returns an integer that indicates whether the current instance precedes, follows,
 or occurs in the same position in the sort order as the other object.

	 
	 @param obj An object to compare with this instance.
	 @return A value that indicates the relative order of the objects being compared. The return value has these meanings: Value Meaning Less than zero This instance precedes obj in the sort order. Zero This instance occurs in the same position in the sort order as obj. Greater than zero This instance follows obj in the sort order.
	*/
	@Override
	public int compareTo(CustomerEvent obj)
	{
		int returnValue = 0;
		if (obj == null)
		{
			return 1;
		}
		returnValue = DateTime.compare(getDateTime().Clone(), obj.getDateTime().Clone());
		return returnValue;
	}
}
