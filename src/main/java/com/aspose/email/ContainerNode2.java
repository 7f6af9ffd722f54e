package com.aspose.email;

/** 
 <p>A container node that keeps its source content and a linked node.</p>
*/
class ContainerNode2 extends ContainerNode
{
    private ContainerNode _parentNode;
    
    public final ContainerNode getParentNode()
    {
        return _parentNode;
    }
    
    public final void setParentNode(ContainerNode value)
    {
        _parentNode = value;
    }
    
    /**
     source content
    */
    private final IndexPairItem _content;
    
    public final IndexPairItem getContent()
    {
        return _content;
    }
    
    /** 
     <p>Initializes a new instance of the <see cref="ContainerNode2"/> class.</p>
     
     @param start The start.
     @param end The end.
     @param content The content.
    */
    public ContainerNode2(int start, int end, IndexPairItem content)
    {
        super(start, end, "");
        _content = content;
    }
}
