/*
 * Runs one authorized HTTP request and logs the whole exchange. executeCore builds the URL from
 * getApiPath and buildQueryString, which collects pairs from addParameters. It then sets the
 * proxy, timeout, verb, access-token header and subclass headers, and writes the body from
 * getRequestBody. It reads the full response, stores the status, and passes non-empty content to
 * handleResponse, then the headers to onResponseHeaders. The log text goes to logResponse even
 * when the request fails.
 */
package com.aspose.email;

import com.aspose.email.internal.collections.ParameterMap;
import com.aspose.email.internal.diagnostics.DiagnosticLog;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.net.WebHeaderCollection;
import com.aspose.email.internal.net.HttpStatus;
import com.aspose.email.internal.net.HttpWebRequest;
import com.aspose.email.internal.net.HttpWebResponse;
import com.aspose.email.internal.net.RequestMethod;
import com.aspose.email.system.WebProxy;
import com.aspose.email.internal.net.WebRequest;
import com.aspose.email.internal.text.CodePage;
import com.aspose.email.system.exceptions.WebException;
import com.aspose.email.system.io.Stream;

import java.io.ByteArrayOutputStream;

/// Base class for Google commands.
abstract class GmailCommandBase extends ObservableCommand
{
    /// Log line written before the request.
    static final String logBegin = ResourceStringDecoder.decode(new byte[] {});
    
    /// Log line written after the request dump.
    static final String requestLogEnd = ResourceStringDecoder.decode(new byte[] {});
    
    /// Log line written at the end of the transaction.
    static final String logEnd = ResourceStringDecoder.decode(new byte[] {});
    
    /**
     * Null unless a subclass sets it.
     */
    protected String baseUrl = null;
    
    /// gets Endpoint for the HTTP request.    
    public String getBaseUrl()
    {
        return this.baseUrl;
    }
    
    protected String apiPath = null;
    
    /// gets Path for the HTTP request.
    public String getApiPath()
    {
        return this.apiPath;
    }
    
    /**
     * The verb passed to setVerb and written into the request log line.
     */
    protected String method;
    
    /**
     * Source of the proxy, the timeout and the access token. getProxy and getTimeout return null
     * and 0 when it is null.
     */
    protected IBaseGmailClient client;
    
    /// gets Request status.
    protected CommandStatus status;
    
    /// gets Proxy instance.    
    public final WebProxy getProxy()
    {
        return (this.client == null) ? null : this.client.getProxy();
    }
    
    public int getTimeout()
    {
        // Zero when no client is set.
        return (this.client == null) ? 0 : this.client.getTimeout();
    }
    
    /// Initializes new instance of GmailCommandBase class.
    protected GmailCommandBase(IBaseGmailClient client)
    {
        this.client = client;
    }
    
    /// gets request content type.
    public abstract String getContentType();
    
