package com.aspose.email;

import com.aspose.email.internal.text.CodePage;

/// Base of the items that keep a text encoding.
abstract class MailItem
{
    /// Gets the text encoding of the item.
    abstract CodePage getTextEncoding();

    /// Sets the text encoding of the item.
    abstract void setTextEncoding(CodePage value);
}
