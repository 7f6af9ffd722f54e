package com.aspose.email.internal.conversion;

/**
 * The context a converter works in (kept for the converters' state).
 */
public class ConversionContext {
}
