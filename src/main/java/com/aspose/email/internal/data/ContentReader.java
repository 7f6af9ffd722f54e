package com.aspose.email.internal.data;

/**
 * The reader a contact converter keeps.
 */
public class ContentReader {
}
