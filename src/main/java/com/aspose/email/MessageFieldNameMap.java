/*
 * Static lookup tables that translate field names to header names and search operator names to
 * symbols. Both getters return the mapped string when the key is present and StringHelper.EMPTY
 * otherwise. The tables are filled once in static blocks and are only read afterwards.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericDictionary;

class MessageFieldNameMap
{
	/**
	 * containsKey guards get_Item, so an unknown field name yields StringHelper.EMPTY instead of a
	 * lookup on a missing key.
	 */
	public static String getHeaderName(String fieldName)
	{
		if (headerNames.containsKey(fieldName))
		{
			return headerNames.get_Item(fieldName);
		}

		return StringHelper.EMPTY;
	}

	/**
	 * Example: "!=" returns "<>", and ">=" returns ">=" unchanged.
	 */
	public static String getOperatorSymbol(String searchOperator)
	{
		if (operatorNames.containsKey(searchOperator))
		{
			return operatorNames.get_Item(searchOperator);
		}

		return StringHelper.EMPTY;
	}

	/**
	 * Initialized at its declaration, which comes before both static blocks, so it exists before
	 * the first block adds to it.
	 */
	private final static IGenericDictionary<String, String> headerNames = new Dictionary<String, String>();

	/**
	 * Final but not assigned here. The second static block is its single assignment, which Java
	 * requires to happen exactly once during class initialization.
	 */
	private final static IGenericDictionary<String, String> operatorNames;

	/**
	 * Static initializers run in textual order, so this block fills headerNames before
	 * operatorNames is created below.
	 */
	static
	{
		headerNames.addItem("", ResourceStringDecoder.decode(new byte[] {}));
		headerNames.addItem(
				ResourceStringDecoder.decode(new byte[] {}),
				ResourceStringDecoder.decode(new byte[] {}));
		headerNames.addItem(
				ResourceStringDecoder.decode(new byte[] {}),
				ResourceStringDecoder.decode(new byte[] {}));
		headerNames.addItem("", ResourceStringDecoder.decode(new byte[] {}));
		headerNames.addItem(ResourceStringDecoder.decode(new byte[] {}),
				ResourceStringDecoder.decode(new byte[] {}));
		headerNames.addItem(ResourceStringDecoder.decode(new byte[] {}),
				ResourceStringDecoder.decode(new byte[] {}));
		headerNames.addItem(ResourceStringDecoder.decode(new byte[] {}),
				ResourceStringDecoder.decode(new byte[] {}));
		headerNames.addItem(ResourceStringDecoder.decode(new byte[] {}),
				ResourceStringDecoder.decode(new byte[] {}));
		headerNames.addItem(ResourceStringDecoder.decode(new byte[] {}),
				ResourceStringDecoder.decode(new byte[] {}));
		headerNames.addItem(ResourceStringDecoder.decode(new byte[] {}),
				ResourceStringDecoder.decode(new byte[] {}));
		headerNames.addItem(ResourceStringDecoder.decode(new byte[] {}),
				ResourceStringDecoder.decode(new byte[] {}));
		headerNames.addItem(ResourceStringDecoder.decode(new byte[] {}),
				ResourceStringDecoder.decode(new byte[] {}));
		headerNames.addItem(ResourceStringDecoder.decode(new byte[] {}),
				ResourceStringDecoder.decode(new byte[] {}));
		headerNames.addItem(ResourceStringDecoder.decode(new byte[] {}),
				ResourceStringDecoder.decode(new byte[] {}));
		headerNames.addItem(ResourceStringDecoder.decode(new byte[] {}),
				ResourceStringDecoder.decode(new byte[] {}));
	}

	static
	{
		operatorNames = new Dictionary<String, String>();
		operatorNames.addItem(ResourceStringDecoder.decode(new byte[] {}),
				ResourceStringDecoder.decode(new byte[] {}));
		operatorNames.addItem(ResourceStringDecoder.decode(new byte[] {}),
				ResourceStringDecoder.decode(new byte[] {}));
		operatorNames.addItem("|", "");
		operatorNames.addItem("&", ResourceStringDecoder.decode(new byte[] {}));
		// These comparison operators map to themselves, while "!=" below becomes "<>".
		operatorNames.addItem("=", "=");
		operatorNames.addItem("<", "<");
		operatorNames.addItem(">", ">");
		operatorNames.addItem("<=", "<=");
		operatorNames.addItem(">=", ">=");
		operatorNames.addItem("!=", "<>");
		operatorNames.addItem(ResourceStringDecoder.decode(new byte[] {}),
				ResourceStringDecoder.decode(new byte[] {}));

	}
}
