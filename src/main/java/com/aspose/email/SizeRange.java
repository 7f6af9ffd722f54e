package com.aspose.email;

/**
 * A range of message sizes, in bytes; 0 leaves a bound unset.
 */
public class SizeRange {
    /**
     * Boxed, so null can be set as well as 0; both bounds start at 0.
     */
    private Integer minimumSize = 0;
    private Integer maximumSize = 0;

    public Integer getMinimumSize() {
        return minimumSize;
    }

    public void setMinimumSize(Integer value) {
        minimumSize = value;
    }

    public Integer getMaximumSize() {
        return maximumSize;
    }

    public void setMaximumSize(Integer value) {
        maximumSize = value;
    }
}
