/*
 * Turns an XML element tree, read forward-only through an XmlReader, into a MapiMessage.
 * getMessage dispatches on mode, and only mode 3, which the reader constructor sets, parses
 * anything. readMessage walks the children of the depth-0 root, maps each element name through
 * tagNames to a case number, and fills in properties, recipients and attachments. Helpers for
 * recipient and attachment lists consume the same shared reader through their depth-2 children, so
 * each call leaves the reader past what it read. Body text and message flags are gathered during
 * the walk and applied to the message only after the loop.
 */
package com.aspose.email;

import com.aspose.email.internal.core.NumberUtil;
import com.aspose.email.internal.globalization.CultureHelper;
import com.aspose.email.internal.xml.XmlReader;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.NotImplementedException;

/**
 * Builds a MapiMessage from the elements and attributes of an XML reader.
 */
class MapiMessageBuilder {
    /**
     * Selects how getMessage builds its result; the no-argument constructor leaves it at 0, for
     * which getMessage throws, and the reader constructor sets 3.
     */
    protected int mode;
    /**
     * Shared cursor that readMessage and each helper advance in turn, so every read in one method
     * moves the position seen by the others.
     */
    protected XmlReader reader = null;


    public MapiMessageBuilder() {

    }

    public MapiMessageBuilder(XmlReader reader)
    {
         mode = 3;
        this.reader = reader;
    }

    /**
     * Modes 0 to 2 throw NotImplementedException, mode 3 parses from the reader, and any other
     * value throws ArgumentOutOfRangeException.
     */
    MapiMessage getMessage() {
        switch (mode) {
            case 0:
            case 1:
            case 2:
                throw new NotImplementedException();
            case 3:
                return readMessage();
        }

        throw new ArgumentOutOfRangeException();
    }


