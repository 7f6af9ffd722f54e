package com.aspose.email.internal;

public class EnumConverters {
}
