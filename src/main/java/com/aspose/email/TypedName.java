/*
 * Pairs an entry name with an integer type code that OlmArchiveReader compares with 1 for
 * messages, 2 for folders and 0 for recorded entries.
 */
package com.aspose.email;

class TypedName 
{
    public TypedName() 
    {
        type = 0;
    }
    
    TypedName(String name, int type) 
    {
        this.name = name;
        this.type = type;
    }

    private String name;

    final String getName() 
    {
        return name;
    }

    private int type;
    final int getType()
    {
        return type;
    }
}
