/*
 * Builds a MapiMessage from an XML reader positioned on a root element, copying creation and
 * modification times, a body and a subject from its child elements. Only the reader constructor
 * sets kind 2, the one mode toMessage can build; the no-argument constructor leaves kind 0 and no
 * source.
 */
package com.aspose.email;

import com.aspose.email.system.DateTime;

class MapiMessageReader4
{
	protected int kind;
	protected com.aspose.email.internal.xml.XmlNodeReader source = null;

	public MapiMessageReader4() {
	}

	public MapiMessageReader4(com.aspose.email.internal.xml.XmlNodeReader source) {
		this.kind = 2;
		this.source = source; 
	}

	MapiMessage toMessage() {
        switch (kind) {
            case 0:
                // Kinds 0 and 1 throw NotImplementedException, so a reader made with the
                // no-argument constructor cannot produce a message.
                throw new com.aspose.email.system.exceptions.NotImplementedException();
            case 1:
                throw new com.aspose.email.system.exceptions.NotImplementedException();
            case 2:
                return buildMessage();
            default:
                throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException();
        }
    }

	private MapiMessage buildMessage() {
		if(this.source == null)
			return null;
		// Returns null unless the reader sits on an element node (type 1) at depth 0 whose name
		// matches the expected root name.
		if(this.source.getNodeType() != 1 || this.source.getDepth() != 0 || !ResourceStringDecoder.decode(new byte[] {}).equals(this.source.getName()))
			return null;

		MapiMessage message = new MapiMessage(1);
		message.setProperty(KnownPropertyList.MESSAGE_CLASS, ResourceStringDecoder.decode(new byte[] {}));
		// Reads until the stream ends or depth falls back to 0 at the root's end; non-element
		// nodes are skipped, and names outside the four keys fall through the switch.
		while(this.source.read() && this.source.getDepth() > 0) 
		{
			if(this.source.getNodeType() != 1)
				continue;			
			switch(propertyKeys.indexOf(this.source.getName())) {
				case 0:  
					DateTime time = PropertyValueReader.getDateTimeValue(this.source).Clone();
					// A MinValue result leaves the property unset.
					if(DateTime.op_Inequality(time, DateTime.MinValue))
						message.setProperty(KnownPropertyList.CREATION_TIME, time.Clone()) ; 
					continue;
				case 1: 
					DateTime time2 = PropertyValueReader.getDateTimeValue(this.source).Clone();
					if(DateTime.op_Inequality(time2, DateTime.MinValue))
						message.setProperty(KnownPropertyList.LAST_MODIFICATION_TIME, time2.Clone()) ; 
					continue;
				case 2: 
					message.setBodyContent(PropertyValueReader.getStringValue(this.source), 1) ;
					continue;
				case 3: 
					message.setProperty(KnownPropertyList.TAG_SUBJECT, PropertyValueReader.getStringValue(this.source)) ;
					continue;
			}
		}

		return message;
	}
	/**
	 * Key positions 0 to 3 select the creation time, modification time, body and subject cases.
	 */
	private static final com.aspose.email.internal.util.CharsetMap propertyKeys = new com.aspose.email.internal.util.CharsetMap(ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {})); 
}
