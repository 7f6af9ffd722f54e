package com.aspose.email;

import com.aspose.email.internal.core.IntegerConverter;
import com.aspose.email.internal.core.NumberUtil;
import com.aspose.email.internal.core.StringComparer;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.globalization.CultureHelper;
import com.aspose.email.internal.text.CodePage;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.ICollection;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.IGenericEqualityComparer;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.FormatException;
import com.aspose.email.system.exceptions.NotImplementedException;

/// <summary>
/// Represents a collection of message Headers stored as key-value pairs.
/// </summary>
public class HeaderCollection implements ICollection<String> {
	/** 
	 Gets an array of all keys in the HeaderCollection.
	 
	 @return Array of strings that contains all keys in the header collection.
	*/
	public String[] getAllKeys() {
		return keyList.toArray(new String[0]);
	}

	/** 
	 Gets a collection of all keys in the HeaderCollection.
	 
	 @return Collection of keys in the collection.
	*/

	private java.util.List<String> keys;

	public java.util.List<String> getKeys() {
		return keys;
	}

	/** 
	 Gets or sets the value by specified key in the  HeaderCollection.
	 
	 @param name Header name.
	 @return Value of a header field.
	*/

	public final String get_Item(String name) {
		return getJoinedValue(name);
	}

	public final void set_Item(String name, String value) {
		replaceValue(name, value);
	}

	/** 
	 Gets the value by specified index in the HeaderCollection.
	 
	 @param index Property index
	 @return Value of a header field.
	*/

	public final String get_Item(int index) {
		return get(index);
	}

	/** 
	 Returns the key of the HeaderCollection at the specified index.
	 
	 @param index index of the key to return
	 @return Returns the key of the HeaderCollection at the specified index.
	*/
	public String getKey(int index) {
		return keyList.get(index);
	}

	/** 
	 Returns the value of the HeaderCollection at the specified index.
	 
	 @param index index of the key to return
	 @return Returns the value of the HeaderCollection at the specified index.
	*/
	public String get(int index) {
		return get(getKey(index));
	}