    private MapiMessage readMessage() {

        // A builder made with the no-argument constructor never gets here, since mode 0 throws
        // first; a null reader passed to the other constructor yields null.
        if (reader == null)
            return null;

        // the root element must be the message element at depth 0
        if (reader.getNodeType() != 1 || reader.getDepth() != 0 || !ResourceStringDecoder.decode(new byte[]{}).equals(reader.getLocalName()))
            return null;

        MapiMessage message = new MapiMessage(1);
        // contentRtf and contentHtml keep the last value seen for their elements, and rtfIsText
        // keeps the flag from case 13; the body is chosen from them only after the whole tree is
        // read, so element order does not matter.
        String contentRtf = null;
        String contentHtml = null;
        boolean rtfIsText = false;
        // Flags start from the new message's own value, are changed in cases 16, 17 and 21, and
        // are written back once after the loop.
        long messageFlags = message.getFlags();

        // Stops at the end of input or at the first node back at depth 0; only element nodes (type
        // 1) are dispatched, and names that match none of cases 0 to 25 fall to default and are
        // skipped.
        while (reader.read() && reader.getDepth() > 0) {

            if (reader.getNodeType() != 1)
                continue;

            switch (tagNames.indexOf(reader.getLocalName())) {
                case 0: { //Body
                    contentRtf = ((PropertyValueReader.getStringValue(reader)));
                    break;
                }

                case 1: { // sent-representing address
                    List<MapiElectronicAddress> list = readRecipients(reader);
                    // Only the first address read is used; its e-mail address is stored as both
                    // the plain and the SMTP sent-representing address, and an entry ID is built
                    // from the whole address.
                    if (list.size() > 0) {
                        message.setProperty(KnownPropertyList.SENT_REPRESENTING_ADDRESS_TYPE, list.get_Item(0).getAddressType());
                        message.setProperty(KnownPropertyList.SENT_REPRESENTING_EMAIL_ADDRESS, list.get_Item(0).getEmailAddress());
                        message.setProperty(KnownPropertyList.SENT_REPRESENTING_SMTP_ADDRESS, list.get_Item(0).getEmailAddress());
                        message.setProperty(KnownPropertyList.SENT_REPRESENTING_NAME, list.get_Item(0).getDisplayName());
                        message.setProperty(KnownPropertyList.SENT_REPRESENTING_ENTRY_ID, PropertyValueReader.toAddressBytes(list.get_Item(0)));
                    }
                    break;
                }
                case 2: {
                    int flagStatus = PropertyValueReader.getIntValue(reader);
                    message.setProperty(KnownPropertyList.FLAG_STATUS, Integer.valueOf(flagStatus));
                    break;
                }
                case 3: {
                    contentHtml = ((PropertyValueReader.getStringValue(reader)));
                    break;
                }
                case 4: {
                    String intenetMessageID =  PropertyValueReader.getStringValue(reader);
                    message.setProperty(KnownPropertyList.INTERNET_MESSAGE_ID, intenetMessageID);
                    break;
                }
                case 5: {

                    DateTime modTime = PropertyValueReader.getDateTimeValue(reader).Clone();
                    // DateTime.MinValue is treated as no date, so the property is left unset
                    // rather than stored as the minimum date; cases 6 and 7 follow the same rule.
                    if (DateTime.op_Inequality(modTime, DateTime.MinValue))
                        message.setProperty(KnownPropertyList.LAST_MODIFICATION_TIME, modTime.Clone());

                    break;
                }
                case 6: {

                    DateTime delTime = PropertyValueReader.getDateTimeValue(reader).Clone();
                    if (DateTime.op_Inequality(delTime, DateTime.MinValue))
                        message.setProperty(KnownPropertyList.MESSAGE_DELIVERY_TIME, delTime.Clone());

                    break;
                }
                case 7: {

                    DateTime sbTime = PropertyValueReader.getDateTimeValue(reader).Clone();
                    if (DateTime.op_Inequality(sbTime, DateTime.MinValue)) {
                        message.setProperty(KnownPropertyList.CLIENT_SUBMIT_TIME, sbTime.Clone());
                    }
                    break;

                }
                case 8: {

                    String encodingHeader =  PropertyValueReader.getStringValue(reader);
                    message.setProperty(KnownPropertyList.TAG_SUBJECT, encodingHeader); /// Tag Subject
                    break;
                }
                case 9: { // ConversationIndex

                    byte [] byteData  = PropertyValueReader.getBinaryValue(reader);
                    // A null binary value leaves CONVERSATION_INDEX unset instead of storing null.
                    if (byteData != null)
                    message.setProperty(KnownPropertyList.CONVERSATION_INDEX, byteData);
                    break;
                }
                case 10: {
                    String convesationTopic =  PropertyValueReader.getStringValue(reader);
                    message.setProperty(KnownPropertyList.CONVERSATION_TOPIC, convesationTopic);
                    break;
                }
                case 11: {
                    // Every address in the list becomes a recipient of type 1; the helper reads
                    // the depth-2 children itself, so the outer loop resumes after them.
                    addRecipients(readRecipients(reader), 1, message);
                    break;
                }

                case 12: {
                    PropertyValueReader.getIntValue(reader);
                    break;
                }

                case 13: {
                    rtfIsText = PropertyValueReader.parseBooleanValue(reader);
                    break;
                }
                case 14: {
                    PropertyValueReader.parseBooleanValue(reader);
                    break;
                }
                case 15: {
                    PropertyValueReader.getIntValue(reader);
                    break;
                }

                case 16: {
                    // applyFlagBit combines bit 1 with the running flags according to the parsed
                    // boolean; cases 17 and 21 do the same for bits 32 and 8.
                    messageFlags = PropertyValueReader.applyFlagBit(PropertyValueReader.parseBooleanValue(reader), 1L, messageFlags);
                    break;
                }

                case 17: {
                    messageFlags = PropertyValueReader.applyFlagBit(PropertyValueReader.parseBooleanValue(reader), 32L, messageFlags);
                    break;
                }
                case 18: {
                    PropertyValueReader.parseBooleanValue(reader);
                    break;
                }
                case 19: {
                    int pr = PropertyValueReader.getIntValue(reader);

                    message.setProperty(KnownPropertyList.PRIORITY, Integer.valueOf(pr));

                    break;
                }

                case 20: {

                    PropertyValueReader.getIntValue(reader);
                    break;
                }
                case 21: {
                    messageFlags = PropertyValueReader.applyFlagBit(PropertyValueReader.parseBooleanValue(reader), 8L, messageFlags);
                    break;
                }
                case 22: {
                    PropertyValueReader.getBooleanValue(reader);
                    break;
                }
                case 23: {

                    PropertyValueReader.parseBooleanValue(reader);

                    break;
                }

                case 24: {

                    PropertyValueReader.getBooleanValue(reader);
                    break;

                }

                case 25: {
                    // The helper reads the depth-2 children of this element and returns once a
                    // node with another name or depth appears.
                    readAttachments(reader, message);
                    break;

                }

                default:
                    break;
            }
        }

        // Written once after the loop, so cases 16, 17 and 21 all act on one value whatever order
        // their elements came in.
        message.setMessageFlags(messageFlags);
        // use the HTML body when it is flagged and present, otherwise the plain text body
        if (rtfIsText && contentHtml != null) {
            // HTML text is stored with format 1 and the other body with format 0; if the flag is
            // set but no HTML element came, the other body is still used, and with neither body
            // none is set.
            message.setBodyContent(contentHtml, 1);
        } else if (contentRtf != null) {
            message.setBodyContent(contentRtf, 0);
        }

        return message;
    }


