package com.aspose.email;

import com.aspose.email.internal.collections.ParameterMap;
import com.aspose.email.internal.text.CodePage;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.StreamReader;

/// Base class for Google REST requests whose response body is parsed by the subclass.
abstract class GmailResponseParser extends GmailCommandBase
{
    /// Address of the request.
    protected String requestPath;

    /// HTTP method of the request.
    protected String requestMethod;

    /// Content type of the request body.
    protected String contentType = "application/json";

    /// Initializes new instance of GmailResponseParser class.
    protected GmailResponseParser(IBaseGmailClient client)
    {
        super(client);
    }

    /// gets request content type.
    @Override
    public String getContentType()
    {
        return this.contentType;
    }

    /// Sends the request built from the request address and method.
    @Override
    protected void executeCore()
    {
        // The address and method are copied into apiPath and method on every send, so a subclass
        // may change them between repeated requests.
        this.apiPath = this.requestPath;
        this.method = this.requestMethod;
        super.executeCore();
    }

    /// Sends the request again, e.g. for the next page of a paged result.
    protected void repeatRequest()
    {
        executeCore();
    }

    @Override
    protected void addParameters(ParameterMap parameters)
    {
        // addParameters and getRequestBody forward to hooks for subclasses; by default no
        // parameters are added and the body is empty.
        writeParameters(parameters);
    }

    /// Adds the query parameters of the request.
    protected void writeParameters(ParameterMap parameters)
    {
    }

    @Override
    protected byte[] getRequestBody()
    {
        return serializeBody();
    }

    /// Gets the request body.
    protected byte[] serializeBody()
    {
        return new byte[0];
    }

    /// Reads a successful response; other status codes raise a GoogleClientException with the response text.
    @Override
    protected void handleResponse(String contentType, byte[] content, StringAccumulator sbLog)
    {
        int code = this.status.getStatusCode();
        // Any status outside 200 to 299 throws before the body is parsed; that error text is
        // decoded by CodePage, not by the UTF-8 reader used below.
        if (code < 200 || code > 299)
        {
            throw new GoogleClientException(CodePage.getInstance().decode(content));
        }
        // Successful bodies are read as UTF-8, and the reader is disposed even when parseBody
        // throws.
        StreamReader reader = new StreamReader(new MemoryStream(content), TextEncoding.getUtf8());
        try
        {
            parseBody(reader, sbLog);
        }
        finally
        {
            reader.dispose();
        }
    }

    /// Parses the response body.
    protected void parseBody(StreamReader reader, StringAccumulator sbLog)
    {
    }
}
