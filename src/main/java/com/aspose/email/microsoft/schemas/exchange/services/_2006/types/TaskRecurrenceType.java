/*
 * Keeps a task's recurrence as untyped child elements in a list that is created on first call and
 * returned live, since @XmlAnyElement accepts any element.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.List;
import java.util.ArrayList;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaskRecurrenceType")
public class TaskRecurrenceType {

    @XmlAnyElement
    protected List<Object> content;

    public List<Object> getContent() {
        if (content == null) {
            content = new ArrayList<Object>();
        }
        return this.content;
    }
}
