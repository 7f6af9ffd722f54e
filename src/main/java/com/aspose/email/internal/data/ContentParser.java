package com.aspose.email.internal.data;

public class ContentParser {
}
