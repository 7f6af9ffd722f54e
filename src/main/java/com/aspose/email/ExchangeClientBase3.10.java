package com.aspose.email;

import com.aspose.email.internal.core.Decimal;
import com.aspose.email.internal.lang.NumberFormatter;
import com.aspose.email.internal.core.NumberUtil;
import com.aspose.email.internal.core.PropertySetId;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.runtime.TypeHelper;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.regex.StringFormatter;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BasePathToElementType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MapiPropertyTypeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfPropertyValuesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToExtendedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ServerVersionInfo;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;

abstract class ExchangeClientBase3 extends EWSClient {
    /**
     * Gets the version of server;
     */
    protected ServerVersionInfo serverVersion;

    static final Dictionary<PropertyDescriptor, PropertyIdResolver> resolvers = new Dictionary<>();

    abstract static class PropertyIdResolver {
        abstract int resolve(String itemId);
    }

    static ExtendedPropertyType toExtendedProperty(PropertyDescriptor pd, Object val, String timeZone) {
        PathToExtendedFieldType ext = toPathToExtendedField(pd);
        ExtendedPropertyType type = new ExtendedPropertyType();
        List<String> items = new List<String>();
        type.setExtendedFieldURI(ext);

        int dataType = 999999;
        NonEmptyArrayOfPropertyValuesType value = new NonEmptyArrayOfPropertyValuesType();

        if (val == null) {
            return type;
        }

        switch (pd.getDataType()) {
            case 0:
            case 1:
            case 10:
            case 13:
            case 251:
            case 253:
            case 254:
                type.setItem(val.toString());
                break;
            case 2:
            case 3:
            case 20:
                type.setItem(val == null ? null : val.toString());
                break;
            case 4:
            case 5:
            {
                double d = NumberUtil.toDouble(val);
                type.setItem(StringHelper.replace(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                        new Object[]{IntegerFormatter.box(d)}), ',', '.'));
            }
            break;
            case 6:
                type.setItem(NumberFormatter.format(IntegerFormatter.convertDecimalTo(Decimal.multiply(NumberUtil.toDecimal(val).Clone(),
                        IntegerFormatter.convertTo(Integer.valueOf(10000), 9)), 15)));
                break;
            case 7:
            {
                double oleDate = 0.0;
                double d;
                if (!IntegerFormatter.isInstance(val, String.class)
                        && !IntegerFormatter.isInstance(val, Float.class)
                        && !IntegerFormatter.isInstance(val, Double.class)
                        && !IntegerFormatter.isInstance(val, Decimal.class)) {
                    if (!IntegerFormatter.isInstance(val, DateTime.class)) {
                        throw new AsposeNotSupportedException("Unsupported value type: '{0}'", TypeHelper.getType(val));
                    }
                    d = OleDateConverter.toOleDate(IntegerFormatter.unboxAs(val, DateTime.class).Clone());
                } else {
                    d = NumberUtil.toDouble(val);
                }
                type.setItem(StringHelper.replace(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                        new Object[]{IntegerFormatter.box(d)}), ',', '.'));
            }
            break;
            case 11:
                type.setItem(NumberUtil.toBoolean(val) ? "1" : "0");
                break;
            case 258:
                // if this value is binary type only
            {
                if (IntegerFormatter.isInstance(val, String.class)) {
                    type.setItem((String) val);
                }
                // if this value is binary array type
                else if (IntegerFormatter.isInstance(val, byte[].class)) {
                    byte[] byteArray = IntegerFormatter.castTo(val, byte[].class);
                    type.setItem(NumberUtil.toBase64String(byteArray));
                }
                // if this value is binary list type
                else if (firstElementIsInstance(val, Byte.class)) {
                    // turn binary array list into byte array
                    Iterable<Byte> l = (Iterable<Byte>) val;
                    java.io.ByteArrayOutputStream bs = new java.io.ByteArrayOutputStream();

                    for (byte b : l) {
                        bs.write(b);
                    }

                    byte[] byteArray = bs.toByteArray();

                    // convert the array into base64 string
                    type.setItem(NumberUtil.toBase64String(byteArray));
                } else {
                    throw new AsposeNotSupportedException("Value '{0}' does not supported", TypeHelper.getType(val));
                }
            }
            break;
            case 64:
            {
                DateTime d = new DateTime();
                if (IntegerFormatter.isInstance(val, String.class)) {
                    String aString = IntegerFormatter.tryCast(val, String.class);
                    DateTime.parse(aString).CloneTo(d);
                } else if (IntegerFormatter.isInstance(val, DateTime.class)) {
                    IntegerFormatter.unboxAs(val, DateTime.class).CloneTo(d);
                } else {
                    throw new AsposeNotSupportedException("Unsupported value type: '{0}'", TypeHelper.getType(val));
                }
                d = convertToUniversalTime(d.Clone(), timeZone);
                type.setItem(d.toString(ResourceStringDecoder.decode(new byte[]{})));
            }
            break;
            case 72:
            {
                PropertySetId propertySetId = new PropertySetId();
                String aString = IntegerFormatter.tryCast(val, String.class);
                if (aString != null) {
                    propertySetId = new PropertySetId(aString);
                } else if (IntegerFormatter.isInstance(val, PropertySetId.class)) {
                    PropertySetId aPropertySetId = IntegerFormatter.unboxAs(val, PropertySetId.class);
                    aPropertySetId.CloneTo(propertySetId);
                } else {
                    throw new AsposeNotSupportedException("Unsupported value type: '{0}'", TypeHelper.getType(val));
                }

                type.setItem(propertySetId.toString());
            }
            break;

