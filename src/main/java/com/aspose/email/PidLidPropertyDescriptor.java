package com.aspose.email;

import com.aspose.email.internal.lang.NumberFormatter;
import com.aspose.email.internal.core.PropertySetId;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.IntegerFormatter;

import java.util.UUID;

public class PidLidPropertyDescriptor extends PropertyDescriptor {
    private final PropertySetId propertySet = new PropertySetId();

    private final long longId;

    private final String descriptorString;

    private final int hash;

    /// <summary>
    /// Initializes a new instance of the <see cref="PidLidPropertyDescriptor"/> class.
    /// </summary>
    /// <param name="longId">The long Id.</param>
    /// <param name="dataType">Type of the data.</param>
    /// <param name="propertySet">The property set.</param>
    public PidLidPropertyDescriptor(long longId, int dataType, UUID propertySet) {
        this(longId, dataType, PropertySetId.fromUuid(propertySet));
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="PidLidPropertyDescriptor"/> class.
    /// </summary>
    /// <param name="longId">The long Id.</param>
    /// <param name="dataType">Type of the data.</param>
    /// <param name="propertySet">The property set.</param>
    PidLidPropertyDescriptor(long longId, int dataType, PropertySetId propertySet) {
        this(StringHelper.EMPTY, longId, dataType, propertySet.copy());
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="PidLidPropertyDescriptor"/> class.
    /// </summary>
    /// <param name="canonicalName">The canonical name.</param>
    /// <param name="longId">The long Id.</param>
    /// <param name="dataType">Type of the data.</param>
    /// <param name="propertySet">The property set.</param>
    public PidLidPropertyDescriptor(String canonicalName, long longId, int dataType, UUID propertySet) {
        this(canonicalName, longId, dataType, PropertySetId.fromUuid(propertySet));

    }

    /// <summary>
    /// Initializes a new instance of the <see cref="PidLidPropertyDescriptor"/> class.
    /// </summary>
    /// <param name="canonicalName">The canonical name.</param>
    /// <param name="longId">The long Id.</param>
    /// <param name="dataType">Type of the data.</param>
    /// <param name="propertySet">The property set.</param>
    PidLidPropertyDescriptor(String canonicalName, long longId, int dataType, PropertySetId propertySet) {
        this(canonicalName, null, longId, dataType, propertySet.copy());

    }

    /// <summary>
    /// Initializes a new instance of the <see cref="PidLidPropertyDescriptor"/> class.
    /// </summary>
    /// <param name="canonicalName">The canonical name.</param>
    /// <param name="displayName">The display name.</param>
    /// <param name="longId">The long Id.</param>
    /// <param name="dataType">Type of the data.</param>
    /// <param name="propertySet">The property set.</param>
    public PidLidPropertyDescriptor(String canonicalName, String displayName, long longId, int dataType, UUID propertySet) {

        this(canonicalName, displayName, longId, dataType, PropertySetId.fromUuid(propertySet));

    }

    /// <summary>
    /// Initializes a new instance of the <see cref="PidLidPropertyDescriptor"/> class.
    /// </summary>
    /// <param name="canonicalName">The canonical name.</param>
    /// <param name="displayName">The display name.</param>
    /// <param name="longId">The long Id.</param>
    /// <param name="dataType">Type of the data.</param>
    /// <param name="propertySet">The property set.</param>
    PidLidPropertyDescriptor(String canonicalName, String displayName, long longId, int dataType, PropertySetId propertySet) {
        super(canonicalName, displayName, dataType);
        this.longId = longId;
        propertySet.copyTo(this.propertySet);
        hash =
                StringHelper.format(
                        ResourceStringDecoder.decode(new byte[] {}),
                        new Object[] { NumberFormatter.format(getLongId(), ""), IntegerFormatter.box(getDataType()), IntegerFormatter.box(getPropertySetInternal()) })
                        .hashCode();
        descriptorString =
                StringHelper.format(
                        ResourceStringDecoder.decode(new byte[] {}),
                        new Object[] { getCanonicalName(), NumberFormatter.format(getLongId(), ""), IntegerFormatter.box(getDataType()), IntegerFormatter.box(getPropertySetInternal()) });
    }

    /// <summary>
    /// Gets the long Id.
    /// </summary>
    /// <value>The long Id.</value>
    public final long getLongId() {
        return longId;
    }

    /// <summary>
    /// Gets the property set.
    /// </summary>
    /// <value>The property set.</value>
    public final UUID getPropertySet() {
        return PropertySetId.toUuid(getPropertySetInternal());
    }

    /// <summary>
    /// Gets the property set internal.
    /// </summary>
    /// <value>The property set internal.</value>
    PropertySetId getPropertySetInternal() {
        return propertySet;
    }

    public static boolean op_Equality(PidLidPropertyDescriptor pd1, PropertyDescriptor pd2) {
        PidLidPropertyDescriptor x = pd1;
        PropertyDescriptor y = pd2;

        if (x == null && y == null) {
            return true;
        } else if (x == null || y == null) {
            return false;
        } else {
            return x.equals((Object) y);
        }
    }

    public static boolean op_Inequality(PidLidPropertyDescriptor pd1, PropertyDescriptor pd2) {
        return !op_Equality(pd1, pd2);
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    @Override
    public boolean equals(PropertyDescriptor other) {
        if (other == null || !IntegerFormatter.isInstance(other, PidLidPropertyDescriptor.class)) {
            return false;
        }

        if (this.getUse8BitStringAsUnicode()) {
            switch (other.getDataType()) {
                // PT_STRING8 / PT_UNICODE
                case 30:
                case 31: {
                    if (this.getDataType() != 31 && this.getDataType() != 30) {
                        return false;
                    }
                    break;
                }
                // PT_MV_STRING8 / PT_MV_UNICODE
                case 4126:
                case 4127: {
                    if (this.getDataType() != 4127 && this.getDataType() != 4126) {
                        return false;
                    }
                    break;
                }
                default: {
                    if (other.getDataType() != this.getDataType()) {
                        return false;
                    }
                    break;
                }
            }
        } else {
            if (other.getDataType() != this.getDataType()) {
                return false;
            }
        }
        PidLidPropertyDescriptor pidLidOther = (PidLidPropertyDescriptor) other;
        return this.getLongId() == pidLidOther.getLongId() && PropertySetId.areEqual(this.getPropertySetInternal(), pidLidOther.getPropertySetInternal());
    }

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public String toString() {
        return descriptorString;
    }

}
