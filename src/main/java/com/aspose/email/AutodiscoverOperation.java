/*
 * Runs one Autodiscover SOAP call whose variable parts come from subclasses: the endpoint element,
 * the SOAPAction value, the response element name, the empty response object, and writers for
 * extra envelope content, the partner token and the request body. internalExecute validates,
 * builds the whole envelope in memory, posts it with an exact content length, then scans the reply
 * for the response element and hands the reader to the response object to parse. The service and
 * address are fixed at construction and used by every step.
 */
package com.aspose.email;

import com.aspose.email.internal.core.UriHelper;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.net.HttpWebRequest;
import com.aspose.email.internal.net.HttpWebResponse;
import com.aspose.email.internal.xml.ServiceXmlWriter;
import com.aspose.email.internal.xml.XmlNodeReader;
import com.aspose.email.internal.xml.XmlWriter;
import com.aspose.email.system.exceptions.WebException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

/**
 * An Autodiscover SOAP operation: writes the request envelope, posts it to the service address and
 * reads the response element.
 */
abstract class AutodiscoverOperation {
    /** XmlNames code of the SOAP envelope namespace. */
    private static final int SOAP = 4;
    /** XmlNames code of the Autodiscover namespace. */
    private static final int AUTODISCOVER = 10;

    private final AutodiscoverService service;
    private final UriHelper url;

    AutodiscoverOperation(AutodiscoverService service, UriHelper url) {
        this.service = service;
        this.url = url;
    }

    final AutodiscoverService getService() {
        return service;
    }

    final UriHelper getUrl() {
        return url;
    }

    /**
     * Checks what every operation needs: a service and its address.
     */
    void validate() {
        // internalExecute uses both without further null checks, so these checks run before
        // anything else.
        XmlNames.validateNotNull(service, "service");
        XmlNames.validateNotNull(url, "url");
    }

    abstract String getEndpoint();

    abstract String getResponseElementName();

    abstract String getActionName();

    abstract AutodiscoverResponse createResponse();

    abstract void writeHeader(XmlRequestWriter writer);

    abstract void writePartnerToken(XmlRequestWriter writer);

    abstract void writeRequestBody(XmlRequestWriter writer);

    /**
     * Reads up to the content of the SOAP header of the response.
     */
    void readResponse(XmlNodeReader reader) {
        // Leaves the reader just past the SOAP Header start tag, or on the Body start tag when
        // there is no header; if neither appears the reader is at the end, and internalExecute
        // then fails to find the response element.
        while (reader.advance()) {
            if (reader.isStartElementOf(SOAP, "Header")) {
                reader.advance();
                return;
            }
            if (reader.isStartElementOf(SOAP, "Body")) {
                return;
            }
        }
    }

    /**
     * Sends the request and returns the response read from the response element.
     */
    final AutodiscoverResponse internalExecute() {
        validate();
        // The second argument is true only when the service holds credentials.
        HttpWebRequest request = service.prepareRequest(url, service.getCredentials() != null, false);
        request.getHeaders().set("SOAPAction", getActionName());

        // The envelope is built in memory first so its byte length is known before the request
        // stream is opened.
        MemoryStream body = new MemoryStream();
        ServiceXmlWriter xml = XmlWriter.create(body);
        XmlRequestWriter writer = new XmlRequestWriter(xml);
        xml.writeStartDocument();
        writer.writeStartElement(SOAP, "Envelope");
        // Whatever the subclass writes here goes directly inside Envelope, before the SOAP Header
        // element opens.
        writeHeader(writer);
        writer.writeStartElement(SOAP, "Header");
        writer.writeElementValue(AUTODISCOVER, "RequestedServerVersion",
                com.aspose.email.system.Enum.getName(ExchangeVersion.class, service.getRequestedServerVersion()));
        writePartnerToken(writer);
        writer.writeEndElement();
        writer.writeStartElement(SOAP, "Body");
        writer.writeStartElement(AUTODISCOVER, getEndpoint());
        writeRequestBody(writer);
        // These three calls close, in order, the endpoint element, Body and Envelope.
        writer.writeEndElement();
        writer.writeEndElement();
        writer.writeEndElement();
        // Flushing pushes XML still held by the writer into the memory stream; without it toArray
        // could return a truncated body.
        xml.flush();

        byte[] bytes = body.toArray();
        request.setContentLength(bytes.length);
        service.traceRequest(request);
        Stream requestStream = request.getRequestStream();
        try {
            requestStream.write(bytes, 0, bytes.length);
        } finally {
            // The request stream is disposed even when the write fails.
            requestStream.dispose();
        }

        HttpWebResponse response;
        try {
            response = request.getResponse();
        } catch (WebException ex) {
            // The service sees the HTTP error response first and may throw its own exception;
            // otherwise the original WebException is rethrown.
            if (ex.getResponse() != null) {
                service.handleErrorResponse((HttpWebResponse) ex.getResponse(), ex);
            }
            throw ex;
        }
        try {
            service.copyHttpResponseHeaders(response.getHeaders());
            XmlNodeReader reader = new XmlNodeReader(response.getResponseStream());
            readResponse(reader);
            AutodiscoverResponse result = createResponse();
            // The scan starts where readResponse left the reader and advances one node at a time
            // until the start tag of the response element in the Autodiscover namespace.
            while (!reader.isStartElementOf(AUTODISCOVER, getResponseElementName())) {
                if (!reader.advance()) {
                    throw new LocalServiceException(StringHelper.format("The response has no {0} element.", new Object[]{getResponseElementName()}));
                }
            }
            result.parseResponse(reader, getResponseElementName());
            return result;
        } finally {
            // The response is closed both after a successful parse and after any failure.
            response.close();
        }
    }
}