            case 30:
            case 31:
                type.setItem(val == null ? null : encodeText(val.toString()));
                break;

            // Multiple values
            case 4098:
            case 4099:
            case 4116:
            {
                // integer vectors come either as primitive arrays or as boxed iterables
                if (IntegerFormatter.isInstance(val, long[].class)) {
                    for (long entry : (long[]) (long[]) val) {
                        items.addItem(entry + ("")); // long value to string
                    }
                } else if (IntegerFormatter.isInstance(val, int[].class)) {
                    for (long entry : (int[]) (int[]) val) {
                        items.addItem(entry + ("")); // int value to string
                    }
                } else if (IntegerFormatter.isInstance(val, short[].class)) {
                    for (short entry : (short[]) (short[]) val) {
                        items.addItem(entry + ("")); // short value to string
                    }
                } else if (firstElementIsInstance(val, Long.class) || firstElementIsInstance(val, Integer.class) || firstElementIsInstance(val, Short.class)) {
                    for (Object entry : IntegerFormatter.tryCast(val, Iterable.class)) {
                        items.addItem(entry.toString());
                    }
                } else {
                    throw new AsposeNotSupportedException("Value '{0}' does not supported", TypeHelper.getType(val));
                }

                return withItems(items, type);
            }

            case 4126:
            case 4127:
            {
                if (firstElementIsInstance(val, String.class)) {
                    for (String item : (Iterable<String>) val) {
                        items.add(encodeText(item));
                    }
                } else {
                    throw new AsposeNotSupportedException("Value '{0}' does not supported", TypeHelper.getType(val));
                }

                return withItems(items, type);
            }

            case 4100:
            {
                if (firstElementIsInstance(val, Float.class)) {
                    for (float item : (Iterable<Float>) val) {
                        items.addItem(StringHelper.replace(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                                new Object[]{IntegerFormatter.box(item)}), ',', '.'));
                    }
                } else {
                    throw new AsposeNotSupportedException("Value '{0}' does not supported", TypeHelper.getType(val));
                }

