package com.aspose.email;

import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.lang.StringHelper;

/** 
 IMAP namespace description
*/
public class ImapNamespace
{
	private final int namespaceType;

    private final String prefix;

    private final String hierarchyDelimiter;

    private final String description;

    /** 
     Type of the namespace.
     
    */
    public final int getNamespaceType()
    {
        return namespaceType;
    }

    /** 
     Namespace prefix
     
    */
    public final String getPrefix()
    {
        return prefix;
    }

    /** 
     A hierarchy delimiter is a character used to delimit levels of hierarchy in a mailbox name
     
    */
    public final String getHierarchyDelimiter()
    {
        return hierarchyDelimiter;
    }

    ImapNamespace(int namespaceType, String prefix, String hierarchyDelimiter)
    {
        this.namespaceType = namespaceType;
        this.prefix = prefix;
        this.hierarchyDelimiter = hierarchyDelimiter;
        description = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] { IntegerFormatter.valueOf(namespaceType), prefix, hierarchyDelimiter });
    }

    /** 
     Returns a string that represents the current ImapNamespace object.
     
     @return Returns string that represents the current ImapNamespace object.
    */
    @Override
    public String toString()
    {
        return description;
    }
}
