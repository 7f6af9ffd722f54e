/*
 * A typed list of MapiRecipient objects that can be tied to an owning message item. The string
 * form of add picks an address type from the address's prefix and closing bracket, then passes
 * everything to addRecipient. addRecipient checks the address against that type, builds a
 * MapiRecipient using the owner's code page and Unicode setting, appends it through
 * addMapiRecipient, and can let the owner refresh its display names. addMapiRecipient and
 * insertMapiRecipient both give the item this collection's owner when there is one.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.collections.objectmodel.Collection;
import com.aspose.email.system.exceptions.ArgumentException;

import java.util.Iterator;

/// <summary>
/// This class represents a typed collection of <see cref="T:Aspose.Email.MapiRecipient" />.
/// </summary>
public class MapiRecipientCollection extends Collection<MapiRecipient> {
    /// <summary>
    /// Constructor
    /// </summary>
    public MapiRecipientCollection() {
    }

    /// <summary>
    /// This constructor is used internally.
    /// </summary>
    /// <param name="owner">Owner message.</param>
    MapiRecipientCollection(MapiMessageItemBase owner) {
        // The no-argument constructor leaves owner null, so recipients then get code page 1252,
        // Unicode enabled and no owner callback.
        this.owner = owner;
    }

    /// <summary>
    /// Adds new Recipient.
    /// </summary>
    /// <param name="address">String representing the recipient address.</param>
    /// <param name="displayName">Recipient display name.</param>
    /// <param name="recipientType">Type of the recipient.</param>
    public final void add(String address, String displayName, int recipientType) {
        // A null address is rejected before any prefix test; an empty address passes and is stored
        // as empty by addRecipient.
        ArgumentChecks.checkNotNull(address, ResourceStringDecoder.decode(new byte[]{}));

        // Pick the address type from the form of the address
        if (StringHelper.startsWith(address, ResourceStringDecoder.decode(new byte[]{}), CodePages.getIgnoreCaseComparison()) && StringHelper
                .endsWith(address, "]")) {
            // The prefix test ignores case, but the closing ']' must be present for a branch to
            // match.
            add(address, ResourceStringDecoder.decode(new byte[]{}), displayName, recipientType);
        } else if (StringHelper.startsWith(address, ResourceStringDecoder.decode(new byte[]{}), CodePages.getIgnoreCaseComparison()) && StringHelper
                .endsWith(address, "]")) {
            // An empty address type makes addRecipient check the address as a display name.
            add(address, "", displayName, recipientType);
        } else if (StringHelper.startsWith(address, ResourceStringDecoder.decode(new byte[]{}), CodePages.getIgnoreCaseComparison()) && StringHelper
                .endsWith(address, "]")) {
            add(address, ResourceStringDecoder.decode(new byte[]{}), displayName, recipientType);
        } else {
            // Any address that matches none of the bracketed forms takes this default type.
            add(address, ResourceStringDecoder.decode(new byte[]{}), displayName, recipientType);
        }
    }

    /// <summary>
    /// Adds recipient
    /// </summary>
    /// <param name="address">String representing the recipient address.</param>
    /// <param name="addressType">String representing the address type.</param>
    /// <param name="displayName">The display name.</param>
    /// <param name="recipientType">Type of the recipient.</param>
    public final void add(String address, String addressType, String displayName, int recipientType) {
        // Passing true means the owner, if set, refreshes its recipient display names after the
        // add.
        addRecipient(address, addressType, displayName, recipientType, true);
    }

    /**
     * Only a non-empty name is checked, and only by the rule for its own address type; a type that
     * matches no rule is accepted unchecked.
     */
    final void addRecipient(String name, String addrType, String displayName, int recipientType, boolean checkOwner) {
        if (!StringHelper.isNullOrEmpty(name)) {
            if (ResourceStringDecoder.decode(new byte[]{}).equals(addrType) && !MapiPropertyWriter.isValidEmailAddress(name)) {
                // Each failure throws ArgumentException with the rejected name quoted at the end
                // of the message.
                throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}) + name + "'");
            }

            if ("".equals(addrType) && !MapiPropertyWriter.isValidDisplayName(name)) {
                throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}) + name + "'");
            }

            // This type accepts either an X.400 address or a legacy address.
            if (ResourceStringDecoder.decode(new byte[]{}).equals(addrType) && !MapiPropertyWriter.isValidX400Address(name) && !MapiPropertyWriter
                    .isValidLegacyAddress(name)) {
                throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}) + name + "'");
            }

            if (ResourceStringDecoder.decode(new byte[]{}).equals(addrType) && !MapiPropertyWriter.isValidLegacyAddress(name)) {
                throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}) + name + "'");
            }
        } else {
            // A null name is stored as empty, so the recipient never holds null.
            name = StringHelper.EMPTY;
        }

        // An owner supplies its own code page and Unicode flag; with no owner the defaults are
        // 1252 and 1.
        int codePage = (this.owner != null) ? this.owner.getCodePage() : 1252;
        int stringOk = (this.owner != null) ? (this.owner.isStoreUnicodeOk() ? 1 : 0) : 1;

        // size() is read before the append, so a collection holding 2 recipients passes 2, the
        // position the new one takes.
        MapiRecipient rec = new MapiRecipient(name, addrType, displayName, recipientType, size(), stringOk, codePage);
        addMapiRecipient(rec);

        // Let the owner react to the new recipient when requested
        if (this.owner != null && checkOwner) {
            this.owner.setRecipientDisplayNames(rec.getRecipientType());
        }
    }

    /// <summary>
    /// Adds MapiRecipient.
    /// </summary>
    /// <param name="item">MapiRecipient to add.</param>
    public final void addMapiRecipient(MapiRecipient item) {
        // A null item is rejected here, before the owner is set.
        ArgumentChecks.checkNotNull(item, ResourceStringDecoder.decode(new byte[]{}));
        if (this.owner != null) {
            // The owner is set before the item is stored, so it is already linked once it is in
            // the list.
            item.setOwner(this.owner);
        }
        super.addItem(item);
    }

    public final void insertMapiRecipient(int index, MapiRecipient item) {
        if (this.owner != null) {
            item.setOwner(this.owner);
        }
        // Valid index values are whatever the base collection's insertItem allows.
        super.insertItem(index, item);
    }

    /**
     * Each recipient is copied and added through dest.addMapiRecipient, so the copies take dest's
     * owner and this collection stays unchanged.
     */
    final void copyTo(MapiRecipientCollection dest) {
        Iterator<MapiRecipient> iterator = iterator();
        while (iterator.hasNext()) {
            MapiRecipient recipient = iterator.next();
            dest.addMapiRecipient(recipient.copy());
        }
    }

    /**
     * Null for collections made with the no-argument constructor.
     */
    private MapiMessageItemBase owner;
}
