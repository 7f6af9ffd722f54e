/*
 * Holds an optional minimum and maximum size as Integer objects, so that null means absent and not
 * 0. Each bound is written only when set, and the -Specified methods report which bounds are
 * present. Either may be given alone.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RulePredicateSizeRangeType")
public class RulePredicateSizeRangeType {

    @XmlElement(name = "MinimumSize")
    protected Integer minimumSize;

    @XmlElement(name = "MaximumSize")
    protected Integer maximumSize;

    public Integer getMinimumSize() {
        return minimumSize;
    }

    public void setMinimumSize(Integer value) {
        this.minimumSize = value;
    }

    /**
     * True for any non-null value, including 0. For example, setMinimumSize(0) makes this true,
     * while setMinimumSize(null) makes it false.
     */
    public boolean getMinimumSizeSpecified() {
        return minimumSize != null;
    }

    public Integer getMaximumSize() {
        return maximumSize;
    }

    public void setMaximumSize(Integer value) {
        this.maximumSize = value;
    }

    /**
     * Same derivation as getMinimumSizeSpecified, applied to maximumSize.
     */
    public boolean getMaximumSizeSpecified() {
        return maximumSize != null;
    }
}
