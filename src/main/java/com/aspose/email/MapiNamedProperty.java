/*
 * Models a named property: a property set id paired with either a numeric or a string name,
 * carrying the tag, data, name and multi-value entries of a plain MapiProperty. The non-default
 * constructors set kind and then call initialize, which copies the wrapped property's state,
 * stores the name and set id, and resolves the oom value. Instances can also be filled from an
 * 8-byte record through readFromBytes, with normalizeString supplying the name afterwards. toBytes
 * and toBytesResolved write that same 8-byte layout back, and computeKey derives a 32-bit key from
 * the numeric id or from a hash of the string name. A static name table, shared by all instances
 * and filled once under a lock, supplies oom for numeric names.
 */
package com.aspose.email;

import com.aspose.email.internal.text.CodePage;
import com.aspose.email.internal.core.ArrayCopy;
import com.aspose.email.internal.lang.IntegerParser;
import com.aspose.email.internal.lang.NumberFormatter;
import com.aspose.email.internal.core.NumberUtil;
import com.aspose.email.internal.core.PropertySetId;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.exceptions.ArgumentNullException;

import java.util.UUID;

/**
 * 
 * Represents named MAPI properties. 
 *        
 */
public final class MapiNamedProperty extends MapiProperty {
	/**
	 * Guards the one-time filling of PROPERTY_NAMES, so that two threads calling initialize for
	 * the first time at once don't both run formatBytes.
	 */
	private static final Object LOCK = new Object();
	/**
	 * Maps numeric name ids to the value returned by getOom. It stays empty until the first
	 * initialize call fills it through formatBytes, and after that it is only read.
	 */
	private static final Dictionary<Integer, String> PROPERTY_NAMES = new Dictionary<Integer, String>();

	/**
	 * Initializes a new instance of the MapiNamedProperty class.
	 *  
	 */
	public MapiNamedProperty() {
	}
    
	/**
	 * Initializes a new instance of the MapiNamedProperty class with specified arguments.
	 * @param propertyTag
	 * @param nameIdentifier
	 * @param propertyGuid
	 * @param propertyValue
	 */
	public MapiNamedProperty(long propertyTag, String nameIdentifier,
			UUID propertyGuid, byte[] propertyValue) {		
		// Converts the UUID to the internal PropertySetId form and delegates to the
		// package-private string-name constructor, which does the name validation.
		this(propertyTag, nameIdentifier, PropertySetId.fromUuid(propertyGuid), propertyValue);
	}
	

	/**
	 * String-named variant. It rejects a null or empty name before any state is set, marks the
	 * property as string-identified, and hands the rest to initialize.
	 */
	MapiNamedProperty(long propertyTag, String nameIdentifier,
			PropertySetId propertyGuid, byte[] propertyValue) {
		if (StringHelper.isNullOrEmpty(nameIdentifier)) {
			// Empty names are rejected as well as null ones, so an empty string never reaches
			// initialize or the name hash used by computeKey and toBytesResolved.
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		}

		// kind must be set before initialize runs, because initialize chooses the oom branch from
		// it. With kind 1, oom becomes the empty string and no table lookup is made.
		this.kind = 1;
		// The tag and value are wrapped in a plain MapiProperty first, so that initialize can copy
		// them through the same accessors it uses for any other property.
		initialize(propertyGuid.cloneValue(), nameIdentifier, new MapiProperty(propertyTag, propertyValue));
	}	

	/**
	 * Initializes a new instance of the MapiNamedProperty class with specified arguments.
	 * @param propertyTag
	 * @param nameIdentifier
	 * @param propertyGuid
	 * @param propertyValue
	 */
	public MapiNamedProperty(long propertyTag, long nameIdentifier,
			UUID propertyGuid, byte[] propertyValue) {
		// Converts the UUID and delegates to the package-private numeric-name constructor.
		this(propertyTag, nameIdentifier, PropertySetId.fromUuid(propertyGuid), propertyValue);
	}

	/**
	 * Numeric-named variant. The identifier is not checked, so any long value is accepted and
	 * formatted.
	 */
	MapiNamedProperty(long propertyTag, long nameIdentifier,
			PropertySetId propertyGuid, byte[] propertyValue) {

		// Setting kind to 0 before initialize makes initialize look the id up in PROPERTY_NAMES.
		this.kind = 0;
		// The number is stored as a string made with the "X" pattern, for example 32773 becomes
		// "8005". initialize parses this string back into a number to find the table entry.
		initialize(propertyGuid.cloneValue(), NumberFormatter.format(nameIdentifier, "X"),
				new MapiProperty(propertyTag, propertyValue));
	}

