package com.aspose.email;

/**
 * Handles the text of a code page for which the JDK has no charset (set on a CodePageInfo).
 */
interface CodePageHandler
{
}
