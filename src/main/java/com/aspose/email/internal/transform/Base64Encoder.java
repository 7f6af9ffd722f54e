package com.aspose.email.internal.transform;

public class Base64Encoder {
}