	/**
	 * Gets the name identifier of the property: the string name when the Kind property is 0x00000001,
	 * otherwise the numeric identifier written as a string.
	 */
	private String nameId;

	/**
	 * Returns the string set by a constructor or by normalizeString. It is null on an instance
	 * made with the default constructor until normalizeString is called.
	 */
	public final String getNameId() {
		return nameId;
	}

	/**
	 * Gets a value that specifies the field kind (MNID_ID or MNID_STRING).
	 * A zero value indicates that the property is identified by an integer-based LID.
	 * A value of one indicates that the property is identified by a string-based LID.
	 *  
	 */
	private int kind;

	/**
	 * 0 for numeric names and 1 for string names. It is set by the constructors or taken from the
	 * low bit of the flags word in readFromBytes.
	 */
	public final int getKind() {
		return kind;
	}

	/**
	 * Gets the name of the Outlook Object Model (OOM) property if available.
	 *  
	 */
	private String oom;

	/**
	 * Null when a numeric id has no entry in the table, because initialize assigns oom only when
	 * the key is found. It is empty for string names, and also when the table entry itself is
	 * null.
	 */
	public final String getOom() {
		return oom;
	}

	/** 
	 * 
	 * Gets GUID of property .
	 *  
	 * @return Guid of named property.
	 */
	public final UUID getGuid() {
		// Builds a new UUID from the stored set id on each call, so any change made through the
		// object returned by joinMVEntries shows up in later results.
		return PropertySetId.toUuid(joinMVEntries());
	}

	/**
	 * Returns the guidValue field itself, not a copy, so package code that changes the returned
	 * object changes this property's set id.
	 */
	PropertySetId joinMVEntries() {
		return guidValue;
	}

	/**
	 * Starts as a fresh PropertySetId, so that copyTo in initialize has a target and getGuid has a
	 * value even on a default-constructed instance.
	 */
	private PropertySetId guidValue = new PropertySetId();
	/**
	 * Occupies bytes 6-7 of the 8-byte record and is read and written as an unsigned 16-bit value.
	 */
	int index;

	/**
	 * Held in bits 1-15 of the flags word at bytes 4-5, beside the kind bit. A value above 32767
	 * loses its top bit when shifted left by one into 16 bits.
	 */
	int nameIndex;

	/**
	 * Unsigned 32-bit value held in a long. It fills bytes 0-3 of the record written by toBytes,
	 * and in computeKey it is masked to 32 bits before use.
	 */
	long propId;

