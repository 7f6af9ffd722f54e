package com.aspose.email;

/**
 * Creates the calendar property object for a property name, its parameters and its value.
 */
abstract class BaseOptionFactory
{
	/**
	 * Subclasses decide which BaseOption type each property name maps to.
	 */
	public abstract BaseOption create(String name, ElementContext context, String value);
}
