package com.aspose.email;

/**
 * Escaping for XML: characters other than the markup ones are written as numeric character references.
 */
class XmlEscapingSettings extends EscapeSettings
{
}
