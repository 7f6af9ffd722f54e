/*
 * Builds a MapiMessage describing one sender from four values set beforehand: a MailAddress, an
 * entry id as hex text, a legacy DN and an address type. toMapiMessage does all the work in one
 * pass. It constructs the message from the sender's address and display name, then adds a fixed
 * series of properties, many written twice: once by numeric id under PUBLIC_STRINGS and once by
 * name under ADDRESS. The private helpers derive byte values: hexToBytes parses hex pairs,
 * getLastEntryIdPart trims the entry id, and getSearchKey encodes a name-and-address string.
 */
package com.aspose.email;

import com.aspose.email.internal.core.Convert;
import com.aspose.email.internal.core.PropertySetId;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.system.BitConverter;

class MapiMessageBuilder2 {
    private MailAddress sender;
    /**
     * Entry id as hex text. toMapiMessage stores it whole as text and stores its final segment as
     * bytes through getLastEntryIdPart. It must be set before toMapiMessage, or split throws
     * NullPointerException.
     */
    private String entryIdHex;
    private String legacyDn;
    private String addressType;

    public final void setSender(MailAddress value) {
        sender = value;
    }

    public final void setEntryIdHex(String value) {
        entryIdHex = value;
    }

    public final void setLegacyDn(String value) {
        legacyDn = value;
    }

    public final void setAddressType(String value) {
        addressType = value;
    }

    /**
     * Every setter value is read here without checks. sender is dereferenced while the message is
     * being constructed, so a null sender fails before any property is added.
     */
    public final MapiMessage toMapiMessage() {
        PropertySetId setId = KnownPropertySets.PUBLIC_STRINGS;
        PropertySetId setId2 = KnownPropertySets.ADDRESS;
        // One decoded string serves as the search key for two later properties: parsed as hex into
        // bytes for id 35329, and encoded as text for a named ADDRESS property. It must therefore
        // hold an even number of hex digits.
        String searchKey = ResourceStringDecoder.decode(new byte[]{});

        // The display name passed here is wrapped between two decoded resource strings, and the
        // same wrapped text is stored again as a string property just below.
        MapiMessage result = new MapiMessage(sender.getAddress(), addressType, ResourceStringDecoder.decode(new byte[]{}) + sender.getDisplayName() + ResourceStringDecoder.decode(new byte[]{}), "", 0);

        result.setStringPropertyValue(236781598L, ResourceStringDecoder.decode(new byte[]{}) + sender.getDisplayName() + ResourceStringDecoder.decode(new byte[]{}));

        result.addPropertyById(3, BitConverter.getBytesInt64(262800L), 35351L, setId);
        result.addPropertyByName(30, TextEncoding.getDefault().getBytes(ResourceStringDecoder.decode(new byte[]{})), ResourceStringDecoder.decode(new byte[]{}), setId2);

        result.addPropertyById(3, BitConverter.getBytesInt64(131856L), 35352L, setId);
        result.addPropertyByName(30, TextEncoding.getDefault().getBytes(ResourceStringDecoder.decode(new byte[]{})), ResourceStringDecoder.decode(new byte[]{}), setId2);

        // Only the last "00"-separated segment of the entry id goes in as binary; the full hex
        // text is stored as string properties further down.
        result.addPropertyById(258, hexToBytes(getLastEntryIdPart()), 35337L, setId);

        result.addPropertyById(30, TextEncoding.getDefault().getBytes(sender.getDisplayName()), 35335L, setId);

        result.addPropertyById(30, TextEncoding.getDefault().getBytes(sender.getAddress()), 35336L, setId);

        result.addPropertyById(30, TextEncoding.getDefault().getBytes(ResourceStringDecoder.decode(new byte[]{})), 35348L, setId);

        result.addPropertyByName(30, TextEncoding.getDefault().getBytes(ResourceStringDecoder.decode(new byte[]{})), ResourceStringDecoder.decode(new byte[]{}), setId2);

        result.addPropertyById(258, hexToBytes(searchKey), 35329L, setId);

        result.addPropertyByName(30, TextEncoding.getDefault().getBytes(searchKey), ResourceStringDecoder.decode(new byte[]{}), setId2);

        result.addPropertyById(30, TextEncoding.getDefault().getBytes(ResourceStringDecoder.decode(new byte[]{})), 35330L, setId);

        result.addPropertyByName(30, TextEncoding.getDefault().getBytes(ResourceStringDecoder.decode(new byte[]{})), ResourceStringDecoder.decode(new byte[]{}), setId2);

        result.addPropertyById(30, TextEncoding.getDefault().getBytes(ResourceStringDecoder.decode(new byte[]{})), 35331L, setId);

        result.addPropertyByName(30, TextEncoding.getDefault().getBytes(ResourceStringDecoder.decode(new byte[]{})), ResourceStringDecoder.decode(new byte[]{}), setId2);

        result.addPropertyById(30, TextEncoding.getDefault().getBytes(ResourceStringDecoder.decode(new byte[]{})), 35333L, setId);

        result.addPropertyByName(30, TextEncoding.getDefault().getBytes(ResourceStringDecoder.decode(new byte[]{})), ResourceStringDecoder.decode(new byte[]{}), setId2);

        // The full entry id hex is written as encoded text, not parsed to bytes, under both
        // property sets.
        result.addPropertyById(30, TextEncoding.getDefault().getBytes(entryIdHex), 35400L, setId);

        result.addPropertyByName(30, TextEncoding.getDefault().getBytes(entryIdHex), ResourceStringDecoder.decode(new byte[]{}), setId2);

        result.addPropertyById(30, TextEncoding.getDefault().getBytes(ResourceStringDecoder.decode(new byte[]{})), 35357L, setId);

        result.addPropertyByName(30, TextEncoding.getDefault().getBytes(ResourceStringDecoder.decode(new byte[]{})), ResourceStringDecoder.decode(new byte[]{}), setId2);

        result.addPropertyById(30, TextEncoding.getDefault().getBytes(legacyDn), 35334L, setId);

        result.addPropertyByName(30, TextEncoding.getDefault().getBytes(legacyDn), ResourceStringDecoder.decode(new byte[]{}), setId2);

        result.addPropertyByName(30, TextEncoding.getDefault().getBytes(ResourceStringDecoder.decode(new byte[]{})), ResourceStringDecoder.decode(new byte[]{}), setId2);

        result.setStringPropertyValue(1703966L, ResourceStringDecoder.decode(new byte[]{}));

        // The remaining properties are set directly: fixed numeric values, the sender search key
        // bytes and the name-with-address string.
        result.setProperty(MapiProperty.createMapiPropertyFromLong(2490371L, 0L));

        result.setProperty(MapiProperty.createMapiPropertyFromLong(3538947L, 0L));

        result.setProperty(MapiProperty.createMapiPropertyFromBytes(269680670L, getSearchKey()));

        result.setStringPropertyValue(268435486L, getDisplayNameWithAddress());

        result.setProperty(MapiProperty.createMapiPropertyFromLong(2818059L, 1L));

        return result;
    }

