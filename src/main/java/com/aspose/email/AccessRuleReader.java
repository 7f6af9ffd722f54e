/*
 * Reads access-control rules from JSON through readObjectFields, which calls a per-key callback.
 * readRules hands the list object to AccessRuleListHandler, readRule fills one AccessControlRule,
 * and readScope fills its nested AclScope. Each method creates its result inside the callback and
 * passes it back through a one-element array, so the caller gets null if the callback is never
 * invoked. Keys are matched by their position in the shared KEYS map, and every callback returns
 * true.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.internal.runtime.TypeHelper;
import com.aspose.email.system.Predicate;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.io.StreamReader;

class AccessRuleReader extends JsonReader
{
	public final void readScope(StreamReader reader, AclScope[] value)
	{
		// One-element array so the anonymous callback can assign the result; it stays null unless
		// at least one field is seen.
		final AclScope[] scope = {null};
		readObjectFields(reader, new Predicate() {
			@Override
			public boolean invoke(Object key) {
				return test((String) key);
			}

			public boolean test(String key)
			{
				String[] temp = {null};
				if (scope[0] == null)
				{
					scope[0] = new AclScope();
				}

				// Every scope field is read as a string before the switch, so a key at any other
				// index is still consumed and simply not stored.
				readString(reader, temp);
				switch (KEYS.indexOf(key))
				{
					case 0:
						// An empty value, or one equal to the decoded constant under comparison
						// mode 1, maps to 0; any other text is parsed as an AclScopeType name.
						scope[0].setType(!StringHelper.isNullOrEmpty(temp[0]) &&
							!StringHelper.equals(temp[0], ResourceStringDecoder.decode(new byte[] {}), (short)1) ? (int)com.aspose.email.system.Enum.parse(AclScopeType.class, temp[0]) : 0);
						break;
					case 1:
						scope[0].setValue(temp[0]);
						break;
				}

				return true;
			}

		});

		value[0] = scope[0];
	}

	public final void readRule(StreamReader reader, AccessControlRule[] result)
	{
		final AccessControlRule[] rule = {null};
		readObjectFields(reader, new Predicate() {
			@Override
			public boolean invoke(Object key) {
				return test((String) key);
			}

			public boolean test(String key)
			{
				String[] temp = {null};
				if (rule[0] == null)
				{
					rule[0] = new AccessControlRule();
				}

				// Unlike readScope, each case reads its own value, because the entry at index 5 is
				// a nested object and not a string.
				switch (KEYS.indexOf(key))
				{
					case 2:
						readString(reader, temp);
						// Any value other than ACCESS_CONTROL_RULE_KIND, including null, throws
						// GoogleClientException naming both values.
						if (!AccessControlRule.ACCESS_CONTROL_RULE_KIND.equals(temp[0]))
						{
							throw new GoogleClientException(StringHelper.format("'{0}' object type has been read, but '{1}' is expected",
								new Object[] { temp[0], AccessControlRule.ACCESS_CONTROL_RULE_KIND }));
						}
						break;
					case 3:
						// The value is read to move the reader past it but is not kept.
						readString(reader, temp);
						break;
					case 4:
						readString(reader, temp);
						rule[0].setId(temp[0]);
						break;
					case 5:
						AclScope[] out2 = {null};
						readScope(reader, out2);
						rule[0].setScope(out2[0]);
						break;
					case 6:
						readString(reader, temp);
						// An empty role maps to 0; otherwise the text is parsed as an AccessRole
						// name.
						rule[0].setRole(StringHelper.isNullOrEmpty(temp[0]) ? 0 : (int)com.aspose.email.system.Enum.parse(TypeHelper.typeOf(AccessRole.class), temp[0]));
						break;
				}

				return true;
			}
		});

		result[0] = rule[0];
	}

	public final void readRules(StreamReader reader, AccessControlRule[][] Result3, String[] Result, String[] Result2)
	{
		final ArrayList[] array = {new ArrayList()};
		String[] id = {null};
		String[] etag = {null};
		String[] kind = {};
		// The handler fills id, etag and the list held in array; kind is passed as a zero-length
		// array.
		readObjectFields(reader, new AccessRuleListHandler(this, reader, kind, id, etag, array));

		// Converts the collected list to a typed array; an empty list gives a zero-length array.
		Result3[0] = TypeHelper.cast(array[0].toArray(TypeHelper.typeOf(AccessControlRule.class)), AccessControlRule[].class);

		Result[0] = id[0];
		Result2[0] = etag[0];
	}

	/**
	 * The switch cases in this class select fields by each entry's position here, so reordering
	 * the entries changes which field each case handles.
	 */
	final static CharsetMap KEYS = new CharsetMap(ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
		ResourceStringDecoder.decode(new byte[] {}), "", ResourceStringDecoder.decode(new byte[] {}),
		ResourceStringDecoder.decode(new byte[] {}),
		ResourceStringDecoder.decode(new byte[] {}),
		ResourceStringDecoder.decode(new byte[] {}),
		ResourceStringDecoder.decode(new byte[] {}));
}
