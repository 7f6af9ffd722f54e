/*
 * Fetches the color definitions available to the client, using a fixed path and method and writing
 * no parameters. parseBody passes a one-element array to ColorsReader and keeps what it writes
 * there, which getColorsInfo returns; before a response is parsed the value is null.
 */
package com.aspose.email;

import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.system.io.StreamReader;

class GmailColorsRequest extends GmailResponseParser {
    
    public GmailColorsRequest(IBaseGmailClient form) {
        super(form);
        super.requestPath = ResourceStringDecoder.decode(new byte[]{});
        super.requestMethod = ResourceStringDecoder.decode(new byte[]{});
    }
    
    private ColorsInfo colorsInfo;
    
    @Override
    protected void parseBody(StreamReader reader, StringAccumulator text) {
        ColorsInfo[] info0 = { colorsInfo };
        new ColorsReader().readColorsInfo(reader, info0);
        colorsInfo = info0[0];
    }
    
    /**
     * Getter. Gets the colors info read from the response.
     */
    public final ColorsInfo getColorsInfo() {
        return colorsInfo;
    }
}
