package com.aspose.email.internal.model;

public class Item {
}
