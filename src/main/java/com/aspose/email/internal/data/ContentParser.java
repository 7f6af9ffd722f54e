package com.aspose.email.internal.data;

/**
 * The parser state a contact converter keeps.
 */
public class ContentParser {
}
