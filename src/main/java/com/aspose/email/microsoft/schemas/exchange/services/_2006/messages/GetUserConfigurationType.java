/*
 * Request body for GetUserConfiguration: a required configuration name and the list of properties
 * to return. The property list has no setter, so callers fill the live list that the getter
 * returns.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import java.util.List;
import java.util.ArrayList;
import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetUserConfigurationType")
public class GetUserConfigurationType {

    @XmlElement(name = "UserConfigurationName", required = true)
    protected UserConfigurationNameType userConfigurationName;

    /**
     * With XmlList, the whole list is written as one element whose text holds the values separated
     * by spaces. For example, values "a" and "b" marshal as a single UserConfigurationProperties
     * element with the text "a b". A value that contains whitespace comes back split into several
     * entries when unmarshalled.
     */
    @XmlList
    @XmlElement(name = "UserConfigurationProperties")
    protected List<String> userConfigurationProperties;

    public UserConfigurationNameType getUserConfigurationName() {
        return userConfigurationName;
    }

    public void setUserConfigurationName(UserConfigurationNameType value) {
        this.userConfigurationName = value;
    }

    public List<String> getUserConfigurationProperties() {
        if (userConfigurationProperties == null) {
            userConfigurationProperties = new ArrayList<String>();
        }
        return this.userConfigurationProperties;
    }
}
