package com.aspose.email.internal.t;

public class ResourceProvider {
}
