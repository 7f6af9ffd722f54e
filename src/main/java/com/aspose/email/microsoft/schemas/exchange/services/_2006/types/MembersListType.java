/*
 * Wraps a repeated Member element list that has no setter.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.List;
import java.util.ArrayList;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MembersListType")
public class MembersListType {

    @XmlElement(name = "Member")
    protected List<MemberType> member;

    /**
     * Creates the list on the first call and returns the same live list after that, so members are
     * added through it.
     */
    public List<MemberType> getMember() {
        if (member == null) {
            member = new ArrayList<MemberType>();
        }
        return this.member;
    }
}
