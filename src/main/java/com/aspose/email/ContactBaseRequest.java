/*
 * Sends contacts requests through the shared HTTP command base and turns the replies into results.
 * Status 200 and 201 bodies are read as XML and passed to parseEntries, which does nothing here
 * and is overridden per request. Any other status raises a client exception whose text formatError
 * builds from the XML error body. addHeaders adds a fixed header, and a second one carrying
 * baseUrl when that is set.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.xml.SignedData;
import com.aspose.email.internal.xml.XmlDocument;
import com.aspose.email.internal.xml.XmlNamespaceManager;
import com.aspose.email.internal.xml.XmlReader;
import com.aspose.email.system.io.MemoryStream;

/// Base class for contact requests.
class ContactBaseRequest extends GmailCommandBase
{
    /// Gets request content type.
    @Override
    public String getContentType()
    {
        return ResourceStringDecoder.decode(new byte[] {});
    }
    
    /// Initializes new instance of ContactBaseRequest class
    /// Base client instance.
    public ContactBaseRequest(IBaseGmailClient client)
    {
        super(client);
    }
    
    /// Processes Web response and gets XML log.
    @Override
    protected void handleResponse(String contentType, byte[] content, com.aspose.email.internal.text.StringAccumulator sbLog)
    {
        switch (this.status.getStatusCode())
        {
            // Both 200 and 201 count as success and are parsed the same way.
            case 200:
            case 201:
                {
                    MemoryStream data = new MemoryStream(content);
                    XmlReader reader = new XmlReader(data);
                    
                    // The reader is disposed even when parsing throws.
                    try
                    {
                        parseEntries(reader, sbLog);
                    }
                    finally
                    {
                        if (reader != null)
                            reader.dispose();
                    }
                    
                    break;
                }
            default:
                // Any other status, for example 404, fails with the status code and the error text
                // taken from the body.
                String detail = formatError(content);
                throw new GoogleClientException(this.status.getStatusCode(), detail);
        }
    }
    
    /// Parses entries from Web response.
    protected void parseEntries(XmlReader reader, com.aspose.email.internal.text.StringAccumulator sbLog)
    {
    }
    
    /// Builds error text from the response body; falls back to the decoded body when it can't be parsed as XML.
    protected String formatError(byte[] response)
    {
        // A null or empty body gives an empty string.
        if (response != null && response.length != 0)
        {
            try
            {
                XmlDocument settings = new XmlDocument();
                settings.load(new MemoryStream(response));
                XmlNamespaceManager nsMgr = new XmlNamespaceManager(settings.getNameTable());
                nsMgr.addNamespace("", ContactTags.NAMESPACE_URI);
                Iterable nl = settings.selectNodes(ResourceStringDecoder.decode(new byte[] {}), nsMgr);
                com.aspose.email.internal.text.StringAccumulator sb = new com.aspose.email.internal.text.StringAccumulator();
                // Each selected node adds one formatted name/value entry. A missing child node
                // contributes empty text instead of failing.
                for (SignedData node : (Iterable<SignedData>) nl)
                {
                    SignedData nameInfo = node.selectSingleNode(ResourceStringDecoder.decode(new byte[] {}), nsMgr);
                    SignedData valueInfo = node.selectSingleNode(ResourceStringDecoder.decode(new byte[] {}), nsMgr);
                    String name = (nameInfo != null) ? nameInfo.getInnerText() : StringHelper.EMPTY;
                    String value = (valueInfo != null) ? valueInfo.getInnerText() : StringHelper.EMPTY;
                    sb.appendFormat(ResourceStringDecoder.decode(new byte[] {}), new Object[] { name, value });
                }
                
                return sb.toString();
            }
            catch (RuntimeException ex)
            { 
            }
            
            return com.aspose.email.internal.text.CodePage.getInstance().decode(response);
        }
        
        return StringHelper.EMPTY;
    }
    
    /// Adds headers to HTTP request.
    /// HTTP headers collection.
    @Override
    protected void addHeaders(com.aspose.email.internal.net.WebHeaderCollection headers)
    {
        headers.set(ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}));
        String value = baseUrl;
        // A null baseUrl is treated as empty. The second header is added only when baseUrl has
        // non-whitespace text.
        if (value == null)
        {
            value = "";
        }
        if (!"".equals(StringHelper.trim(value)))
        {
            headers.set(ResourceStringDecoder.decode(new byte[] {}), baseUrl);
        }
    }
}