    /**
     * Row indexes start from the message's current recipient count, so with two recipients already
     * present the next one becomes row 2; each recipient takes the message's code page.
     */
    private void addRecipients(List<MapiElectronicAddress> list, int recipType, MapiMessage mapiMessage) {

        for (MapiElectronicAddress item : list) {
            MapiRecipient recp = new MapiRecipient(item.getEmailAddress(), item.getAddressType(), item.getDisplayName(), recipType, mapiMessage.getRecipients().size(), 1, mapiMessage.getCodePage());
            mapiMessage.getRecipients().addMapiRecipient(recp);
        }
    }


    private void readAttachments(XmlReader reader, MapiMessage mapiMessage) {
        // Numbering starts at 1: the first element with attributes becomes attachment 1, the next
        // attachment 2.
        int index = 0;
        // The loop ends at the first node whose name differs or whose depth is not 2; that node
        // has already been read here, so readMessage carries on after it.
        while (reader.read() && ResourceStringDecoder.decode(new byte[]{}).equals(reader.getLocalName()) && reader.getDepth() == 2) { //attachment subsection
            // Non-element nodes and elements without attributes neither create an attachment nor
            // advance the index.
            if (reader.getNodeType() != 1 || reader.getAttributeCount() <= 0)
                continue;

            index++;
            String attachFileName = null;
            if (reader.moveToAttribute(ResourceStringDecoder.decode(new byte[]{})))
                attachFileName = (reader.getValue());

            // The attachment starts with empty data; only properties taken from attributes are
            // set, and each missing attribute leaves its property unset.
            MapiAttachment mapiAttach = new MapiAttachment(attachFileName, new byte[0], index, 1, false, 0);
            mapiAttach.setParentItem(mapiMessage);

            if (reader.moveToAttribute(ResourceStringDecoder.decode(new byte[]{})))
                mapiAttach.setProperty(KnownPropertyList.ATTACH_EXTENSION, (reader.getValue()));

            // The size is parsed as a decimal with the culture's format provider and rounded to a
            // whole number, so 1536.6 is stored as the Long 1537.
            if (reader.moveToAttribute(ResourceStringDecoder.decode(new byte[]{})))
                mapiAttach.setProperty(KnownPropertyList.ATTACH_SIZE, Long.valueOf(Math.round(NumberUtil.parseDouble(reader.getValue(), CultureHelper.getFormatProvider()))));

            if (reader.moveToAttribute(ResourceStringDecoder.decode(new byte[]{})))
                mapiAttach.setProperty(KnownPropertyList.ATTACH_CONTENT_ID, reader.getValue());

            if (reader.moveToAttribute(ResourceStringDecoder.decode(new byte[]{})))
                mapiAttach.setProperty(KnownPropertyList.ATTACH_MIME_TAG, reader.getValue());

            if (reader.moveToAttribute(ResourceStringDecoder.decode(new byte[]{})))
                mapiAttach.setProperty(KnownPropertyList.FLAT_URL_NAME, reader.getValue());


            mapiMessage.getAttachments().addMapiAttachment(mapiAttach);
        }
    }


    private List<MapiElectronicAddress> readRecipients(XmlReader reader) {
        List<MapiElectronicAddress> list = new List<MapiElectronicAddress>();
        // Collects one address per depth-2 element with attributes; the first node at another
        // depth ends the loop and has already been consumed.
        while (reader.read() && reader.getDepth() == 2) {
            if (reader.getNodeType() != 1 || reader.getAttributeCount() <= 0)
                continue;

            String addressType = null;
            String emailAddress = null;
            String disName = null;

            // A value that tagNames maps to index 26 gives a fixed address type, any other value
            // gives an empty string, and a missing attribute leaves the type null.
            if (reader.moveToAttribute(ResourceStringDecoder.decode(new byte[]{}))) {
                switch (tagNames.indexOf(reader.getValue())) {
                    case 26:
                        addressType = ResourceStringDecoder.decode(new byte[]{});
                        break;
                    default:
                        addressType = "";
                        break;
                }
            }

            if (reader.moveToAttribute(ResourceStringDecoder.decode(new byte[]{})))
                emailAddress = (reader.getValue());

            if (reader.moveToAttribute(ResourceStringDecoder.decode(new byte[]{})))
                disName = (reader.getValue());

            // fall back to the e-mail address when no display name is given
            String displayName = disName;
            if (displayName == null)
                displayName = emailAddress;
            // An element lacking the e-mail attribute still adds an address with a null e-mail,
            // and if the display name is also missing both are null.
            list.addItem(new MapiElectronicAddress(emailAddress, addressType, displayName));
        }
        return list;
    }

    // maps element and attribute values to the case numbers used above
    private static final com.aspose.email.internal.util.CharsetMap tagNames = new com.aspose.email.internal.util.CharsetMap(
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            "0");
}
