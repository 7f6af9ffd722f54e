package com.aspose.email.system;

import java.util.Comparator;

/**
 * Compares two objects: less than zero, zero or greater than zero. A java.util.Comparator,
 * so a List sorts with it.
 */
public abstract class Comparison<T> extends MulticastDelegate implements Comparator<T>
{
}
