package com.aspose.email;

class StringNode extends JsonNode {
    /** 
     Initializes a new instance of the {@link com.aspose.email.StringNode} class.
    */
    public StringNode(){
        super(literalE);
        
        (this.getConfig()).add(new DateTimeProperty());
    }
    
    /** 
     Initializes a new instance of the {@link com.aspose.email.StringNode} class.
     
     @param config The initial section.
    */
    public StringNode(ConfigSection config){
        super(literalE, config);
    }
}
