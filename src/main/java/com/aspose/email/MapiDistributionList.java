/*
 * Models a MAPI distribution list as a display name plus a collection of members, and converts it
 * to and from a MapiMessage. Reading goes through the package-private constructor, which walks the
 * multi-valued binary named property 0x8055 and pairs each entry by index with the optional 0x8054
 * list, decoding each pair with parseMember and parseDisplayAndAddress. Writing goes through
 * toMapiMessage, which emits those same two lists, and both save overloads reach it through
 * writeTo. A null member collection is written as an empty one.
 */
package com.aspose.email;

import com.aspose.email.internal.core.ArrayCopy;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.streams.OutputStreamAction;
import com.aspose.email.internal.streams.OutputStreamActions;
import com.aspose.email.internal.text.Encoding;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.Stream;

import java.io.OutputStream;

/**
 Provides access to MAPI distribution list.
*/
public final class MapiDistributionList extends MapiMessageItemBase
{
    /**
     * Message class that the public constructors give to every new instance.
     */
    private static final String messageClass = ResourceStringDecoder.decode(new byte[]{});

    /**
     Creates an empty instance of MapiDistributionList
    */
    public MapiDistributionList()
    {
        // The two integer properties are set around the item members, body and subject start
        // empty, and the members collection stays null because no setter exists for it.
        setProperty(MapiProperty.createMapiPropertyFromLong(0x340D0003L, 0x40E79L));
        setsIMapiMessageItemMembers(messageClass, StringHelper.EMPTY, StringHelper.EMPTY);
        setProperty(MapiProperty.createMapiPropertyFromLong(0x0E070003L, 0x9L));
    }

    /**
     Creates an instance of MapiDistributionList with the specified display name and members
     
     @param displayName The display name of the list     
     @param members The members of the list    
    */
    public MapiDistributionList(String displayName, MapiDistributionListMemberCollection members)
    {
        // Runs the default setup first; the given collection is kept by reference, so later
        // changes to it appear in saved output.
        this();
        this.members = members;
        this.displayName = displayName;
    }

