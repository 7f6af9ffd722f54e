package com.aspose.email.internal.imageformats;

public class ImageFormat {
}
