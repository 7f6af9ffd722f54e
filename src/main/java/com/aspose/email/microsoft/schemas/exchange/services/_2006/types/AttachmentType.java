/*
 * Common attachment data mapped as optional child elements: ID, name, content type, content ID,
 * location and size. @XmlSeeAlso registers FileAttachmentType and ItemAttachmentType so JAXB can
 * bind those subclasses when it reads polymorphic attachment lists.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AttachmentType")
@XmlSeeAlso({
    FileAttachmentType.class,
    ItemAttachmentType.class
})
public class AttachmentType {

    @XmlElement(name = "AttachmentId")
    protected AttachmentIdType attachmentId;

    @XmlElement(name = "Name")
    protected String name;

    @XmlElement(name = "ContentType")
    protected String contentType;

    @XmlElement(name = "ContentId")
    protected String contentId;

    @XmlElement(name = "ContentLocation")
    protected String contentLocation;

    // Boxed so an absent Size element stays null rather than 0.
    @XmlElement(name = "Size")
    protected Integer size;

    public AttachmentIdType getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(AttachmentIdType value) {
        this.attachmentId = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String value) {
        this.contentType = value;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String value) {
        this.contentId = value;
    }

    public String getContentLocation() {
        return contentLocation;
    }

    public void setContentLocation(String value) {
        this.contentLocation = value;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer value) {
        this.size = value;
    }

    // Reports whether Size was present and, unlike getSize, never returns null, so callers can
    // test it before unboxing; on a fresh object it returns false.
    public boolean getSizeSpecified() {
        return size != null;
    }
}
