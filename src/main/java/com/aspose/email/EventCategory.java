package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.IntegerFormatter;

/** 
 Structure to have ability to create custom event&#39;s categories.
*/
public class EventCategory {
    /** 
     Represents the category with Custom category value and default description.
    */
    public static final String CUSTOM_VALUE = ResourceStringDecoder.decode(new byte[]{});
    /** 
     Represents the category with Birthday category value and default description.
    */
    public static final String BIRTHDAY_VALUE = ResourceStringDecoder.decode(new byte[]{});
    /** 
     Represents the category with Anniversary category value and default description.
    */
    public static final String ANNIVERSARY_VALUE = ResourceStringDecoder.decode(new byte[]{});

    private static final EventCategory birthday = new EventCategory(BIRTHDAY_VALUE, StringHelper.EMPTY);
    private static final EventCategory anniversary = new EventCategory(ANNIVERSARY_VALUE, StringHelper.EMPTY);
    private static final EventCategory custom = new EventCategory(CUSTOM_VALUE, StringHelper.EMPTY);

    private final String value;
    private final String description;
    private final String label;
    private final int hashCode;

    /** 
     Gets the birthday category.
    */
    public static EventCategory getBirthday() {
        return birthday;
    }

    /** 
     Gets the anniversary category.
    */
    public static EventCategory getAnniversary() {
        return anniversary;
    }

    /** 
     Gets the custom category without description.
    */
    public static EventCategory getCustom() {
        return custom;
    }

    /** 
     Initialize a new instance.
     
     @param value The category value.
     @param description The category description.
    */
    EventCategory(String value, String description) {
        this.value = value;
        this.description = description;
        if (!CUSTOM_VALUE.equals(getValue()))
            label = getValue();
        else {
            label = StringHelper.isNullOrEmpty(getDescription()) ?
                    getValue()
                    : StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{CUSTOM_VALUE, description});
        }
        hashCode = label.hashCode();
    }

    /** 
     Initialize a new instance with a custom value.
     
     @param description The category description.
    */
    public EventCategory(String description) {
        this(CUSTOM_VALUE, description);
    }

    /** 
     The category value.
    */
    public final String getValue() {
        return value;
    }

    /** 
     The category description.
    */
    public final String getDescription() {
        return description;
    }

    /** 
     Returns a string representation of the object.
     
     @return String with category's text.
    */
    @Override
    public String toString() {
        return label;
    }

    /** 
     Gets the unique value, which identifies the category.
     
     @return Hash code of the category's text.
    */
    @Override
    public int hashCode() {
        return hashCode;
    }

    /** 
     Compares object with this one.
     
     @param obj The object to compare.
     @return true if objects have the same text.
    */
    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        EventCategory another = IntegerFormatter.tryCast(obj, EventCategory.class);
        return another != null && equals(another);
    }

    /** 
     Equality operator.
     
     @param lhs The first instance.
     @param rhs The second instance.
     @return if the first instance has the same key.
    */
    public static boolean op_Equality(EventCategory lhs, EventCategory rhs) {
        if (lhs == null && rhs == null)
            return true;
        return (lhs != null && rhs != null) && lhs.equals(rhs);
    }

    /** 
     Inequality operator.
     
     @param lhs The first instance.
     @param rhs The second instance.
     @return if the first instance has different key.
    */
    public static boolean op_Inequality(EventCategory lhs, EventCategory rhs) {
        return !(op_Equality(lhs, rhs));
    }

    /** 
     Compares objects.
     
     @param another The category to compare.
     @return true if objects have the same text.
    */
    public boolean equals(EventCategory another) {
        return another != null && StringHelper.areEqual(toString(), another.toString());
    }
}
