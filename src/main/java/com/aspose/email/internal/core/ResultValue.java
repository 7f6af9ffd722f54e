package com.aspose.email.internal.core;

/**
 * The type whose static members a template result holder gives access to.
 */
public class ResultValue extends com.aspose.email.internal.lang.TypeInfo {

    /**
     * The type is held by TypeInfo; this class adds no state.
     */
    public ResultValue(Class<?> type) {
        super(type);
    }
}
