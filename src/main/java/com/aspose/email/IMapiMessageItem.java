package com.aspose.email;

/**
 * <p>Base interface for the MAPI items that can be stored as messages: message class, subject and body.</p>
 */
public interface IMapiMessageItem
{
    /**
     * <p>Gets the message class.</p>
     */
    String getMessageClass();

    /**
     * <p>Gets the subject.</p>
     */
    String getSubject();

    /**
     * <p>Sets the subject.</p>
     */
    void setSubject(String value);

    /**
     * <p>Gets the body.</p>
     */
    String getBody();

    /**
     * <p>Sets the body.</p>
     */
    void setBody(String value);
}
