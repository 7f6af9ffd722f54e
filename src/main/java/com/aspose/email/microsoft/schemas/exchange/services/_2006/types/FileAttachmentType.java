/*
 * Attachment that holds raw content bytes and an optional contact photo flag, in addition to the
 * fields of the AttachmentType base.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FileAttachmentType")
public class FileAttachmentType extends AttachmentType {

    @XmlElement(name = "IsContactPhoto")
    protected Boolean isContactPhoto;

    /**
     * JAXB binds a byte[] as base64Binary, so Content appears in the XML as base64 text.
     */
    @XmlElement(name = "Content")
    protected byte[] content;

    public Boolean isIsContactPhoto() {
        return isContactPhoto;
    }

    public void setIsContactPhoto(Boolean value) {
        this.isContactPhoto = value;
    }

    public byte[] getContent() {
        return content;
    }

    public void setContent(byte[] value) {
        this.content = value;
    }

    /**
     * Gives a two-valued view of the flag, reading null (element absent) as false;
     * isContactPhotoSpecified tells an absent flag apart from an explicit false.
     */
    public boolean isContactPhoto() {
        return isContactPhoto != null && isContactPhoto;
    }

    public boolean isContactPhotoSpecified() {
        return isContactPhoto != null;
    }
}
