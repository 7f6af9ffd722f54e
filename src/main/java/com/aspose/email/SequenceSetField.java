package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.Dictionary;

import java.util.Iterator;

/** 
 <summary>Sequence or UID set search field.</summary> 
*/
public class SequenceSetField extends QueryField
{
	private MailQuery query;
	private final Dictionary<String, SequenceSetBaseValue> values = new Dictionary<String, SequenceSetBaseValue>();

	SequenceSetField(String fieldName, MailQueryBuilder owner)
	{
		super(fieldName, owner);
	}

	/**
	 Get the field's query values.
	 @return Returns field's query values.
	*/
	public final SequenceSetBaseValue[] getValues()
	{
		SequenceSetBaseValue[] values = new SequenceSetBaseValue[this.values.size()];
		this.values.getValues().copyTo(Array.boxing(values), 0);
		return values;
	}

	/**
	 Add a value to the query.
	 @param value
	*/
	public final void add(SequenceSetBaseValue value)
	{
		if (value != null && !values.containsKey(SequenceSetBaseValue.to_String(value)))
		{
			values.addItem(SequenceSetBaseValue.to_String(value), value);
			createQuery();
		}
	}

	/**
	 Create a MailQuery object based on the field.
	 @param seqSetField A SequenceSetField object.
	 @return The created MailQuery object.
	*/
	public static MailQuery to_MailQuery(SequenceSetField seqSetField)
	{
		if (seqSetField == null)
		{
			return null;
		}

		return seqSetField.createQuery();
	}

	/**
	 Create a MailQuery object based on the field.
	 @return The created MailQuery object.
	*/
	public final MailQuery createQuery()
	{
		if (query != null && owner.getQueries().containsItem(query))
		{
			owner.getQueries().removeItem(query);
		}

		query = null;

		String s = toString();

		if (StringHelper.isNullOrEmpty(s))
		{
			return null;
		}

		query = new MailQuery(s, false);

		owner.getQueries().addItem(query);

		return new MailQuery(s, false);
	}

	/**
	 Convert the class content to string.
	 @return Returns content as string.
	*/
	@Override
	public String toString()
	{
		StringAccumulator accumulator = new StringAccumulator();

		Iterator iterator = values.getValues().iterator();
		while (iterator.hasNext())
		{
			String s = ((SequenceSetBaseValue) iterator.next()).toString();

			if (StringHelper.isNullOrEmpty(s))
			{
				continue;
			}

			if (accumulator.length() > 0)
			{
				accumulator.append(",");
			}

			accumulator.append(s);
		}

		return accumulator.length() == 0 ? "" : StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] {FieldName, accumulator});
	}
}
