/*
 * Holds the two parts of an out-of-office tip as JAXB child elements, read and written through the
 * fields: a required ReplyBody and an optional Duration.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OutOfOfficeMailTip")
public class OutOfOfficeMailTip {

    @XmlElement(name = "ReplyBody", required = true)
    protected ReplyBody replyBody;

    /**
     * Null means no Duration element is written.
     */
    @XmlElement(name = "Duration")
    protected Duration duration;

    public ReplyBody getReplyBody() {
        return replyBody;
    }

    public void setReplyBody(ReplyBody value) {
        this.replyBody = value;
    }

    public Duration getDuration() {
        return duration;
    }

    public void setDuration(Duration value) {
        this.duration = value;
    }
}
