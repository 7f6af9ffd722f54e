package com.aspose.email;

import java.util.Map;

////
////    UrlSigner is interface for signing urls and bytes
////    
interface UrlSigner
{ 
    ////
    ////    Sign the specified url
    ////    
    ////    <param name="url">String representation of the url to be signed</param>
    void signUrl(StringBuilder url, Map<String, String> headers);

    ////
    ////    Sign bytes
    ////    
    String signBytes(byte[] bytes);
}
