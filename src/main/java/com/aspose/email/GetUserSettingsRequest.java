package com.aspose.email;

import com.aspose.email.internal.xml.XmlNodeReader;

import com.aspose.email.internal.core.NumberUtil;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.core.UriHelper;
import com.aspose.email.system.exceptions.XmlException;
import com.aspose.email.system.collections.generic.List;

import java.util.Iterator;

class GetUserSettingsRequest extends AutodiscoverOperation {
    /**
     GetUserSettings action name.
     */
    private static final String actionName = StringHelper.concat(new String[]{});

    /**
     Indicates whether authorization token is required in the request and expected in the response.
     */
    private final boolean partnerTokenRequired;

    /**
     GetUserSettings SmtpAddressCollection.
     */
    private List<String> smtpAddresses;

    /**
     List of requested settings.
     */
    private List<Integer> requestedSettings;

    /**
     Domain read from the response.
     */
    private String domain;

    /**
     Token read from the response.
     */
    private String token;

    GetUserSettingsRequest(AutodiscoverService service, UriHelper outlookUrl) {
        this(service, outlookUrl, false);
    }

    GetUserSettingsRequest(AutodiscoverService service, UriHelper outlookUrl, boolean partnerTokenRequired) {
        super(service, outlookUrl);
        this.partnerTokenRequired = partnerTokenRequired;
        if (partnerTokenRequired && !StringHelper.startsWith(outlookUrl.getScheme(),
                ResourceStringDecoder.decode(new byte[]{}), (short)5))
            throw new XmlException("Https is required when partner token is expected.");
    }

    /**
     Validates request parameters.
     */
    @Override
    void validate() {
        super.validate();
        XmlNames.validateNotNull(getSmtpAddresses(),
                ResourceStringDecoder.decode(new byte[]{}));
        XmlNames.validateNotNull(getRequestedSettings(),
                ResourceStringDecoder.decode(new byte[]{}));

        if (getRequestedSettings().size() == 0)
            throw new XmlException("At least one setting must be requested.");

        if (getSmtpAddresses().size() == 0)
            throw new XmlException("At least one SMTP address must be requested.");

        for (String smtpAddress : getSmtpAddresses()) {
            if (StringHelper.isNullOrEmpty(smtpAddress))
                throw new XmlException("A valid SMTP address must be specified.");
        }
    }

    /**
     Gets the GetUserSettings response.

     @return GetUserSettings response.
     */
    final GetUserSettingsResponseCollection getUserSettings() {
        GetUserSettingsResponseCollection response = (GetUserSettingsResponseCollection) internalExecute();
        // Set correct SMTP address from input parameter if response does not contain error.
        if (response.getErrorCode() == 0) {
            applySmtpAddresses(response);
        }

        return response;
    }

    /**
     Apply input SMTP address to response.

     @param collection The collection.
     */
    private void applySmtpAddresses(GetUserSettingsResponseCollection collection) {
        for (int i = 0; i < collection.getCount(); i++) {
            ((GetUserSettingsResponse) collection.get_Item(i)).setSmtpAddress(getSmtpAddresses().get_Item(i));
        }
    }

    /**
     Gets the endpoint.

     @return The endpoint.
     */
    @Override
    String getEndpoint() {
        return XmlElementNames.userSettingsRequestElement;
    }

    /**
     Gets response element name to read.

     @return GetUserSettings response element name.
     */
    @Override
    String getResponseElementName() {
        return XmlElementNames.userSettingsResponseElement;
    }

    /**
     Gets SOAPAction header value.

     @return GetUserSettings SOAPAction header value.
     */
    @Override
    String getActionName() {
        return actionName;
    }

    /**
     Creates GetUserSettings response.

     @return GetUserSettings response instance.
     */
    @Override
    AutodiscoverResponse createResponse() {
        return new GetUserSettingsResponseCollection();
    }

    /**
     Writes request header.

     @param writer The writer.
     */
    @Override
    void writeHeader(XmlRequestWriter writer) {
        writer.writeAttribute(ResourceStringDecoder.decode(new byte[]{}), "",
                (Object) XmlNames.getName(10));
    }

    /**
     Writes partner token to request header.

     @param writer The writer.
     */
    @Override
    void writePartnerToken(XmlRequestWriter writer) {
        if (partnerTokenRequired) {
            writer.writeElementValue(10, XmlElementNames.partnerTokenElement,
                    NumberUtil.encode(AutodiscoverServiceBase.getRandomKey()));
        }
    }

    /**
     Writes request body.

     @param writer The writer.
     */
    @Override
    void writeRequestBody(XmlRequestWriter writer) {
        writer.writeStartElement(10, XmlElementNames.requestElement);
        writer.writeStartElement(10, XmlElementNames.usersElement);
        for (String smtpAddress : getSmtpAddresses()) {
            writer.writeStartElement(10, XmlElementNames.userElement);
            if (!StringHelper.isNullOrEmpty(smtpAddress))
                writer.writeElementValue(10, XmlElementNames.addressElement, smtpAddress);

            writer.writeEndElement();
        }

        writer.writeEndElement();
        writer.writeStartElement(10, XmlElementNames.requestedSettingsElement);
        Iterator iterator = getRequestedSettings().iterator();
        while (iterator.hasNext()) {
            int requestedSetting = (Integer) iterator.next();
            writer.writeElementValue(10, XmlElementNames.settingElement,
                    com.aspose.email.system.Enum.getName(UserSettingName.class, requestedSetting));
        }

        writer.writeEndElement();
        writer.writeEndElement();
    }

    /**
     Reads response XML.

     @param reader The reader.
     */
    @Override
    void readResponse(XmlNodeReader reader) {
        super.readResponse(reader);
        if (this.partnerTokenRequired) {
            // Addition response if partner token is specified.
            if (reader.isStartElementOf(10, XmlElementNames.domainElement))
                setDomain(reader.readText());
            if (reader.isStartElementOf(10, XmlElementNames.tokenElement))
                setToken(reader.readText());
        }
    }

    /**
     Gets the SMTP addresses.

     @return The SMTP addresses.
     */
    final List<String> getSmtpAddresses() {
        return smtpAddresses;
    }

    /**
     Sets the SMTP addresses.

     @param value The value.
     */
    final void setSmtpAddresses(List<String> value) {
        smtpAddresses = value;
    }

    /**
     Gets the requested settings.

     @return The requested settings.
     */
    final List<Integer> getRequestedSettings() {
        return requestedSettings;
    }

    /**
     Sets the requested settings.

     @param value The value.
     */
    final void setRequestedSettings(List<Integer> value) {
        requestedSettings = value;
    }

    /**
     Sets the domain.

     @param value The value.
     */
    private void setDomain(String value) {
        domain = value;
    }

    /**
     Sets the token.

     @param value The value.
     */
    private void setToken(String value) {
        token = value;
    }
}
