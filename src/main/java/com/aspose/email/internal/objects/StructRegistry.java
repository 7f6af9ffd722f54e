package com.aspose.email.internal.objects;

public class StructRegistry {
}