    /**
     Initializes MapiDistributionList object from MapiMessage object
    */
    MapiDistributionList(MapiMessage msg)
    {
        // The null test keeps super from dereferencing a null message, so checkNotNull on the next
        // line can report the bad argument.
        super(msg == null ? null : msg.getProperties());
        ArgumentChecks.checkNotNull(msg, ResourceStringDecoder.decode(new byte[]{}));
        // Only messages whose class starts with the expected prefix are accepted; any other class
        // throws InvalidOperationException.
        if (StringHelper.startsWith(msg.getMessageClass(), ResourceStringDecoder.decode(new byte[]{})))
        {
            setNamedPropertyMapping(msg.getNamedPropertyMapping());
            members = new MapiDistributionListMemberCollection();
            // 0x8055 holds one binary entry per member; when it is absent the members collection
            // is left empty.
            long memberStreamID = msg.getNamedPropertyTag(0x8055);
            MapiProperty memberEntryIdsPro = msg.getProperties().get_Item(memberStreamID);
            if (memberEntryIdsPro != null)
            {
                for (int index = 0; index < memberEntryIdsPro.getMVEntries().size(); index++)
                {
                    // When the optional 0x8054 list is present, its entry at the same index
                    // supplies the name and address; otherwise parseMember receives null.
                    long onemamberStreamID = msg.getNamedPropertyTag(0x8054);
                    MapiProperty onememberEntryIdsPro = msg.getProperties().get_Item(onemamberStreamID);
                    MapiDistributionListMember member = parseMember((byte[])(byte[])memberEntryIdsPro.getMVEntries().get_Item(index), 
                        onememberEntryIdsPro == null ? null : (byte[])(byte[])onememberEntryIdsPro.getMVEntries().get_Item(index));
                    getMembers().addItem(member);
                }
            }
            {
                // The one-element array acts as an out parameter, and the Unicode or ANSI tag is
                // chosen by the source store's Unicode flag.
                String[] tempRef_displayName = { displayName };
                msg.tryGetPropertyString(msg.isStoreUnicodeOk() ? 0x3001001FL : 0x3001001EL, tempRef_displayName);
                displayName = tempRef_displayName[0];
            }
            setsIMapiMessageItemMembers(msg.getMessageClass(), msg.getBody(), msg.getSubject());
        }
        else
            throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));
    }

    private MapiDistributionListMemberCollection members;

    /**
     Gets the members.
    */
    public final MapiDistributionListMemberCollection getMembers()
    {
        return members;
    }

    private String displayName;

    /**
     Gets the display name of distribution list
    */
    public final String getDisplayName()
    {
        return displayName;
    }

    /**
     Sets the display name of distribution list
    */
    public final void setDisplayName(String value)
    {
        displayName = value;
    }

    /**
     Save Mapi message as a MSG file
    */
    public final void save(String fileName)
    {
        // The file stream is disposed in finally even if writing throws; usage is reported only
        // after a complete write.
        FileStream fs = new FileStream(fileName, 2);
        try
        {
            writeTo(fs);
            Metered.reportStreamUsage(fs);
        }
        finally
        {
            if (fs != null)
                fs.dispose();
        }
    }

    /**
     Save Mapi message to stream.
    */
    public final void save(final OutputStream stream)
    {
        // Adapts the caller's OutputStream to the Stream type that writeTo expects.
        OutputStreamActions.execute(new OutputStreamAction(stream) {
                @Override
                public void process(Stream outStream) {
                    MapiDistributionList.this.writeTo(outStream);
                }
			});
    }

    /**
     Returns MapiMessage object for the MapiDistributionList object.
     
     @return Returns MapiMessage object for the MapiDistributionList object.
    */
    @Override
    MapiMessage toMapiMessage()
    {
        // Starts from the base conversion, then adds the body, the name properties and both member
        // lists.
        MapiMessage mapiMessage = super.toMapiMessage();
        mapiMessage.setBody(getBody());
        if (getDisplayName() != null)
        {
            // An existing subject is kept; the display name fills it only when it is null.
            if (mapiMessage.getSubject() == null)
                mapiMessage.setSubject(getDisplayName());
            // The display name is also stored under 0x3001001E and named id 0x8005, and named id
            // 0x8006 gets -1, all in the distribution-list property set.
            mapiMessage.setPropertyString(0x3001001EL, getDisplayName());
            mapiMessage.setStringPropertyAuto(getDisplayName(), 0x8005, MapiDefaults.DISTRIBUTION_LIST.getGuid());
            mapiMessage.setInt64Property(-1L, 0x8006L, MapiDefaults.DISTRIBUTION_LIST.getGuid());
        }
        
        // Add member entry ids
        IGenericList<Object> mvBinaryList = new List<Object>();
        // Each member adds one entry: a one-off member uses its stored entry ID, or a freshly
        // built one-off ID when that is null; any other type is wrapped by buildContactEntryId.
        for (MapiDistributionListMember member :  orEmptyMembers(this.members))
        {
            byte[] entryId = member.getEntryId();
            if (entryId == null)
                entryId = member.buildOneOffEntryId();
            mvBinaryList.addItem(member.getEntryIdType() == MapiDistributionListEntryIdType.OneOff ? entryId : member.buildContactEntryId());
        }
        
        // 0x1102 is the MAPI multi-valued binary type. The 8-byte header holds count times 8 in
        // its first four bytes and zeros after, so with 3 members those bytes encode 24.
        byte[] intCountBytes = new byte[8];
        Array.copy(Array.boxing(BitConverter.getBytesInt32(mvBinaryList.size() * 8)), 0, Array.boxing(intCountBytes), 0, 4);
        mapiMessage.addPropertyByIdWithList(0x1102, intCountBytes, 0x8055L, MapiDefaults.DISTRIBUTION_LIST.getGuid(), mvBinaryList);
        
        mvBinaryList = new List<Object>();
        // This second list, under 0x8054, holds a one-off ID for every member in the same order,
        // so a reader can pair it with 0x8055 by index.
        for (MapiDistributionListMember member : orEmptyMembers(this.members))
        	mvBinaryList.addItem((member.getEntryId() != null && member.getEntryIdType() == MapiDistributionListEntryIdType.OneOff) ? member.getEntryId() : member.buildOneOffEntryId());
        
        intCountBytes = new byte[8];
        Array.copy(Array.boxing(BitConverter.getBytesInt32(mvBinaryList.size() * 8)), 0, Array.boxing(intCountBytes), 0, 4);
        mapiMessage.addPropertyByIdWithList(0x1102, intCountBytes, 0x8054L, MapiDefaults.DISTRIBUTION_LIST.getGuid(), mvBinaryList);
        return mapiMessage;
    }

    /**
     Outputs MAPI message to stream
    */
    void writeTo(Stream stream)
    {
        toMapiMessage().writeMsgStream(stream);
    }

    private MapiDistributionListMember parseMember(byte[] memberOnceEntryId, byte[] memberContactEntryId)
    {
        // Byte 20 packs the member type: the low nibble becomes the entry-ID type, bits 4 to 6 the
        // contact address type, and the top bit marks an external address. For 0xC3 this gives
        // entry type 3 (Contact), address type 4 (Email1) and the top bit set, which is the byte
        // buildContactEntryId writes for those values.
        int value = memberOnceEntryId[20] & 0xFF;
        int contactType = ((byte)value & (byte)0x0f) & 0xFF;
        int isContact = ((byte)value & (byte)0x70) >> 4 & 0xff;
        int isExternalAddress = ((byte)value & (byte)0x80) >> 7 & 0xff;
        // Without the top bit the contact address type is forced to None.
        isContact = isExternalAddress == 0 ? MapiDistributionListContactAddressType.None : isContact;
        // The bytes after the type byte become the member's entry ID.
        byte[] entryID = new byte[memberOnceEntryId.length - 21];
        ArrayCopy.copy(Array.boxing(memberOnceEntryId), 21, Array.boxing(entryID), 0, entryID.length);
        MapiDistributionListMember member = new MapiDistributionListMember(entryID, contactType, isContact);
        // Without the top bit and with no 0x8054 entry, the member's own entry ID is parsed for
        // name and address.
        if (isExternalAddress == 0 && memberContactEntryId == null)
            memberContactEntryId = entryID;
        if (memberContactEntryId != null)
            parseDisplayAndAddress(memberContactEntryId, member);
        return member;
    }

    private void parseDisplayAndAddress(byte[] memberEntryId, MapiDistributionListMember member)
    {
        // read flag
        int value = (BitConverter.toUInt16(memberEntryId, 22) & 65535);
        // The two bytes at offset 22 are swapped before bit 0x80 is tested, which chooses UTF-16
        // or ANSI decoding for the strings that start at offset 24.
        value = ((value & 255) << 8) | ((value & 65280) >> 8);
        boolean isUnicodeString = ((value & 128) >> 7) == 1 ? true : false;
        // read string is unicode or not
        // read display name and email Address
        byte[] str = new byte[memberEntryId.length - 24];
        ArrayCopy.copy(Array.boxing(memberEntryId), 24, Array.boxing(str), 0, str.length);
        // The decoded text is split on NUL into display name, address type and an optional email
        // address.
        String[] values = isUnicodeString ? StringHelper.split(Encoding.getUnicode().getString(str), new char[] { '\0' }, (short)1) : StringHelper.split(Encoding.getAnsi().getString(str), new char[] { '\0' }, (short)1);
        // Fewer than two parts leaves the member unchanged; an empty first part makes
        // setDisplayName throw ArgumentException.
        if (values.length >= 2)
        {
              member.setDisplayName(values[0]);
              member.setAddressType(values[1]);
              if (values.length == 3)
                  member.setEmailAddress(values[2]);
        }
    }

    private MapiDistributionListMemberCollection orEmptyMembers(MapiDistributionListMemberCollection collection)
    {
        // Lets toMapiMessage write empty lists when members is null, as it is after the default
        // constructor.
        return collection == null ? new MapiDistributionListMemberCollection() : collection;
    }
}
