package com.aspose.email.internal.core;

/**
 * The value a result holder hands back.
 */
public class ResultValue {
}
