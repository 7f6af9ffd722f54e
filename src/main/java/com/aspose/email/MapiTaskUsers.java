/*
 * Keeps the names and addresses of the people tied to an Outlook task and moves them between a
 * MapiMessage and this object. The package-private constructor reads named task properties, the
 * sender fields and the recipients from a message. Callers may then change values through the
 * setters. updateMessage writes them back, replaces the recipient list with the attendees, and
 * calls writeAssigners to rebuild a binary named property that describes the assigner.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.InvalidEnumArgumentException;

/**
 Specifies users assigned to a
Microsoft Outlook task.

*/
public final class MapiTaskUsers {
    private String delegator;
    private String lastAssigner;
    private String lastUser;
    private String lastDelegate;
    private String owner;
    private int ownership;
    /**
     * Starts as an empty address, so a message with incomplete sender data still yields a non-null
     * assigner; updateMessage and writeAssigners dereference it, so it must not be null when they
     * run.
     */
    private MapiElectronicAddress assigner = new MapiElectronicAddress();
    /**
     * Final and created in the public constructor, so getAttendees returns the same collection for
     * the object's whole life and callers change attendees by editing it.
     */
    private final MapiRecipientCollection attendees;


    /**
     Creates new instance of MapiTaskUsers.
     */
    public MapiTaskUsers() {
        attendees = new MapiRecipientCollection();
    }

    MapiTaskUsers(MapiMessage message) {
        this();
        // Fails before any property is read when message is null.
        ArgumentChecks.checkNotNull(message,
                ResourceStringDecoder.decode(new byte[]{}));
        // numbers are ids of named properties in the task property set
        this.delegator = message.tryGetPropertyString(message.getNamedPropertyTag(33057));
        this.lastAssigner = message.tryGetPropertyString(message.getNamedPropertyTag(33057));
        this.lastUser = message.tryGetPropertyString(message.getNamedPropertyTag(33058));
        this.lastDelegate = message.tryGetPropertyString(message.getNamedPropertyTag(33061));
        this.owner = message.tryGetPropertyString(message.getNamedPropertyTag(33055));
        // A one-element array serves as an out parameter; it is seeded with the field's current
        // value, which is still 0 here.
        int[] ownershipValue = new int[]{ownership};
        message.tryGetPropertyInt32(message.getNamedPropertyTag(33065), ownershipValue);
        this.ownership = ownershipValue[0];
        // All three sender parts must be non-empty; if any is missing the default empty assigner
        // is kept.
        if (!StringHelper.isNullOrEmpty(message.getSenderName()) && !StringHelper.isNullOrEmpty(message.getSenderAddressType())
                && !StringHelper.isNullOrEmpty(message.getSenderEmailAddress()))
            this.assigner = new MapiElectronicAddress(message.getSenderName(), message.getSenderAddressType(),
                    message.getSenderEmailAddress());

        // Copies the message's recipients into attendees in their existing order.
        for (MapiRecipient recipient : message.getRecipients()) {
            getAttendees().addMapiRecipient(recipient);

        }

    }

    /**
     * Writes this object's values back into message, the mirror of the message constructor; named
     * strings go into the task property set through setStringProperty.
     */
    final void updateMessage(MapiMessage message) {
        setStringProperty(this.delegator, 33057, message);
        setStringProperty(this.lastAssigner, 33057, message);
        setStringProperty(this.lastUser, 33058, message);
        setStringProperty(this.lastDelegate, 33061, message);
        setStringProperty(this.owner, 33055, message);
        message.setNamedProperty(3, BitConverter.getBytesInt64(ownership), 33065L,
                MapiDefaults.taskPropertySet.getId());
        // Sender name and sent-representing name are set together, and only for a non-empty
        // display name, so an empty one leaves the message's existing values in place.
        if (!StringHelper.isNullOrEmpty(getAssigner().getDisplayName())) {
            message.setSenderName(getAssigner().getDisplayName());
            message.setSentRepresentingName(getAssigner().getDisplayName());
        }

        if (!StringHelper.isNullOrEmpty(getAssigner().getEmailAddress())) {
            message.setSenderEmailAddress(getAssigner().getEmailAddress());
            message.setSentRepresentingEmailAddress(getAssigner().getEmailAddress());
        }

        // unicode string tags are one above their 8-bit variants
        int unicodeFlag = ((message.isStoreUnicodeOk()) ? 1 : 0);
        // The address type goes under two tags; when it is empty only the first tag is written,
        // with a decoded resource string.
        if (!StringHelper.isNullOrEmpty(getAssigner().getAddressType())) {
            message.setProperty(new MapiProperty(0x0C1E001EL + unicodeFlag,
                    message.getEncoding().getBytes(getAssigner().getAddressType())));
            message.setProperty(new MapiProperty(0x0064001EL + unicodeFlag,
                    message.getEncoding().getBytes(getAssigner().getAddressType())));
        } else {
            message.setProperty(
                    new MapiProperty(0x0C1E001EL + unicodeFlag,
                            message.getEncoding().getBytes(ResourceStringDecoder.decode(new byte[]{}))));
        }
        // Clearing first makes the message's recipients equal to the attendees rather than old
        // recipients plus attendees.
        message.getRecipients().clear();
        for (MapiRecipient recipient : getAttendees()) {
            message.getRecipients().addMapiRecipient(recipient);
        }
        // Drops any value already stored under this id before writeAssigners sets it anew.
        if (message.getProperties().containsKey(message.getNamedPropertyTag(33047))) {
            long tag = message.getNamedPropertyTag(33047);
            message.getProperties().remove(tag);
        }

        writeAssigners(message);
    }

