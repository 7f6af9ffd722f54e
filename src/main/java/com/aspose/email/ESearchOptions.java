/*
 * Represents a bit set of search options that renders itself as one query condition and registers
 * that condition with an owning query builder. Values combine with op_Addition (bitwise OR) and
 * op_Subtraction (clearing bits), each producing a new instance that carries an owner. toString
 * turns the low four bits into space-separated keywords wrapped in a field prefix. createQuery
 * swaps any condition this instance added earlier for a fresh one in the owner's query list.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.internal.util.IntegerFormatter;

public class ESearchOptions extends QueryField
{
	/**
	 * Bit mask of selected options; toString reads only bits 0x1 through 0x8, so higher bits are
	 * kept and compared but render nothing.
	 */
	private final int flags;
	ESearchOptions()

	{
		this(0, null);
	}

	ESearchOptions(int value)

	{
		this(value, null);
	}

	ESearchOptions(int value, MailQueryBuilder owner)
	{
		super(ResourceStringDecoder.decode(new byte[]{
		}), owner);

		this.flags = value;
	}

	/**
	 * The shared instances are built without an owner, so they need one before createQuery() can
	 * register a condition, either through createQuery(owner) or by combining with an owned value.
	 */
	private static final ESearchOptions notDefined = new ESearchOptions(0);

	public final ESearchOptions getNotDefined()
	{
		return notDefined;
	}

	private static final ESearchOptions min = new ESearchOptions(1);

	public static ESearchOptions getMin()
	{
		return min;
	}

	private static final ESearchOptions max = new ESearchOptions(2);

	public static ESearchOptions getMax()
	{
		return max;
	}

	private static final ESearchOptions option4 = new ESearchOptions(4);

	private static final ESearchOptions option8 = new ESearchOptions(8);

	public static ESearchOptions op_Addition(ESearchOptions val1, ESearchOptions val2)
	{
		if ((val1 == null) || (val2 == null))
		{
			throw new AsposeException("Parameter can not be null");
		}

		// A missing owner is copied from the other operand onto the argument itself, so a shared
		// instance such as min can be given an owner by this call.
		if (val1.owner == null)
		{
			val1.owner = val2.owner;
		}

		if (val2.owner == null)
		{
			val2.owner = val1.owner;
		}

		int result = val1.flags | val2.flags;
		return new ESearchOptions(result, val1.owner);
	}

	public static ESearchOptions op_Subtraction(ESearchOptions val1, ESearchOptions val2)
	{
		if ((val1 == null) || (val2 == null))
		{
			throw new AsposeException("Parameter can not be null");
		}

		if (val1.owner == null)
		{
			val1.owner = val2.owner;
		}

		if (val2.owner == null)
		{
			val2.owner = val1.owner;
		}

		// Clears from val1 every bit set in val2: flags 3 minus 1 gives 3 ^ (3 & 1) = 2.
		int result = val1.flags ^ (val1.flags & val2.flags);
		return new ESearchOptions(result, val1.owner);
	}

	public static boolean op_Equality(ESearchOptions val1, ESearchOptions val2)
	{
		// Two nulls are equal and exactly one null is unequal; otherwise only the flags decide,
		// and owners are ignored.
		if ((val1 == null) && (val2 == null))
		{
			return true;
		}
		if ((val1 != null && val2 == null) || (val1 == null))
		{
			return false;
		}
		return val1.flags == val2.flags;

	}

	public static boolean op_Inequality(ESearchOptions val1, ESearchOptions val2)
	{
		if ((val1 == null) && (val2 == null))
		{
			return false;
		}
		if ((val1 != null && val2 == null) || (val1 == null))
		{
			return true;
		}
		return val1.flags != val2.flags;

	}

	@Override
	public boolean equals(Object o)
	{
		if (!(IntegerFormatter.isInstance(o, ESearchOptions.class)))
		{
			return false;
		}
		return op_Equality(this, (ESearchOptions) o);
	}

	public final MailQuery createQuery(MailQueryBuilder owner)
	{
		this.owner = owner;
		return createQuery();
	}

	private MailQuery query;

	/**
	 * owner must be non-null whenever a query was stored earlier or the flags render text; a zero
	 * mask only removes the earlier query and returns null.
	 */
	public final MailQuery createQuery()
	{
		// Always replace the query.

		if ((query != null) && owner.getQueries().containsItem(query))
		{
			owner.getQueries().removeItem(query);
		}

		query = null;
		String value = toString();
		if (StringHelper.isNullOrEmpty(value))
		{
			return null;
		}

		// The stored query is the one added to the owner's list and removed on the next call; the
		// caller receives a separate MailQuery with the same text.
		query = new MailQuery(value, false);
		owner.getQueries().addItem(query);
		return new MailQuery(value, false);
	}

	@Override
	public String toString()
	{
		StringAccumulator b = new StringAccumulator();

		// Each set bit appends its keyword, preceded by a space unless the buffer is still empty,
		// so flags 0x3 give two keywords joined by one space.
		if ((flags & 0x0001) > 0)
		{
			b.append((b.length() > 0) ? " " : "").append(ResourceStringDecoder.decode(new byte[]{
			}));
		}

		if ((flags & 0x0002) > 0)
		{
			b.append((b.length() > 0) ? " " : "").append(ResourceStringDecoder.decode(new byte[]{
			}));
		}

		if ((flags & 0x0004) > 0)
		{
			b.append((b.length() > 0) ? " " : "").append(ResourceStringDecoder.decode(new byte[]{
			}));
		}

		if ((flags & 0x0008) > 0)
		{
			b.append((b.length() > 0) ? " " : "").append(ResourceStringDecoder.decode(new byte[]{
			}));
		}

		// With at least one keyword, a prefix formatted from the field name and "=" goes in front
		// and "')" closes the text; with none, the result stays empty.
		if (b.length() > 0)
		{
			b.insert(0, StringHelper.format(ResourceStringDecoder.decode(new byte[]{
			}), new Object[]{FieldName, "="})).append("')");
		}

		return b.toString();
	}
}