    private String getLastEntryIdPart() {
        // String.split treats "00" as a regular expression and drops trailing empty strings. For
        // "AB00CD00EF00" the parts are AB, CD and EF, and the method returns the decoded prefix +
        // "EF" + "00". If entryIdHex consists only of "00" runs, split yields an empty array and
        // parts[parts.length - 1] throws ArrayIndexOutOfBoundsException.
        String[] parts = entryIdHex.split("00");
        return ResourceStringDecoder.decode(new byte[]{}) + parts[parts.length - 1] + "00";
    }

    private byte[] hexToBytes(String hexString) {
        // Reads two characters per output byte and passes each pair to Convert.toByte with radix
        // 16. A 6-character input gives a 3-byte array, with i = 0, 2, 4 filling indexes 0, 1, 2.
        // An empty string returns an empty array. An odd length makes the final substring(i, i +
        // 2) run past the end and throw StringIndexOutOfBoundsException.
        int charCount = hexString.length();
        byte[] byteArray = new byte[charCount / 2];
        for (int i = 0; i < charCount; i += 2) {
            byteArray[i / 2] = Convert.toByte(hexString.substring(i, i + 2), 16);
        }

        return byteArray;
    }

    private String getDisplayNameWithAddress() {
        // Joins the display name, " (", the address and six decoded resource strings;
        // toMapiMessage stores the result as a string property.
        return sender.getDisplayName() + " (" + sender.getAddress() + ResourceStringDecoder.decode(new byte[]{}) + ResourceStringDecoder.decode(new byte[]{}) + ResourceStringDecoder.decode(new byte[]{}) + ResourceStringDecoder.decode(new byte[]{}) + ResourceStringDecoder.decode(new byte[]{}) + ResourceStringDecoder.decode(new byte[]{});
    }

    private byte[] getSearchKey() {
        // The key joins display name and address in the same " (" form as
        // getDisplayNameWithAddress, but with different decoded text around it. The text is
        // encoded with the default encoding and rendered by BitConverter.toString. Its "-"
        // separators are then removed, and the remaining hex text is parsed back to bytes by
        // hexToBytes.
        String searchKeyStr = ResourceStringDecoder.decode(new byte[]{}) + sender.getDisplayName() + " (" + sender.getAddress() + ResourceStringDecoder.decode(new byte[]{});
        return hexToBytes(BitConverter.toString(TextEncoding.getDefault().getBytes(searchKeyStr)).replace("-", ""));
    }
}
