/*
 * Request that names, through one required UserConfigurationName element, the configuration to
 * delete. The field is a plain reference that stays null until the setter or the unmarshaller
 * fills it.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteUserConfigurationType")
public class DeleteUserConfigurationType {

    @XmlElement(name = "UserConfigurationName", required = true)
    protected UserConfigurationNameType userConfigurationName;

    public UserConfigurationNameType getUserConfigurationName() {
        return userConfigurationName;
    }

    public void setUserConfigurationName(UserConfigurationNameType value) {
        this.userConfigurationName = value;
    }
}
