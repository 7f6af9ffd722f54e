/*
 * Request that lists source ids under a SourceIds wrapper and carries the required
 * DestinationFormat attribute. Entries of type AlternateIdType are written as AlternateId elements
 * in the types namespace.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import java.util.List;
import java.util.ArrayList;
import java.util.Arrays;
import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConvertIdType")
public class ConvertIdType {

    /**
     * Because of the wrapper, the entries appear as children of a single SourceIds element rather
     * than directly under the request.
     */
    @XmlElementWrapper(name = "SourceIds")
    @XmlElements({
        @XmlElement(name = "AlternateId", namespace = "http://schemas.microsoft.com/exchange/services/2006/types", type = AlternateIdType.class)
    })
    protected List<AlternateIdBaseType> sourceIds;

    @XmlAttribute(name = "DestinationFormat", required = true)
    protected IdFormatType destinationFormat;

    public List<AlternateIdBaseType> getSourceIds() {
        if (sourceIds == null) {
            sourceIds = new ArrayList<AlternateIdBaseType>();
        }
        return this.sourceIds;
    }

    /**
     * Copies the array into a new ArrayList, so later changes to the array do not reach this
     * object; a null array throws NullPointerException.
     */
    public void setSourceIds(AlternateIdBaseType[] value) {
        this.sourceIds = new ArrayList<AlternateIdBaseType>(Arrays.asList(value));
    }

    public IdFormatType getDestinationFormat() {
        return destinationFormat;
    }

    public void setDestinationFormat(IdFormatType value) {
        this.destinationFormat = value;
    }
}
