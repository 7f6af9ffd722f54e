/*
 * Per-request entry of a GetUserConfiguration reply, adding an optional UserConfiguration to
 * ResponseMessageType. ObjectFactory binds it to the GetUserConfigurationResponseMessage element
 * inside ArrayOfResponseMessagesType.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetUserConfigurationResponseMessageType")
public class GetUserConfigurationResponseMessageType extends ResponseMessageType {

    @XmlElement(name = "UserConfiguration")
    protected UserConfigurationType userConfiguration;

    public UserConfigurationType getUserConfiguration() {
        return userConfiguration;
    }

    public void setUserConfiguration(UserConfigurationType value) {
        this.userConfiguration = value;
    }
}
