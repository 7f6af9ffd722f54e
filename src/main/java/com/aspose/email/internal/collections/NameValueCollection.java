package com.aspose.email.internal.collections;

/**
 * Name and value pairs in the order added; see ParameterMap.
 */
public class NameValueCollection extends ParameterMap {
}
