/*
 * Creates a HeaderKeys entry from a name and its value.
 */
package com.aspose.email;

interface HeaderFactory
{
    HeaderKeys create(String name, String value);
}
