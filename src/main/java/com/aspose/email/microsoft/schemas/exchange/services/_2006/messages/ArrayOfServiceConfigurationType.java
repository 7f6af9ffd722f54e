/*
 * Holds repeated ConfigurationName elements. Each is wrapped in a JAXBElement, so it keeps its own
 * element name and namespace while its value is a list of strings.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import java.util.List;
import java.util.ArrayList;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfServiceConfigurationType")
public class ArrayOfServiceConfigurationType {

    @XmlElementRef(name = "ConfigurationName", namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", type = JAXBElement.class)
    protected List<JAXBElement<List<String>>> configurationName;

    /**
     * Creates the list on first access; a caller adds one ConfigurationName entry by adding a
     * JAXBElement to the returned list.
     */
    public List<JAXBElement<List<String>>> getConfigurationName() {
        if (configurationName == null) {
            configurationName = new ArrayList<JAXBElement<List<String>>>();
        }
        return this.configurationName;
    }
}
