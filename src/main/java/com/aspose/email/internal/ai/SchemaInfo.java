package com.aspose.email.internal.ai;

/**
 * The criteria schema of a search query (queries give none).
 */
public class SchemaInfo {
}
