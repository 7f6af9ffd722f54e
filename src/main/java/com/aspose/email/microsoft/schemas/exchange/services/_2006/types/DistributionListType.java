/*
 * Adds the display name, file-as text and member list to the fields inherited from ItemType. JAXB
 * writes the three after the inherited elements, and all of them are optional.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DistributionListType")
public class DistributionListType extends ItemType {

    @XmlElement(name = "DisplayName")
    protected String displayName;

    @XmlElement(name = "FileAs")
    protected String fileAs;

    /**
     * Null leaves the Members element out, which differs from an empty member list.
     */
    @XmlElement(name = "Members")
    protected MembersListType members;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String value) {
        this.displayName = value;
    }

    public String getFileAs() {
        return fileAs;
    }

    public void setFileAs(String value) {
        this.fileAs = value;
    }

    public MembersListType getMembers() {
        return members;
    }

    public void setMembers(MembersListType value) {
        this.members = value;
    }
}
