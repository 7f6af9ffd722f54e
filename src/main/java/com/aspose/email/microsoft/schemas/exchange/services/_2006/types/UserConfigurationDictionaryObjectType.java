/*
 * A typed dictionary object: Type tells how the Value strings are to be read, and JAXB maps the
 * Value list to repeated Value elements.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.List;
import java.util.ArrayList;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UserConfigurationDictionaryObjectType")
public class UserConfigurationDictionaryObjectType {

    @XmlElement(name = "Type", required = true)
    protected UserConfigurationDictionaryObjectTypesType type;

    @XmlElement(name = "Value")
    protected List<String> value;

    public UserConfigurationDictionaryObjectTypesType getType() {
        return type;
    }

    public void setType(UserConfigurationDictionaryObjectTypesType value) {
        this.type = value;
    }

    /**
     * Created empty on first call and returned live, since there is no setter. Callers add to this
     * list, and an empty list produces no Value element.
     */
    public List<String> getValue() {
        if (value == null) {
            value = new ArrayList<String>();
        }
        return this.value;
    }
}
