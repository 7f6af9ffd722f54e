package com.aspose.email;

import com.aspose.email.internal.core.NumberUtil;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MimeContentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfItemChangeDescriptionsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SetItemFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UnindexedFieldURIType;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Converts between EWS items and MAPI messages: the MIME content carries the message, the extended
 * properties carry the MAPI properties the MIME content does not.
 */
final class MapiItemConverter {
    private MapiItemConverter() {
    }

    /**
     * The item (fetched with its MIME content and extended properties) as a MAPI message.
     */
    static MapiMessage toMapiMessage(ItemType item, ExchangeClientBase3 client) {
        MapiMessage result = createMessage(item);
        // Applied after the message is built from MIME, so for a property present in both, the
        // extended property is the later write.
        if (item.getExtendedProperty() != null) {
            // The client's time zone id is passed for value conversion. The public overload passes
            // null.
            applyExtendedProperties(item.getExtendedProperty(), result, client.getTimezoneId());
        }
        return result;
    }

    /**
     * A MAPI message from the item's MIME content, or, without it, from its subject and body; with the item's class.
     */
    static MapiMessage createMessage(ItemType item) {
        MapiMessage message;
        // The MIME content is Base64 text. Subject and body are used only when it is absent.
        if (item.getMimeContent() != null && item.getMimeContent().getValue() != null) {
            message = MapiMessage.fromMailMessage(MailMessage.load(
                    new ByteArrayInputStream(NumberUtil.fromBase64String(item.getMimeContent().getValue()))));
        } else {
            message = new MapiMessage();
            if (item.getSubject() != null) {
                message.setSubject(item.getSubject());
            }
            if (item.getBody() != null && item.getBody().getValue() != null) {
                message.setBody(item.getBody().getValue());
            }
        }
        // The item class replaces any class taken from MIME; null leaves it as is.
        if (item.getItemClass() != null) {
            message.setMessageClass(item.getItemClass());
        }
        return message;
    }

    /**
     * The message flags with the flag set or cleared.
     */
    static long computeMessageFlags(boolean set, long flag, long flags) {
        // For example, set=false, flag=1, flags=3 gives 2; set=true, flag=4, flags=3 gives 7.
        return set ? (flags | flag) : (flags & ~flag);
    }

    /**
     * The one-off entry id ([MS-OXCDATA] 2.2.5.1) of an SMTP address: display name, address type and address
     * in Unicode.
     */
    static byte[] createEntryId(EmailAddressType address) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Layout: 4 flag bytes, the 16-byte provider UID, 2 version bytes and 2 flag bytes, then
        // the strings.
        out.write(new byte[4], 0, 4);
        byte[] providerUid = {(byte) 0x81, 0x2B, 0x1F, (byte) 0xA4, (byte) 0xBE, (byte) 0xA3, 0x10, 0x19,
                (byte) 0x9D, 0x6E, 0x00, (byte) 0xDD, 0x01, 0x0F, 0x54, 0x02};
        out.write(providerUid, 0, providerUid.length);
        out.write(new byte[]{0, 0, 0x01, (byte) 0x90}, 0, 4);
        // The display name falls back to the address, and the address type defaults to "SMTP".
        String name = address.getName() != null ? address.getName() : address.getEmailAddress();
        String type = address.getRoutingType() != null ? address.getRoutingType() : "SMTP";
        for (String text : new String[]{name, type, address.getEmailAddress()}) {
            // Each string is UTF-16LE with a 2-byte null terminator, e.g. "SMTP" takes 10 bytes. A
            // null string writes only the terminator.
            byte[] bytes = ((text == null ? "" : text) + "\0").getBytes(StandardCharsets.UTF_16LE);
            out.write(bytes, 0, bytes.length);
        }
        // ByteArrayOutputStream's write(byte[], int, int) throws no IOException, so no handling is
        // needed.
        return out.toByteArray();
    }

    /**
     * Sets the message's extended properties on the MAPI message.
     */
    static void copyMessageProperties(MessageType message, MapiMessage mapiMessage) {
        if (message != null && message.getExtendedProperty() != null) {
            applyExtendedProperties(message.getExtendedProperty(), mapiMessage);
        }
    }

    /**
     * Sets the extended properties on the MAPI message.
     */
    static void applyExtendedProperties(java.util.List<ExtendedPropertyType> properties, MapiMessage mapiMessage) {
        applyExtendedProperties(properties, mapiMessage, null);
    }

    private static void applyExtendedProperties(java.util.List<ExtendedPropertyType> properties, MapiMessage mapiMessage, String timeZone) {
        for (ExtendedPropertyType property : properties) {
            PropertyDescriptor descriptor = ExchangeClientBase3.toPropertyDescriptor(property.getExtendedFieldURI());
            Object value = ExchangeClientBase3.convertPropertyValue(descriptor, property.getItem(), timeZone);
            // A value that converts to null is skipped, keeping what the message already had.
            if (value != null) {
                mapiMessage.setProperty(descriptor, value);
            }
        }
    }

    /**
     * Adds the properties of the item, given with their values, to the target's extended properties.
     */
    static void copyProperties(MapiMessageItemBase source, Dictionary<PropertyDescriptor, Object> properties, ItemType target) {
        // Entries are appended in dictionary order, and existing extended properties on the target
        // stay.
        for (KeyValuePair<PropertyDescriptor, Object> property : properties) {
            target.getExtendedProperty().add(ExchangeClientBase3.createExtendedProperty(property.getKey(), property.getValue()));
        }
    }

    /**
     * Adds the MAPI properties of the message to the item's extended properties: all of them, or those listed;
     * the ones the filter accepts are left out (the MIME content carries them).
     */
    static void copyProperties(MapiMessage source, Iterable<PropertyDescriptor> properties, ItemType target,
                               PropertyFilterDelegate filter) {
        // null means every property. An empty iterable means none, since nothing passes contains.
        java.util.List<PropertyDescriptor> wanted = null;
        if (properties != null) {
            wanted = new java.util.ArrayList<PropertyDescriptor>();
            for (PropertyDescriptor descriptor : properties) {
                wanted.add(descriptor);
            }
        }
        for (MapiProperty property : source.getProperties().getValues()) {
            PropertyDescriptor descriptor = property.getDescriptor();
            // A property the filter accepts is excluded, not kept.
            if ((wanted != null && !wanted.contains(descriptor)) || (filter != null && filter.accept(descriptor))) {
                continue;
            }
            target.getExtendedProperty().add(ExchangeClientBase3.createExtendedProperty(descriptor, property.getValue()));
        }
    }

    /**
     * The changes that replace an item's content with the streamed item's data (its MIME content).
     */
    static NonEmptyArrayOfItemChangeDescriptionsType createUpdates(ExchangeStreamedItem item) {
        MessageType message = new MessageType();
        message.setMimeContent(new MimeContentType());
        // The whole streamed data becomes the MIME content, Base64-encoded.
        message.getMimeContent().setValue(NumberUtil.toBase64String(item.getData()));
        SetItemFieldType field = new SetItemFieldType();
        // A single SetItemField on the MIME content replaces the item's entire content.
        field.setItem(ExchangeClientBase3.toPathToUnindexedField(UnindexedFieldURIType.ITEM_MIME_CONTENT));
        field.setItem1(message);
        NonEmptyArrayOfItemChangeDescriptionsType updates = new NonEmptyArrayOfItemChangeDescriptionsType();
        updates.add(field);
        return updates;
    }
}