	/**
	 * Fills the shared name table with one entry per known numeric id. initialize calls it only
	 * while holding LOCK and only when the table is empty. Ids not added here leave oom unset for
	 * numeric names.
	 */
	static void formatBytes() {
		// The keys start with a low block from 1 upward; an entry is found only when the parsed
		// nameId equals the key exactly.
		PROPERTY_NAMES.addItem(1, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(2, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(3, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(4, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(5, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(6, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(7, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(8, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(9, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(10, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(11, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(12, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(17, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(18, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(19, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(20, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(26, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(28, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(29, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(36, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(38, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(40, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(41, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(42, ResourceStringDecoder.decode(new byte[] {}));
		// From here the keys are 32768 or more, so the high bit of a 16-bit id is set in each of
		// them.
		PROPERTY_NAMES.addItem(32770, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32773, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32774, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32775, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32782, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32784, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32789, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32794, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32795, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32796, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32802, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32803, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32805, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32806, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32807, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32808, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32809, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32811, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32812, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32813, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32832, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32833, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32837, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32838, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32839, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32840, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32841, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32842, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32844, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32845, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32846, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32847, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32848, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32849, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32850, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32851, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32852, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32853, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32866, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32896, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32898, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32899, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32900, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32901, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32903, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32912, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32913, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32914, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32915, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32916, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32917, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32928, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32929, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32930, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32931, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32932, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32933, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32946, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32947, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32948, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32949, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32962, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32963, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32964, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32965, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32978, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32979, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32980, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32981, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32984, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32986, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32987, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32988, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(32989, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33025, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33026, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33027, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33028, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33029, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33031, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33032, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33033, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33039, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33040, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33041, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33042, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33043, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33045, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33046, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33047, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33049, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33050, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33051, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33052, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33054, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33055, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33056, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33057, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33058, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33059, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33060, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33061, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33062, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33063, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33065, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33066, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33068, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33280, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33281, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33282, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33283, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33284, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33285, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33286, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33287, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33288, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33289, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33290, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33292, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33293, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33294, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33299, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33300, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33301, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33302, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33303, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33304, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33312, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33315, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33316, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33320, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33321, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33323, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33328, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33329, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33330, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33331, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33332, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33333, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33334, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33335, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33336, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33338, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33339, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33340, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33341, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33344, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33345, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33346, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33347, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33348, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33349, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33350, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33351, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33352, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33353, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33360, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33361, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33366, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33367, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33369, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33370, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33374, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33375, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(33376, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34049, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34050, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34051, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34054, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34062, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34064, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34068, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34070, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34071, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34072, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34073, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34074, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34076, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34077, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34078, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34079, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34080, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34084, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34096, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34100, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34101, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34102, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34103, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34104, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34105, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34106, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34115, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34116, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34117, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34130, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34132, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34144, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34176, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34177, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34178, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34180, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34181, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34182, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34204, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34208, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34209, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34212, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34225, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34229, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34230, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34231, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34232, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34234, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34237, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34239, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34240, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34560, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34566, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34567, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34568, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34572, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34574, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34575, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34576, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34577, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(34578, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35072, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35073, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35074, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35075, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35076, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35077, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35078, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35328, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35329, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35330, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35331, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35332, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35333, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35334, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35335, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35336, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35337, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35338, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35339, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35340, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35341, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35342, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35343, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35344, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35347, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35348, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35349, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35351, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35352, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35353, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35354, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35355, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35356, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35357, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35358, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35359, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35361, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35362, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35363, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35364, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35365, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35366, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35367, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35368, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35369, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35370, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35371, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35372, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35373, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35374, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35375, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35392, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35393, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35394, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35395, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35396, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35397, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35398, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35399, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35400, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35401, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35403, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35404, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35405, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35406, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35407, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35409, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35413, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35414, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35419, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35420, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35424, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35584, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35586, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35587, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35588, ResourceStringDecoder.decode(new byte[] {}));
		PROPERTY_NAMES.addItem(35589, ResourceStringDecoder.decode(new byte[] {}));
		// Added last although it is smaller than the keys before it; lookups go by key, so where
		// it is added has no effect on finding it.
		PROPERTY_NAMES.addItem(9000, ResourceStringDecoder.decode(new byte[] {}));
	}

	/**
	 * Parses one 8-byte record at offset start: bytes 0-3 give propId, bytes 4-5 a flags word, and
	 * bytes 6-7 index. The caller must supply at least start + 8 bytes. It sets neither nameId nor
	 * guidValue; normalizeString supplies the name afterwards.
	 */
	final void readFromBytes(byte[] fields, int start) {
		propId = BitConverter.toUInt32(fields, start);
		// The flags word packs nameIndex and kind together. For example, a value of 5 (binary 101)
		// yields nameIndex 2 and kind 1.
		int i = BitConverter.toUInt16(fields, start + 4);
		// Dropping the low bit leaves the 15-bit name index.
		nameIndex = i >> 1;
		// The low bit alone decides between a numeric (0) and a string (1) name, so kind can only
		// be 0 or 1 here.
		kind = i & 1;
		// Read last, from the final two bytes of the record.
		index = BitConverter.toUInt16(fields, start + 6);
	}

	/**
	 * Stores the name as given, with no check or trimming. For string-kind records read by
	 * readFromBytes, it must run before computeKey or toBytesResolved, because both hash nameId.
	 */
	final void normalizeString(String name) {
		nameId = name;
	}

	/**
	 * Derives a 32-bit key. Its high 16 bits hold 4096 plus a remainder modulo 31, and its low 16
	 * bits always hold 258. Because % binds tighter than +, only the XOR result is reduced, so the
	 * high half stays between 4096 and 4126.
	 */
	final long computeKey() {
		if (getKind() == 0) {
			// Example: propId 32769 and nameIndex 2 give 32769 XOR 4 = 32773, and 32773 % 31 = 6,
			// so code is 4102. The mask limits propId to its low 32 bits before the XOR.
			long code = NumberUtil.toUInt16(Long.valueOf(4096L + ((propId & 4294967295L) ^ (nameIndex << 1)) % 31L));
			// Continuing the example, 4102 shifted left by 16 is 268828672, and ORing in 258 gives
			// 268828930 (0x10060102).
			return (code & 65535) << 16 | 258;
		}

		// For string names, a hash of the name's bytes in the default code page takes the place of
		// propId. The mask turns a negative hash result into its unsigned 32-bit value.
		long hashBytes = MapiPropertyHelper
				.hashBytes(CodePage.getEncoding().getBytes(nameId)) & 4294967295L;
		// Here the XOR operand has its low bit set, as in the flags word for kind 1. For the same
		// value and nameIndex, the XOR result therefore differs by exactly one from the numeric
		// branch's, and so the remainder differs too.
		long code = NumberUtil.toUInt16(Long.valueOf(4096L + ((hashBytes) ^ (nameIndex << 1 | 0x01)) % 31L));
		return (code & 65535) << 16 | 258;
	}

	/**
	 * Writes the same layout as toBytes, except that for string names the first four bytes hold
	 * the hash of the encoded name instead of propId. This matches the value computeKey uses for
	 * the same kind.
	 */
	final byte[] toBytesResolved() {
		// Fixed 8-byte record; each of the three parts below is copied to its own offset.
		byte[] res = new byte[8];
		// Choosing by kind means a string-named entry needs nameId set first, or encoding the name
		// fails.
		byte[] data = getKind() == 0 ? BitConverter.getBytesUInt32(propId)
				: BitConverter.getBytesUInt32(MapiPropertyHelper
						.hashBytes(CodePage.getEncoding().getBytes(nameId)));
		// The 32-bit id or hash goes to offset 0.
		ArrayCopy.copy(Array.boxing(data), 0, Array.boxing(res), 0, 4);
		data = BitConverter.getBytesUInt16(index);
		// index goes to offset 6, the last two bytes, as readFromBytes expects.
		ArrayCopy.copy(Array.boxing(data), 0, Array.boxing(res), 6, 2);
		// Rebuilds the flags word as the inverse of readFromBytes: nameIndex 2 with kind 1 gives
		// 5.
		data = BitConverter.getBytesUInt16(nameIndex << 1 | kind);
		// The flags word goes to offset 4; the writes use separate ranges, so their order doesn't
		// matter.
		ArrayCopy.copy(Array.boxing(data), 0, Array.boxing(res), 4, 2);

		// Every byte of res is covered by one of the three copies.
		return res;
	}

	/**
	 * Writes propId, the flags word and index in the layout readFromBytes reads, so reading its
	 * output back restores those three fields whatever the kind.
	 */
	final byte[] toBytes() {
		byte[] res = new byte[8];
		// propId is written for both kinds here, unlike toBytesResolved.
		byte[] data = BitConverter.getBytesUInt32(propId);
		ArrayCopy.copy(Array.boxing(data), 0, Array.boxing(res), 0, 4);
		// index occupies bytes 6-7.
		data = BitConverter.getBytesUInt16(index);
		ArrayCopy.copy(Array.boxing(data), 0, Array.boxing(res), 6, 2);
		// nameIndex is shifted past the kind bit; a nameIndex over 32767 loses its top bit in the
		// 16-bit value.
		data = BitConverter.getBytesUInt16(nameIndex << 1 | kind);
		ArrayCopy.copy(Array.boxing(data), 0, Array.boxing(res), 4, 2);

		// Returns a fresh array on each call.
		return res;
	}
	

	/**
	 * Shared setup for the non-default constructors. It copies tag, data and name, records the
	 * name and set id, makes sure the table is filled, resolves oom, and finally takes the
	 * multi-value entries. kind must be set before this call.
	 */
	final void initialize(PropertySetId guid, String nameIdentifier, MapiProperty property) {	        
            // A null property throws here, before any field of this instance changes.
            ArgumentChecks.checkNotNull(property, ResourceStringDecoder.decode(new byte[] {}));
            
            // Data, tag and name are taken over from the wrapped property, so this instance
            // reports the values passed to the constructor.
            this.setData(property.getData());
            this.setTag(property.getTag());
            this.setName(property.getName());
            // For numeric names this is the formatted string, not the original number.
            this.nameId = nameIdentifier;
            // Writes the given set id into this instance's own guidValue object rather than
            // replacing the field.
            guid.copyTo(guidValue);

            // The unlocked size check skips the lock on every call after the table has been
            // filled.
            if (PROPERTY_NAMES.size() == 0) {
				synchronized(LOCK){
					// Checked again inside the lock, because another thread may have filled the
					// table while this one waited; without this check formatBytes could run twice.
					if (PROPERTY_NAMES.size() == 0) {
						MapiNamedProperty.formatBytes();
					}
				}
            }

            // Only numeric names are looked up; a nameId that doesn't parse would fail at this
            // point.
            if (kind == 0) {
				// numeric names are looked up by their hexadecimal value
				if (PROPERTY_NAMES.containsKey(IntegerParser.parse(nameId, 512))) {
					// Reads the entry found by containsKey, parsing nameId a second time to get
					// the same key.
					String name = PROPERTY_NAMES.get_Item(IntegerParser.parse(nameId, 512));
					// A null entry is turned into the empty string, so oom is null only when the
					// key is absent.
					oom = name == null ? StringHelper.Empty : name;
				}
			} else {  
				// String names have no table lookup, so their oom is always empty.
				oom = StringHelper.Empty;
			}
            
            // Multi-value entries are added last, after the tag and data are in place.
            addMVEntries(property.getMVEntries() ); 
      }
}
