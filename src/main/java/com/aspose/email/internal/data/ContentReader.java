package com.aspose.email.internal.data;

public class ContentReader {
}
