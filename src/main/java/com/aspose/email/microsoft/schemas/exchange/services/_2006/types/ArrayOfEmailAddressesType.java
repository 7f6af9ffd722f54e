/*
 * Wraps repeated Address elements as a list of email addresses, created on the first getter call
 * so reads never see null.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.List;
import java.util.ArrayList;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfEmailAddressesType")
public class ArrayOfEmailAddressesType {

    @XmlElement(name = "Address")
    protected List<EmailAddressType> address;

    public List<EmailAddressType> getAddress() {
        if (address == null) {
            address = new ArrayList<EmailAddressType>();
        }
        return this.address;
    }
}