    /**
     * Builds a binary blob: a header of three 4-byte integers, then the payload. The payload holds
     * the assigner's email address, encoded in the message code page and ended by one zero byte,
     * then the display name in that code page with one zero byte, then the display name in UTF-16
     * with two zero bytes. Empty parts are left out together with their terminators.
     */
    private void writeAssigners(MapiMessage message) {
        List data = new List();
        data.addRange(Array.toGenericList(Array.boxing(new byte[]{})));
        data.addRange(Array.toGenericList(Array.boxing(new byte[]{})));
        data.addRange(Array.toGenericList(Array.boxing(new byte[]{})));
        data.addRange(Array.toGenericList(Array.boxing(new byte[]{})));
        if (!StringHelper.isNullOrEmpty(getAssigner().getEmailAddress())) {
            data.addRange(Array.toGenericList(Array.boxing(CodePages.getEncoding(message.codePage).getBytes(getAssigner().getEmailAddress()))));
            data.addItem(((byte) 0));
        }

        // Recorded before the header is inserted, so the offset counts from the payload start and
        // excludes the 12 header bytes.
        int displayNameOffset = data.size();
        if (!StringHelper.isNullOrEmpty(getAssigner().getDisplayName())) {
            data.addRange(Array.toGenericList(Array.boxing(CodePages.getEncoding(message.codePage).getBytes(getAssigner().getDisplayName()))));
            data.addItem(((byte) 0));
        }

        if (!StringHelper.isNullOrEmpty(getAssigner().getDisplayName())) {
            data.addRange(Array.toGenericList(Array.boxing(com.aspose.email.internal.text.Encoding.getUnicode()
                    .getBytes(getAssigner().getDisplayName()))));
            data.addItem(((byte) 0));
            data.addItem(((byte) 0));
        }

        // header fields are prepended in reverse order
        data.insertRange(0, Array.toGenericList(Array.boxing(BitConverter.getBytesInt32(displayNameOffset))));
        // After the offset is inserted, size() counts it too: for a payload of N bytes this writes
        // N+4, and the finished blob is N+12 bytes.
        data.insertRange(0, Array.toGenericList(Array.boxing(BitConverter.getBytesInt32(data.size()))));
        // Inserted last so it ends up first, before the size and the offset.
        data.insertRange(0, Array.toGenericList(Array.boxing(BitConverter.getBytesInt32(1))));
        message.setNamedProperty(MapiType.PT_BINARY, toByteArray((Byte[]) data.toArray(new Byte[0])),
                33047L, MapiDefaults.taskPropertySet.getId());
    }

    /**
     * Unboxes element by element into an array of the same length; a null element becomes 0.
     */
    byte[] toByteArray(Byte[] values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = ((byte) ((values[i] == null) ? 0 : (byte) values[i]));
        }
        return result;
    }

    /**
     * Binds every string write to the task property set id, so callers pass only the named
     * property number.
     */
    private void setStringProperty(String value, int id, MapiMessage message) {
        message.setStringPropertyAuto(value, id, MapiDefaults.taskPropertySet.getId());
    }

    /**
     Gets a
MapiElectronicAddress
that represents an assigner.
     */
    public final MapiElectronicAddress getAssigner() {
        return assigner;
    }

    public final void setAssigner(MapiElectronicAddress value) {
        assigner = value;
    }

    /**
     Gets a collection of users assigned to a task.
     */
    public final MapiRecipientCollection getAttendees() {
        return attendees;
    }

    /**
     Gets name of last user that assigned a task.
     */
    public final String getLastAssigner() {
        return this.lastAssigner;
    }

    public final void setLastAssigner(String value) {
        this.lastAssigner = value;
    }

    /**
     Gets name of delegator.
     */
    public final String getDelegator() {
        return this.delegator;
    }

    public final void setDelegator(String value) {
        this.delegator = value;
    }

    /**
     Gets name of an user who was last assigned or accepted a task.
     */
    public final String getLastUser() {
        return this.lastUser;
    }

    public final void setLastUser(String value) {
        this.lastUser = value;
    }

    /**
     Returns name of delegate who last assigned or accepted a delegated task.
     */
    public final String getLastDelegate() {
        return this.lastDelegate;
    }

    public final void setLastDelegate(String value) {
        this.lastDelegate = value;
    }

    /**
     Gets name of task's owner.
     */
    public final String getOwner() {
        return this.owner;
    }

    public final void setOwner(String value) {
        this.owner = value;
    }

    /**
     Gets ownership status of task.
     */
    public final int getOwnership() {
        return ownership;
    }

    /**
     * Accepts only values defined in MapiTaskOwnership; any other value throws
     * InvalidEnumArgumentException and the field keeps its old value.
     */
    public final void setOwnership(int value) {
        if (com.aspose.email.system.Enum.isDefined(com.aspose.email.internal.runtime.TypeResolver.getType(MapiTaskOwnership.class), value)) {
            this.ownership = value;
            return;
        }

        throw new InvalidEnumArgumentException(
                ResourceStringDecoder.decode(new byte[]{}));
    }

}