    /// Executes HTTP request command.
    @Override
    protected void executeCore()
    {
        // Created before the try, so the finally block can log whatever was gathered before a
        // failure.
        com.aspose.email.internal.text.StringAccumulator sbLog = new com.aspose.email.internal.text.StringAccumulator();
        try
        {
            sbLog.newLine();
            sbLog.appendLine(logBegin);
            
            HttpWebRequest request;
            
            // The query string is joined to the path only when non-empty. An empty one leaves the
            // bare API path as the URL.
            String parameters = buildQueryString();
            boolean isParametersValid = !StringHelper.isNullOrEmpty(parameters);
            request = (HttpWebRequest) WebRequest.create(isParametersValid ? 
                    StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { getApiPath(), parameters }) 
                    : getApiPath());
            
            if (getProxy() != null)
            {
                request.setProxy(getProxy());
            }
            request.setMethod(RequestMethod.POST);
            request.setTimeout(getTimeout());
            request.setVerb(this.method);
            
            request.setAllowAutoRedirect(true);
            String tokenHeader = ResourceStringDecoder.decode(new byte[] {});
            // The access-token header is set before addHeaders runs, so subclass headers are
            // applied afterwards.
            request.getHeaders().set(tokenHeader, StringHelper.concat(new String[] { ResourceStringDecoder.decode(new byte[] {}), this.client.getAccessToken() }));
            
            addHeaders(request.getHeaders());
            
            byte[] requestBytes = getRequestBody();
            // A null body is treated as empty. The content length becomes 0, and no content type
            // is set and no stream is written.
            if (requestBytes == null)
            {
                requestBytes = new byte[] {  };
            }
            
            request.setContentLength((long) requestBytes.length);
            // Only a non-empty body is written and counted by Metered.
            if (requestBytes.length > 0)
            {
                request.setContentType(getContentType());
                
                Stream requestStream = request.getRequestStream();
                try
                {
                    requestStream.write(requestBytes, 0, requestBytes.length);
                }
                finally
                {
                    if (requestStream != null)
                        requestStream.dispose();
                }
                
                Metered.reportBytesUsed(requestBytes.length);
            }
            
            HttpWebResponse response;

            try
            {
                sbLog.newLine();
                sbLog.appendLine(StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { method, request.getRequestUri() }));
                sbLog.newLine();
                for (String key : (Iterable<String>) request.getHeaders().getKeys())
                {
                    // the access token is kept out of the log
                    Object headerValue = tokenHeader.equalsIgnoreCase(key) ? "***" : request.getHeaders().get(key);
                    sbLog.appendLine(StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { key, headerValue }));
                }
                sbLog.newLine();
                sbLog.appendLine(CodePage.getInstance().decode(requestBytes));
                sbLog.newLine();
                sbLog.appendLine(requestLogEnd);
                // The request line, headers and body are logged before the call, so they appear in
                // the log even when getResponse throws.
                response = (HttpWebResponse)request.getResponse();
            }
            catch (WebException exp)
            {
                // A WebException with no response is a transport failure and becomes a client
                // exception. One that carries a response, such as a 404, continues with that
                // response, so handleResponse still sees the status.
                if (exp.getResponse() == null)
                {
                    String errorTxt = StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { "Transport layer error", exp.getMessage() });
                    throw new GoogleClientException(errorTxt);
                }
                response = (HttpWebResponse)exp.getResponse();
            }
            catch (RuntimeException ex)
            {
                // Any other runtime failure during the request is also reported as a client
                // exception.
                throw new GoogleClientException(StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { "Transport layer error", ex.getMessage() }));
            }

            sbLog.newLine();
            sbLog.appendLine(StringHelper.concat(new String[] { ResourceStringDecoder.decode(new byte[] {}), com.aspose.email.system.Enum.getName(HttpStatus.class, response.getStatusCode()) }));
            for (String key : (Iterable<String>) response.getHeaders().getKeys())
            {
                sbLog.appendLine(StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { key, response.getHeaders().get(key) }));
            }
            sbLog.newLine();

            // The status is stored before the body is read, so handleResponse can branch on it.
            this.status = new CommandStatus(response.getStatusCode(), response.getStatusDescription());
            
            Stream dataStream = response.getResponseStream();
            try
            {
                int nGot;
                // The body is read in 1024-byte chunks until a read returns 0. For example, a
                // 2500-byte body is read as 1024, 1024 and 452 bytes, then a read of 0.
                byte[] bBuffer = new byte[1024];
                
                ByteArrayOutputStream sbBuffer = new ByteArrayOutputStream();
                do 
                {
                    nGot = dataStream.read(bBuffer, 0, bBuffer.length);
                    if (nGot == 0)
                        break;
                    sbBuffer.write(bBuffer, 0, nGot);
                }
                while (true);
                byte[] content = sbBuffer.toByteArray();
                
                // An empty body never reaches handleResponse or the byte meter.
                if (content != null && content.length > 0)
                {
                    sbLog.append(CodePage.getInstance().decode(content));
                    handleResponse(response.getContentType(), content, sbLog);
                    Metered.reportBytesUsed(content.length);
                }
            }
            finally
            {
                if (dataStream != null)
                    dataStream.dispose();
            }
            
            // Header handling runs only after the body has been processed without an exception.
            onResponseHeaders(response.getHeaders());
        }
        finally
        {
            // Runs even after an exception, so the log is closed and passed to logResponse for
            // every call.
            sbLog.newLine();
            sbLog.appendLine(logEnd);
            
            logResponse(sbLog.toString());
        }
    } 
    
    /// Handles Web response.
    /// Response content type.
    /// Response byte stream.
    /// XML log.
    protected abstract void handleResponse(String contentType, byte[] content, com.aspose.email.internal.text.StringAccumulator sbLog);

    /// Handles HTTP response headers.
    /// HTTP headers.
    protected void onResponseHeaders(WebHeaderCollection headers)
    {
    }

    /// Gets query string for request.
    /// URL query string.
    protected String buildQueryString()
    {
        com.aspose.email.internal.text.StringAccumulator sb = new com.aspose.email.internal.text.StringAccumulator();
        
        ParameterMap parameters = new ParameterMap();
        addParameters(parameters);
        
        // Pairs are separated by '&', and each key and value is encoded before being formatted.
        // With no parameters the result is empty.
        for (String key : (Iterable<String>) parameters)
        {
            String value = parameters.get(key);
            if (sb.length() > 0)
            {
                sb.append("&");
            }
            
            sb.appendFormat(ResourceStringDecoder.decode(new byte[] {}), new Object[] { FieldNameHelper.encode(key), FieldNameHelper.encode(value) });
        }
        
        return sb.toString();
    }

    /// Adds parameters to request query string.
    /// Parameters collection.
    protected void addParameters(ParameterMap parameters)
    {
    }

    /// Adds headers to HTTP request.
    /// HTTP headers collection.
    protected void addHeaders(WebHeaderCollection headers)
    {
    }

    /// Gets request body.
    /// Request body.
    protected byte[] getRequestBody()
    {
        // By default there is no body, so executeCore sends a zero-length request without a
        // content type.
        return new byte[0];
    }

    /// Logs HTTP transaction.
    protected void logResponse(String log)
    {
        // Subclasses can override this to send the exchange log somewhere other than the
        // diagnostic log.
        DiagnosticLog.log(log);
    }
}