                return withItems(items, type);
            }

            case 4101:
            {
                if (firstElementIsInstance(val, Double.class)) {
                    for (double item : (Iterable<Double>) val) {
                        items.addItem(StringHelper.replace(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                                new Object[]{IntegerFormatter.box(item)}), ',', '.'));
                    }
                } else {
                    throw new AsposeNotSupportedException("Value '{0}' does not supported", TypeHelper.getType(val));
                }

                return withItems(items, type);
            }

            case 4102:
            {
                if (firstElementIsInstance(val, Decimal.class)) {
                    for (Decimal item : (Iterable<Decimal>) val) {
                        items.addItem(NumberFormatter.format(IntegerFormatter.convertDecimalTo(Decimal.multiply(item,
                                IntegerFormatter.convertTo(Integer.valueOf(10000), 9)), 15)));
                    }
                } else {
                    throw new AsposeNotSupportedException("Value '{0}' does not supported", TypeHelper.getType(val));
                }

                return withItems(items, type);
            }

            case 4103:
            {
                if (firstElementIsInstance(val, DateTime.class)) {
                    for (DateTime item : (Iterable<DateTime>) val) {
                        items.addItem(StringHelper.replace(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                                new Object[]{IntegerFormatter.box(OleDateConverter.toOleDate(item.Clone()))}), ',', '.'));
                    }
                } else if (firstElementIsInstance(val, Double.class)) {
                    for (double item : (Iterable<Double>) val) {
                        items.addItem(StringHelper.replace(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                                new Object[]{IntegerFormatter.box(item)}), ',', '.'));
                    }
                } else {
                    throw new AsposeNotSupportedException("Value '{0}' does not supported", TypeHelper.getType(val));
                }
                return withItems(items, type);
            }

            case 4107:
            {
                if (firstElementIsInstance(val, Boolean.class)) {
                    for (Boolean item : (Iterable<Boolean>) val) {
                        items.addItem(item.booleanValue() ? "1" : "0");
                    }
                } else {
                    throw new AsposeNotSupportedException("Value '{0}' does not supported", TypeHelper.getType(val));
                }

                return withItems(items, type);
            }

            case 4160:
            {
                if (firstElementIsInstance(val, DateTime.class)) {
                    for (DateTime item : (Iterable<DateTime>) val) {
                        item = convertToUniversalTime(item.Clone(), timeZone);
                        items.addItem(item.toString(ResourceStringDecoder.decode(new byte[]{})));
                    }
                } else {
                    throw new AsposeNotSupportedException("Value '{0}' does not supported", TypeHelper.getType(val));
                }

                return withItems(items, type);
            }

            case 4168:
            {
                if (firstElementIsInstance(val, PropertySetId.class)) {
                    for (PropertySetId guid : (Iterable<PropertySetId>) val) {
                        items.addItem(guid.toString());
                    }
                } else {
                    throw new AsposeNotSupportedException("Value '{0}' does not supported", TypeHelper.getType(val));
                }

                return withItems(items, type);
            }

            case 4354:
            {
                // if this value is binary array list type
                if (firstElementIsInstance(val, byte[].class)) {
                    Iterable<byte[]> binaryArrayList = (Iterable<byte[]>) val;
                    for (byte[] byteArray : binaryArrayList) {
                        java.io.ByteArrayOutputStream bs = new java.io.ByteArrayOutputStream();

                        for (byte b : byteArray) {
                            bs.write(b);
                        }

                        byte[] ba = bs.toByteArray();

                        items.addItem(NumberUtil.toBase64String(ba));
                    }
                }
                // if this value is binary array type
                else if (IntegerFormatter.isInstance(val, byte[].class)) {
                    byte[] byteArray = IntegerFormatter.tryCast(val, byte[].class);
                    items.addItem(NumberUtil.toBase64String(byteArray));
                }
                // if this value is binary type
                else if (IntegerFormatter.isInstance(val, String.class)) {
                    items.addItem(IntegerFormatter.tryCast(val, String.class));
                } else {
                    throw new AsposeNotSupportedException("Value '{0}' does not supported", TypeHelper.getType(val));
                }
                return withItems(items, type);
            }

            case 999999: {
                return withItems(items, type);
            }

            default:
                throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", IntegerFormatter.box(pd.getDataType()));
        }

        return type;
    }

    private static String encodeText(String text) {
        // removes every match of the pattern from the text
        StringFormatter sb = new StringFormatter(ResourceStringDecoder.decode(new byte[]{}));

        return sb.replace(text, "");
    }

    private static ExtendedPropertyType withItems(List<String> items, ExtendedPropertyType type) {
        NonEmptyArrayOfPropertyValuesType value = new NonEmptyArrayOfPropertyValuesType();
        value.setItems(items.toArray(new String[0]));
        type.setItem(value);

        return type;
    }

    /**
     * Function to convert MAPI type into EWS type.
     *
     * @param type MAPI type.
     * @return EWS type.
     */
    static MapiPropertyTypeType toMapiPropertyType(int type) {
        switch (type) {
            case 30:
            case 31:
                return MapiPropertyTypeType.STRING;
            case 258:
                return MapiPropertyTypeType.BINARY;
            case 11:
                return MapiPropertyTypeType.BOOLEAN;
            case 6:
                return MapiPropertyTypeType.CURRENCY;
            case 7:
                return MapiPropertyTypeType.APPLICATION_TIME;
            case 1:
                return MapiPropertyTypeType.NULL;
            case 10:
                return MapiPropertyTypeType.ERROR;
            case 4:
                return MapiPropertyTypeType.FLOAT;
            case 64:
                return MapiPropertyTypeType.SYSTEM_TIME;
            case 13:
                return MapiPropertyTypeType.OBJECT;
            case 2:
                return MapiPropertyTypeType.SHORT;
            case 3:
                return MapiPropertyTypeType.INTEGER;
            case 4100:
                return MapiPropertyTypeType.FLOAT_ARRAY;
            case 4103:
                return MapiPropertyTypeType.APPLICATION_TIME_ARRAY;
            case 4102:
                return MapiPropertyTypeType.CURRENCY_ARRAY;
            case 72:
                return MapiPropertyTypeType.CLSID;
            case 4099:
                return MapiPropertyTypeType.INTEGER_ARRAY;
            case 4098:
                return MapiPropertyTypeType.SHORT_ARRAY;
            case 20:
                return MapiPropertyTypeType.LONG;
            case 4126:
            case 4127:
                return MapiPropertyTypeType.STRING_ARRAY;
            case 5:
                return MapiPropertyTypeType.DOUBLE;
            case 4101:
                return MapiPropertyTypeType.DOUBLE_ARRAY;
            case 4354:
                return MapiPropertyTypeType.BINARY_ARRAY;
            case 4168:
                return MapiPropertyTypeType.CLSID_ARRAY;
            case 4116:
                return MapiPropertyTypeType.LONG_ARRAY;
            case 4160:
                return MapiPropertyTypeType.SYSTEM_TIME_ARRAY;
            case 0:
            case 251:
            case 253:
            case 254:
            case 4107:
                throw new AsposeArgumentException("Value '{0}' do not supported.", IntegerFormatter.box(type));
            default:
                throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", IntegerFormatter.box(type));
        }
    }

    static int toDataType(MapiPropertyTypeType type) {
        switch (type) {
            case NULL:
                return 1;
            case BINARY:
                return 258;
            case BINARY_ARRAY:
                return 4354;
            case BOOLEAN:
                return 11;
            case OBJECT:
                return 13;
            case STRING:
                return 31;
            case STRING_ARRAY:
                return 4127;
            case SHORT_ARRAY:
                return 4098;
            case DOUBLE_ARRAY:
                return 4101;
            case APPLICATION_TIME_ARRAY:
                return 4103;
            case FLOAT_ARRAY:
                return 4100;
            case LONG_ARRAY:
                return 4116;
            case INTEGER_ARRAY:
                return 4099;
            case CURRENCY_ARRAY:
                return 4102;
            case CLSID_ARRAY:
                return 4168;
            case ERROR:
                return 10;
            case SYSTEM_TIME_ARRAY:
                return 4160;
            case FLOAT:
                return 4;
            case DOUBLE:
                return 5;
            case SHORT:
                return 2;
            case INTEGER:
                return 3;
            case LONG:
                return 20;
            case CURRENCY:
                return 6;
            case APPLICATION_TIME:
                return 7;
            case CLSID:
                return 72;
            case SYSTEM_TIME:
                return 64;
            default:
                throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", IntegerFormatter.box(type));
        }
    }

    /**
     * Function to convert a property descriptor into path element.
     *
     * @param pds Property descriptors.
     * @return EWS path to extended field.
     */
    static BasePathToElementType[] toPathElements(Iterable<PropertyDescriptor> pds) {
        return mergePaths(pds, null, null);
    }

    /**
     * Function to merge two
     * <c>BasePathToElementType</c> list.
     *
     * @param basePathToElements1 List of EWS path to element.
     * @param basePathToElements2 List of EWS path to element.
     * @return EWS path to element list.
     */
    static BasePathToElementType[] mergePathElements(Iterable<BasePathToElementType> basePathToElements1, Iterable<BasePathToElementType> basePathToElements2, int whatever) {
        return mergePaths(null, basePathToElements1, basePathToElements2);
    }

    /**
     * Function to merge a property descriptor list into
     * <c>BasePathToElementType</c> list.
     *
     * @param pds                - Property list of parent.
     * @param basePathToElements - BasePathToElementType list to merge
     * @return EWS path list.
     */
    static BasePathToElementType[] mergeIntoPathElements(Iterable<PropertyDescriptor> pds, Iterable<BasePathToElementType> basePathToElements) {
        return mergePaths(pds, basePathToElements, null);
    }

    static BasePathToElementType[] mergePaths(Iterable<PropertyDescriptor> pds, Iterable<BasePathToElementType> basePathToElements,
                                              Iterable<BasePathToElementType> basePathToElements2) {
        List<PropertyDescriptor> tmpPropertyDescriptors = new List<PropertyDescriptor>();

        List<BasePathToElementType> baseElementList = new List<BasePathToElementType>();
        if (basePathToElements != null) {
            for (BasePathToElementType bf : basePathToElements) {
                PathToExtendedFieldType pe = IntegerFormatter.tryCast(bf, PathToExtendedFieldType.class);

                if (pe != null) {
                    PropertyDescriptor pd = toPropertyDescriptor(pe);

                    if (tmpPropertyDescriptors.indexOf(pd) == -1) {
                        baseElementList.addItem(pe);
                        tmpPropertyDescriptors.addItem(pd);
                    }
                } else {
                    baseElementList.addItem(bf);
                }
            }
        }

        if (basePathToElements2 != null) {
            for (BasePathToElementType bf : basePathToElements2) {
                PathToExtendedFieldType pe = IntegerFormatter.tryCast(bf, PathToExtendedFieldType.class);

                if (pe != null) {
                    PropertyDescriptor pd = toPropertyDescriptor(pe);

                    if (tmpPropertyDescriptors.indexOf(pd) == -1) {
                        baseElementList.addItem(pe);
                        tmpPropertyDescriptors.addItem(pd);
                    }
                } else {
                    baseElementList.addItem(bf);
                }
            }
        }

        if (pds != null) {
            for (PropertyDescriptor pd : pds) {
                if (tmpPropertyDescriptors.indexOf(pd) == -1) {
                    baseElementList.addItem(toPathToExtendedField(pd));
                    tmpPropertyDescriptors.addItem(pd);
                }
            }
        }

        return baseElementList.size() > 0 ? baseElementList.toArray(new BasePathToElementType[0]) : null;
    }

    /**
     * Checks whether the property id lies in one of the ranges treated as named properties.
     *
     * @param propertyDescriptor property to check
     * @return true for ids in a named range
     */
    static boolean isNamedProperty(PidTagPropertyDescriptor propertyDescriptor) {
        if (propertyDescriptor.getId() >= 0x1 && propertyDescriptor.getId() <= 0xBFF) {
            return false;
        }

        if (propertyDescriptor.getId() >= 0xC00 && propertyDescriptor.getId() <= 0xDFF) {
            return false;
        }

        if (propertyDescriptor.getId() >= 0xE00 && propertyDescriptor.getId() <= 0xFFF) {
            return true;
        }

        if (propertyDescriptor.getId() >= 0x1000 && propertyDescriptor.getId() <= 0x2FFF) {
            return false;
        }

        if (propertyDescriptor.getId() >= 0x3000 && propertyDescriptor.getId() <= 0x33FF) {
            return false;
        }

        if (propertyDescriptor.getId() >= 0x3400 && propertyDescriptor.getId() <= 0x35FF) {
            return true;
        }

        if (propertyDescriptor.getId() >= 0x3600 && propertyDescriptor.getId() <= 0x36FF) {
            return false;
        }

        if (propertyDescriptor.getId() >= 0x3700 && propertyDescriptor.getId() <= 0x38FF) {
            return false;
        }

        if (propertyDescriptor.getId() >= 0x3900 && propertyDescriptor.getId() <= 0x39FF) {
            return false;
        }

        if (propertyDescriptor.getId() >= 0x3A00 && propertyDescriptor.getId() <= 0x3BFF) {
            return false;
        }

        if (propertyDescriptor.getId() >= 0x3C00 && propertyDescriptor.getId() <= 0x3CFF) {
            return false;
        }

        if (propertyDescriptor.getId() >= 0x3D00 && propertyDescriptor.getId() <= 0x3DFF) {
            return false;
        }

        if (propertyDescriptor.getId() >= 0x3E00 && propertyDescriptor.getId() <= 0x3EFF) {
            return false;
        }

        if (propertyDescriptor.getId() >= 0x4000 && propertyDescriptor.getId() <= 0x57FF) {
            return false;
        }

        if (propertyDescriptor.getId() >= 0x5800 && propertyDescriptor.getId() <= 0x5FFF) {
            return false;
        }

        if (propertyDescriptor.getId() >= 0x6000 && propertyDescriptor.getId() <= 0x65FF) {
            return true;
        }

        if (propertyDescriptor.getId() >= 0x6600 && propertyDescriptor.getId() <= 0x67FF) {
            return true;
        }

        if (propertyDescriptor.getId() >= 0x6800 && propertyDescriptor.getId() <= 0x7BFF) {
            return false;
        }

        if (propertyDescriptor.getId() >= 0x7C00 && propertyDescriptor.getId() <= 0x7FFF) {
            return true;
        }

        if (propertyDescriptor.getId() >= 0x8000 && propertyDescriptor.getId() <= 0xFFFF) {
            return true;
        }

        return false;
    }
}
