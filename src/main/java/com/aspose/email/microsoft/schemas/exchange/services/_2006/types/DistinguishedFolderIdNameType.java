/*
 * Lists the well-known folder names as JAXB enum constants whose XML strings are all lowercase
 * with no separators. It offers two ways to look up a string: fromValue returns the constant or
 * throws, and isDefined runs the same scan but returns a boolean. Calling isDefined first lets
 * callers test untrusted input without catching an exception, because both methods use the same
 * exact, case-sensitive comparison.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlType(name = "DistinguishedFolderIdNameType")
@XmlEnum
public enum DistinguishedFolderIdNameType {

    /**
     * Every value string is lowercase, so input such as "Inbox" matches no constant.
     */
    @XmlEnumValue("calendar")
    CALENDAR("calendar"),
    @XmlEnumValue("contacts")
    CONTACTS("contacts"),
    @XmlEnumValue("deleteditems")
    DELETEDITEMS("deleteditems"),
    @XmlEnumValue("drafts")
    DRAFTS("drafts"),
    @XmlEnumValue("inbox")
    INBOX("inbox"),
    @XmlEnumValue("journal")
    JOURNAL("journal"),
    @XmlEnumValue("notes")
    NOTES("notes"),
    @XmlEnumValue("outbox")
    OUTBOX("outbox"),
    @XmlEnumValue("sentitems")
    SENTITEMS("sentitems"),
    @XmlEnumValue("tasks")
    TASKS("tasks"),
    @XmlEnumValue("msgfolderroot")
    MSGFOLDERROOT("msgfolderroot"),
    @XmlEnumValue("publicfoldersroot")
    PUBLICFOLDERSROOT("publicfoldersroot"),
    @XmlEnumValue("root")
    ROOT("root"),
    @XmlEnumValue("junkemail")
    JUNKEMAIL("junkemail"),
    @XmlEnumValue("searchfolders")
    SEARCHFOLDERS("searchfolders"),
    @XmlEnumValue("voicemail")
    VOICEMAIL("voicemail"),
    /**
     * The recoverable and archive names are separate constants, and lookup never derives one from
     * another.
     */
    @XmlEnumValue("recoverableitemsroot")
    RECOVERABLEITEMSROOT("recoverableitemsroot"),
    @XmlEnumValue("recoverableitemsdeletions")
    RECOVERABLEITEMSDELETIONS("recoverableitemsdeletions"),
    @XmlEnumValue("recoverableitemsversions")
    RECOVERABLEITEMSVERSIONS("recoverableitemsversions"),
    @XmlEnumValue("recoverableitemspurges")
    RECOVERABLEITEMSPURGES("recoverableitemspurges"),
    @XmlEnumValue("archiveroot")
    ARCHIVEROOT("archiveroot"),
    @XmlEnumValue("archivemsgfolderroot")
    ARCHIVEMSGFOLDERROOT("archivemsgfolderroot"),
    @XmlEnumValue("archivedeleteditems")
    ARCHIVEDELETEDITEMS("archivedeleteditems"),
    @XmlEnumValue("archiverecoverableitemsroot")
    ARCHIVERECOVERABLEITEMSROOT("archiverecoverableitemsroot"),
    @XmlEnumValue("archiverecoverableitemsdeletions")
    ARCHIVERECOVERABLEITEMSDELETIONS("archiverecoverableitemsdeletions"),
    @XmlEnumValue("archiverecoverableitemsversions")
    ARCHIVERECOVERABLEITEMSVERSIONS("archiverecoverableitemsversions"),
    @XmlEnumValue("archiverecoverableitemspurges")
    ARCHIVERECOVERABLEITEMSPURGES("archiverecoverableitemspurges"),
    @XmlEnumValue("syncissues")
    SYNCISSUES("syncissues"),
    @XmlEnumValue("conflicts")
    CONFLICTS("conflicts"),
    @XmlEnumValue("localfailures")
    LOCALFAILURES("localfailures"),
    @XmlEnumValue("serverfailures")
    SERVERFAILURES("serverfailures"),
    @XmlEnumValue("recipientcache")
    RECIPIENTCACHE("recipientcache"),
    @XmlEnumValue("quickcontacts")
    QUICKCONTACTS("quickcontacts"),
    @XmlEnumValue("conversationhistory")
    CONVERSATIONHISTORY("conversationhistory"),
    @XmlEnumValue("todosearch")
    TODOSEARCH("todosearch"),
    @XmlEnumValue("directory")
    DIRECTORY("directory");

    private final String value;

    DistinguishedFolderIdNameType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact equals over values() in declaration order: "inbox" returns INBOX, while "Inbox",
     * "INBOX" or null throw IllegalArgumentException.
     */
    public static DistinguishedFolderIdNameType fromValue(String v) {
        for (DistinguishedFolderIdNameType c : DistinguishedFolderIdNameType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

    /**
     * Same scan as fromValue but returns false instead of throwing, so isDefined("Inbox") is false
     * and isDefined("inbox") is true. null gives false, because equals(null) is false for every
     * constant.
     */
    public static boolean isDefined(String v) {
        for (DistinguishedFolderIdNameType c : values()) {
            if (c.value.equals(v)) {
                return true;
            }
        }
        return false;
    }
}
