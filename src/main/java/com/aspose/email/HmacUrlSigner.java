/*
 * Signs request URLs and raw bytes with an HMAC keyed by the secret key. For URLs that start with
 * a fixed prefix, the access id and signature are appended as query parameters. For any other URL
 * they go into the caller's header map instead. Each signature is Base64 encoded, has one trailing
 * '=' removed and passes through makeUrlSafe. If signing fails, the stack trace is printed and
 * null is returned.
 */
package com.aspose.email;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

////
////    Utility for signing URLs and bytes using HMAC
////    
class HmacUrlSigner implements UrlSigner
{
	 //the character set which is used
    private static final String charset = ResourceStringDecoder.decode(new byte[]{});
    /**
     * The same algorithm name is used both to obtain the Mac and to build the key spec, so the key
     * is tagged for that MAC.
     */
    private static final String macAlgorithm = ResourceStringDecoder.decode(new byte[]{});
    private String accessId;
    private String secretKey;
    ////
    ////    Creates HMAC instance to use for computing signature
    ////    
    public HmacUrlSigner(String accessId, String secretKey)
    { 
    	this.accessId = accessId;
    	this.secretKey = secretKey;
    }
    ////
    ////    Computes HMAC signature for the specified URL with specified secret key
    ////    
    ////    <param name="url">String representation of URL which should be signed</param>
    @Override
    public void signUrl(StringBuilder url, Map<String, String> headers)
    { 
        // Snapshot taken before anything is appended, used to check the prefix and parse the
        // existing query.
        String urlString = url.toString();

        if (urlString.startsWith(ResourceStringDecoder.decode(new byte[]{})))
        {
            // new URL runs before the first append, so a malformed URL leaves the builder
            // unchanged and unsigned.
            try
            {
                //add access id
                url.append(((new URL(urlString)).getQuery() == null)  ? "?" : "&")             		
                   .append(ResourceStringDecoder.decode(new byte[]{}))
                   .append(accessId);
                   // The signature covers the URL with the access-id parameter but without the
                   // signature parameter, so a verifier must strip that last parameter before
                   // recomputing.
                   String signature = signString(url.toString());
                   url.append(ResourceStringDecoder.decode(new byte[]{})).append(signature);
            }
            catch (MalformedURLException e)
            {
                e.printStackTrace();
            }
        }
        else
        {
            // the signature is passed in the headers
        	addSignatureParams(urlString, headers);
        }    
    }
    
    /**
     * The header map must be non-null and writable. Here the signed string is the plain URL with
     * no access id added.
     */
    private void addSignatureParams(String urlString, Map<String, String> headers)
    {
    	String signature = signString(urlString);
    	headers.put(ResourceStringDecoder.decode(new byte[]{}), this.accessId);
        headers.put(ResourceStringDecoder.decode(new byte[]{}), signature);
    }


    ////
    ////    Signs a byte array
    ////    
    @Override
    public String signBytes(byte[] bytes)
    {
    	
    	try {
    		Mac mac = Mac.getInstance(HmacUrlSigner.macAlgorithm);
			// The key bytes come from the secret key encoded in the configured charset, matching
			// signString.
			mac.init(new SecretKeySpec(this.secretKey.getBytes(HmacUrlSigner.charset), HmacUrlSigner.macAlgorithm));
	        String signature = new String(Base64Helper.encode(mac.doFinal(bytes)), HmacUrlSigner.charset);    
	                      
	        // truncate padding
	        if (signature.endsWith("="))
	          signature = signature.substring(0, signature.length() - 1);    
	        return makeUrlSafe(signature);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} 
        // Reached only after one of the three exceptions, so callers receive null instead of a
        // signature.
        return null;
    }
    
    ////
    ////    Signs a string ignoring character case
    ////    
    private String signString(String value)
    {
        try
        { 
            Mac mac = Mac.getInstance(HmacUrlSigner.macAlgorithm);
            mac.init(new SecretKeySpec(this.secretKey.getBytes(HmacUrlSigner.charset), HmacUrlSigner.macAlgorithm));
            // The value is lowercased with the default locale before hashing, so URLs differing
            // only in case share a signature.
            String signature = new String(Base64Helper.encode(mac.doFinal(value.toLowerCase().getBytes(HmacUrlSigner.charset))), HmacUrlSigner.charset);            
            // truncate padding
            if (signature.endsWith("="))
              signature = signature.substring(0, signature.length() - 1);            
            return makeUrlSafe(signature);
        }
        catch (UnsupportedEncodingException e)
        {
        	e.printStackTrace();
        }
        catch (NoSuchAlgorithmException e)
        {
        	e.printStackTrace();
        }
        catch (InvalidKeyException e)
        {
        	e.printStackTrace();
        }
        return null;
    }
    
    private static String makeUrlSafe(String bs64encoded) 
    {
    	// replaceAll treats both search strings as regular expressions. Their matches become '-'
    	// and '_' respectively.
    	return bs64encoded.replaceAll(ResourceStringDecoder.decode(new byte[]{}), "-").replaceAll(ResourceStringDecoder.decode(new byte[]{}), "_");
    }
}
