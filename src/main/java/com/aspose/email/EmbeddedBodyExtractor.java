/*
 * Reads the payload of one named stream, skipping a fixed header, and defers to
 * BaseDocumentReader.extractBody when no entry matches. getFormat reports the unknown format on
 * both paths, and this path never sets the cached text.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.io.Stream;

import java.util.Iterator;

class EmbeddedBodyExtractor extends BaseDocumentReader
{
    @Override
    public byte[] extractBody(StorageEntry entry, StorageEntryList entries, PropertyBag docProperties)
    {
    	Iterator lEntries = entries.iterator();
    	while( lEntries.hasNext() )
    	{
    		StorageEntry oleEntry = (StorageEntry)lEntries.next();
    		if(StringHelper.compare(oleEntry.getName(), "", (short)5) == 0)
    		{        		
    			byte[] buffer = new byte[8];
    			Stream stream = docProperties.getStream(oleEntry.getName());

    			stream.seek(0, 0);
    			
    			// Header layout consumed in order: 6 bytes, two zero-terminated strings, 8 bytes,
    			// a third zero-terminated string, then 4 bytes. Each while loop reads up to and
    			// including the first byte that is not positive.
    			stream.read(buffer, 0, 6);
    			
    			while(stream.readByte() > 0)
    				;
    	    	
    			while(stream.readByte() > 0)
    				;
    			
    			stream.read(buffer, 0, 8);

    			while(stream.readByte() > 0)
    				;
    			
    			stream.read(buffer, 0, 4);

    			// Everything from the current position to the end of the stream is the payload.
    			// For example, with a length of 500 and a position of 120, 380 bytes are read and
    			// returned.
    			byte[] result = new byte[(int)(stream.getLength() - stream.getPosition())];

    			stream.read(result, 0, result.length);
    			
    			return result; 
    		}
    	}

        return super.extractBody(entry, entries, docProperties);
    }

    @Override
    public OleDocumentFormat getFormat()
    {
        return OleDocumentFormat.getUnknown();
    }
}
