package com.aspose.email.internal.model;

/**
 * An item a client keeps for later use (held by an item holder).
 */
public class Item {
}
