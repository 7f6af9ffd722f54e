package com.aspose.email.internal.text;

/**
 * The base of every encoding object (the .NET System.Text.Encoding); see TextEncoding for the members.
 */
public abstract class Encoding extends MailEncoding {

    protected Encoding(int codePage) {
        super(codePage);
    }
}
