package com.aspose.email;

import com.aspose.email.system.collections.objectmodel.Collection;

import java.util.Iterator;

/// <summary>
/// This class represents a typed collection of <see cref="T:Aspose.Email.MapiAttachment" />.
/// </summary>
public class MapiAttachmentCollection extends Collection<MapiAttachment> {
    /// <summary>
    /// Constructor
    /// </summary>
    public MapiAttachmentCollection() {
    }

    /// <summary>
    /// This constructor is used internally.
    /// </summary>
    /// <param name="owner">Owner item.</param>
    MapiAttachmentCollection(MapiMessageItemBase owner) {
        // Only this constructor sets an owner. Without one, added items get no parent, format 1
        // and code page 0.
        this.owner = owner;
    }

    /// <summary>
    /// Adds a new attachment with the given name and data.
    /// </summary>
    public final void add(String name, byte[] data) {
        ArgumentChecks.checkNotNull(data, ResourceStringDecoder.decode(new byte[]{}));
        // The index argument is size(), the position the attachment takes when appended; with 3
        // attachments it is 3.
        addMapiAttachment(new MapiAttachment(name, data, size(), getFormat(), false, getCodePage()));
    }

    /// <summary>
    /// Adds a new attachment that holds the given message.
    /// </summary>
    public final void add(String name, MapiMessage msg) {
        ArgumentChecks.checkNotNull(msg, ResourceStringDecoder.decode(new byte[]{}));
        addMapiAttachment(new MapiAttachment(name, msg, size(), getFormat(), false));
    }

    /// <summary>
    /// Adds an attachment and makes the owner its parent.
    /// </summary>
    public final void addMapiAttachment(MapiAttachment item) {
        ArgumentChecks.checkNotNull(item, ResourceStringDecoder.decode(new byte[]{}));
        // The parent is set before the item joins the collection. An unowned collection leaves the
        // item's parent unchanged.
        if (this.owner != null) {
            item.setParentItem(this.owner);
        }
        super.addItem(item);
    }

    /// <summary>
    /// Inserts an attachment at the index and makes the owner its parent.
    /// </summary>
    public final void insertMapiAttachment(int index, MapiAttachment item) {
        ArgumentChecks.checkNotNull(item, ResourceStringDecoder.decode(new byte[]{}));
        if (this.owner != null) {
            item.setParentItem(this.owner);
        }
        super.insertItem(index, item);
    }

    /// <summary>
    /// Tells whether an attachment has the given long or short file name, ignoring case.
    /// </summary>
    final boolean containsFileName(String fileName) {
        Iterator<MapiAttachment> iterator = iterator();
        while (iterator.hasNext()) {
            MapiAttachment attachment = iterator.next();
            // Either name may match. A null name on the attachment is skipped, and a null fileName
            // never matches because equalsIgnoreCase(null) is false.
            if ((attachment.getLongFileName() != null && attachment.getLongFileName().equalsIgnoreCase(fileName))
                    || (attachment.getFileName() != null && attachment.getFileName().equalsIgnoreCase(fileName))) {
                return true;
            }
        }
        return false;
    }

    final void copyTo(MapiAttachmentCollection dest) {
        Iterator<MapiAttachment> iterator = iterator();
        while (iterator.hasNext()) {
            // The copies go through addMapiAttachment, so dest's owner becomes their parent. The
            // source items are not touched.
            dest.addMapiAttachment(iterator.next().copy());
        }
    }

    private int getFormat() {
        // Format 1 when there is no owner or the owner can store Unicode, else 0.
        return (this.owner == null || this.owner.isStoreUnicodeOk()) ? 1 : 0;
    }

    private int getCodePage() {
        return (this.owner != null) ? this.owner.getCodePage() : 0;
    }

    private MapiMessageItemBase owner;
}
