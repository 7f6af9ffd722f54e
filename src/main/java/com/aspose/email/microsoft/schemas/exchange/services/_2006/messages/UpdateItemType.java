/*
 * Maps the UpdateItem request element to a JAXB object with field access: two child elements,
 * SavedItemFolderId and ItemChanges, and two attributes, ConflictResolution and
 * MessageDisposition. Callers fill it through the setters before marshalling, and ItemChanges and
 * ConflictResolution are marked required in the binding.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import java.util.Arrays;
import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateItemType")
public class UpdateItemType {

    @XmlElement(name = "SavedItemFolderId")
    protected TargetFolderIdType savedItemFolderId;

    @XmlElement(name = "ItemChanges", required = true)
    protected NonEmptyArrayOfItemChangesType itemChanges;

    @XmlAttribute(name = "ConflictResolution", required = true)
    protected ConflictResolutionType conflictResolution;

    @XmlAttribute(name = "MessageDisposition")
    protected MessageDispositionType messageDisposition;

    public TargetFolderIdType getSavedItemFolderId() {
        return savedItemFolderId;
    }

    public void setSavedItemFolderId(TargetFolderIdType value) {
        this.savedItemFolderId = value;
    }

    /**
     * Creates and stores an empty change list on the first call, so callers can add to the
     * returned object without a null check; calling this getter alone makes the field non-null.
     */
    public NonEmptyArrayOfItemChangesType getItemChanges() {
        if (itemChanges == null) {
            itemChanges = new NonEmptyArrayOfItemChangesType();
        }
        return itemChanges;
    }

    /**
     * Replaces any existing change list with a fresh one that holds the array's entries in order;
     * a null array throws NullPointerException from Arrays.asList.
     */
    public void setItemChanges(ItemChangeType[] value) {
        this.itemChanges = new NonEmptyArrayOfItemChangesType();
        this.itemChanges.getItemChange().addAll(Arrays.asList(value));
    }

    public void setItemChanges(NonEmptyArrayOfItemChangesType value) {
        this.itemChanges = value;
    }

    public ConflictResolutionType getConflictResolution() {
        return conflictResolution;
    }

    public void setConflictResolution(ConflictResolutionType value) {
        this.conflictResolution = value;
    }

    public MessageDispositionType getMessageDisposition() {
        return messageDisposition;
    }

    public void setMessageDisposition(MessageDispositionType value) {
        this.messageDisposition = value;
    }
}
