package com.aspose.email;

/**
 * The escaping applied when text is written (null: the text is written as it is).
 */
class EscapeSettings
{
}
