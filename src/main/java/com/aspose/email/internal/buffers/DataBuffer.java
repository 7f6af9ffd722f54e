package com.aspose.email.internal.buffers;

public class DataBuffer {
}
