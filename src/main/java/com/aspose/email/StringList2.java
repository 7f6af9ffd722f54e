package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.system.collections.generic.List;

import java.util.Iterator;

/** 
 Internal use.
*/
class StringList2
{
	/** 
	 The list items.
	*/	
	private final List<String> items;
	
	List<String> getItems() 
	{
		return items;
	}

	/**  
	 Initializes a new instance of the {@link StringList2} class.
	*/
	public StringList2()
	{
		items = new List<String>();
	}

	/** 
	 Initializes a new instance of the {@link StringList2} class.
	 
	 :param value: List items as comma separated string.
	*/
	public StringList2(String value)
	{
		ArgumentChecks.checkNotNull(value, ResourceStringDecoder.decode(new byte[] {}));

		items = new List<String>();
		String[] tokens = StringHelper.split(value, ',');
		
		for (int i = 0; i < tokens.length; i++)
		{
			items.addItem(HeaderFormatter.unescape(tokens[i]));
		}
	}

	/**
	 Returns the escaped items separated with commas.

	 @return A string that represents the item list.
	*/
	@Override
	public String toString()
	{
		StringAccumulator accumulator = new StringAccumulator();
		Iterator iterator = items.iterator();
		
		while (iterator.hasNext())
		{
			String item = (String)iterator.next(); 
			accumulator.append(HeaderFormatter.escape(item)).append(',');
		}
		if (accumulator.getLength() > 0)
		{
			return accumulator.substring(0, accumulator.getLength() - 1);
		}
			
		return accumulator.toString();
	}
	
	public final boolean add(String item) {
		items.addItem(item);
		return true;
	}

}
