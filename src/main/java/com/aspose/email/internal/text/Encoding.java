package com.aspose.email.internal.text;

/**
 * The base of every encoding object (the .NET System.Text.Encoding); see TextEncoding for the members.
 */
public abstract class Encoding extends CharacterEncoding {

    /**
     * Only passes the code page up; zero means the encoding is known only by its charset.
     */
    protected Encoding(int codePage) {
        super(codePage);
    }
}
