package com.aspose.email;

class NoteHeader extends HeaderKeys
{
    /** 
     Unquoted note value.
    */
    private final String text;

    /** 
     Initializes a new instance of the {@link NoteHeader} class.
    
     @param value Header value.
    */
    public NoteHeader(String value)
    {
        super(noteName);
        text = HeaderFormatter.unquote(value);
    }

    @Override
    protected String getValue()
    {
        return text;
    }
}