	/** 
	 Gets the value by specified name in the HeaderCollection
	 
	 @param name Header name.
	 @return Value of a header field.
	 @throws ArgumentNullException name is set to null reference (Nothing in Visual Basic)
	 @throws ArgumentException name is empty string.
	*/
	public final String get(String name) {
		if (name == null) {
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
		if (StringHelper.areEqual(name, StringHelper.EMPTY)) {
			throw new ArgumentException(StringHelper.format("The parameter '{0}' cannot be an empty string.", new Object[]{ResourceStringDecoder.decode(new byte[]{})}), ResourceStringDecoder.decode(new byte[]{}));
		}

		return getJoinedValue(name);
	}

	final String toHeaderString() {
		StringAccumulator result = new StringAccumulator();
		for (String name : getKeys()) {
			if (ResourceStringDecoder.decode(new byte[]{}).equals(name)) {
				String[] values = getValues(name);
				if (values != null) {
					for (String value : values) {
						result.appendFormat(ResourceStringDecoder.decode(new byte[]{}), new Object[]{name, value});
					}
				}
			} else {
				result.appendFormat(ResourceStringDecoder.decode(new byte[]{}), new Object[]{name, get(name)});
			}
		}
		return result.toString();
	}

	/** 
	 Tries to return decoded value of the header set.
	 
	 @param name The name of the header field.
	 @return The decoded header field value. Null if the value does not exist.
	 @throws ArgumentNullException name is set to null reference (Nothing in Visual Basic)
	 @throws ArgumentException name is empty string.
	*/
	public final String getDecodedValue(String name) {
		if (name == null) {
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
		if (StringHelper.areEqual(name, StringHelper.EMPTY)) {
			throw new ArgumentException(StringHelper.format("The parameter '{0}' cannot be an empty string.", new Object[]{ResourceStringDecoder.decode(new byte[]{})}), ResourceStringDecoder.decode(new byte[]{}));
		}

		Object headerValue = getFirstValue(name);
		if (headerValue == null) {
			return null;
		}
		EncodedString encoded = com.aspose.email.internal.util.IntegerFormatter.asType(headerValue, EncodedString.class);
		if (encoded == null) {
			encoded = new EncodedString(headerValue.toString());
		}
		return encoded.getText();
	}

	/** 
	 Returns all the values of the field.
	 
	 @param name The field name.
	 @return The array of string values.
	*/
	public final String[] getValues(String name) {
		if (name == null) {
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
		if (StringHelper.areEqual(name, StringHelper.EMPTY)) {
			throw new ArgumentException(StringHelper.format("The parameter '{0}' cannot be an empty string.", new Object[]{ResourceStringDecoder.decode(new byte[]{})}), ResourceStringDecoder.decode(new byte[]{}));
		}

		String[] result = toStringArray(findValues(name));
		if (result != null) {
			for (int i = 0; i < result.length; i++) {
				result[i] = decodeValue(name, result[i]);
			}
		}
		return result;
	}

	/** 
	 Adds the value with the specified name to the collection.
	 
	 @param name Is the name of the key to be added.
	 @param value Is the value of the key to be added.
	*/
	public void add_(String name, String value) {
		addValue(name, value, false);
	}

	private void addValue(String name, String value, boolean insertFirst) {
		Object v;
		v = !StringHelper.isNullOrEmpty(name) ? HeaderFactory2.createHeader(name, value) : value;
		if (v == null) {
			v = value;
		}
		List<Object> values = findValues(name);
		if (values == null) {
			values = new List<Object>(1);
			if (value != null) {
				values.addItem(v);
			}
			putList(name, values);
		} else if (value != null) {
			if (insertFirst) {
				values.insertItem(0, v);
			} else {
				values.addItem(v);
			}
		}
	}

	/** 
	 Copies the header collection values into the current
             collection. If header with the same name exists
             both values will be joined.
	 
	 @param col The another collection to copy values from.
	*/
	public final void add(HeaderCollection col) {
		if (col == null) {
			throw new ArgumentNullException("");
		}
		for (String key : col.keyList) {
			List<Object> values = col.findValues(key);

			values = mergeValues(values, findValues(key));
			if (values == null) {
				add_(key, null);
			} else {
				if (key == null) {
					if (!keyList.contains(null)) {
						keyList.add(null);
					}
					nullKeyValues = values;
				} else if (valueMap.containsKey(key)) {
					valueMap.put(key, values);
				} else {
					keyList.add(key);
					valueMap.put(key, values);
				}
			}
		}
	}

	private List<Object> mergeValues(List<Object> sourceValues, List<Object> targetValues) {
		List<Object> result = targetValues;

		if (sourceValues != null) {
			if (result == null) {
				result = new List<Object>();
			}

			for (Object value : sourceValues) {
				EncodedString enc = com.aspose.email.internal.util.IntegerFormatter.asType(value, EncodedString.class);

				if (enc != null) {
					result.addItem(enc.copy());
				} else if (com.aspose.email.internal.util.IntegerFormatter.isType(value, ContentType.class)) {
					result.addItem(((ContentType) value).copy());
				} else if (com.aspose.email.internal.util.IntegerFormatter.isType(value, ContentDisposition.class)) {
					result.addItem(((ContentDisposition) value).copy());
				} else if (com.aspose.email.internal.util.IntegerFormatter.isType(value, MailAddressCollection.class)) {
					result.addItem(((MailAddressCollection) value).copyItems());
				} else if (com.aspose.email.internal.util.IntegerFormatter.isType(value, MailAddress.class)) {
					result.addItem(((MailAddress) value).copy());
				} else {
					result.addItem(value);
				}
			}
		}

		return result;
	}

	/** 
	 Adds a new header.
	 
	 @param name The field name.
	 @param value The field value.
	*/
	public final void add(String name, String value) {
		addWithValidation(name, value, false);
	}

	/** 
	 Inserts a new header.
	 
	 @param name The field name.
	 @param value The field value.
	*/
	public final void insert(String name, String value) {
		addWithValidation(name, value, true);
	}

	private void addWithValidation(String name, String value, boolean insertFirst) {
		if (name == null) {
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
		if (value == null) {
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
		if (StringHelper.areEqual(name, StringHelper.EMPTY)) {
			throw new ArgumentException(StringHelper.format("The parameter '{0}' cannot be an empty string.", new Object[]{ResourceStringDecoder.decode(new byte[]{})}), ResourceStringDecoder.decode(new byte[]{}));
		}

		HeaderNameValidator.validate(name);
		boolean isUnicode;
		isUnicode = false;
		// Values that are not plain Latin-1 are re-encoded with the detected charset
		if (!EncodingConverter.isLatin1Text(value, isUnicode)) {
			CharsetDetector detector = new CharsetDetector();
			detector.appendString(value);
			CodePage encoding = CodePages.getEncodingByCodePage(detector.detect());
			detector.clear();
			value = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{encoding.getWebName(), NumberUtil.encodeBytes(encoding.getBytes(value))});
		}

		name = ResponseCodeTable.canonicalName(name);
		if (ResponseCodeTable.isFlagged(name)) {
			replaceValue(name, value);
		} else if (insertFirst) {
			addValue(name, value, true);
		} else {
			add_(name, value);
		}
	}

	/** 
	 Sets a field value with the specified name.
	 
	 @param name The field name.
	 @param value The field value.
	*/
	public final void set(String name, String value) {
		if (name == null) {
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
		if (value == null) {
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
		if (StringHelper.areEqual(name, StringHelper.EMPTY)) {
			throw new ArgumentException(StringHelper.format("The parameter '{0}' cannot be an empty string.", new Object[]{ResourceStringDecoder.decode(new byte[]{})}), ResourceStringDecoder.decode(new byte[]{}));
		}
		if (StringHelper.areEqual(value, StringHelper.EMPTY)) {
			throw new ArgumentException(StringHelper.format("The parameter '{0}' cannot be an empty string.", new Object[]{ResourceStringDecoder.decode(new byte[]{})}), ResourceStringDecoder.decode(new byte[]{}));
		}

		boolean forceUnicode;
		forceUnicode = false;

		if (!EncodingConverter.isValidAsciiHeader(name, forceUnicode)) {
			throw new FormatException("An invalid character was found in header name.");
		}
		if (!EncodingConverter.isLatin1Text(value, forceUnicode)) {
			throw new FormatException("An invalid character was found in header value.");
		}

		name = ResponseCodeTable.canonicalName(name);
		replaceValue(name, value);
	}

	/** 
	 Returns value indicating if message have headers.
	 
	 @return Value indicating if message have headers.
	*/
	public final boolean hasKeys() {
		return keyList.size() > 0;
	}

	/** 
	 Adds or replaces a header field decoded with the specified code page.
	 
	 @param headerField For internal use only
	 @param codePage For internal use only
	*/
	final void setHeader(HeaderField headerField, CodePage codePage) {
		if (headerField == null) {
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
		if (StringHelper.isNullOrEmpty(headerField.getName())) {
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}));
		}

		Object v = HeaderFactory2.decodeHeader(headerField, codePage);
		if (v == null) {
			v = StringHelper.EMPTY;
		}
		Object hf = null;

		List<Object> values;
		if (!valueMap.containsKey(headerField.getName())) {
			values = new List<Object>();
			valueMap.put(headerField.getName(), values);
			keyList.add(headerField.getName());
			values.addItem(v);
		} else {
			values = valueMap.get(headerField.getName());
			if (!keyList.contains(headerField.getName()) || ResponseCodeTable.hasCode(headerField.getName(), 7)) {
				values.set_Item(0, v);
			} else {
				values.addItem(v);
			}
		}

	}

	final void removeKey(String key) {
		if (key != null) {
			valueMap.remove(key);
			for (int i = keyList.size() - 1; i >= 0; i--) {
				if (comparer.equalsT(key, getKey(i))) {
					keyList.remove(i);
				}
			}
		} else {
			nullKeyValues = null;
			for (int i = keyList.size() - 1; i >= 0; i--) {
				if (getKey(i) == null) {
					keyList.remove(i);
				}
			}
		}

		modCount++;
	}

	final void replaceValue(String name, String value) {

		Object v;
		if (!StringHelper.isNullOrEmpty(name)) {
			v = HeaderFactory2.createHeader(name, value);
		} else {
			v = value;
		}
		if (v == null) {
			removeKey(name);
			return;
		}

		List<Object> values = new List<Object>(1);
		values.addItem(v);
		if (findValues(name) != null) {
			if (name == null) {
				nullKeyValues = values;
			} else {
				valueMap.put(name, values);
				modCount++;
			}
		} else {
			putList(name, values);
		}
	}

	final Object getFirstValue(String name) {
		List<Object> values = getValueList(name);
		if (values == null || values.size() < 1) {
			return null;
		} else {
			return values.get_Item(0);
		}
	}

	final List<Object> getValueList(String name) {
		if (StringHelper.isNullOrEmpty(name)) {
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}));
		}

		List<Object> values = null;

		if (valueMap.containsKey(name)) {
			values = valueMap.get(name);
		}
		return values;
	}

	final void putValues(String name, Object value) {
		if (StringHelper.isNullOrEmpty(name)) {
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}));
		}

		List<Object> values = new List<Object>();
		values.addItem(value);
		valueMap.put(name, values);
		if (!keyList.contains(name)) {
			keyList.add(name);
		}
	}

	final void addObject(String name, Object value) {
		List<Object> list = findValues(name);
		if (list == null) {
			list = new List<Object>(1);
			if (value != null) {
				list.addItem(value);
			}
			putList(name, list);
		} else {
			if (value != null) {
				list.addItem(value);
			}
		}
	}

	private static String joinValues(List<Object> values) {
		if (values == null || values.size() < 1) {
			return null;
		} else {
			if (values.size() == 1) {
				return HeaderFactory2.toDisplayString(values.get_Item(0));
			} else {
				StringAccumulator result = new StringAccumulator(HeaderFactory2.toDisplayString(values.get_Item(0)));

				for (int i = 1; i < values.size(); i++) {
					result.appendChar(',');
					result.append(HeaderFactory2.toDisplayString(values.get_Item(i)));
				}
				return result.toString();
			}
		}
	}

	private static String[] toStringArray(List<Object> values) {
		if (values == null || values.size() < 1) {
			return null;
		} else {
			String[] result = new String[values.size()];
			for (int i = 0; i < values.size(); i++) {
				result[i] = HeaderFactory2.toDisplayString(values.get_Item(i));
			}
			return result;
		}
	}

	private static String decodeValue(String name, String value) {
		if (name == null) {
			return value;
		}

		switch (headerSpec.indexOf(StringHelper.toLowerInvariant(name))) {
			case 0:
				value = StringHelper.replace(value, ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
				return StringHelper.replace(value, ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
			case 1:
				return StringHelper.replace(value, ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
			default:
				return value;
		}
	}

	private String getJoinedValue(String name) {
		return decodeValue(name, joinValues(findValues(name)));
	}

	private List<Object> findValues(String name) {
		if (name != null) {
			return valueMap.get(name);
		}
		return nullKeyValues;
	}

	private final IGenericEqualityComparer<String> comparer;

	private final boolean ignoreCase = false;
	private java.util.List<String> keyList;
	private List<Object> nullKeyValues;
	private java.util.Map<String, List<Object>> valueMap;
	private static final StringComparer defaultComparer;

	/// <summary>
	/// Initializes a new instance of the HeaderCollection class using explicit equality comparer
	/// </summary>
	/// <param name="comparer">Equality comparer to use to compare keys</param>
	HeaderCollection(IGenericEqualityComparer<String> comparer) {
		this.comparer = (comparer == null) ? defaultComparer : comparer;
		reset();
	}
	/// <summary>
	/// Initializes a new instance of the HeaderCollection class.
	/// </summary>
	public HeaderCollection() {
		this(defaultComparer);
	}
	/// <summary>
	/// Initializes a new instance of the HeaderCollection class by copying
	/// from existing collection.
	/// </summary>
	/// <param name="col">Source collection to copy</param>
	public HeaderCollection(HeaderCollection col) {
		this((col != null) ? col.comparer : null);
		add(col);
	}

	private void reset() {
		keyList = new java.util.ArrayList<String>();
		keys = java.util.Collections.unmodifiableList(keyList);

		valueMap = new java.util.concurrent.ConcurrentSkipListMap<String, List<Object>>(String.CASE_INSENSITIVE_ORDER);
		nullKeyValues = null;
		modCount++;
	}



	private void putList(String name, List<Object> list) {

		if (name != null) {
			if (!valueMap.containsKey(name)) {
				valueMap.put(name, list);
			}
		} else if (nullKeyValues == null) {
			nullKeyValues = list;
		}
		if (!keyList.contains(name)) {
			keyList.add(name);
		}
		modCount++;
	}

	@Override
	public int size() {
		return keyList.size();
	}

	public final boolean isReadOnly() {
		throw new NotImplementedException();
	}

	public final void add(String item) {
		add_(item, null);
	}

	public void clear() {

		reset();
	}

	public final boolean contains(String item) {
		return (item != null && valueMap.containsKey(item)) || (item == null && nullKeyValues != null);
	}

	public final void copyTo(String[] array, int arrayIndex) {
		if (array == null) {
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
		if (Array.boxing(array).getRank() != 1) {
			throw new ArgumentException("Rank should be 1.");
		}
		if (arrayIndex < 0) {

			throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[]{}), StringHelper.format("Index out of range: {0}", new Object[]{IntegerConverter.format(arrayIndex, CultureHelper.getCurrentCulture())}));
		}
		if ((array.length - arrayIndex) < size()) {
			throw new ArgumentException("array.Length - index < _entriesArray.Count");
		}
		for (int i = 0; i < size(); i++) {
			array[i + arrayIndex] = get(i);
		}
	}

	public final boolean remove(String item) {
		if (item == null) {
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
		if (item.length() == 0) {
			throw new ArgumentException(StringHelper.format("The parameter '{0}' cannot be an empty string.", new Object[]{ResourceStringDecoder.decode(new byte[]{})}), ResourceStringDecoder.decode(new byte[]{}));
		}

		boolean result = contains(item);
		removeKey(item);
		return result;
	}

	@Override
	public final IGenericEnumerator<String> iterator() {
		return List.fromJava(getKeys()).iterator();
	}

	@Override
	public void copyTo(Array dest, int index) {
		copyTo((String[]) (String[]) Array.unboxing(dest), index);
	}

	@Override
	public Object getSyncRoot() {
		return null;
	}

	@Override
	public boolean isSynchronized() {
		return false;
	}

	private int modCount;
	private static final com.aspose.email.internal.util.CharsetMap headerSpec = new com.aspose.email.internal.util.CharsetMap(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));

	static {
		defaultComparer = StringComparer.getInstance();
	}
}
