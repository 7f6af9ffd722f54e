/*
 * Maps a property descriptor to a typed comparison field for the owning query builder. get_Item
 * names the field from the descriptor text, picks a field class by data type, and caches it so
 * equal descriptors reuse one instance.
 */
package com.aspose.email;

import com.aspose.email.internal.core.NumberUtil;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.system.collections.generic.Dictionary;

/** 
 Represents extended properties comparison field item.
*/
public class ExtendedPropertiesComparisonField extends ComparisonField {
	static final String namePrefix = ResourceStringDecoder.decode(new byte[] {});
	/**
	 * Entries are added only on a first successful lookup and never removed.
	 */
	private final Dictionary<PropertyDescriptor, ComparisonField> fieldCache = new Dictionary<PropertyDescriptor, ComparisonField>();

	ExtendedPropertiesComparisonField(ExchangeQueryBuilder owner) {
		super(ResourceStringDecoder.decode(new byte[] {}), owner);
	}

	public final ComparisonField get_Item(PropertyDescriptor propDescriptor) {
		if (propDescriptor == null) {
			throw new AsposeArgumentNullException("Parameter '{0}' can not be null",
					ResourceStringDecoder.decode(new byte[] {}));
		}

		// The field name is derived from the encoded descriptor text
		String propId = propDescriptor.toString();
		// The hex text holds only hex digits, whatever characters the descriptor text contains.
		propId = NumberUtil.toHexString(TextEncoding.getInstance().getBytes(propId));
		propId = StringHelper.concat(new String[] { namePrefix, propId });
		ComparisonField field = null;
		if (fieldCache.containsKey(propDescriptor)) {
			field = fieldCache.get_Item(propDescriptor);
		} else {
			// Several type codes share one field class; an unlisted code throws before anything is
			// cached, so repeating that descriptor throws again.
			switch (propDescriptor.getDataType()) {
			case 2:
			case 3:
			case 20:
				field = new LongComparisonField(propId, owner);
				break;
			case 4:
			case 5:
				field = new DoubleComparisonField(propId, owner);
				break;
			case 11:
				field = new BoolComparisonField(propId, owner);
				break;
			case 30:
			case 31:
				field = new StringComparisonField(propId, owner);
				break;
			case 64:
				field = new DateComparisonField(propId, owner);
				break;
			case 258:
				field = new BinaryComparisonField(propId, owner);
				break;
			default:
				throw new AsposeNotSupportedException();
			}

			fieldCache.addItem(propDescriptor, field);
		}

		return field;
	}
}
