/*
 * Converts one contact between several forms: a Contact, a MapiContact, parsed vCard entries, a
 * list of MailAddressEntry items, an XML contact document, an XML reader over contact elements,
 * and a MailboxFolderUriSet. Each constructor stores one source and records its kind in index. The
 * dispatch methods toContact, toMapiContact, toWebDav, toVCardEntries and convert switch on that
 * index, and use Contact or MapiContact as a middle step when there is no direct path. Most name
 * and parameter matching goes through the static categoryCodes table, which turns a string into
 * the numeric code the switches test. codeTable maps key pairs of a MailAddressEntry to MAPI
 * property tags, and readContact must run before readPostalAddress because it sets the shared
 * parser field.
 */
package com.aspose.email;

import com.aspose.email.internal.xml.SignedData;
import com.aspose.email.internal.xml.XmlDocument;
import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.NotImplementedException;
import com.aspose.email.system.io.Stream;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.lang.SystemEnvironment;
import com.aspose.email.internal.text.CodePage;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.internal.lang.StringSwitchMap;
import com.aspose.email.internal.core.NumberUtil;
import com.aspose.email.internal.xml.XmlNamespaceManager;
import com.aspose.email.internal.lang.IntegerParser;
import com.aspose.email.internal.lang.NumberFormatter;
import com.aspose.email.internal.b.StringExtensions;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.internal.markup.NamedValue;
import com.aspose.email.internal.markup.PropertyScope;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.internal.b.TimeStamps;
import com.aspose.email.internal.lang.IntegerHelper;
import com.aspose.email.internal.xml.XmlContext;
import com.aspose.email.internal.xml.XmlStreamWriter;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.internal.conversion.ConversionContext;
import com.aspose.email.internal.util.ArrayHelper;
import com.aspose.email.internal.core.ConvertHelper;
import com.aspose.email.internal.core.Int16Helper;
import com.aspose.email.internal.core.Int32Helper;
import com.aspose.email.internal.core.UInt32Helper;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.system.BitConverter;
import java.util.Iterator;

/**
 * One instance wraps exactly one source. Only the field that belongs to the constructor used is
 * assigned; the other source fields stay null, and index tells every dispatch method which field
 * to read.
 */
class ContactConverter
{
    /**
     * Source kind chosen by the constructor: 0 Contact, 2 MailAddressEntry list, 3 MapiContact, 4
     * vCard stream, 5 XmlDocument, 6 MailboxFolderUriSet, 7 XmlReader. None of the constructors
     * here set 1, and every dispatch branch for 1 throws NotImplementedException.
     */
    protected int index;
    /**
     * Address entries for kind 2. The Iterable is walked again on every dispatch call, because
     * each call rebuilds its result from the entries instead of caching it.
     */
    protected Iterable<MailAddressEntry> entries;
    /**
     * Contact for kind 0. toContact returns this same object, while the other dispatch methods
     * build new objects from it.
     */
    protected Contact contact;
    /**
     * MapiContact for kind 3. toMapiContact returns it unchanged, and toWebDav and toVCardEntries
     * read it directly without a Contact in between.
     */
    protected MapiContact mapiContact;
    /**
     * vCard entries parsed once by the stream constructor (kind 4). toVCardEntries returns this
     * same collection instead of building a new one.
     */
    protected ContactEntryCollection context;
    private SignedData context2;
    /**
     * Namespace manager created by readContact. readPostalAddress reads it for its scoped child
     * lookups, so it stays null until a document has been read.
     */
    private XmlNamespaceManager parser;
    /**
     * Contact XML document for kind 5. It is read into a new Contact every time a dispatch method
     * runs.
     */
    protected XmlDocument converter;

    /**
     * XML reader for kind 7. Its constructor does not check for null; readMessage returns null
     * when this field is null.
     */
    protected com.aspose.email.internal.xml.XmlReader reader = null;

    /**
     * Folder URI set for kind 6. Its URI getters are copied into contact fields by
     * readSimpleContact and createMapiContactFromRecord.
     */
    protected MailboxFolderUriSet owner;

    /**
     * Maps the pair (display name, email address) of a MailAddressEntry to a MAPI property tag.
     * initCodes fills it during class loading and tryAddProperty reads it. The low 16 bits of each
     * tag decide how the entry's value is parsed.
     */
    private static final Dictionary<TwoPartKey, Long> codeTable = new Dictionary<TwoPartKey, Long>();

    /**
     * String-to-code table used by every name, parameter and category switch in this class.
     * Lookups turn a name, a parameter token or a category value into the int that the case labels
     * test.
     */
    static final CharsetMap categoryCodes;

    /**
     * initCodes runs before categoryCodes is built, so codeTable is complete as soon as the class
     * is loaded. Both tables are static, and every instance shares them.
     */
    static
    {
        initCodes();
        // Nearly every argument is decoded from resource bytes while the class loads. The case
        // labels in the switches of this class depend on the codes this table assigns, so the
        // argument list and those labels must be changed together.
        categoryCodes = new CharsetMap(ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                "0", ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}), "QQ",
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}), "", "",
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), "",
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), "",
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), "",
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), "", "", "",
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), "",
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                "", ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}));
    }
    
    /**
     * Sets no field, so index stays 0 and contact stays null. toContact then returns null, and the
     * other dispatch methods pass null on to their converters.
     */
    public ContactConverter()
    {

    }
    
	/**
	 * Creates a wrapper for address entries.
	 */
    public ContactConverter(Iterable<MailAddressEntry> entries, int i)
    {
        // Null is rejected here, so the kind-2 branches can iterate the entries without checking
        // them again.
        if (entries == null) throw new AsposeArgumentNullException("Parameter can not be null");
        index = 2;
        this.entries = entries;
    }

	/**
	 * Creates a wrapper for an XML document.
	 */
    public ContactConverter(com.aspose.email.internal.xml.XmlDocument converter, boolean flag)
    {
        if (converter == null) throw new AsposeArgumentNullException("Parameter can not be null");
        // Kind 5: the document is not read now. It is turned into a Contact each time a dispatch
        // method needs it.
        index = 5;
        this.converter = converter;
    }

	/**
	 * Creates a wrapper for a Contact object.
	 */
    public ContactConverter(Contact contact)
    {
        // Null is rejected so that toContact never returns null for kind 0.
        if (contact == null) throw new AsposeArgumentNullException("Parameter can not be null");
        index = 0;
        this.contact = contact;
    }

	/**
	 * Creates a wrapper for a contact stream.
	 */
    public ContactConverter(Stream stream)
    {
        if (stream == null) throw new AsposeArgumentNullException("Parameter can not be null");
        index = 4;
        // The stream is parsed right away and is not kept. Read errors therefore surface in the
        // constructor, and later calls work only on the parsed entries.
        this.context = VCardReader.read(stream);
    }

	/**
	 * Creates a wrapper for a MapiContact object.
	 */
    public ContactConverter(MapiContact mapiContact)
    {
        if (mapiContact == null) throw new AsposeArgumentNullException("Parameter can not be null");
        // Kind 3: toMapiContact returns this object as is, and the other dispatch methods convert
        // it when they are called.
        index = 3;
        this.mapiContact = mapiContact;
    }

	/**
	 * Creates a wrapper for a MailboxFolderUriSet.
	 */
    public ContactConverter(MailboxFolderUriSet owner)
    {
        if (owner == null) throw new AsposeArgumentNullException("Parameter can not be null");
        // Kind 6: the URI set is kept and mapped only when a dispatch method is called.
        index = 6;
        this.owner = owner;
    }

	/**
	 * Creates a wrapper for an XML reader.
	 */
    public ContactConverter(com.aspose.email.internal.xml.XmlReader reader) {
        // Kind 7 accepts a null reader. readMessage then returns null instead of throwing.
        index = 7;

        this.reader = reader;
    }


    /**
     * Returns a Contact for the stored source. Kind 0 hands back the stored object; kinds 2 to 6
     * build a new Contact on each call. Kind 7 has no branch and reaches the default, which throws
     * an out-of-range exception that reports the index.
     */
    Contact toContact()
    {
		switch (index)
		{
        case 0:
            return contact;
        case 1:
            throw new NotImplementedException();
        case 2:
            // Entries are read through the MailAddressEntry mapping. Keys it does not know are
            // ignored, and an entry with a bad kind throws InvalidOperationException.
            return toContact(entries);
        case 3:
            return convertContact(mapiContact);
        case 4:
            // The vCard entries parsed in the constructor are mapped by their upper-cased entry
            // names.
            return convertProperties(context);
        case 5:
            return readContact(converter);
        case 6:
            return readSimpleContact(owner);
		default : throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", index);
		}
    }

    /**
     * Returns a MapiContact. Kinds 0 and 5 go through the private Contact-to-MAPI mapping. Kind 2
     * builds raw MAPI properties from the entries, kind 4 maps vCard entries directly, kind 6
     * copies folder URIs, and kind 7 reads an XML message and casts its item.
     */
    MapiContact toMapiContact()
    {
		switch (index)
		{
        case 0:
            return toMapiContact(contact);
        case 1:
            throw new NotImplementedException();
        case 2:
            return createMapiContactFromProperties(entries);
        case 3:
            return mapiContact;
        case 4:
            return createMapiContact(context);
        case 5:
            // The document is first read into a Contact and then mapped, so only fields that both
            // steps handle reach the result.
            return (toMapiContact(readContact(converter)));
        case 6:
        {
            
        	return (createMapiContactFromRecord(owner));
        }
        case 7:{
        	 // readMessage returns null when the reader is null or is not on the top-level contact
        	 // element, so this branch needs a reader positioned on that element.
        	 return (MapiContact)readMessage().toMapiMessageItem();
        }
		default : throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", index);
		}

    }
    
    /**
     * Returns the raw MapiMessage read from XML. Only kind 7 supports this, and every other kind
     * throws NotImplementedException.
     */
    MapiMessage convert(){
    	
    	switch(index){
    		case 7:
    			return readMessage();
    			default: 
    				throw new NotImplementedException();
    	}
    }

    /**
     * Reads a contact message from the reader, which must stand on the top-level contact element; otherwise returns null.
     */
    private MapiMessage readMessage() {

    	// A null reader is reported as "no message", not as an error.
    	if (reader == null) {
            return (null);
        }

        // The reader must stand on an element (node type 1) at depth 0 whose local name equals the
        // decoded root name. Otherwise null is returned and the reader is not moved.
        if ((reader.getNodeType() != 1) ||
            (reader.getDepth() != 0) ||
            (!(ResourceStringDecoder.decode(new byte[]{})).equals(reader.getLocalName()))) {
            return (null);
        }

        // The message class is set before any child is read, so a message that has no recognized
        // children still carries its class.
        MapiMessage message = new MapiMessage(1);
        message.setProperty(KnownPropertyList.MESSAGE_CLASS,
            ResourceStringDecoder.decode(new byte[]{}));

        // Reads forward until the reader returns to depth 0 or the input ends. Each child
        // element's local name is turned into a code that picks the property to set, and names
        // without a case are skipped.
        while (reader.read() && (reader.getDepth() > 0)) {
            // Only element nodes carry values; text, whitespace and end nodes are passed over.
            if (reader.getNodeType() != 1) {
                continue;
            }

            // Each recognized code sets one property, except 29, which sets two, and 30 to 32,
            // which set up to four. If an element appears twice, its later value overwrites the
            // earlier one.
            switch (categoryCodes.get(reader.getLocalName())) {
           
	        case 5:
	        {
	        	// Codes 5, 8, 9 and 10 hold the assistant phone, business fax, business home page
	        	// and second business phone. Each takes the element's text from
	        	// PropertyValueReader.getStringValue.
	        	message.setProperty(KnownPropertyList.ASSISTANT_TELEPHONE_NUMBER, 
	                    PropertyValueReader.getStringValue(reader));
	
	            break;
	        }
	
	        case 8:
	        {
	            message.setProperty(KnownPropertyList.BUSINESS_FAX_NUMBER, 
	                    PropertyValueReader.getStringValue(reader));
	
	            break;
	        }
			case 9:
			{
				message.setProperty(KnownPropertyList.BUSINESS_HOME_PAGE,
				PropertyValueReader.getStringValue(reader));
				
				break;
			}
			case 10:
			{
				message.setProperty(KnownPropertyList.BUSINESS_2_TELEPHONE_NUMBER,
				PropertyValueReader.getStringValue(reader));
				
				break;
			}
			case 14:
			{
				// The birthday is cloned before storing, so the message keeps its own copy of the
				// DateTime. Unlike the modification time in case 35, it is stored even when it
				// equals MinValue.
				message.setProperty(KnownPropertyList.BIRTHDAY, 
				PropertyValueReader.getDateTimeValue(reader).Clone());
				
				break;
			}
			// The three e-mail codes share one handler. It reads the element's children to fill
			// slot 1, 2 or 3, chosen by the element's own code.
			case 30:
			case 31:
			case 32: 
			{
				addEmailProperties(reader, message);
				break;
			}			
	
	        case 18:
	        {
	            // Codes 18, 44, 61, 62 and 66 map the mobile phone, home street, home fax, home
	            // phone and middle name, each with its element's text.
	            message.setProperty(KnownPropertyList.MOBILE_TELEPHONE_NUMBER, 
	                PropertyValueReader.getStringValue(reader));
	
	            break;
	        }

	
	        case 44:
	            message.setProperty(KnownPropertyList.HOME_ADDRESS_STREET, 
	                PropertyValueReader.getStringValue(reader));
	
	            break;
	
	        case 61:
	            message.setProperty(KnownPropertyList.HOME_FAX_NUMBER, 
	                PropertyValueReader.getStringValue(reader));
	
	            break;
	        
	        case 62:
	            message.setProperty(KnownPropertyList.HOME_TELEPHONE_NUMBER, 
	                PropertyValueReader.getStringValue(reader));
	
	            break;

	        case 66:
	            message.setProperty(KnownPropertyList.MIDDLE_NAME, 
	                PropertyValueReader.getStringValue(reader));
	
	            break;

			case 16:
			{
				// Company and department come from separate elements (codes 16 and 20), not from
				// one combined value.
				message.setProperty(KnownPropertyList.COMPANY_NAME,
				PropertyValueReader.getStringValue(reader));
				
				break;
			}
			
			case 20:
			{
				message.setProperty(KnownPropertyList.DEPARTMENT_NAME,
				PropertyValueReader.getStringValue(reader));
				
				break;
			}			
			case 84:
			{
				message.setProperty(KnownPropertyList.COMPANY_MAIN_TELEPHONE_NUMBER,
				PropertyValueReader.getStringValue(reader));
				
				break;
			}		
	
	
			case 71:
			{
				message.setProperty(KnownPropertyList.OTHER_TELEPHONE_NUMBER,
				PropertyValueReader.getStringValue(reader));
				
				break;
			}
			case 24:
			{
				message.setProperty(KnownPropertyList.TITLE,
				PropertyValueReader.getStringValue(reader));
				
				break;
			}			  
	        case 76:
	            message.setProperty(KnownPropertyList.RADIO_TELEPHONE_NUMBER, 
	                PropertyValueReader.getStringValue(reader));
	
	            break;
			case 21:
				{
					message.setProperty(KnownPropertyList.OFFICE_LOCATION,
					PropertyValueReader.getStringValue(reader));
					
					break;
				}	
	
			case 33:
				{
					message.setProperty(KnownPropertyList.GIVEN_NAME,
					PropertyValueReader.getStringValue(reader));
					
					break;
				}		
	
			case 34:
				{
					message.setProperty(KnownPropertyList.SURNAME,
					PropertyValueReader.getStringValue(reader));
					
					break;
				}	
	
			case 63:
	            message.setProperty(KnownPropertyList.HOME_2_TELEPHONE_NUMBER, 
	                PropertyValueReader.getStringValue(reader));
	
	            break;

	
	        case 41:
	            message.setProperty(KnownPropertyList.HOME_ADDRESS_CITY, 
	                PropertyValueReader.getStringValue(reader));
	
	            break;
	
	        case 75:
	            message.setProperty(KnownPropertyList.PAGER_TELEPHONE_NUMBER, 
	                PropertyValueReader.getStringValue(reader));
	
	            break;
			case 23:
				{
					// Codes 23, 15, 19, 22 and 25 write raw tag numbers through
					// MapiPropertyWriter.setStringProperty and not through KnownPropertyList
					// descriptors. The tags are passed on unchanged together with the element
					// text.
					MapiPropertyWriter.setStringProperty(0x3A29001FL, 
						PropertyValueReader.getStringValue(reader), message);
					
					break;
				}	
			case 15:
			{
				MapiPropertyWriter.setStringProperty(0x3A27001FL, 
				PropertyValueReader.getStringValue(reader), message);				
				break;
			}		
	
			case 35:
		        {
		        	// A MinValue result counts as having no usable date, so the modification time
		        	// is left unset instead of being written as MinValue.
		        	DateTime date = PropertyValueReader.getDateTimeValue(reader).Clone();
	                if (DateTime.op_Inequality(date, DateTime.MinValue)) {
	                	message.setProperty(KnownPropertyList.LAST_MODIFICATION_TIME, 
		                    date.Clone());
	                }
		            break;
		        }
	
			case 43:
				{
					message.setProperty(KnownPropertyList.HOME_ADDRESS_STATE_OR_PROVINCE,
					PropertyValueReader.getStringValue(reader));
					
					break;
				}	
			case 19:
			{
				MapiPropertyWriter.setStringProperty(0x3A26001FL, 
				PropertyValueReader.getStringValue(reader), message);
				
				break;
			}	
	
			case 78:
				{
					message.setProperty(KnownPropertyList.SPOUSE_NAME,
					PropertyValueReader.getStringValue(reader));
					
					break;
				}	
	
			case 67:
				{
					message.setProperty(KnownPropertyList.NICKNAME,
					PropertyValueReader.getStringValue(reader));
					
					break;
				}	

			case 4:
				{
					// The wedding anniversary is stored as parsed, MinValue included, just like
					// the birthday.
					message.setProperty(KnownPropertyList.WEDDING_ANNIVERSARY, 
					PropertyValueReader.getDateTimeValue(reader).Clone());
					
					break;
				}
	
			case 79:
				{
					message.setProperty(KnownPropertyList.DISPLAY_NAME_PREFIX, 
					PropertyValueReader.getStringValue(reader));
					
					break;
				}			
	
			case 29:
		        {
		            // One read supplies both properties, so the display name and the subject
		            // always carry the same text.
		            String displayName = PropertyValueReader.getStringValue(reader);
	
		            message.setProperty(KnownPropertyList.DISPLAY_NAME, 
		                displayName);
	
		            message.setProperty(KnownPropertyList.TAG_SUBJECT, 
		                displayName);
	
		            break;
		        }
	
	
			case 72:
			{
				// Codes 68, 69, 72, 73 and 74 fill the other address. Codes 41, 42, 43 and 45,
				// with 44 above, fill the home address, one element per field.
				message.setProperty(KnownPropertyList.OTHER_ADDRESS_STATE_OR_PROVINCE,
				PropertyValueReader.getStringValue(reader));
				
				break;
			}
	
			case 68:
			{
				message.setProperty(KnownPropertyList.OTHER_ADDRESS_CITY,
				PropertyValueReader.getStringValue(reader));
				
				break;
			}
	
			case 69:
			{
				message.setProperty(KnownPropertyList.OTHER_ADDRESS_COUNTRY,
				PropertyValueReader.getStringValue(reader));
				
				break;
			}
	
			case 42:
			{
				message.setProperty(KnownPropertyList.HOME_ADDRESS_COUNTRY,
				PropertyValueReader.getStringValue(reader));
				
				break;
			}
	
			case 73:
			{
				message.setProperty(KnownPropertyList.OTHER_ADDRESS_STREET,
				PropertyValueReader.getStringValue(reader));
				
				break;
			}
			case 22:
	            MapiPropertyWriter.setStringProperty(0x3A28001FL, 
	                PropertyValueReader.getStringValue(reader), message);
	
	            break;
	
			case 74:
			{
				message.setProperty(KnownPropertyList.OTHER_ADDRESS_POSTAL_CODE,
				PropertyValueReader.getStringValue(reader));
				
				break;
			}
	
			case 45:
			{
				message.setProperty(KnownPropertyList.HOME_ADDRESS_POSTAL_CODE,
				PropertyValueReader.getStringValue(reader));
				
				break;
			}
	
			case 25:
			{
				MapiPropertyWriter.setStringProperty(0x3A2A001FL, 
				PropertyValueReader.getStringValue(reader), message);
				
				break;
			}
	
	        case 36:
	            // The notes element's text becomes the message body, passed with body format
	            // argument 1.
	            message.setBodyContent(PropertyValueReader.getStringValue(reader), 1);
	            break;
	        }
        }

        // Returns the message even if no child element was recognized; it then holds only its
        // message class.
        return message;
    }

    /**
     * Fills one e-mail slot from the children of the current element. Each child at depth 2 that
     * has attributes supplies a type, a display name and an address through three decoded
     * attribute names. Callers use it only for codes 30 to 32, so all four descriptors are
     * assigned before use.
     */
    private void addEmailProperties(com.aspose.email.internal.xml.XmlReader reader, MapiMessage message)
    {
        PidLidPropertyDescriptor emailAddressProperty = null;
        PidLidPropertyDescriptor displayNameProperty = null;
        PidLidPropertyDescriptor addressTypeProperty = null;
        PidLidPropertyDescriptor entryIDProperty = null;

		// The slot is chosen from the parent element's name, before the reader moves to its
		// children.
		switch(categoryCodes.get(reader.getLocalName()))
		{
		case 31:
			emailAddressProperty = KnownPropertyList.EMAIL_2_EMAIL_ADDRESS;
			displayNameProperty = KnownPropertyList.EMAIL_2_DISPLAY_NAME;
			addressTypeProperty = KnownPropertyList.EMAIL_2_ADDRESS_TYPE;
			entryIDProperty = KnownPropertyList.EMAIL_2_ORIGINAL_ENTRY_ID;
			break;
		case 30:
			emailAddressProperty = KnownPropertyList.EMAIL_1_EMAIL_ADDRESS;
			displayNameProperty = KnownPropertyList.EMAIL_1_DISPLAY_NAME;
			addressTypeProperty = KnownPropertyList.EMAIL_1_ADDRESS_TYPE;
			entryIDProperty = KnownPropertyList.EMAIL_1_ORIGINAL_ENTRY_ID;
			break;
		case 32:
			emailAddressProperty = KnownPropertyList.EMAIL_3_EMAIL_ADDRESS;
			displayNameProperty = KnownPropertyList.EMAIL_3_DISPLAY_NAME;
			addressTypeProperty = KnownPropertyList.EMAIL_3_ADDRESS_TYPE;
			entryIDProperty = KnownPropertyList.EMAIL_3_ORIGINAL_ENTRY_ID;
		    break;
		}

        // Stops at the first node that is not at depth 2, so only direct children of the e-mail
        // element are read.
        while (reader.read() && (reader.getDepth() == 2)) {
            if (reader.getNodeType() != 1) {
                continue;
            }

            // Elements without attributes have nothing to read and are skipped.
            if (reader.getAttributeCount() <= 0) {
                continue;
            }

            // Reset for every child, so a value from one child never carries over to the next.
            String contactType = null, displayName = null, emailAddress = null;

            if (reader.moveToAttribute(ResourceStringDecoder.decode(new byte[]{})))
            {
                // A type value whose code is 85 becomes a fixed decoded type string. Any other
                // value gives empty text, which still counts as a present type in the check below.
                switch (categoryCodes.get(reader.getValue()))
                {
	                case 85:
	                	contactType = ResourceStringDecoder.decode(new byte[]{});
	                	break;
	                default:
	                    contactType = "";
	                    break;
                } 
            }

            if (reader.moveToAttribute(ResourceStringDecoder.decode(new byte[]{})))
            {
                displayName = reader.getValue();
            }

            if (reader.moveToAttribute(ResourceStringDecoder.decode(new byte[]{})))
            {
                emailAddress = reader.getValue();
            }

            // Nothing is written unless the child has an address. The display name falls back to
            // the address, so a child that has only an address gets the same text in both
            // properties.
            if (emailAddress != null)
            {
            	message.setProperty(emailAddressProperty, emailAddress);

                String emailName = (displayName != null) ? displayName : emailAddress;

                message.setProperty(displayNameProperty, emailName);

                // The address type and the encapsulated entry id are written only when the type
                // attribute was present. The entry id is built from the same address, name and
                // type just stored. A later child overwrites the same slot.
                if (contactType != null)
                {
                    message.setProperty(addressTypeProperty, contactType);
                    message.setProperty(entryIDProperty, MapiPropertyWriter.buildEncapsulatedStream(emailAddress,
                            emailName,
                            contactType));
                }
            }
        }
    }

    /**
     * Produces an XML stream for the contact. Most kinds go through a Contact and exportToVCard;
     * kind 3 writes straight from the MapiContact with toVCard. Kind 7 has no branch and throws.
     */
    Stream toWebDav()
    {
		switch (index)
		{
        case 0:
            return exportToVCard(contact);
        case 1:
            throw new NotImplementedException();
        case 2:
            return exportToVCard(toContact(entries));
        case 3:
            return toVCard(mapiContact);
        case 4:
            return exportToVCard(convertProperties(context));
        case 5:
            return exportToVCard(readContact(converter));
        case 6:
            return exportToVCard(readSimpleContact(owner));
		default : throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", index);
		}
    }

    /**
     * Produces vCard entries. Kind 4 returns the collection parsed in the constructor. Kind 3 maps
     * the stored MapiContact. All other supported kinds are first turned into a MapiContact and
     * then mapped.
     */
    ContactEntryCollection toVCardEntries()
    {
    	
		switch (index)
		{
        case 0:
            return buildContactData(toMapiContact(contact));
        case 1:
            throw new NotImplementedException();
        case 2:
            return buildContactData(toMapiContact(toContact(entries)));
        case 3:
            return buildContactData(mapiContact);
        case 4:
            return context;
        case 5:
            return buildContactData(toMapiContact(readContact(converter)));
        case 6:
            return buildContactData(toMapiContact(readSimpleContact(owner)));
		default : throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", index);
		}
    }

    /**
     * Builds a contact from the parsed vCard properties.
     */
    protected final Contact convertProperties(ContactEntryCollection properties) {
        // Walks the entries in order and dispatches on the code of the upper-cased entry name.
        // Later entries of a single-valued kind overwrite earlier ones, while list kinds (events,
        // associated persons, URLs, phones, e-mail, postal and IM addresses) add one item each.
        // Names without a code are skipped.
        Contact contact = new Contact();
        for (ContactEntry entry : properties) {
            switch (categoryCodes.get(StringHelper.toUpperInvariant(entry.getName()))) {
                case 128:
                    contact.setDisplayName(entry.getValue());
                    break;
                case 129:
                {
                    // Structured name parts in fixed order: surname, given, middle, prefix,
                    // suffix. Missing trailing parts leave their fields untouched; for example,
                    // three parts set only the surname, given name and middle name.
                    String[] names = ContactEntry.splitValues(entry.getValue());
                    if (names.length > 0) {
                        contact.setSurname(names[0]);
                    }
                    if (names.length > 1) {
                        contact.setGivenName(names[1]);
                    }
                    if (names.length > 2) {
                        contact.setMiddleName(names[2]);
                    }
                    if (names.length > 3) {
                        contact.setPrefix(names[3]);
                    }
                    if (names.length > 4) {
                        contact.setSuffix(names[4]);
                    }
                    break;
                }
                case 130:
                    contact.setNickname(entry.getValue());
                    break;
                case 131:
                    contact.setFileAs(entry.getValue());
                    break;
                case 132:
                    // Turns escaped sequences back into plain characters in six nested steps,
                    // starting with the innermost. The first decoded sequence is removed, and the
                    // others become a newline, a period, a comma, a colon and a semicolon.
                    // Reordering the steps can change the result when one sequence contains
                    // another.
                    contact.setNotes(StringHelper.replace(StringHelper.replace(StringHelper.replace(StringHelper.replace(
                            StringHelper.replace(StringHelper.replace(entry.getValue(), ResourceStringDecoder.decode(new byte[]{}),
                                    StringHelper.EMPTY), ResourceStringDecoder.decode(new byte[]{}), SystemEnvironment.getNewLine()),
                            ResourceStringDecoder.decode(new byte[]{}), "."), ResourceStringDecoder.decode(new byte[]{}),
                            ","), ResourceStringDecoder.decode(new byte[]{}), ":"),
                            ResourceStringDecoder.decode(new byte[]{}), ";"));
                    break;
                case 133:
                case 134:
                    // Two entry names (codes 133 and 134) both fill the hobbies, so the later
                    // entry in the card wins.
                    contact.setHobbies(entry.getValue());
                    break;
                case 135:
                {
                    // Organization value: the first part is the company and the second the
                    // department. Any further parts are ignored.
                    String[] companyInfo = ContactEntry.splitValues(entry.getValue());
                    if (companyInfo.length > 0) {
                        contact.setCompanyName(companyInfo[0]);
                    }
                    if (companyInfo.length > 1) {
                        contact.setDepartmentName(companyInfo[1]);
                    }
                    break;
                }
                case 136:
                    contact.setJobTitle(entry.getValue());
                    break;
                case 137:
                case 138:
                    // Codes 137 and 138 both fill the profession, and the later entry wins.
                    contact.setProfession(entry.getValue());
                    break;
                case 139:
                    // The entry is wrapped as a VCardPhoto and turned into the contact's photo in
                    // one step. A second photo entry replaces the first.
                    contact.setPhoto(MapiContactPhoto.fromVCardPhoto(new VCardPhoto(entry)));
                    break;
                case 140:
                    // Only a value that StringHelper.equals matches against the decoded string
                    // gives gender 2. Any other text, an empty value included, gives 1.
                    contact.setGender(!StringHelper.equals(entry.getValue(), ResourceStringDecoder.decode(new byte[]{}),
                            (short) 5) ? 1 : 2);
                    break;
                case 141:
                {
                    Url url = new Url();
                    url.setHref(entry.getValue());

                    // An entry without parameters keeps the URL's default category.
                    if (entry.getParameters() != null) {
                        for (String s : entry.getParameters()) {
                            if (StringHelper.isNullOrEmpty(s)) {
                                continue;
                            }
                            // A parameter that starts with the decoded prefix has the text after
                            // its first '=' split on commas, so prefix=a,b yields the tokens a and
                            // b. Any other parameter is a single token. The last token coded 167
                            // or 168 sets the category.
                            for (String t : StringHelper.startsWith(s, ResourceStringDecoder.decode(new byte[]{}),
                                    (short) 5) ? StringHelper.split(StringHelper.substring(s, StringHelper.indexOf(s, "=") + 1),
                                    ',') : new String[]{s}) {
                                switch (categoryCodes.get(StringHelper.toUpperInvariant(t))) {
                                    case 167:
                                        url.setCategory(UrlCategory.getWork());
                                        break;
                                    case 168:
                                        url.setCategory(UrlCategory.getHomePage());
                                        break;
                                }
                            }
                        }
                    }
                    // Every URL entry adds a new Url, so repeated entries keep every address.
                    contact.getUrls().add(url);
                    break;
                }
                case 142:
                    contact.setLanguage(entry.getValue());
                    break;
                case 143:
                {
                    DateTime birthDate = new DateTime();
                    DateTime[] myResult0 = {birthDate};
                    // tryParse runs first, and the exact decoded format is tried only if it fails;
                    // both write into the same one-element array. The birthday event is added even
                    // when both fail, with whatever value the last attempt left.
                    boolean myResult = !DateTime.tryParse(entry.getValue(), myResult0);
                    myResult0[0].CloneTo(birthDate);

                    if (myResult) {
                        myResult0[0] = birthDate;
                        DateTime.tryParseExact(entry.getValue(), ResourceStringDecoder.decode(new byte[]{}), null, 0,
                                myResult0);
                        myResult0[0].CloneTo(birthDate);
                    }
                    CustomerEvent customEvent = new CustomerEvent();
                    customEvent.setDateTime(birthDate.Clone());
                    customEvent.setCategory(EventCategory.getBirthday());
                    contact.getEvents().add(customEvent);
                    break;
                }
                case 144:
                case 145:
                case 146:
                case 147:
                {
                    DateTime anniversaryDate = new DateTime();
                    DateTime[] myResult2 = {anniversaryDate};
                    // Same two-step parse as the birthday branch. Four entry names share this
                    // branch, and each one adds its own anniversary event.
                    boolean myResult3 = !DateTime.tryParse(entry.getValue(), myResult2);
                    myResult2[0].CloneTo(anniversaryDate);

                    if (myResult3) {
                        myResult2[0] = anniversaryDate;
                        DateTime.tryParseExact(entry.getValue(), ResourceStringDecoder.decode(new byte[]{}), null, 0,
                                myResult2);
                        myResult2[0].CloneTo(anniversaryDate);
                    }
                    CustomerEvent anniversaryEvent = new CustomerEvent();
                    anniversaryEvent.setDateTime(anniversaryDate.Clone());
                    anniversaryEvent.setCategory(EventCategory.getAnniversary());
                    contact.getEvents().add(anniversaryEvent);
                    break;
                }
                case 148:
                case 149:
                case 150:
                case 151:
                {
                    // Four entry names add assistants. Each adds a separate AssociatedPerson, so
                    // repeated entries give several assistants rather than one overwritten value.
                    AssociatedPerson assistant = new AssociatedPerson();
                    assistant.setName(entry.getValue());
                    assistant.setCategory(AssociatedPersonCategory.getAssistant());
                    contact.getAssociatedPersons().add(assistant);
                    break;
                }
                case 152:
                case 153:
                case 154:
                case 155:
                {
                    // Manager entries behave the same way: codes 152 to 155, one person added per
                    // entry.
                    AssociatedPerson manager = new AssociatedPerson();
                    manager.setName(entry.getValue());
                    manager.setCategory(AssociatedPersonCategory.getManager());
                    contact.getAssociatedPersons().add(manager);
                    break;
                }
                case 156:
                case 157:
                case 158:
                case 159:
                {
                    // Spouse entries, codes 156 to 159, add one person each in the same way.
                    AssociatedPerson spouse = new AssociatedPerson();
                    spouse.setName(entry.getValue());
                    spouse.setCategory(AssociatedPersonCategory.getSpouse());
                    contact.getAssociatedPersons().add(spouse);
                    break;
                }
                case 160:
                {
                    AssociatedPerson child = new AssociatedPerson();
                    child.setName(entry.getValue());
                    child.setCategory(AssociatedPersonCategory.getChild());
                    contact.getAssociatedPersons().add(child);
                    break;
                }
                case 161:
                    // the value holds an embedded vCard with the assistant's data
                    if (entry.getLocation() == 0) {
                        // Only values stored inline (location 0) are parsed. Newlines are replaced
                        // with a decoded sequence, and that sequence is then replaced with ';',
                        // which rebuilds text that VCardReader parses with the default code page.
                        String contactText = StringHelper.replace(StringHelper.replace(entry.getValue(), "\n",
                                ResourceStringDecoder.decode(new byte[]{})), ResourceStringDecoder.decode(new byte[]{}),
                                ";");
                        ContactEntryCollection coll = VCardReader.read(new MemoryStream(
                                CodePage.getDefault().getBytes(contactText)), CodePage.getDefault());
                        // In the embedded card, the entry looked up by the empty name gives the
                        // assistant's name, and the decoded-name entry gives the assistant's
                        // phone. Either one may be missing on its own.
                        if (coll.contains("")) {
                            AssociatedPerson assistant = new AssociatedPerson();
                            assistant.setName(coll.getByName("").getValue());
                            assistant.setCategory(AssociatedPersonCategory.getAssistant());
                            contact.getAssociatedPersons().add(assistant);
                        }
                        if (coll.contains(ResourceStringDecoder.decode(new byte[]{}))) {
                            PhoneNumber phone = new PhoneNumber();
                            phone.setNumber(coll.getByName(ResourceStringDecoder.decode(new byte[]{})).getValue());
                            phone.setCategory(PhoneNumberCategory.getAssistant());
                            contact.getPhoneNumbers().add(phone);
                        }
                    }
                    break;
                case 162:
                case 163:
                {
                    // Every token overwrites the category. A token without a known code becomes a
                    // custom category named by the token itself, so the last token always decides.
                    InstantMessengerAddress address = new InstantMessengerAddress();
                    address.setAddress(entry.getValue());
                    if (entry.getParameters() != null) {
                        for (String s : entry.getParameters()) {
                            if (StringHelper.isNullOrEmpty(s)) {
                                continue;
                            }
                            for (String t : StringHelper.startsWith(s, ResourceStringDecoder.decode(new byte[]{}),
                                    (short) 5) ? StringHelper.split(StringHelper.substring(s, StringHelper.indexOf(s, "=") + 1),
                                    ',') : new String[]{s}) {
                                switch (categoryCodes.get(StringHelper.toUpperInvariant(t))) {
                                    case 169:
                                        address.setCategory(InstantMessengerCategory.getImAddress1());
                                        break;
                                    case 170:
                                        address.setCategory(InstantMessengerCategory.getImAddress2());
                                        break;
                                    case 171:
                                        address.setCategory(InstantMessengerCategory.getImAddress3());
                                        break;
                                    case 172:
                                        address.setCategory(InstantMessengerCategory.getAIM());
                                        break;
                                    case 173:
                                        address.setCategory(InstantMessengerCategory.getGoogleTalk());
                                        break;
                                    case 174:
                                        address.setCategory(InstantMessengerCategory.getICQ());
                                        break;
                                    case 175:
                                        address.setCategory(InstantMessengerCategory.getJabber());
                                        break;
                                    case 176:
                                        address.setCategory(InstantMessengerCategory.getMSN());
                                        break;
                                    case 177:
                                        address.setCategory(InstantMessengerCategory.getQQ());
                                        break;
                                    case 178:
                                        address.setCategory(InstantMessengerCategory.getSkype());
                                        break;
                                    case 179:
                                        address.setCategory(InstantMessengerCategory.getYahoo());
                                        break;
                                    default:
                                        address.setCategory(new InstantMessengerCategory(
                                                InstantMessengerCategory.CUSTOM_VALUE, t));
                                        break;
                                }
                            }
                        }
                    }
                    // One IM entry is added per vCard entry, whatever category it ends with.
                    contact.getInstantMessengers().add(address);
                    break;
                }
                case 164:
                {
                    // Address parts by position: 0 PO box, 2 street, 3 city, 4 state or province,
                    // 5 postal code, 6 country. Part 1 is never read, so a five-part value sets
                    // only the PO box, street, city and state.
                    PostalAddress address = new PostalAddress();
                    String[] addressDetails = ContactEntry.splitValues(entry.getValue());
                    if (addressDetails.length > 0) {
                        address.setPostOfficeBox(addressDetails[0]);
                    }
                    if (addressDetails.length > 2) {
                        address.setStreet(addressDetails[2]);
                    }
                    if (addressDetails.length > 3) {
                        address.setCity(addressDetails[3]);
                    }
                    if (addressDetails.length > 4) {
                        address.setStateOrProvince(addressDetails[4]);
                    }
                    if (addressDetails.length > 5) {
                        address.setPostalCode(addressDetails[5]);
                    }
                    if (addressDetails.length > 6) {
                        address.setCountry(addressDetails[6]);
                    }

                    if (entry.getParameters() != null) {
                        for (String s : entry.getParameters()) {
                            if (StringHelper.isNullOrEmpty(s)) {
                                continue;
                            }
                            for (String t : StringHelper.startsWith(s, ResourceStringDecoder.decode(new byte[]{}),
                                    (short) 5) ? StringHelper.split(StringHelper.substring(s, StringHelper.indexOf(s, "=") + 1),
                                    ',') : new String[]{s}) {
                                // Code 180 marks the address preferred and leaves the category as
                                // it is. Codes 167 and 168 set work or home, and the last one
                                // wins.
                                switch (categoryCodes.get(StringHelper.toUpperInvariant(t))) {
                                    case 167:
                                        address.setCategory(PostalAddressCategory.getWork());
                                        break;
                                    case 168:
                                        address.setCategory(PostalAddressCategory.getHome());
                                        break;
                                    case 180:
                                        address.setPrefered(true);
                                        break;
                                }
                            }
                        }
                    }
                    // Each address entry adds a separate PostalAddress, so work and home addresses
                    // sit side by side in the list.
                    contact.getPhysicalAddresses().add(address);
                    break;
                }
                case 165:
                {
                    EmailAddress emailAddress = new EmailAddress();
                    // The address is added to the contact before its parameters are read, and its
                    // category is set afterwards on the same object.
                    emailAddress.setAddress(entry.getValue());
                    contact.getEmailAddresses().add(emailAddress);
                    if (entry.getParameters() != null) {
                        for (String s : entry.getParameters()) {
                            if (StringHelper.isNullOrEmpty(s)) {
                                continue;
                            }
                            for (String t : StringHelper.startsWith(s, ResourceStringDecoder.decode(new byte[]{}),
                                    (short) 5) ? StringHelper.split(StringHelper.substring(s, StringHelper.indexOf(s, "=") + 1),
                                    ',') : new String[]{s}) {
                                // Codes 181 to 183 pick the numbered e-mail slots and 167 and 168
                                // pick work or home. Any other token becomes a custom category
                                // named by the token, and the last token wins.
                                switch (categoryCodes.get(StringHelper.toUpperInvariant(t))) {
                                    case 167:
                                        emailAddress.setCategory(EmailAddressCategory.getWork());
                                        break;
                                    case 168:
                                        emailAddress.setCategory(EmailAddressCategory.getHome());
                                        break;
                                    case 181:
                                        emailAddress.setCategory(EmailAddressCategory.getEmail1());
                                        break;
                                    case 182:
                                        emailAddress.setCategory(EmailAddressCategory.getEmail2());
                                        break;
                                    case 183:
                                        emailAddress.setCategory(EmailAddressCategory.getEmail3());
                                        break;
                                    default:
                                        emailAddress.setCategory(new EmailAddressCategory(
                                                EmailAddressCategory.CUSTOM_VALUE, t));
                                        break;
                                }
                            }
                        }
                    }
                    break;
                }
                case 166:
                {
                    // Phone parameters take two passes. The first pass sets isWork, isHome and
                    // isFax from all tokens and collects them; the second pass picks the category.
                    // This way a fax token chooses among home fax, work fax and plain fax whatever
                    // the token order.
                    List<String> phoneParams = new List<String>();
                    boolean isFax = false;
                    boolean isWork = false;
                    boolean isHome = false;

                    PhoneNumber phone = new PhoneNumber();
                    phone.setNumber(entry.getValue());

                    if (entry.getParameters() != null) {
                        for (String s : entry.getParameters()) {
                            if (StringHelper.isNullOrEmpty(s)) {
                                continue;
                            }

                            if (StringHelper.startsWith(s, ResourceStringDecoder.decode(new byte[]{}), (short) 5)) {
                                for (String t : StringHelper.split(StringHelper.substring(s, StringHelper.indexOf(s, "=") + 1), ',')) {
                                    // A null token is treated as empty text before it is
                                    // upper-cased and looked up.
                                    switch (categoryCodes.get(StringHelper.toUpperInvariant((t != null ? t : "")))) {
                                        case 167:
                                            isWork = true;
                                            break;
                                        case 168:
                                            isHome = true;
                                            break;
                                        case 184:
                                            isFax = true;
                                            break;
                                    }
                                }
                                // The same split is done again here to collect the tokens for the
                                // second pass, because the loop above only set flags.
                                phoneParams.addRange(Array.toGenericList(StringHelper.split(
                                        StringHelper.substring(s, StringHelper.indexOf(s, "=") + 1), ',')));
                            } else {
                                switch (categoryCodes.get(StringHelper.toUpperInvariant((s != null ? s : "")))) {
                                    case 167:
                                        isWork = true;
                                        break;
                                    case 168:
                                        isHome = true;
                                        break;
                                    case 184:
                                        isFax = true;
                                        break;
                                }
                                // A parameter without the prefix is collected whole as one token.
                                phoneParams.addItem(s);
                            }
                        }
                    }

                    // Second pass. Without a fax token, the last work, home, primary or typed
                    // token decides. For example, tokens coded 167 and 184 set isWork and isFax,
                    // so 167 is skipped and 184 picks the work fax.
                    for (String s : phoneParams) {
                        switch (categoryCodes.get(StringHelper.toUpperInvariant(s))) {
                            case 167:
                                // Work and home tokens are ignored for a fax number, because the
                                // 184 branch picks the fax kind from the flags.
                                if (!isFax) {
                                    phone.setCategory(PhoneNumberCategory.getWork());
                                }
                                break;
                            case 168:
                                if (!isFax) {
                                    phone.setCategory(PhoneNumberCategory.getHome());
                                }
                                break;
                            case 180:
                                // A primary token overrides any category set before it, fax
                                // categories included, if it comes later in the token list.
                                phone.setCategory(PhoneNumberCategory.getPrimary());
                                break;
                            case 184:
                                if (isHome) {
                                    phone.setCategory(PhoneNumberCategory.getHomeFax());
                                } else if (isWork) {
                                    phone.setCategory(PhoneNumberCategory.getWorkFax());
                                } else {
                                    phone.setCategory(PhoneNumberCategory.getFax());
                                }
                                break;
                            case 185:
                                phone.setCategory(PhoneNumberCategory.getMobile());
                                break;
                            case 186:
                                phone.setCategory(PhoneNumberCategory.getCar());
                                break;
                            case 187:
                                phone.setCategory(PhoneNumberCategory.getIsdn());
                                break;
                            case 188:
                                phone.setCategory(PhoneNumberCategory.getPager());
                                break;
                            case 189:
                            case 190:
                            case 191:
                            case 192:
                            case 193:
                                // Codes 189 to 193 keep the token text as a custom phone category,
                                // so these kinds survive by name.
                                phone.setCategory(new PhoneNumberCategory(PhoneNumberCategory.CUSTOM_VALUE, s));
                                break;
                        }
                    }
                    // The phone is added even when no token matched; it then keeps its default
                    // category.
                    contact.getPhoneNumbers().add(phone);
                    break;
                }
            }
        }
        // Returns a new Contact on every call. Nothing from the entry collection is shared except
        // the strings.
        return contact;
    }
	/**
	 * protected int mode;
	 */
	protected int mode;
	/**
	 * Root element of the document last read by readContact. It is replaced on every call.
	 */
	private SignedData contactNode;

	/**
	 * Builds a Contact from a contact XML document. A namespace manager over the document's name
	 * table resolves the default namespace and one prefixed namespace, each list kind is collected
	 * with selectNodes, and scalar fields come from the person-details and contact-details
	 * children. As a side effect it sets parser and contactNode.
	 */
	protected final Contact readContact(XmlDocument contactsXml)
	{
		Contact result = new Contact();

		// Kept in a field instead of a local because readPostalAddress reads this.parser while the
		// addresses below are parsed.
		parser = new XmlNamespaceManager(contactsXml.getNameTable());

		parser.addNamespace("", ContactTags.NAMESPACE);
		parser.addNamespace(ResourceStringDecoder.decode(new byte[]{}), ContactTags.GD_NAMESPACE);


		contactNode = contactsXml.getDocumentElement();
		// The item id is read first; further down it is combined with the root's text to form the
		// contact id.
		String itemId = getNamedPropertyValue(contactNode, EncodedStrings.encodedConstant10);

		// Get all email addresses for contact
		Iterable emailAddressNodes = contactNode.selectNodes(EncodedStrings.encodedConstant11, parser);
		if (emailAddressNodes != null)
		{
			for (SignedData emailAddressNode : (Iterable<SignedData>) emailAddressNodes)
			{
				// A missing preference value falls back to a decoded default before
				// NumberUtil.toBoolean, because getNamedPropertyValue returns StringHelper.EMPTY,
				// not null, for a missing name.
				String key = getNamedPropertyValue(emailAddressNode, HeaderConstants.value03);
				EmailAddress address = new EmailAddress(getNamedPropertyValue(emailAddressNode, HeaderConstants.value04), getNamedPropertyValue(emailAddressNode, HeaderConstants.value05));
				address.setPrefered(NumberUtil.toBoolean(StringHelper.isNullOrEmpty(key) ? ResourceStringDecoder.decode(new byte[]{}) : key));
				// Every e-mail read here gets the custom category; the document's own type is not
				// mapped.
				address.setCategory(EmailAddressCategory.getCustom());
				result.getEmailAddresses().add(address);
			}
		}

		// Get all physical addresses
		Iterable physicalAddressNodes = contactNode.selectNodes(EncodedStrings.encodedConstant14, parser);
		if (physicalAddressNodes != null)
		{
			for (SignedData addressNode : (Iterable<SignedData>) physicalAddressNodes)
			{
				PostalAddress physicalAddress = readPostalAddress(addressNode);
				// Replaces the preference that readPostalAddress read from the primary attribute,
				// so every address from this document ends up preferred.
				physicalAddress.setPrefered(true);
				result.getPhysicalAddresses().add(physicalAddress);
			}
		}

		// Get all phone numbers
		Iterable phoneNumberNodes = contactNode.selectNodes(EncodedStrings.encodedConstant12, parser);
		if (phoneNumberNodes != null)
		{
			for (SignedData phoneNumberNode : (Iterable<SignedData>) phoneNumberNodes)
			{
				PhoneNumber phoneNumber = new PhoneNumber();
				phoneNumber.setNumber(phoneNumberNode.getInnerText());

				String categorySystemName = getNamedPropertyValue(phoneNumberNode, HeaderConstants.value02);
				if (categorySystemName == null)
				{
					categorySystemName = StringHelper.EMPTY;
				}

				// The category name is lower-cased before lookup. Names without a code become a
				// custom phone category that carries the name exactly as read.
				switch (categoryCodes.getIndex(StringHelper.toLower(categorySystemName)))
				{
					case 194:
						phoneNumber.setCategory(PhoneNumberCategory.getWork());
						break;
					case 195:
						phoneNumber.setCategory(PhoneNumberCategory.getMobile());
						break;
					case 196:
						phoneNumber.setCategory(PhoneNumberCategory.getHome());
						break;
					case 197:
						phoneNumber.setCategory(PhoneNumberCategory.getPager());
						break;
					case 198:
						phoneNumber.setCategory(PhoneNumberCategory.getCustom());
						phoneNumber.setPrefered(true);
						break;
					case 199:
						phoneNumber.setCategory(PhoneNumberCategory.getIsdn());
						break;
					case 200:
						phoneNumber.setCategory(PhoneNumberCategory.getCar());
						break;
					case 201:
						phoneNumber.setCategory(PhoneNumberCategory.getCallback());
						break;
					case 202:
						phoneNumber.setCategory(PhoneNumberCategory.getCustom());
						break;
					case 203:
						phoneNumber.setCategory(PhoneNumberCategory.getAssistant());
						break;
					case 204:
						phoneNumber.setCategory(PhoneNumberCategory.getTtyTdd());
						break;
					case 205:
						phoneNumber.setCategory(PhoneNumberCategory.getCompany());
						break;
					case 206:
						phoneNumber.setCategory(PhoneNumberCategory.getTelex());
						break;
					case 207:
						phoneNumber.setCategory(PhoneNumberCategory.getWorkFax());
						break;
					case 208:
						phoneNumber.setCategory(PhoneNumberCategory.getHomeFax());
						break;
					default:
						phoneNumber.setCategory(new PhoneNumberCategory(PhoneNumberCategory.CUSTOM_VALUE, categorySystemName));
						break;
				}
				// Every phone number from the document is stored as preferred, whatever its
				// category.
				phoneNumber.setPrefered(true);
				result.getPhoneNumbers().add(phoneNumber);
			}
		}

		// Get all urls
		Iterable urlNodes = contactNode.selectNodes(EncodedStrings.encodedConstant46, parser);
		if (urlNodes != null)
		{
			for (SignedData urlNode : (Iterable<SignedData>) urlNodes)
			{
				Url url = new Url();
				// URL hrefs come from the value13 attribute; the photo check further down tests
				// the same attribute name.
				url.setHref(getNamedPropertyValue(urlNode, HeaderConstants.value13));

				String categorySystemName = getNamedPropertyValue(urlNode, HeaderConstants.value02);
				if (categorySystemName == null)
				{
					categorySystemName = StringHelper.EMPTY;
				}

				// Codes 209 to 213 map to built-in URL categories. Any other rel text becomes a
				// new UrlCategory with that text.
				switch (categoryCodes.getIndex(StringHelper.toLower(categorySystemName)))
				{
					case 209:
						url.setCategory(UrlCategory.getProfile());
						break;
					case 210:
						url.setCategory(UrlCategory.getWork());
						break;
					case 211:
						url.setCategory(UrlCategory.getBlog());
						break;
					case 212:
						url.setCategory(UrlCategory.getHome());
						break;
					case 213:
						url.setCategory(UrlCategory.getHomePage());
						break;
					default:
						url.setCategory(new UrlCategory(categorySystemName));
						break;
				}
				url.setPrefered(true);
				result.getUrls().add(url);
			}
		}

		// Get birthday event
		SignedData birthdayEventNode = contactNode.selectSingleNode(EncodedStrings.encodedConstant42, parser);
		// Only the first matching birthday node is read. It is always stored with the birthday
		// category.
		if (birthdayEventNode != null)
		{
			CustomerEvent birthday = new CustomerEvent();
			birthday.setCategory(EventCategory.getBirthday());
			birthday.setDateTime(DateTime.parse(getNamedPropertyValue(birthdayEventNode, HeaderConstants.value12)).Clone());
			result.getEvents().add(birthday);
		}

		// Get all events
		Iterable eventNodes = contactNode.selectNodes(EncodedStrings.encodedConstant43, parser);
		if (eventNodes != null)
		{
			for (SignedData eventNode : (Iterable<SignedData>) eventNodes)
			{
				CustomerEvent event = new CustomerEvent();
				SignedData eventDetailsNode = eventNode.selectSingleNode(EncodedStrings.encodedConstant28, parser);

				// Events without a details child are skipped. The date comes from that child,
				// while the category comes from the event node itself.
				if (eventDetailsNode == null)
				{
					continue;
				}

				event.setDateTime(DateTime.parse(getNamedPropertyValue(eventDetailsNode, HeaderConstants.value15)).Clone());

				String categorySystemName = getNamedPropertyValue(eventNode, HeaderConstants.value02);
				if (categorySystemName == null)
				{
					categorySystemName = StringHelper.EMPTY;
				}
				// Only code 214 maps to a built-in category. Any other rel text becomes a new
				// EventCategory named by that text, with an empty second part.
				switch (categoryCodes.getIndex(StringHelper.toLower(categorySystemName)))
				{
					case 214:
						event.setCategory(EventCategory.getAnniversary());
						break;
					default:
						event.setCategory(new EventCategory(categorySystemName, StringHelper.EMPTY));
						break;
				}

				result.getEvents().add(event);
			}
		}

		// Get all instant messenger addresses
		Iterable instantMessengerNodes = contactNode.selectNodes(EncodedStrings.encodedConstant13, parser);
		if (instantMessengerNodes != null)
		{
			for (SignedData instantMessengerNode : (Iterable<SignedData>) instantMessengerNodes)
			{
				InstantMessengerAddress instantMessengerAddress = new InstantMessengerAddress();
				instantMessengerAddress.setAddress(getNamedPropertyValue(instantMessengerNode, HeaderConstants.value04));

				// The protocol attribute (value06), not the rel, picks the messenger category.
				// Unknown protocols become a custom category named by the protocol text.
				String categorySystemName = getNamedPropertyValue(instantMessengerNode, HeaderConstants.value06);
				if (categorySystemName == null)
				{
					categorySystemName = StringHelper.EMPTY;
				}
				switch (categoryCodes.getIndex(StringHelper.toLower(categorySystemName)))
				{
					case 215:
						instantMessengerAddress.setCategory(InstantMessengerCategory.getAIM());
						break;
					case 216:
						instantMessengerAddress.setCategory(InstantMessengerCategory.getGoogleTalk());
						break;
					case 217:
						instantMessengerAddress.setCategory(InstantMessengerCategory.getICQ());
						break;
					case 218:
						instantMessengerAddress.setCategory(InstantMessengerCategory.getJabber());
						break;
					case 219:
						instantMessengerAddress.setCategory(InstantMessengerCategory.getMSN());
						break;
					case 220:
						instantMessengerAddress.setCategory(InstantMessengerCategory.getQQ());
						break;
					case 221:
						instantMessengerAddress.setCategory(InstantMessengerCategory.getSkype());
						break;
					case 222:
						instantMessengerAddress.setCategory(InstantMessengerCategory.getYahoo());
						break;
					default:
						instantMessengerAddress.setCategory(new InstantMessengerCategory(categorySystemName));
						break;
				}

				instantMessengerAddress.setPrefered(true);
				result.getInstantMessengers().add(instantMessengerAddress);
			}
		}

		// Get all associated persons
		Iterable associatedPersonNodes = contactNode.selectNodes(EncodedStrings.encodedConstant45, parser);
		if (associatedPersonNodes != null)
		{
			for (SignedData associatedPersonNode : (Iterable<SignedData>) associatedPersonNodes)
			{
				AssociatedPerson associatedPerson = new AssociatedPerson();
				// The person's name is the node's inner text, not an attribute.
				associatedPerson.setName(associatedPersonNode.getInnerText());

				String categorySystemName = getNamedPropertyValue(associatedPersonNode, HeaderConstants.value02);
				if (categorySystemName == null)
				{
					categorySystemName = StringHelper.EMPTY;
				}
				// Codes 226 and 227 both map to domestic partner, and 234 and 235 both map to
				// referred-by. Unknown rel text becomes a custom category with that text.
				switch (categoryCodes.getIndex(StringHelper.toLower(categorySystemName)))
				{
					case 223:
						associatedPerson.setCategory(AssociatedPersonCategory.getAssistant());
						break;
					case 224:
						associatedPerson.setCategory(AssociatedPersonCategory.getBrother());
						break;
					case 225:
						associatedPerson.setCategory(AssociatedPersonCategory.getChild());
						break;
					case 226:
					case 227:
						associatedPerson.setCategory(AssociatedPersonCategory.getDomesticPartner());
						break;
					case 228:
						associatedPerson.setCategory(AssociatedPersonCategory.getFather());
						break;
					case 229:
						associatedPerson.setCategory(AssociatedPersonCategory.getFriend());
						break;
					case 230:
						associatedPerson.setCategory(AssociatedPersonCategory.getManager());
						break;
					case 231:
						associatedPerson.setCategory(AssociatedPersonCategory.getMother());
						break;
					case 232:
						associatedPerson.setCategory(AssociatedPersonCategory.getParent());
						break;
					case 233:
						associatedPerson.setCategory(AssociatedPersonCategory.getPartner());
						break;
					case 234:
					case 235:
						associatedPerson.setCategory(AssociatedPersonCategory.getReferredBy());
						break;
					case 236:
						associatedPerson.setCategory(AssociatedPersonCategory.getRelative());
						break;
					case 237:
						associatedPerson.setCategory(AssociatedPersonCategory.getSister());
						break;
					case 238:
						associatedPerson.setCategory(AssociatedPersonCategory.getSpouse());
						break;
					default:
						associatedPerson.setCategory(new AssociatedPersonCategory(categorySystemName));
						break;
				}

				associatedPerson.setPrefered(true);
				result.getAssociatedPersons().add(associatedPerson);
			}
		}

		// Process the photo
		String query = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{EncodedStrings.encodedConstant9, HeaderConstants.value14});
		// The photo node is found with a query built from a decoded pattern and two constants. A
		// photo is attached only when the node has both the decoded attribute and the value13
		// attribute.
		SignedData itemNode = contactNode.selectNode(query);
		if (itemNode != null && itemNode.getAttributes() != null)
		{
			if (itemNode.getAttributes().getNamedItem(ResourceStringDecoder.decode(new byte[]{})) != null && itemNode.getAttributes().getNamedItem(HeaderConstants.value13) != null)
			{
				result.setPhoto(new ContactPhoto());
				// Only the value13 attribute is kept, as the photo's id; no image bytes are read
				// here.
				result.getPhoto().getId().setGoogleId(getNamedPropertyValue(itemNode, HeaderConstants.value13));
			}
		}
		// The text that getPropertyText returns for the root is combined with itemId through
		// PhotoIdParser to form the contact id.
		String contactText = getPropertyText(contactNode, "");

		// Set the contact Id
		result.getId().setGoogleId(PhotoIdParser.format(new PhotoIdParser(contactText, itemId)));

		// Set the contact properties and details
		SignedData personDetailsNode = contactNode.selectSingleNode(EncodedStrings.encodedConstant34, parser);
		// Name parts are read only when the person-details child exists. Each part that is missing
		// becomes empty text, because getPropertyTextInScope returns empty text for a missing
		// child.
		if (personDetailsNode != null)
		{
			result.setPrefix(getPropertyTextInScope(personDetailsNode, EncodedStrings.encodedConstant38, parser));
			result.setGivenName(getPropertyTextInScope(personDetailsNode, EncodedStrings.encodedConstant35, parser));
			result.setSurname(getPropertyTextInScope(personDetailsNode, EncodedStrings.encodedConstant37, parser));
			result.setMiddleName(getPropertyTextInScope(personDetailsNode, EncodedStrings.encodedConstant36, parser));
			result.setDisplayName(getPropertyTextInScope(personDetailsNode, EncodedStrings.encodedConstant40, parser));
			result.setSuffix(getPropertyTextInScope(personDetailsNode, EncodedStrings.encodedConstant39, parser));
		}

		SignedData contactDetailsNode = contactNode.selectSingleNode(EncodedStrings.encodedConstant27, parser);
		// Job title, department, company and profession come from the contact-details child in the
		// same way, so each missing one also becomes empty text.
		if (contactDetailsNode != null)
		{
			result.setJobTitle(getPropertyTextInScope(contactDetailsNode, EncodedStrings.encodedConstant33, parser));
			result.setDepartmentName(getPropertyTextInScope(contactDetailsNode, EncodedStrings.encodedConstant29, parser));
			result.setCompanyName(getPropertyTextInScope(contactDetailsNode, EncodedStrings.encodedConstant31, parser));
			result.setProfession(getPropertyTextInScope(contactDetailsNode, EncodedStrings.encodedConstant30, parser));
		}

		// Get contact notes
		result.setNotes(getPropertyText(contactNode, EncodedStrings.encodedConstant8));
		// Get contact notes format
		String notesFormat = getNamedPropertyValue(contactNode, ResourceStringDecoder.decode(new byte[]{}));
		if (notesFormat != null)
		{
			// Code 239 selects notes format 1 and code 240 format 0. Any other value leaves the
			// format at the Contact default.
			switch (categoryCodes.getIndex(StringHelper.toLower(notesFormat)))
			{
				case 239:
					result.setNotesFormat(1);
					break;
				case 240:
					result.setNotesFormat(0);
					break;
			}
		}
		return result;
	}

	/**
	 * Copies the URIs of a MailboxFolderUriSet into contact fields, one URI per field, and adds
	 * the sent-items URI as a preferred e-mail in slot 1. createMapiContactFromRecord takes the
	 * same URIs for the MAPI form.
	 */
	protected final Contact readSimpleContact(MailboxFolderUriSet data)
	{
		Contact result = new Contact();
		result.setGivenName(data.getContactsUri());
		result.setSurname(data.getDeletedItemsUri());
		result.setDisplayName(data.getCalendarUri());
		result.setNickname(data.getJournalUri());
		// The drafts URI fills the work phone through the phone list's setter and not through a
		// new PhoneNumber.
		result.getPhoneNumbers().setWork(data.getDraftsUri());
		result.setCompanyName(data.getSubmissionUri());
		result.setDepartmentName(data.getNotesUri());
		result.setOfficeLocation(data.getOutboxUri());
		result.setJobTitle(data.getInboxUri());
		EmailAddress address = new EmailAddress();
		address.setCategory(EmailAddressCategory.getEmail1());
		address.setPrefered(true);
		address.setAddress(data.getSentItemsUri());
		result.getEmailAddresses().add(address);
		return result;
	}

    /**
     * Builds a Contact from MailAddressEntry items. The email-address text picks a group, the
     * display-name text picks the field, and the kind text, decoded once per entry, is the value.
     * Address objects are created lazily and shared across entries, and the mailing address is
     * marked after the loop.
     */
    protected final Contact toContact(Iterable<MailAddressEntry> mailAddressEntries)
    {
        Contact contact = new Contact();

        PostalAddress homeAddress = null;
        PostalAddress workAddress = null;
        PostalAddress otherAddress = null;

        // The postal address ID identifies the mailing address.
        // 1 - HomeAddress, 2 - WorkAddress, 3 - OtherAddress.
        int counterCode = 0;

        String fieldname = "";

        for (MailAddressEntry element : mailAddressEntries)
        {

            // Decoded once before the switch, so every branch below reads the same value text.
            fieldname = FieldNameHelper.decodeValue(element.getKind());

            // The normalized email-address text selects the group: 241 holds the id and a kind
            // check, 242 the notes, and 243 all other fields. Entries in any other group are
            // ignored.
            switch (categoryCodes.indexOf(StringExtensions.normalize(element.getEmailAddress()))) {

                case 241:

                    switch (categoryCodes.indexOf(StringExtensions.normalize(element.getDisplayName()))) {

                        case 244:
                            // Code 244 stores the value as one of the contact's ids.
                            contact.getId().setEwsId(fieldname);
                            break;

                        // Code 245 only checks the entry. Its normalized kind must equal one of
                        // two decoded values; otherwise InvalidOperationException stops the whole
                        // conversion. Nothing is stored either way.
                        case 245:
                            // The entry's kind must be one of the two accepted address types.
                            if (!ResourceStringDecoder.decode(new byte[]{}).equals(StringExtensions.normalize(element.getKind()))
                                    && !ResourceStringDecoder.decode(new byte[]{}).equals(StringExtensions.normalize(element.getKind()))) {
                                throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));
                            }

                            break;
                    }

                    break;

                case 242:

                    switch (categoryCodes.indexOf(StringExtensions.normalize(element.getDisplayName()))) {
                        case 246:
                            contact.setNotes(fieldname);
                            break;
                    }

                    break;

                case 243:

                    // Created fresh for each entry and used only by the two date branches as the
                    // target of tryParse.
                    com.aspose.email.system.DateTime date = new DateTime();

                    switch (categoryCodes.indexOf(StringExtensions.normalize(element.getDisplayName()))) {

                        case 280:
                            // Each address object is created by the first field that needs it and
                            // registered with the contact once. Later fields for the same address
                            // fill that same object, so field order does not matter.
                            if (workAddress == null) {
                                workAddress = new PostalAddress();
                                contact.getPhysicalAddresses().setWorkAddress(workAddress);
                            }
                            workAddress.setAddress(fieldname);
                            break;
                        case 281:
                            if (workAddress == null) {
                                workAddress = new PostalAddress();
                                contact.getPhysicalAddresses().setWorkAddress(workAddress);
                            }
                            // Codes 280 to 287 fill the work address: address text, country code,
                            // country, city, postal code, PO box, state and street.
                            workAddress.setCountryCode(fieldname);
                            break;

                        case 282:
                            if (workAddress == null) {
                                workAddress = new PostalAddress();
                                contact.getPhysicalAddresses().setWorkAddress(workAddress);
                            }
                            workAddress.setCountry(fieldname);
                            break;

                        case 283:
                            if (workAddress == null) {
                                workAddress = new PostalAddress();
                                contact.getPhysicalAddresses().setWorkAddress(workAddress);
                            }
                            workAddress.setCity(fieldname);
                            break;

                        case 284:
                            if (workAddress == null) {
                                workAddress = new PostalAddress();
                                contact.getPhysicalAddresses().setWorkAddress(workAddress);
                            }

                            workAddress.setPostalCode(fieldname);
                            break;

                        case 285:
                            if (workAddress == null) {
                                workAddress = new PostalAddress();
                                contact.getPhysicalAddresses().setWorkAddress(workAddress);
                            }

                            workAddress.setPostOfficeBox(fieldname);
                            break;

                        case 286:
                            if (workAddress == null) {
                                workAddress = new PostalAddress();
                                contact.getPhysicalAddresses().setWorkAddress(workAddress);
                            }

                            workAddress.setStateOrProvince(fieldname);
                            break;

                        case 287:
                            if (workAddress == null) {
                                workAddress = new PostalAddress();
                                contact.getPhysicalAddresses().setWorkAddress(workAddress);
                            }

                            workAddress.setStreet(fieldname);
                            break;

                        case 247:

                        case 248:

                        case 249:
                            // The value is parsed as a mail address list and only the first parsed
                            // address is used; if nothing is parsed, nothing is stored.
                            MailAddressCollection dummyMailAddressCollection = new MailAddressCollection();
                            dummyMailAddressCollection.add(fieldname);

                            if (dummyMailAddressCollection.size() != 0) {
                                MailAddress mailAddress = dummyMailAddressCollection.get_Item(0);
                                EmailAddress emailAddress = new EmailAddress(mailAddress.getAddress(), mailAddress.getDisplayName());

                                // The sixth character of the key tells which e-mail slot is meant.
                                switch (element.getDisplayName().charAt(5)) {
                                    // Any other sixth character stores nothing. A display name
                                    // shorter than six characters makes charAt throw
                                    // StringIndexOutOfBoundsException.
                                    case '1':
                                        contact.getEmailAddresses().set_Item(EmailAddressCategory.getEmail1(), emailAddress);
                                        break;
                                    case '2':
                                        contact.getEmailAddresses().set_Item(EmailAddressCategory.getEmail2(), emailAddress);
                                        break;
                                    case '3':
                                        contact.getEmailAddresses().set_Item(EmailAddressCategory.getEmail3(), emailAddress);
                                        break;
                                }
                            }
                            break;

                        case 288:
                            if (homeAddress == null) {
                                homeAddress = new PostalAddress();
                                contact.getPhysicalAddresses().setHomeAddress(homeAddress);
                            }
                            // Codes 288 to 294 fill the home address in the same lazy way. The
                            // home address has no country-code field here, unlike the work and
                            // other addresses.
                            homeAddress.setCity(fieldname);
                            break;

                        case 289:
                            if (homeAddress == null) {
                                homeAddress = new PostalAddress();
                                contact.getPhysicalAddresses().setHomeAddress(homeAddress);
                            }
                            homeAddress.setCountry(fieldname);
                            break;

                        case 290:
                            if (homeAddress == null) {
                                homeAddress = new PostalAddress();
                                contact.getPhysicalAddresses().setHomeAddress(homeAddress);
                            }
                            homeAddress.setAddress(fieldname);
                            break;

                        case 291:
                            if (homeAddress == null) {
                                homeAddress = new PostalAddress();
                                contact.getPhysicalAddresses().setHomeAddress(homeAddress);
                            }
                            homeAddress.setPostalCode(fieldname);
                            break;

                        case 292:
                            if (homeAddress == null) {
                                homeAddress = new PostalAddress();
                                contact.getPhysicalAddresses().setHomeAddress(homeAddress);
                            }
                            homeAddress.setPostOfficeBox(fieldname);
                            break;

                        case 293:
                            if (homeAddress == null) {
                                homeAddress = new PostalAddress();
                                contact.getPhysicalAddresses().setHomeAddress(homeAddress);
                            }
                            homeAddress.setStateOrProvince(fieldname);
                            break;

                        case 294:
                            if (homeAddress == null) {
                                homeAddress = new PostalAddress();
                                contact.getPhysicalAddresses().setHomeAddress(homeAddress);
                            }
                            homeAddress.setStreet(fieldname);
                            break;

                        case 295:
                            if (otherAddress == null) {
                                otherAddress = new PostalAddress();
                                contact.getPhysicalAddresses().setOtherAddress(otherAddress);
                            }
                            // Codes 295 to 302 fill the other address, including its country code.
                            otherAddress.setCountryCode(fieldname);
                            break;

                        case 296:
                            if (otherAddress == null) {
                                otherAddress = new PostalAddress();
                                contact.getPhysicalAddresses().setOtherAddress(otherAddress);
                            }
                            otherAddress.setCity(fieldname);
                            break;

                        case 297:
                            if (otherAddress == null) {
                                otherAddress = new PostalAddress();
                                contact.getPhysicalAddresses().setOtherAddress(otherAddress);
                            }
                            otherAddress.setCountry(fieldname);
                            break;

                        case 298:
                            if (otherAddress == null) {
                                otherAddress = new PostalAddress();
                                contact.getPhysicalAddresses().setOtherAddress(otherAddress);
                            }
                            otherAddress.setAddress(fieldname);
                            break;

                        case 299:
                            if (otherAddress == null) {
                                otherAddress = new PostalAddress();
                                contact.getPhysicalAddresses().setOtherAddress(otherAddress);
                            }
                            otherAddress.setPostalCode(fieldname);
                            break;

                        case 300:
                            if (otherAddress == null) {
                                otherAddress = new PostalAddress();
                                contact.getPhysicalAddresses().setOtherAddress(otherAddress);
                            }
                            otherAddress.setPostOfficeBox(fieldname);
                            break;

                        case 301:
                            if (otherAddress == null) {
                                otherAddress = new PostalAddress();
                                contact.getPhysicalAddresses().setOtherAddress(otherAddress);
                            }
                            otherAddress.setStateOrProvince(fieldname);
                            break;

                        case 302:
                            if (otherAddress == null) {
                                otherAddress = new PostalAddress();
                                contact.getPhysicalAddresses().setOtherAddress(otherAddress);
                            }
                            otherAddress.setStreet(fieldname);
                            break;

                        case 303:

                            // Code 303 fills the custom phone slot through the phone list's
                            // setter.
                            contact.getPhoneNumbers().setCustom(fieldname);
                            break;

                        case 255:
                            contact.setCustomerId(fieldname);
                            break;

                        case 264:
                            contact.setLocation(fieldname);
                            break;

                        case 317:
                        {
                            // Latitude and longitude must parse as whole numbers. Text that
                            // tryParseLong rejects is dropped, and a parsed value is stored as
                            // formatted integer text under its property.
                            long[] parsedValue = new long[1];
                            boolean parsed = NumberFormatter.tryParseLong(fieldname, parsedValue);

                            if (parsed) {
                                contact.getProperties().addItem(KnownPropertyList.CALENDAR_GEO_LATITUDE, IntegerFormatter.fromLong(parsedValue[0]));
                            }
                            break;
                        }

                        case 318:
                        {
                            long[] parsedValue = new long[1];
                            boolean parsed = NumberFormatter.tryParseLong(fieldname, parsedValue);

                            if (parsed) {
                                contact.getProperties().addItem(KnownPropertyList.CALENDAR_GEO_LONGITUDE, IntegerFormatter.fromLong(parsedValue[0]));
                            }
                            break;
                        }

                        case 251:
                            // File-as mapping: a parsed number from 1 to 5 selects a fixed id. For
                            // example "3" gives 14870, which exportToVCard turns back into 3. 0
                            // and any other number keep 0xFFFFFFFF, and text that does not parse
                            // stores nothing.
                            long result = 0xFFFFFFFFL;

                            int[] mappingIndex = new int[1];
                            boolean parseFailed = !IntegerParser.tryParse(fieldname, mappingIndex);

                            switch (mappingIndex[0])
                            {
                                default:
                                case 0:
                                    break;
                                case 1:
                                    result = 32791;
                                    break;
                                case 2:
                                    result = 32823;
                                    break;
                                case 3:
                                    result = 14870;
                                    break;
                                case 4:
                                    result = 32793;
                                    break;
                                case 5:
                                    result = 32792;
                                    break;
                            }
                            if (parseFailed)
                                break;

                            contact.setFileAsMapping(result);
                            break;

                        case 337:
                            PhoneNumber officePhone = new PhoneNumber();
                            // An office number is added as a new entry with the default
                            // preference, so repeated entries keep every number.
                            officePhone.setNumber(fieldname);
                            officePhone.setCategory(PhoneNumberCategory.getOffice());

                            contact.getPhoneNumbers().add(officePhone);
                            break;

                        case 273:
                            contact.setOfficeLocation(fieldname);
                            break;

                        case 316:
                            // Stored twice: once as the contact's own field and once as a named
                            // property under ORGANIZATIONAL_ID_NUMBER.
                            contact.setOrganizationalIdNumber(fieldname);

                            contact.getProperties().addItem(KnownPropertyList.ORGANIZATIONAL_ID_NUMBER, fieldname);
                            break;

                        case 279:
                        {
                            DateTime[] parsedDates = { date };
                            // A parsed date is converted to UTC before it is stored. Text that
                            // does not parse clears the secondary date to null.
                            if (DateTime.tryParse(fieldname, parsedDates))
                            {
                                parsedDates[0].toUniversalTime().CloneTo(date);
                                contact.getEvents().setSecondaryDate(date);
                            }
                             else 
                            {
                                contact.getEvents().setSecondaryDate(null);
                            }

                            break;
                        }

                        case 278:
                        {
                            DateTime[] parsedDates = { date };
                            // The primary date follows the same rule: converted to UTC when it
                            // parses, cleared to null when it does not.
                            if (DateTime.tryParse(fieldname, parsedDates))
                            {
                                parsedDates[0].toUniversalTime().CloneTo(date);
                                contact.getEvents().setPrimaryDate(date);
                            }
                             else 
                            {
                                contact.getEvents().setPrimaryDate((DateTime) null);
                            }

                            break;
                        }

                        case 331:
                            // Setter-based phone codes (331, 332, 333, 335, 336, 339, 340, 341,
                            // 343, 344, 345, 347, 348) replace the single number of their
                            // category, so the last entry wins.
                            contact.getPhoneNumbers().setWorkFax(fieldname);
                            break;

                        case 332:
                            contact.getPhoneNumbers().setHomeFax(fieldname);
                            break;

                        case 333:
                            contact.getPhoneNumbers().setHome(fieldname);
                            break;

                        case 334:
                            // A second home number is added as a separate non-preferred home entry
                            // instead of going through setHome, so it does not replace the first.
                            PhoneNumber phoneNumber = new PhoneNumber();
                            phoneNumber.setNumber(fieldname);
                            phoneNumber.setCategory(PhoneNumberCategory.getHome());
                            phoneNumber.setPrefered(false);
                            contact.getPhoneNumbers().add(phoneNumber);
                            break;

                        case 335:
                            contact.getPhoneNumbers().setIsdn(fieldname);
                            break;

                        case 336:
                            contact.getPhoneNumbers().setMobile(fieldname);
                            break;

                        // Preferred office entry; code 337 above adds one with the default
                        // preference instead.
                        case 338:
                            phoneNumber = new PhoneNumber();
                            phoneNumber.setNumber(fieldname);
                            phoneNumber.setCategory(PhoneNumberCategory.getOffice());
                            phoneNumber.setPrefered(true);
                            contact.getPhoneNumbers().add(phoneNumber);
                            break;

                        case 339:
                            contact.getPhoneNumbers().setCompany(fieldname);
                            break;

                        case 340:
                            contact.getPhoneNumbers().setFax(fieldname);
                            break;

                        case 341:
                            contact.getPhoneNumbers().setCar(fieldname);
                            break;

                        case 342:
                            // Code 342 adds an extra pager entry, while 343 replaces the pager
                            // through the setter.
                            phoneNumber = new PhoneNumber();
                            phoneNumber.setCategory(PhoneNumberCategory.getPager());
                            phoneNumber.setNumber(fieldname);
                            contact.getPhoneNumbers().add(phoneNumber);
                            break;

                        case 343:
                            contact.getPhoneNumbers().setPager(fieldname);
                            break;

                        case 344:
                            contact.getPhoneNumbers().setAssistant(fieldname);
                            break;

                        case 345:
                            contact.getPhoneNumbers().setWork(fieldname);
                            break;

                        case 346:
                            // Code 346 adds an extra work entry next to the one that 345 sets.
                            phoneNumber = new PhoneNumber();
                            phoneNumber.setCategory(PhoneNumberCategory.getWork());
                            phoneNumber.setNumber(fieldname);
                            contact.getPhoneNumbers().add(phoneNumber);
                            break;

                        case 347:
                            contact.getPhoneNumbers().setTelex(fieldname);
                            break;

                        case 348:
                            contact.getPhoneNumbers().setTtyTdd(fieldname);
                            break;

                        case 256:
                            contact.setDepartmentName(fieldname);
                            break;

                        case 269:
                            contact.setCompanyName(fieldname);
                            break;

                        case 315:
                            // Codes 304 to 310 and 312 to 315 store the value as named properties
                            // under fixed KnownPropertyList keys and not as Contact fields.
                            contact.getProperties().addItem(KnownPropertyList.MESSAGE_HANDLING_SYSTEM_COMMON_NAME, fieldname);
                            break;

                        case 261:
                            contact.setHobbies(fieldname);
                            break;

                        case 263:
                            contact.setLanguage(fieldname);
                            break;

                        case 312:
                            contact.getProperties().addItem(KnownPropertyList.ORIGINAL_AUTHOR_NAME, fieldname);
                            break;

                        case 274:
                            contact.getAssociatedPersons().setAssistant(fieldname);
                            break;

                        case 330:
                            contact.getPhoneNumbers().setCallback(fieldname);
                            break;

                        case 326:

                            contact.getProperties().addItem(KnownPropertyList.USER_CERTIFICATE, fieldname);
                            break;

                        case 250:

                            contact.setFileAs(fieldname);
                            break;

                        case 252:
                            contact.setAccount(fieldname);
                            break;

                        case 253:
                            contact.getUrls().setBusinessHomePage(fieldname);
                            break;

                        case 254:
                            contact.setDisplayName(fieldname);
                            break;

                        case 257:
                            contact.getUrls().setFtp(fieldname);
                            break;

                        case 258:
                            // Gender text goes through NumberUtil.toInt, so the stored gender is
                            // whatever number that call returns for the text.
                            contact.setGender(NumberUtil.toInt(fieldname));
                            break;

                        case 259:
                            contact.setGivenName(fieldname);
                            break;

                        case 260:
                            contact.setGovernmentIdNumber(fieldname);
                            break;

                        case 262:
                            contact.setInitials(fieldname);
                            break;

                        case 265:
                            contact.getUrls().setProfile(fieldname);
                            break;

                        case 266:
                            contact.setMiddleName(fieldname);
                            break;

                        case 267:
                            contact.setSuffix(fieldname);
                            break;

                        case 230:
                            contact.getAssociatedPersons().setManager(fieldname);
                            break;

                        case 235:

                            contact.getAssociatedPersons().setReferredBy(fieldname);
                            break;

                        case 268:
                            contact.setNickname(fieldname);
                            break;

                        case 270:
                            contact.getUrls().setHomePage(fieldname);
                            break;

                        case 271:
                            contact.setPrefix(fieldname);
                            break;

                        case 272:
                            contact.setProfession(fieldname);
                            break;

                        case 275:
                            contact.setSurname(fieldname);
                            break;

                        case 276:
                            contact.getAssociatedPersons().setSpouse(fieldname);
                            break;

                        case 277:
                            contact.setJobTitle(fieldname);
                            break;

                        case 304:
                            contact.getProperties().addItem(KnownPropertyList.LOCALITY, fieldname);
                            break;

                        case 305:
                            contact.getProperties().addItem(KnownPropertyList.COUNTRY, fieldname);
                            break;

                        case 306:
                            contact.getProperties().addItem(KnownPropertyList.POSTAL_ADDRESS, fieldname);
                            break;

                        case 307:
                            contact.getProperties().addItem(KnownPropertyList.POSTAL_CODE, fieldname);
                            break;

                        case 308:
                            contact.getProperties().addItem(KnownPropertyList.POST_OFFICE_BOX, fieldname);
                            break;

                        case 309:
                            contact.getProperties().addItem(KnownPropertyList.STATE_OR_PROVINCE, fieldname);
                            break;

                        case 310:
                            contact.getProperties().addItem(KnownPropertyList.STREET_ADDRESS, fieldname);
                            break;

                        case 311:
                            // The last postal-address-id entry wins. The number is also kept as a
                            // property, and after the loop it marks the matching address as the
                            // mailing address.
                            counterCode = NumberUtil.toInt(fieldname);
                            contact.getProperties().addItem(KnownPropertyList.POSTAL_ADDRESS_ID, IntegerFormatter.fromInt(counterCode));
                            break;

                        case 313:
                            contact.getProperties().addItem(KnownPropertyList.COMPUTER_NETWORK_NAME, fieldname);
                            break;

                        case 314:
                            contact.getProperties().addItem(KnownPropertyList.BILLING, fieldname);
                            break;

                        default:
                            break;
                    }

                    break;

                default:

                    break;
            }
        }

        // Runs after all entries, so the address objects exist whatever the entry order. An id
        // with no matching address, or any value other than 1 to 3, marks nothing.
        PostalAddress mailingAddress = null;
        switch (counterCode) {
            case 1:
                mailingAddress = contact.getPhysicalAddresses().getHomeAddress();
                break;
            case 2:
                mailingAddress = contact.getPhysicalAddresses().getWorkAddress();
                break;
            case 3:
                mailingAddress = contact.getPhysicalAddresses().getOtherAddress();
                break;
        }

        if (mailingAddress != null) {
            mailingAddress.setMailingAddress(true);
        }

        // The contact holds only the fields whose keys appeared; everything else keeps the Contact
        // defaults.
        return contact;
    }
    private com.aspose.email.internal.xml.SignedData signedData;

    /**
     * Writes a Contact as indented XML into a new MemoryStream, using decoded element and
     * attribute names. The layout is a root element with seven attributes, two nested containers,
     * and one element per field in a fixed order. Every scalar field is passed to
     * writeElementString, and only collections are null-checked.
     */
    protected final Stream exportToVCard(Contact contact) {
        MemoryStream ms = new MemoryStream();
        com.aspose.email.internal.xml.XmlTextWriter webBuilderG = new com.aspose.email.internal.xml.XmlTextWriter(ms, com.aspose.email.internal.text.CodePage.getEncoding());
        try {
            webBuilderG.setFormatting(1);
            webBuilderG.writeStartDocument();
            // Opens the root. The three writeEndElement calls at the end close it and the two
            // containers opened below, so any start element added later needs its own matching end
            // call.
            webBuilderG.writeStartElement("", ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
            webBuilderG.writeAttributeString(ResourceStringDecoder.decode(new byte[]{}), "", null, ResourceStringDecoder.decode(new byte[]{}));
            webBuilderG.writeAttributeString(ResourceStringDecoder.decode(new byte[]{}), "", null, ResourceStringDecoder.decode(new byte[]{}));
            webBuilderG.writeAttributeString(ResourceStringDecoder.decode(new byte[]{}), "", null, ResourceStringDecoder.decode(new byte[]{}));
            webBuilderG.writeAttributeString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), null, ResourceStringDecoder.decode(new byte[]{}));
            webBuilderG.writeAttributeString(ResourceStringDecoder.decode(new byte[]{}), "", null, ResourceStringDecoder.decode(new byte[]{}));
            webBuilderG.writeAttributeString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), null, ResourceStringDecoder.decode(new byte[]{}));
            webBuilderG.writeAttributeString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), null, ResourceStringDecoder.decode(new byte[]{}));
            webBuilderG.writeStartElement(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
            webBuilderG.writeStartElement(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), contact.getDisplayName());
            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), contact.getGivenName());
            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), contact.getMiddleName());
            // Surname and display name are written with an empty prefix, while most other elements
            // use a decoded prefix.
            webBuilderG.writeElementString("", ResourceStringDecoder.decode(new byte[]{}), contact.getSurname());
            webBuilderG.writeElementString("", ResourceStringDecoder.decode(new byte[]{}), contact.getDisplayName());
            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), contact.getFileAs());
            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), contact.getNotes());
            // Map the FileAs mapping property id to the exported file-as code
            int fileAsValue;
            // Maps the file-as id back to a small number. 14870 gives 3, and 32791 together with
            // 32816 and 32817 gives 1. Ids outside the table, including 0xFFFFFFFF, which the int
            // cast turns into -1, give 0.
            switch ((int) contact.getFileAsMapping()) {
                case 14870:
                    fileAsValue = 3;
                    break;
                case 32791:
                case 32816:
                case 32817:
                    fileAsValue = 1;
                    break;
                case 32792:
                case 32818:
                case 32819:
                    fileAsValue = 5;
                    break;
                case 32793:
                case 32820:
                case 32821:
                    fileAsValue = 4;
                    break;
                case 32823:
                    fileAsValue = 2;
                    break;
                default:
                    fileAsValue = 0;
                    break;
            }

            // The mapped number is written as decimal text, so the element holds 0 to 5.
            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), com.aspose.email.internal.core.IntHelper.toString(fileAsValue));
            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), contact.getInitials());
            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), contact.getNickname());
            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), contact.getPrefix());
            if (contact.getPhysicalAddresses() != null) {
                // Records which address is the mailing address: home 1, work 2, other 3. Each
                // later check overwrites the value, so the last marked address in that order wins.
                // 0 means none, and then no element is written.
                int mailingAddressVal = 0;
                PostalAddress a = contact.getPhysicalAddresses().getHomeAddress();
                if (a != null) {
                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), a.getStreet());
                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), a.getPostOfficeBox());
                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), a.getCity());
                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), a.getStateOrProvince());
                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), a.getPostalCode());
                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), a.getCountry());
                    if (a.isMailingAddress()) {
                        mailingAddressVal = 1;
                    }
                }

                a = contact.getPhysicalAddresses().getWorkAddress();
                if (a != null) {
                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), a.getStreet());
                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), a.getPostOfficeBox());
                    webBuilderG.writeElementString("", ResourceStringDecoder.decode(new byte[]{}), a.getCity());
                    webBuilderG.writeElementString("", ResourceStringDecoder.decode(new byte[]{}), a.getStateOrProvince());
                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), a.getPostalCode());
                    webBuilderG.writeElementString("", ResourceStringDecoder.decode(new byte[]{}), a.getCountry());
                    if (a.isMailingAddress()) {
                        mailingAddressVal = 2;
                    }
                }

                a = contact.getPhysicalAddresses().getOtherAddress();
                if (a != null) {
                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), a.getStreet());
                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), a.getPostOfficeBox());
                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), a.getCity());
                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), a.getStateOrProvince());
                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), a.getPostalCode());
                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), a.getCountry());
                    if (a.isMailingAddress()) {
                        mailingAddressVal = 3;
                    }
                }

                if (mailingAddressVal != 0) {
                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), com.aspose.email.internal.core.IntHelper.toString(mailingAddressVal));
                }
                // End of Address
            }

            // The postal address id that toContact stored as a property is written back as its own
            // element when present.
            if (contact.getProperties().containsKey(KnownPropertyList.POSTAL_ADDRESS_ID)) {
                webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), contact.getProperties().get_Item(KnownPropertyList.POSTAL_ADDRESS_ID).toString());
            }

            if (contact.getPhoneNumbers() != null) {
                // Counts how many numbers of each category were seen so far
                Dictionary<String, Integer> existedPhones = new Dictionary<String, Integer>();
                for (com.aspose.email.PhoneNumber phone : contact.getPhoneNumbers()) {
                    // Empty numbers are skipped before counting, so they do not use up a slot.
                    if (StringHelper.isNullOrEmpty(phone.getNumber())) {
                        continue;
                    }

                    // The first number of a category records 0 and each later one adds 1, so
                    // katalogNumber is 0 for the first, 1 for the second, and so on. Three home
                    // numbers, for example, give 0, 1 and 2.
                    if (existedPhones.containsKey(phone.getCategory().getValue())) {
                        existedPhones.set_Item(phone.getCategory().getValue(), existedPhones.get_Item(phone.getCategory().getValue()) + 1);
                    } else {
                        existedPhones.addItem(phone.getCategory().getValue(), 0);
                    }

                    int katalogNumber = (existedPhones.get_Item(phone.getCategory().getValue()));

                    switch (categoryCodes.getIndex(phone.getCategory().getValue())) {
                        // Codes 86 and 87 keep two numbers each, written under different element
                        // names. The third and later numbers of these categories are dropped.
                        case 86:
                            switch (katalogNumber) {
                                case 0:
                                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), phone.getNumber());
                                    break;

                                case 1:
                                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), phone.getNumber());
                                    break;
                            }

                            break;
                        case 87:
                            switch (katalogNumber) {
                                case 0:
                                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), phone.getNumber());
                                    break;

                                case 1:
                                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), phone.getNumber());
                                    break;
                            }

                            break;

                        // All other listed categories keep only their first number. Categories
                        // without a case are never written.
                        case 91:
                            if (katalogNumber > 0) {
                                break;
                            }

                            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), phone.getNumber());
                            break;

                        case 92:
                            if (katalogNumber > 0) {
                                break;
                            }

                            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), phone.getNumber());
                            break;

                        case 93:
                            if (katalogNumber > 0) {
                                break;
                            }

                            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), phone.getNumber());
                            break;

                        case 94:
                            if (katalogNumber > 0) {
                                break;
                            }

                            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), phone.getNumber());
                            break;

                        case 95:
                            if (katalogNumber > 0) {
                                break;
                            }

                            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), phone.getNumber());
                            break;

                        case 96:
                            if (katalogNumber > 0) {
                                break;
                            }

                            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), phone.getNumber());
                            break;

                        case 97:
                            if (katalogNumber > 0) {
                                break;
                            }

                            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), phone.getNumber());
                            break;

                        case 98:
                            if (katalogNumber > 0) {
                                break;
                            }

                            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), phone.getNumber());
                            break;

                        case 99:
                            if (katalogNumber > 0) {
                                break;
                            }

                            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), phone.getNumber());
                            break;

                        case 102:
                            if (katalogNumber > 0) {
                                break;
                            }

                            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), phone.getNumber());
                            break;

                        case 103:
                            if (katalogNumber > 0) {
                                break;
                            }

                            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), phone.getNumber());
                            break;

                        case 349:
                            if (katalogNumber > 0) {
                                break;
                            }

                            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), phone.getNumber());
                            break;
                    }
                }

                // End of phones
            }

            if (contact.getEmailAddresses() != null) {
                // The element with text "1" is written whenever the e-mail list exists, even when
                // no slot is filled.
                webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), "1");

                // Only the three numbered slots are exported. Each writes a decoded fixed value,
                // then the address, then the display name; e-mail addresses in other categories
                // are not written.
                EmailAddress email = contact.getEmailAddresses().get_Item(EmailAddressCategory.getEmail1());
                if (email != null) {
                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), email.getAddress());
                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), email.getDisplayName());
                }

                email = contact.getEmailAddresses().get_Item(EmailAddressCategory.getEmail2());
                if (email != null) {
                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), email.getAddress());
                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), email.getDisplayName());
                }

                email = contact.getEmailAddresses().get_Item(EmailAddressCategory.getEmail3());
                if (email != null) {
                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), email.getAddress());
                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), email.getDisplayName());
                }
            }

            webBuilderG.writeElementString("", ResourceStringDecoder.decode(new byte[]{}), contact.getCompanyName());
            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), contact.getDepartmentName());
            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), contact.getProfession());
            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), contact.getJobTitle());
            if (contact.getAssociatedPersons() != null) {
                webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), contact.getAssociatedPersons().getManager());
                webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), contact.getAssociatedPersons().getAssistant());
                webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), contact.getAssociatedPersons().getSpouse());
            }

            if (contact.getEvents() != null) {
                // Each event is written only when present, formatted with a decoded date pattern.
                if (contact.getEvents().getBirthday() != null) {
                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), contact.getEvents().getBirthdayDateTime().toString(ResourceStringDecoder.decode(new byte[]{})));
                }

                if (contact.getEvents().getAnniversary() != null) {
                    webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), contact.getEvents().getAnniversaryDateTime().toString(ResourceStringDecoder.decode(new byte[]{})));
                }
            }

            // Home page, business page and FTP URL are written from the URL list's slot getters,
            // which ignore other URL categories.
            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), contact.getUrls().getHomePage());
            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), contact.getUrls().getBusinessHomePage());
            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), contact.getUrls().getFtp());

            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), contact.getHobbies());

            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), contact.getCustomerId());

            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), contact.getAccount());

            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), contact.getLanguage());
            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), contact.getLocation());
            webBuilderG.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), contact.getGovernmentIdNumber());

             // Closes the two containers and then the root, in reverse order of opening.
             webBuilderG.writeEndElement();
             webBuilderG.writeEndElement();
             webBuilderG.writeEndElement();
        } finally  {
            // The writer is disposed even when a write throws; the stream is returned after that.
            if (webBuilderG != null) webBuilderG.dispose();
        }

        return ms;
    }
    private Contact convertContact(MapiContact mapiContact)
    {
        // Maps a MapiContact onto a new Contact block by block, and skips each MAPI property set
        // that is null. Business and home numbers mark the first number preferred and the second
        // not, so the preference records which of the two a number was.
        Contact contact = new Contact();

        if(mapiContact.getElectronicAddresses() != null)
        {
            // An e-mail slot is copied only when it has both a display name and an address, and it
            // keeps its slot as the category.
            addEmailAddress(contact.getEmailAddresses(), EmailAddressCategory.getEmail1(), mapiContact.getElectronicAddresses().getEmail1());
            addEmailAddress(contact.getEmailAddresses(), EmailAddressCategory.getEmail2(), mapiContact.getElectronicAddresses().getEmail2());
            addEmailAddress(contact.getEmailAddresses(), EmailAddressCategory.getEmail3(), mapiContact.getElectronicAddresses().getEmail3());
        }

        if(mapiContact.getPhysicalAddresses() != null)
        {
            if(mapiContact.getPhysicalAddresses().getHomeAddress() != null)
            {
                contact.getPhysicalAddresses().add(toPostalAddress(mapiContact.getPhysicalAddresses().getHomeAddress(), PostalAddressCategory.getHome()));
            }
            if(mapiContact.getPhysicalAddresses().getWorkAddress() != null)
            {
                contact.getPhysicalAddresses().add(toPostalAddress(mapiContact.getPhysicalAddresses().getWorkAddress(), PostalAddressCategory.getWork()));
            }
            if(mapiContact.getPhysicalAddresses().getOtherAddress() != null)
            {
                // The MAPI other address becomes a postal address with the custom category.
                contact.getPhysicalAddresses().add(toPostalAddress(mapiContact.getPhysicalAddresses().getOtherAddress(), PostalAddressCategory.getCustom()));
            }
        }

        if(mapiContact.getTelephones() != null)
        {
            // Each telephone is added only when non-empty, in a fixed order. Other and radio map
            // to the custom and radio categories.
            if(!StringHelper.isNullOrEmpty(mapiContact.getTelephones().getAssistantTelephoneNumber()))
            {
                contact.getPhoneNumbers().add(createPhoneNumber(mapiContact.getTelephones().getAssistantTelephoneNumber(), PhoneNumberCategory.getAssistant()));
            }
            if(!StringHelper.isNullOrEmpty(mapiContact.getTelephones().getBusiness2TelephoneNumber()))
            {
                contact.getPhoneNumbers().add(createPhoneNumberWithPreference(mapiContact.getTelephones().getBusiness2TelephoneNumber(), PhoneNumberCategory.getWork(), false));
            }
            if(!StringHelper.isNullOrEmpty(mapiContact.getTelephones().getBusinessTelephoneNumber()))
            {
                contact.getPhoneNumbers().add(createPhoneNumberWithPreference(mapiContact.getTelephones().getBusinessTelephoneNumber(), PhoneNumberCategory.getWork(), true));
            }
            if(!StringHelper.isNullOrEmpty(mapiContact.getTelephones().getCallbackTelephoneNumber()))
            {
                contact.getPhoneNumbers().add(createPhoneNumber(mapiContact.getTelephones().getCallbackTelephoneNumber(), PhoneNumberCategory.getCallback()));
            }
            if(!StringHelper.isNullOrEmpty(mapiContact.getTelephones().getCarTelephoneNumber()))
            {
                contact.getPhoneNumbers().add(createPhoneNumber(mapiContact.getTelephones().getCarTelephoneNumber(), PhoneNumberCategory.getCar()));
            }
            if(!StringHelper.isNullOrEmpty(mapiContact.getTelephones().getCompanyMainTelephoneNumber()))
            {
                contact.getPhoneNumbers().add(createPhoneNumber(mapiContact.getTelephones().getCompanyMainTelephoneNumber(), PhoneNumberCategory.getCompany()));
            }
            if(!StringHelper.isNullOrEmpty(mapiContact.getTelephones().getHome2TelephoneNumber()))
            {
                contact.getPhoneNumbers().add(createPhoneNumberWithPreference(mapiContact.getTelephones().getHome2TelephoneNumber(), PhoneNumberCategory.getHome(), false));
            }
            if(!StringHelper.isNullOrEmpty(mapiContact.getTelephones().getHomeTelephoneNumber()))
            {
                contact.getPhoneNumbers().add(createPhoneNumberWithPreference(mapiContact.getTelephones().getHomeTelephoneNumber(), PhoneNumberCategory.getHome(), true));
            }
            if(!StringHelper.isNullOrEmpty(mapiContact.getTelephones().getIsdnNumber()))
            {
                contact.getPhoneNumbers().add(createPhoneNumber(mapiContact.getTelephones().getIsdnNumber(), PhoneNumberCategory.getIsdn()));
            }
            if(!StringHelper.isNullOrEmpty(mapiContact.getTelephones().getMobileTelephoneNumber()))
            {
                contact.getPhoneNumbers().add(createPhoneNumber(mapiContact.getTelephones().getMobileTelephoneNumber(), PhoneNumberCategory.getMobile()));
            }
            if(!StringHelper.isNullOrEmpty(mapiContact.getTelephones().getOtherTelephoneNumber()))
            {
                contact.getPhoneNumbers().add(createPhoneNumber(mapiContact.getTelephones().getOtherTelephoneNumber(), PhoneNumberCategory.getCustom()));
            }
            if(!StringHelper.isNullOrEmpty(mapiContact.getTelephones().getPrimaryTelephoneNumber()))
            {
                contact.getPhoneNumbers().add(createPhoneNumber(mapiContact.getTelephones().getPrimaryTelephoneNumber(), PhoneNumberCategory.getPrimary()));
            }
            if(!StringHelper.isNullOrEmpty(mapiContact.getTelephones().getPagerTelephoneNumber()))
            {
                contact.getPhoneNumbers().add(createPhoneNumber(mapiContact.getTelephones().getPagerTelephoneNumber(), PhoneNumberCategory.getPager()));
            }
            if(!StringHelper.isNullOrEmpty(mapiContact.getTelephones().getRadioTelephoneNumber()))
            {
                contact.getPhoneNumbers().add(createPhoneNumber(mapiContact.getTelephones().getRadioTelephoneNumber(), PhoneNumberCategory.getRadio()));
            }
            if(!StringHelper.isNullOrEmpty(mapiContact.getTelephones().getTelexNumber()))
            {
                contact.getPhoneNumbers().add(createPhoneNumber(mapiContact.getTelephones().getTelexNumber(), PhoneNumberCategory.getTelex()));
            }
            if(!StringHelper.isNullOrEmpty(mapiContact.getTelephones().getTtyTddPhoneNumber()))
            {
                contact.getPhoneNumbers().add(createPhoneNumber(mapiContact.getTelephones().getTtyTddPhoneNumber(), PhoneNumberCategory.getTtyTdd()));
            }
        }

        if(mapiContact.getElectronicAddresses() != null)
        {
            // Fax numbers are not checked for empty text; only a null fax object is skipped.
            if(mapiContact.getElectronicAddresses().getBusinessFax() != null)
            {
                contact.getPhoneNumbers().add(createPhoneNumber(mapiContact.getElectronicAddresses().getBusinessFax().getFaxNumber(), PhoneNumberCategory.getWorkFax()));
            }
            if(mapiContact.getElectronicAddresses().getHomeFax() != null)
            {
                contact.getPhoneNumbers().add(createPhoneNumber(mapiContact.getElectronicAddresses().getHomeFax().getFaxNumber(), PhoneNumberCategory.getHomeFax()));
            }
            if(mapiContact.getElectronicAddresses().getPrimaryFax() != null)
            {
                contact.getPhoneNumbers().add(createPhoneNumber(mapiContact.getElectronicAddresses().getPrimaryFax().getFaxNumber(), PhoneNumberCategory.getFax()));
            }
        }

        if(mapiContact.getPersonalInfo() != null)
        {
            if(!StringHelper.isNullOrEmpty(mapiContact.getPersonalInfo().getBusinessHomePage()) || !StringHelper.isNullOrEmpty(mapiContact.getPersonalInfo().getHtml()))
            {
                // The business home page wins. The HTML page is used only when the business page
                // is null, so an empty business page is kept as is.
                String workUrl = mapiContact.getPersonalInfo().getBusinessHomePage();
                if(workUrl == null)
                {
                    workUrl = mapiContact.getPersonalInfo().getHtml();
                }
                contact.getUrls().add(createUrl(workUrl, UrlCategory.getWork(), true));
            }
            if(!StringHelper.isNullOrEmpty(mapiContact.getPersonalInfo().getPersonalHomePage()))
            {
                contact.getUrls().add(createUrl(mapiContact.getPersonalInfo().getPersonalHomePage(), UrlCategory.getHome(), true));
            }
            if(!StringHelper.isNullOrEmpty(mapiContact.getPersonalInfo().getFtpSite()))
            {
                contact.getUrls().add(createUrl(mapiContact.getPersonalInfo().getFtpSite(), UrlCategory.getFtp(), true));
            }
        }

        if(mapiContact.getEvents() != null)
        {
            // Event dates equal to MinValue count as unset, so only dates after it are copied.
            if(DateTime.op_GreaterThan(mapiContact.getEvents().getBirthdayTime(), DateTime.MinValue))
            {
                contact.getEvents().add(createEvent(mapiContact.getEvents().getBirthdayTime().Clone(), EventCategory.getBirthday()));
            }
            if(DateTime.op_GreaterThan(mapiContact.getEvents().getWeddingAnniversaryTime(), DateTime.MinValue))
            {
                contact.getEvents().add(createEvent(mapiContact.getEvents().getWeddingAnniversaryTime().Clone(), EventCategory.getAnniversary()));
            }
        }

        if(mapiContact.getPersonalInfo() != null && !StringHelper.isNullOrEmpty(mapiContact.getPersonalInfo().getInstantMessagingAddress()))
        {
            // Adds a custom-category IM entry. The personal-info block below adds the same address
            // again with the first IM category, so a non-empty address yields two entries.
            contact.getInstantMessengers().add(createInstantMessenger(mapiContact.getPersonalInfo().getInstantMessagingAddress(), InstantMessengerCategory.getCustom()));
        }

        if(mapiContact.getAttachments() != null)
        {
            for (MapiAttachment mapiAttachment :  mapiContact.getAttachments())
            {
                if (mapiAttachment == null)
                    continue;

                // Attachments with null or empty data are skipped, so empty attachments are not
                // carried over.
                if (mapiAttachment.getBinaryData() == null || mapiAttachment.getBinaryData().length <= 0)
                    continue;

                Attachment newAttachment = toAttachment(mapiAttachment);
                contact.getAttachments().addItem(newAttachment);
            }
        }

        if(mapiContact.getPhoto() != null)
        {
            // Photo bytes are copied into a new array, so the Contact does not share the MAPI
            // photo's buffer. A photo without data still gives a ContactPhoto with an empty array.
            byte[] data = new byte[]{};
            if(mapiContact.getPhoto().getData() != null && mapiContact.getPhoto().getData().length > 0)
            {
                data = new byte[mapiContact.getPhoto().getData().length];
                Array.boxing(mapiContact.getPhoto().getData()).copyTo(Array.boxing(data), 0);
            }
            contact.setPhoto(new ContactPhoto(data, mapiContact.getPhoto().getPhotoImageFormat()));
        }

        if(mapiContact.getProfessionalInfo() != null)
        {
            if(!StringHelper.isNullOrEmpty(mapiContact.getProfessionalInfo().getAssistant()))
            {
                contact.getAssociatedPersons().add(createAssociatedPerson(mapiContact.getProfessionalInfo().getAssistant(), AssociatedPersonCategory.getAssistant()));
            }
            if(!StringHelper.isNullOrEmpty(mapiContact.getProfessionalInfo().getManagerName()))
            {
                contact.getAssociatedPersons().add(createAssociatedPerson(mapiContact.getProfessionalInfo().getManagerName(), AssociatedPersonCategory.getManager()));
            }
        }

        if(mapiContact.getPersonalInfo() != null)
        {
            if(!StringHelper.isNullOrEmpty(mapiContact.getPersonalInfo().getSpouseName()))
            {
                contact.getAssociatedPersons().add(createAssociatedPerson(mapiContact.getPersonalInfo().getSpouseName(), AssociatedPersonCategory.getSpouse()));
            }
            if(!StringHelper.isNullOrEmpty(mapiContact.getPersonalInfo().getReferredByName()))
            {
                contact.getAssociatedPersons().add(createAssociatedPerson(mapiContact.getPersonalInfo().getReferredByName(), AssociatedPersonCategory.getReferredBy()));
            }
            if(mapiContact.getPersonalInfo().getChildren() != null)
            {
                for(String child : mapiContact.getPersonalInfo().getChildren())
                {
                    // Each child name becomes its own associated person with the child category.
                    contact.getAssociatedPersons().add(createAssociatedPerson(child, AssociatedPersonCategory.getChild()));
                }
            }
        }

        if(mapiContact.getNameInfo() != null)
        {
            contact.setDisplayName(mapiContact.getNameInfo().getDisplayName());
            contact.setPrefix(mapiContact.getNameInfo().getDisplayNamePrefix());
            contact.setGivenName(mapiContact.getNameInfo().getGivenName());
            contact.setMiddleName(mapiContact.getNameInfo().getMiddleName());
            contact.setSurname(mapiContact.getNameInfo().getSurname());
            contact.setInitials(mapiContact.getNameInfo().getInitials());
            contact.setSuffix(mapiContact.getNameInfo().getGeneration());
            contact.setNickname(mapiContact.getNameInfo().getNickname());

            contact.setFileAs(mapiContact.getNameInfo().getFileUnder());
            // The file-under id is masked to its low 32 bits, so it reads as an unsigned number;
            // for example -1 becomes 4294967295.
            contact.setFileAsMapping(0xFFFFFFFFL&mapiContact.getNameInfo().getFileUnderID());
        }

        if(mapiContact.getPersonalInfo() != null)
        {
            contact.setComputerNetworkName(mapiContact.getPersonalInfo().getComputerNetworkName());
            contact.setFreeBusyLocation(mapiContact.getPersonalInfo().getFreeBusyLocation());
            contact.setGender(mapiContact.getPersonalInfo().getGender());

            contact.setNotes(mapiContact.getPersonalInfo().getNotes());
            // Notes format 2 becomes format 1 after the notes are decoded with
            // BodyEncoder.decodeBase. Formats 0 and 1 are copied, and any other value leaves the
            // Contact default.
            switch (mapiContact.getPersonalInfo().getNotesFormat())
            {
                case 0:
                    contact.setNotesFormat(0);
                    break;
                case 1:
                    contact.setNotesFormat(1);
                    break;
                case 2:
                    contact.setNotesFormat(1);
                    String notes = BodyEncoder.decodeBase(mapiContact.getPersonalInfo().getNotes());
                    contact.setNotes(notes);
                    break;
            }

            contact.setAccount(mapiContact.getPersonalInfo().getAccount());
            contact.setCustomerId(mapiContact.getPersonalInfo().getCustomerId());
            contact.setGovernmentIdNumber(mapiContact.getPersonalInfo().getGovernmentIdNumber());
            contact.setHobbies(mapiContact.getPersonalInfo().getHobbies());
            contact.setLanguage(mapiContact.getPersonalInfo().getLanguage());
            contact.setLocation(mapiContact.getPersonalInfo().getLocation());
            contact.setOrganizationalIdNumber(mapiContact.getPersonalInfo().getOrganizationalIdNumber());

            String imName = mapiContact.getPersonalInfo().getInstantMessagingAddress();
            if(imName == null)
            {
                imName = "";
            }
            if(!StringHelper.isNullOrEmpty(imName))
            {
                InstantMessengerAddress imAddress = new InstantMessengerAddress();
                imAddress.setAddress(mapiContact.getPersonalInfo().getInstantMessagingAddress());
                imAddress.setPrefered(true);
                imAddress.setCategory(InstantMessengerCategory.getImAddress1());
                contact.getInstantMessengers().add(imAddress);
            }
        }

        if(mapiContact.getProfessionalInfo() != null)
        {
            contact.setCompanyName(mapiContact.getProfessionalInfo().getCompanyName());
            contact.setProfession(mapiContact.getProfessionalInfo().getProfession());
            contact.setJobTitle(mapiContact.getProfessionalInfo().getTitle());
            contact.setDepartmentName(mapiContact.getProfessionalInfo().getDepartmentName());
            contact.setOfficeLocation(mapiContact.getProfessionalInfo().getOfficeLocation());
        }

        // The MAPI title, web page and nickname fields carry the contact's ids.
        contact.getId().setEwsId(mapiContact.getTitle());
        contact.getId().setWebDavId(mapiContact.getWebPage());
        contact.getId().setGoogleId(mapiContact.getNickname());

        return contact;
    }

    /**
     * Every associated person built here is marked preferred.
     */
    private AssociatedPerson createAssociatedPerson(String name, AssociatedPersonCategory category)
    {
        AssociatedPerson associatedPerson = new AssociatedPerson();
        associatedPerson.setCategory(category);
        associatedPerson.setName(name);
        associatedPerson.setPrefered(true);
        return associatedPerson;
    }

	private Attachment toAttachment(MapiAttachment attachment)
	{
		// The attachment content is wrapped in a stream over the MAPI bytes and named by the long
		// file name.
		MemoryStream ms = new MemoryStream(attachment.getBinaryData());
		return new Attachment(ms, attachment.getLongFileName());
	}

	/**
	 * Every IM entry built here is marked preferred.
	 */
	private InstantMessengerAddress createInstantMessenger(String address, InstantMessengerCategory category)
	{
		InstantMessengerAddress instantMessenger = new InstantMessengerAddress();

		instantMessenger.setCategory(category);
		instantMessenger.setAddress(address);
		instantMessenger.setPrefered(true);

		return instantMessenger;
	}

	private CustomerEvent createEvent(DateTime value, EventCategory category)
	{
		CustomerEvent ev = new CustomerEvent();

		// The date is cloned so the event holds its own copy.
		ev.setDateTime(value.Clone());
		ev.setCategory(category);

		return ev;
	}

	private Url createUrl(String value, UrlCategory category, boolean prefered)
	{
		Url url = new Url();

		url.setHref(value);
		url.setCategory(category);
		url.setPrefered(prefered);

		return url;
	}

	private PhoneNumber createPhoneNumber(String value, PhoneNumberCategory category)
	{
		// Short form that always marks the number preferred; business and home second numbers use
		// the longer form with false.
		return createPhoneNumberWithPreference(value, category, true);
	}

	private PhoneNumber createPhoneNumberWithPreference(String value, PhoneNumberCategory category, boolean prefered)
	{
		PhoneNumber phone = new PhoneNumber();

		phone.setCategory(category);
		phone.setNumber(value);
		phone.setPrefered(prefered);

		return phone;
	}

	private PostalAddress toPostalAddress(MapiContactPhysicalAddress physicalAddress, PostalAddressCategory category)
	{
		// Copies every address field plus the mailing flag, then sets the given category and marks
		// the address preferred.
		PostalAddress address = new PostalAddress();

		address.setAddress(physicalAddress.getAddress());
		address.setCity(physicalAddress.getCity());
		address.setCountry(physicalAddress.getCountry());
		address.setCountryCode(physicalAddress.getCountryCode());
		address.setPostOfficeBox(physicalAddress.getPostOfficeBox());
		address.setPostalCode(physicalAddress.getPostalCode());
		address.setStateOrProvince(physicalAddress.getStateOrProvince());
		address.setStreet(physicalAddress.getStreet());
		address.setMailingAddress(physicalAddress.isMailingAddress());
		address.setCategory(category);
		address.setPrefered(true);

		return address;
	}

	private void addEmailAddress(EmailAddressList addresses, EmailAddressCategory category, MapiContactElectronicAddress mapiContactElectronicAddress)
	{
		this.addEmailAddressIfValid(addresses, category, mapiContactElectronicAddress, true);
	}

	private void addEmailAddressIfValid(EmailAddressList addresses, EmailAddressCategory category,
			MapiContactElectronicAddress mapiContactElectronicAddress, boolean isPrefered)
	{
		// Skips the slot unless the source exists and both its display name and address are
		// non-empty. The routing type comes from the MAPI address type.
		if (mapiContactElectronicAddress != null && !StringHelper.isNullOrEmpty(mapiContactElectronicAddress.getDisplayName())
				&& !StringHelper.isNullOrEmpty(mapiContactElectronicAddress.getEmailAddress()))
		{
			EmailAddress address = new EmailAddress(mapiContactElectronicAddress.getEmailAddress(), mapiContactElectronicAddress.getDisplayName());

			address.setRoutingType(mapiContactElectronicAddress.getAddressType());
			address.setCategory(category);
			address.setPrefered(isPrefered);

			addresses.add(address);
		}
	}

	private String getPropertyText(SignedData schema, String propertyId)
	{
		// Unscoped form of the lookup below.
		return getPropertyTextInScope(schema, propertyId, null);
	}

	private String getPropertyTextInScope(SignedData schema, String propertyId, PropertyScope baseUri)
	{
		// With a scope, the child is looked up through it; without one, by id alone. A missing
		// child gives empty text, and a found child's text is decoded with
		// FieldNameHelper.decodeText.
		SignedData sp = baseUri != null ? schema.findChild(propertyId, baseUri) : schema.findChild(propertyId);
		return sp == null ? "" : FieldNameHelper.decodeText(sp.getText());
	}

	static String getNamedPropertyValue(SignedData content, String name)
	{
		// Null content is the caller's error and throws ArgumentNullException.
		if (content == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		}

		// A node without named values gives StringHelper.EMPTY, and so does a missing name;
		// callers never get null from this method.
		if (content.getNamedValues() == null)
		{
			return StringHelper.EMPTY;
		}

		NamedValue value = content.getNamedValues().getByName(name);

		return (value != null ? value.getValue() : StringHelper.EMPTY);
	}

	private PostalAddress readPostalAddress(SignedData entity)
	{
		// Builds one postal address from an address element. The rel attribute picks work (194),
		// home (196) or custom, the primary attribute sets the preference, and the child elements
		// are read through this.parser, so readContact must have set it first.
		PostalAddress address = new PostalAddress();

		String type = getNamedPropertyValue(entity, AttributeNames.REL);

		if (type == null)
		{
			type = StringHelper.EMPTY;
		}

		String isPrefered = getNamedPropertyValue(entity, AttributeNames.PRIMARY);

		if (StringHelper.isNullOrEmpty(isPrefered))
		{
			// An empty or missing primary value falls back to a decoded default before
			// NumberUtil.parseBoolean.
			isPrefered = ResourceStringDecoder.decode(new byte[] {});
		}

		address.setPrefered(NumberUtil.parseBoolean(isPrefered));

		// The rel text is normalized first, so differently written but equal names reach the same
		// code.
		switch (categoryCodes.lookup(StringHelper.normalize(type)))
		{
		case 194:
			address.setCategory(PostalAddressCategory.getWork());
			break;
		case 196:
			address.setCategory(PostalAddressCategory.getHome());
			break;
		default:
			address.setCategory(PostalAddressCategory.getCustom());
			break;
		}

		// Every field is read in the address namespace scope, and a missing child gives empty
		// text.
		address.setStreet(getPropertyTextInScope(entity, GDataElementNames.STREET, this.parser));
		address.setPostOfficeBox(getPropertyTextInScope(entity, GDataElementNames.PO_BOX, this.parser));
		address.setCity(getPropertyTextInScope(entity, GDataElementNames.CITY, this.parser));
		address.setStateOrProvince(getPropertyTextInScope(entity, GDataElementNames.STATE_OR_PROVINCE, this.parser));
		address.setPostalCode(getPropertyTextInScope(entity, GDataElementNames.POSTAL_CODE, this.parser));
		address.setCountry(getPropertyTextInScope(entity, GDataElementNames.COUNTRY, this.parser));
		address.setAddress(getPropertyTextInScope(entity, GDataElementNames.FORMATTED_ADDRESS, this.parser));
		return address;
	}

	private MapiContact toMapiContact(Contact contact)
	{
		// Maps a Contact onto a new MapiContact one property set at a time, and every set is
		// attached even when empty. List items go into fixed MAPI slots by their category code, so
		// a later item of the same category overwrites an earlier one and categories without a
		// slot are dropped.
		MapiContact mapiContact = new MapiContact();

		// Name
		MapiContactNamePropertySet nameInfo = new MapiContactNamePropertySet();
		nameInfo.setDisplayName(contact.getDisplayName());
		nameInfo.setDisplayNamePrefix(contact.getPrefix());
		nameInfo.setGeneration(contact.getSuffix());
		nameInfo.setFileUnder(contact.getFileAs());
		// Masked to 32 bits so that the long holds the unsigned MAPI id; this matches the masking
		// in convertContact.
		nameInfo.setFileUnderID(contact.getFileAsMapping() & 0xffffffffL);
		nameInfo.setGivenName(contact.getGivenName());
		nameInfo.setMiddleName(contact.getMiddleName());
		nameInfo.setSurname(contact.getSurname());
		nameInfo.setNickname(contact.getNickname());
		nameInfo.setInitials(contact.getInitials());
		mapiContact.setNameInfo(nameInfo);

		// Telephones
		MapiContactTelephonePropertySet telephones = new MapiContactTelephonePropertySet();

		for (PhoneNumber phone : contact.getPhoneNumbers())
		{
			switch (categoryCodes.lookup(phone.getCategory().getValue()))
			{
			// Home (86) and business (87) numbers go to the first slot when preferred and to the
			// second otherwise. Two preferred numbers of one kind leave only the later one in the
			// first slot.
			case 86:
				if (phone.getPrefered())
				{
					telephones.setHomeTelephoneNumber(phone.getNumber());
				}
				else
				{
					telephones.setHome2TelephoneNumber(phone.getNumber());
				}
				break;

			case 87:
				if (phone.getPrefered())
				{
					telephones.setBusinessTelephoneNumber(phone.getNumber());
				}
				else
				{
					telephones.setBusiness2TelephoneNumber(phone.getNumber());
				}
				break;

			case 94:
				telephones.setIsdnNumber(phone.getNumber());
				break;

			case 95:
				telephones.setMobileTelephoneNumber(phone.getNumber());
				break;

			case 96:
				telephones.setPagerTelephoneNumber(phone.getNumber());
				break;

			case 97:
				telephones.setCarTelephoneNumber(phone.getNumber());
				break;

			case 98:
				telephones.setAssistantTelephoneNumber(phone.getNumber());
				break;

			case 99:
				telephones.setCallbackTelephoneNumber(phone.getNumber());
				break;

			case 100:
				telephones.setCompanyMainTelephoneNumber(phone.getNumber());
				break;

			case 101:
				telephones.setRadioTelephoneNumber(phone.getNumber());
				break;

			case 102:
				telephones.setTelexNumber(phone.getNumber());
				break;

			case 103:
				telephones.setTtyTddPhoneNumber(phone.getNumber());
				break;

			case 349:
				telephones.setOtherTelephoneNumber(phone.getNumber());
				break;

			case 350:
				telephones.setPrimaryTelephoneNumber(phone.getNumber());
				break;
			}
		}

		mapiContact.setTelephones(telephones);

		// Business Card
		MapiContactProfessionalPropertySet businessCard = new MapiContactProfessionalPropertySet();
		// Assistant and manager come from the associated-person slots, not from walking the list.
		businessCard.setAssistant(contact.getAssociatedPersons().getAssistant());
		businessCard.setManagerName(contact.getAssociatedPersons().getManager());
		businessCard.setCompanyName(contact.getCompanyName());
		businessCard.setProfession(contact.getProfession());
		businessCard.setTitle(contact.getJobTitle());
		businessCard.setDepartmentName(contact.getDepartmentName());
		businessCard.setOfficeLocation(contact.getOfficeLocation());
		mapiContact.setProfessionalInfo(businessCard);

		MapiContactElectronicAddressPropertySet electronicInfo = new MapiContactElectronicAddressPropertySet();

		for (EmailAddress emailAddress : contact.getEmailAddresses())
		{
			MapiContactElectronicAddress address = new MapiContactElectronicAddress();

			address.setEmailAddress(emailAddress.getAddress());
			address.setDisplayName(emailAddress.getDisplayName());
			address.setAddressType(emailAddress.getRoutingType());

			// Codes 88 to 90 pick e-mail slots 1 to 3. Addresses in any other category are not
			// exported.
			switch (categoryCodes.lookup(emailAddress.getCategory().getValue()))
			{
			case 88:
				electronicInfo.setEmail1(address);
				break;

			case 89:
				electronicInfo.setEmail2(address);
				break;

			case 90:
				electronicInfo.setEmail3(address);
				break;
			}
		}

		// The phones are walked a second time to collect faxes. Fax codes 91 to 93 have no case in
		// the telephone switch above, so each number lands in only one place.
		for (PhoneNumber phone : contact.getPhoneNumbers())
		{
			// A new address object is made for every phone; only those that reach a fax case are
			// kept.
			MapiContactElectronicAddress address = new MapiContactElectronicAddress();

			address.setFaxNumber(phone.getNumber());

			switch (categoryCodes.lookup(phone.getCategory().getValue()))
			{
			case 91: // Fax
				electronicInfo.setPrimaryFax(address);
				break;

			case 92: // Home fax
				electronicInfo.setHomeFax(address);
				break;

			case 93: // Business fax
				electronicInfo.setBusinessFax(address);
				break;
			}
		}

		mapiContact.setElectronicAddresses(electronicInfo);

		MapiContactPhysicalAddressPropertySet physicalAddressInfo = new MapiContactPhysicalAddressPropertySet();

		for (PostalAddress postalAddress : contact.getPhysicalAddresses())
		{
			MapiContactPhysicalAddress address = new MapiContactPhysicalAddress();

			address.setAddress(postalAddress.getAddress());
			address.setCity(postalAddress.getCity());
			address.setCountry(postalAddress.getCountry());
			address.setCountryCode(postalAddress.getCountryCode());
			address.setPostOfficeBox(postalAddress.getPostOfficeBox());
			address.setPostalCode(postalAddress.getPostalCode());
			address.setStateOrProvince(postalAddress.getStateOrProvince());
			address.setStreet(postalAddress.getStreet());
			address.setMailingAddress(postalAddress.isMailingAddress());

			// Address categories reuse the home (86) and work (87) codes, and 349 is other; an
			// address in any other category is dropped.
			switch (categoryCodes.lookup(postalAddress.getCategory().getValue()))
			{
			case 86:
				physicalAddressInfo.setHomeAddress(address);
				break;

			case 87:
				physicalAddressInfo.setWorkAddress(address);
				break;

			case 349:
				physicalAddressInfo.setOtherAddress(address);
				break;

			}
		}

		mapiContact.setPhysicalAddresses(physicalAddressInfo);

		// Events
		MapiContactEventPropertySet events = new MapiContactEventPropertySet();

		// Events are copied only when the Contact has them, so a null birthday or anniversary
		// leaves the MAPI time unset.
		DateTime anniversary = contact.getEvents().getAnniversary();

		if (anniversary != null)
		{
			events.setWeddingAnniversaryTime(anniversary.Clone());
		}

		DateTime birthday = contact.getEvents().getBirthday();

		if (birthday != null)
		{
			events.setBirthdayTime(birthday.Clone());
		}

		mapiContact.setEvents(events);

		// Personal info
		MapiContactPersonalInfoPropertySet personalInfo = new MapiContactPersonalInfoPropertySet();

		// Names in category 106 are collected here and stored as the children array. Categories
		// 104 and 112 set single fields, and the last one wins.
		List<String> spouses = new List<String>();

		for (AssociatedPerson person : contact.getAssociatedPersons())
		{
			switch (categoryCodes.lookup(person.getCategory().getValue()))
			{
			case 104:
				personalInfo.setSpouseName(person.getName());
				break;

			case 106:
				spouses.addItem(person.getName());
				break;

			case 112:
				personalInfo.setReferredByName(person.getName());
				break;
			}
		}

		// Always set, so a contact with no matching persons gets an empty children array.
		personalInfo.setChildren(spouses.toArray(new String[0]));

		for (Url url : contact.getUrls())
		{
			// URL categories 86 and 87 map to the personal and business pages, and a business URL
			// also fills the HTML field. Code 351 is the FTP site.
			switch (categoryCodes.lookup(url.getCategory().getValue()))
			{
			case 86:
				personalInfo.setPersonalHomePage(url.getHref());
				break;

			case 87:
				personalInfo.setHtml(url.getHref());
				personalInfo.setBusinessHomePage(url.getHref());
				break;

			case 351:
				personalInfo.setFtpSite(url.getHref());
				break;
			}
		}

		for (InstantMessengerAddress instant : contact.getInstantMessengers())
		{
			// Only code 117 reaches the MAPI IM field, and the last such address wins.
			switch (categoryCodes.lookup(instant.getCategory().getValue()))
			{
			case 117: // Instant messaging address
				personalInfo.setInstantMessagingAddress(instant.getAddress());
				break;
			}
		}

		personalInfo.setNotes(contact.getNotes());

		// Formats 0 and 1 are copied; any other value leaves the MAPI default.
		switch (contact.getNotesFormat())
		{
		case 0:
			personalInfo.setNotesFormat(0);
			break;
		case 1:
			personalInfo.setNotesFormat(1);
			break;
		default:
			break;
		}
		personalInfo.setAccount(contact.getAccount());
		personalInfo.setCustomerId(contact.getCustomerId());
		personalInfo.setGovernmentIdNumber(contact.getGovernmentIdNumber());
		personalInfo.setHobbies(contact.getHobbies());
		personalInfo.setLanguage(contact.getLanguage());
		personalInfo.setGender(contact.getGender());
		personalInfo.setLocation(contact.getLocation());
		personalInfo.setOrganizationalIdNumber(contact.getOrganizationalIdNumber());
		personalInfo.setComputerNetworkName(contact.getComputerNetworkName());
		personalInfo.setFreeBusyLocation(contact.getFreeBusyLocation());
		mapiContact.setPersonalInfo(personalInfo);

		// Photo
		if (contact.getPhoto() != null)
		{
			// The photo bytes are copied into a new array, so the MAPI photo does not share the
			// Contact's buffer.
			byte[] bytes = new byte[0];

			if (contact.getPhoto().getData() != null && contact.getPhoto().getData().length > 0)
			{
				bytes = new byte[contact.getPhoto().getData().length];
				Array.boxing(contact.getPhoto().getData()).copyTo(Array.boxing(bytes), 0);
			}

			mapiContact.setPhoto(new MapiContactPhoto(bytes, contact.getPhoto().getPhotoImageFormat()));
		}

		// Attachments
		for (Attachment attachment : contact.getAttachments())
		{
			// The second argument is the attachment count, passed as the type for every
			// attachment. Results that are null are skipped.
			MapiAttachment mapiAttachment = toMapiAttachment(attachment, contact.getAttachments().size());

			if (mapiAttachment != null)
			{
				mapiContact.getAttachments().addMapiAttachment(mapiAttachment);
			}
		}

		if (contact.getId() != null)
		{
			// The contact's ids go into the title, nickname and web page fields.
			mapiContact.setTitle(contact.getId().getEWSId());
			mapiContact.setNickname(contact.getId().getWebDavId());
			mapiContact.setWebPage(contact.getId().getGoogleId());
		}

		return mapiContact;
	}

    private MapiContact createMapiContact(ContactEntryCollection collection) {
        // Maps parsed vCard entries straight onto MAPI property sets, with no Contact in between.
        // Each set is attached before it is filled, and a single-valued target that several entry
        // names can fill is assigned in sequence, so the last present name wins.
        MapiContact result = new MapiContact();
        MapiContactNamePropertySet nameInfo = new MapiContactNamePropertySet();
        result.setNameInfo(nameInfo);
        if (collection.contains(""))
        {
            // The structured name is split on semicolons: surname, given, middle, prefix,
            // generation. Each level is nested, so later parts are read only when the earlier ones
            // exist.
            String[] s = ContactEntry.splitSemicolonValues(collection.getByName("").getDecodedValue());
            if (s.length > 0)
            {
                nameInfo.setSurname(s[0]);
                if (s.length > 1)
                {
                    nameInfo.setGivenName(s[1]);
                    if (s.length > 2)
                    {
                        nameInfo.setMiddleName(s[2]);
                        if (s.length > 3)
                        {
                            nameInfo.setDisplayNamePrefix(s[3]);
                            if (s.length > 4) nameInfo.setGeneration(s[4]);
                        }
                    }
                }
            }
        }
        //PersonalInfo
        MapiContactPersonalInfoPropertySet personalInfo = new MapiContactPersonalInfoPropertySet();
        result.setPersonalInfo(personalInfo);
        if (collection.contains(ResourceStringDecoder.decode(new byte[]{}))) personalInfo.setHobbies(collection.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue());
        // When both names are present, the second assignment wins; the same holds for every group
        // of repeated assignments below.
        if (collection.contains(ResourceStringDecoder.decode(new byte[]{}))) personalInfo.setHobbies(collection.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue());
        if (collection.contains(ResourceStringDecoder.decode(new byte[]{}))) personalInfo.setSpouseName(collection.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue());
        if (collection.contains(ResourceStringDecoder.decode(new byte[]{}))) personalInfo.setSpouseName(collection.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue());
        if (collection.contains(ResourceStringDecoder.decode(new byte[]{}))) personalInfo.setSpouseName(collection.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue());
        if (collection.contains(ResourceStringDecoder.decode(new byte[]{}))) personalInfo.setSpouseName(collection.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue());

        if (collection.contains(ResourceStringDecoder.decode(new byte[]{})))
        {
            // Same six-step replacement as in convertProperties, but the newline comes from
            // TimeStamps.getNewLine.
            String note = collection.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue();
            note = StringHelper.replace(note, ResourceStringDecoder.decode(new byte[]{}), StringHelper.EMPTY_STRING);
            note = StringHelper.replace(note, ResourceStringDecoder.decode(new byte[]{}), TimeStamps.getNewLine());
            note = StringHelper.replace(note, ResourceStringDecoder.decode(new byte[]{}), ".");
            note = StringHelper.replace(note, ResourceStringDecoder.decode(new byte[]{}), ",");
            note = StringHelper.replace(note, ResourceStringDecoder.decode(new byte[]{}), ":");
            note = StringHelper.replace(note, ResourceStringDecoder.decode(new byte[]{}), ";");
            personalInfo.setNotes(note);
        }
        if (collection.contains(ResourceStringDecoder.decode(new byte[]{}))) personalInfo.setInstantMessagingAddress(collection.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue());
        if (collection.contains(ResourceStringDecoder.decode(new byte[]{}))) personalInfo.setInstantMessagingAddress(collection.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue());
        if (collection.contains(ResourceStringDecoder.decode(new byte[]{})))
        {
            String gender = collection.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue();
            // A value that matches the decoded string gives gender 2; any other present value
            // gives 1. Without the entry, gender is not set.
            if (StringHelper.equals(gender, ResourceStringDecoder.decode(new byte[]{}), (short) 5))
            {
                personalInfo.setGender(2);
            }
            else
            {
                personalInfo.setGender(1);
            }
        }
        // Home-page entries are used only when they have parameters. Tokens coded 167 set business
        // and 168 personal, and an entry with neither fills the business page first and the
        // personal page after.
        ContactEntry[] entries = collection.getAllByName(ResourceStringDecoder.decode(new byte[]{}));
        if (entries != null)
            for(ContactEntry entry:entries)
            {
                if (entry.getParameters() != null)
                {
                    boolean  personal = false, business = false;
                    for(String parameter:entry.getParameters())
                    {
                        if(!StringHelper.isNullOrEmpty(parameter))
                        {
                            String[] sections = StringHelper.startsWith(parameter, ResourceStringDecoder.decode(new byte[]{}), (short) 5)
                                    ? StringHelper.split(StringHelper.substring(parameter,StringHelper.indexOf(parameter,"=")+1),',')
                                    : new String[]{parameter};
                            for(String section:sections)
                            {
                                int code = categoryCodes.getCode(StringHelper.toUpperInvariant(section));
                                switch (code)
                                {
                                    case 167:
                                        business = true;
                                        break;
                                    case 168:
                                        personal = true;
                                        break;
                                }
                            }
                        }
                    }
                    if (personal) personalInfo.setPersonalHomePage(entry.getDecodedValue());
                    if (business) personalInfo.setBusinessHomePage(entry.getDecodedValue());
                    if (!business && !personal)
                    {
                        // Example: two untyped entries give the first to the business page and the
                        // second to the personal page; a third one overwrites the personal page.
                        if (StringHelper.isNullOrEmpty(personalInfo.getBusinessHomePage())) personalInfo.setBusinessHomePage(entry.getDecodedValue());
                        else personalInfo.setPersonalHomePage(entry.getDecodedValue());
                    }
                }
            }
        //ProfessionalInfo
        MapiContactProfessionalPropertySet professionalInfo = new MapiContactProfessionalPropertySet();
        result.setProfessionalInfo(professionalInfo);
        if (collection.contains(ResourceStringDecoder.decode(new byte[]{}))) professionalInfo.setTitle(collection.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue());
        if (collection.contains(ResourceStringDecoder.decode(new byte[]{})))
        {
            // The organization is split on semicolons into company and department; further parts
            // are ignored.
            String[] orgs = ContactEntry.splitSemicolonValues(collection.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue());
            if (orgs.length > 0)
            {
                professionalInfo.setCompanyName(orgs[0]);
                if (orgs.length > 1) professionalInfo.setDepartmentName(orgs[1]);
            }
        }

        if (collection.contains(ResourceStringDecoder.decode(new byte[]{}))) professionalInfo.setManagerName(collection.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue());
        if (collection.contains(ResourceStringDecoder.decode(new byte[]{}))) professionalInfo.setManagerName(collection.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue());
        if (collection.contains(ResourceStringDecoder.decode(new byte[]{}))) professionalInfo.setManagerName(collection.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue());
        if (collection.contains(ResourceStringDecoder.decode(new byte[]{}))) professionalInfo.setManagerName(collection.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue());

        if (collection.contains(ResourceStringDecoder.decode(new byte[]{}))) professionalInfo.setAssistant(collection.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue());
        if (collection.contains(ResourceStringDecoder.decode(new byte[]{}))) professionalInfo.setAssistant(collection.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue());
        if (collection.contains(ResourceStringDecoder.decode(new byte[]{}))) professionalInfo.setAssistant(collection.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue());
        if (collection.contains(ResourceStringDecoder.decode(new byte[]{}))) professionalInfo.setAssistant(collection.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue());

        if (collection.contains(ResourceStringDecoder.decode(new byte[]{}))) professionalInfo.setProfession(collection.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue());
        if (collection.contains(ResourceStringDecoder.decode(new byte[]{}))) professionalInfo.setProfession(collection.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue());
        //Telephones
        MapiContactTelephonePropertySet telephoneInfo = new MapiContactTelephonePropertySet();
        result.setTelephones(telephoneInfo);

        // Telephone entries: an entry that carries the decoded fax token is skipped here and
        // handled by the fax loop below. The other tokens pick the slot.
        entries = collection.getAllByName(ResourceStringDecoder.decode(new byte[]{}));
        if (entries != null)
            for(ContactEntry entry:entries)
            {
                boolean  skip = false;
                List<String> categories = new List<String>();
                for(String parameter:entry.getParameters())
                {
                    if (!StringHelper.isNullOrEmpty(parameter))
                    {
                        if (StringHelper.startsWith(parameter, ResourceStringDecoder.decode(new byte[]{}), (short) 5))
                        {
                            String[] sections = StringHelper.split(StringHelper.substring(parameter,StringHelper.indexOf(parameter,"=")+1),',');
                            for (String section:sections)
                            {
                                // Stops at the first fax token, and the break below also leaves
                                // the parameter loop, so the whole entry is skipped.
                                if (StringHelper.equals(section, ResourceStringDecoder.decode(new byte[]{}), (short) 5))
                                {
                                    skip = true;
                                    break;
                                }
                            }
                            if (skip) break;
                            categories.addRange(Array.toGenericList(sections));
                            continue;
                        }
                        if (StringHelper.equals(parameter, ResourceStringDecoder.decode(new byte[]{}), (short) 5))
                        {
                            skip = true;
                            break;
                        }
                        categories.addItem(parameter);
                    }

                }
                if (skip) continue;
                for(String s:categories)
                {
                    int code = categoryCodes.getCode(StringHelper.toUpperInvariant(s));
                    switch (code)
                    {
                        case 167:
                            // The first work number fills the business slot and later ones the
                            // second business slot, so a third overwrites the second.
                            if (StringHelper.isNullOrEmpty(telephoneInfo.getBusinessTelephoneNumber())) telephoneInfo.setBusinessTelephoneNumber(entry.getDecodedValue());
                            else telephoneInfo.setBusiness2TelephoneNumber(entry.getDecodedValue());
                            break;
                        case 168:
                            // Home numbers follow the same rule: the first one goes to home and
                            // later ones to home 2.
                            if (StringHelper.isNullOrEmpty(telephoneInfo.getHomeTelephoneNumber())) telephoneInfo.setHomeTelephoneNumber(entry.getDecodedValue());
                            else telephoneInfo.setHome2TelephoneNumber(entry.getDecodedValue());
                            break;
                        case 180:
                            telephoneInfo.setPrimaryTelephoneNumber(entry.getDecodedValue());
                            break;
                        case 185:
                            telephoneInfo.setMobileTelephoneNumber(entry.getDecodedValue());
                            break;
                        case 186:
                            telephoneInfo.setCarTelephoneNumber(entry.getDecodedValue());
                            break;
                        case 187:
                            telephoneInfo.setIsdnNumber(entry.getDecodedValue());
                            break;
                        case 188:
                            telephoneInfo.setPagerTelephoneNumber(entry.getDecodedValue());
                            break;
                        case 189:
                        case 190:
                        case 191:
                        case 192:
                        case 193:
                            // Codes 189 to 193 all land in the other slot, and the last one wins.
                            telephoneInfo.setOtherTelephoneNumber(entry.getDecodedValue());
                            break;
                    }
                }
            }

        // A second pass over entries named by a decoded string maps codes 352 to 357; fax tokens
        // are not checked here.
        entries = collection.getAllByName(ResourceStringDecoder.decode(new byte[]{}));
        if (entries != null)
            for(ContactEntry entry:entries)
            {
                List<String> categories = new List<String>();
                for(String parameter:entry.getParameters())
                {
                    if (!StringHelper.isNullOrEmpty(parameter))
                    {
                        if (StringHelper.startsWith(parameter, ResourceStringDecoder.decode(new byte[]{}), (short) 5))
                        {
                            String[] sections = StringHelper.split(StringHelper.substring(parameter, StringHelper.indexOf(parameter,"=")+1),',');
                            categories.addRange(Array.toGenericList(sections));
                        } else categories.addItem(parameter);
                    }

                }
                for(String s:categories)
                {
                    int code = categoryCodes.getCode(StringHelper.toUpperInvariant(s));
                    switch (code)
                    {
                        case 352:
                            telephoneInfo.setAssistantTelephoneNumber(entry.getDecodedValue());
                            break;
                        case 353:
                            telephoneInfo.setRadioTelephoneNumber(entry.getDecodedValue());
                            break;
                        case 354:
                            telephoneInfo.setCallbackTelephoneNumber(entry.getDecodedValue());
                            break;
                        case 355:
                            telephoneInfo.setCompanyMainTelephoneNumber(entry.getDecodedValue());
                            break;
                        case 356:
                            telephoneInfo.setTtyTddPhoneNumber(entry.getDecodedValue());
                            break;
                        case 357:
                            telephoneInfo.setTelexNumber(entry.getDecodedValue());
                            break;
                    }
                }
            }

        // Dedicated entries for these four numbers are applied last, so they override values set
        // from typed telephone entries.
        if (collection.contains(ResourceStringDecoder.decode(new byte[]{})))
            telephoneInfo.setCallbackTelephoneNumber(collection.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue());
        if (collection.contains(ResourceStringDecoder.decode(new byte[]{})))
            telephoneInfo.setRadioTelephoneNumber(collection.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue());
        if (collection.contains(ResourceStringDecoder.decode(new byte[]{})))
            telephoneInfo.setTelexNumber(collection.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue());
        if (collection.contains(ResourceStringDecoder.decode(new byte[]{})))
            telephoneInfo.setTtyTddPhoneNumber(collection.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue());
        //ElectronicAddresses
        MapiContactElectronicAddressPropertySet electronicAddressInfo = new MapiContactElectronicAddressPropertySet();
        result.setElectronicAddresses(electronicAddressInfo);
        entries = collection.getAllByName(ResourceStringDecoder.decode(new byte[]{}));
        // At most three addresses are kept, in entry order, filling slots 1 to 3. Only the address
        // text is set.
        if (entries.length > 0)
        {
            electronicAddressInfo.setEmail1(new MapiContactElectronicAddress());
            electronicAddressInfo.getEmail1().setEmailAddress(entries[0].getDecodedValue());
            if (entries.length > 1)
            {
                electronicAddressInfo.setEmail2(new MapiContactElectronicAddress());
                electronicAddressInfo.getEmail2().setEmailAddress(entries[1].getDecodedValue());
                if (entries.length > 2)
                {
                    electronicAddressInfo.setEmail3(new MapiContactElectronicAddress());
                    electronicAddressInfo.getEmail3().setEmailAddress(entries[2].getDecodedValue());
                }
            }
        }
        //Fax
        entries = collection.getAllByName(ResourceStringDecoder.decode(new byte[]{}));
        if (entries != null)
            for(ContactEntry entry:entries)
            {
                // Fax entries: the fax token marks the entry, and every token, the fax token
                // included, is then tested. 167 gives the business fax, 168 the home fax and 180
                // the primary fax, each with its own address object.
                boolean  containsFax = false;
                List<String> categories = new List<String>();
                for(String parameter:entry.getParameters())
                {
                    if (!StringHelper.isNullOrEmpty(parameter))
                    {
                        if (StringHelper.startsWith(parameter, ResourceStringDecoder.decode(new byte[]{}), (short) 5))
                        {
                            String[] sections = StringHelper.split(StringHelper.substring(parameter, StringHelper.indexOf(parameter,"=")+1),',');
                            for (String section:sections)
                            {
                                if (StringHelper.equals(section, ResourceStringDecoder.decode(new byte[]{}), (short) 5))
                                {
                                    containsFax = true;
                                    break;
                                }
                            }
                            categories.addRange(Array.toGenericList(sections));
                            continue;
                        }
                        if (StringHelper.equals(parameter, ResourceStringDecoder.decode(new byte[]{}), (short) 5))
                        {
                            containsFax = true;
                        }
                        categories.addItem(parameter);
                    }

                }
                if (containsFax)
                {
                    for(String s:categories)
                    {
                        MapiContactElectronicAddress address = new MapiContactElectronicAddress();
                        address.setFaxNumber( entry.getDecodedValue());
                        int code = categoryCodes.getCode(StringHelper.toUpperInvariant(s));
                        switch (code)
                        {
                            case 167:
                                electronicAddressInfo.setBusinessFax(address);
                                break;
                            case 168:
                                electronicAddressInfo.setHomeFax(address);
                                break;
                            case 180:
                                electronicAddressInfo.setPrimaryFax(address);
                                break;
                        }
                    }
                }
            }
        //PhysicalAddress
        MapiContactPhysicalAddressPropertySet physicalAddressInfo = new MapiContactPhysicalAddressPropertySet();
        result.setPhysicalAddresses(physicalAddressInfo);
        // All three slots start with empty addresses, so the mailing-address code below can set
        // its flag without null checks, even for addresses the vCard never mentions.
        physicalAddressInfo.setWorkAddress(new MapiContactPhysicalAddress());
        physicalAddressInfo.setHomeAddress(new MapiContactPhysicalAddress());
        physicalAddressInfo.setOtherAddress(new MapiContactPhysicalAddress());
        entries = collection.getAllByName(ResourceStringDecoder.decode(new byte[]{}));
        if (entries != null)
            for(ContactEntry entry:entries)
            {
                boolean isDefault = false, isPersonal = false, isWork = false;
                if (entry.getParameters() != null)
                {
                    for(String parameter:entry.getParameters())
                    {
                        if (!StringHelper.isNullOrEmpty(parameter))
                        {
                            String[] sections = StringHelper.startsWith(parameter, ResourceStringDecoder.decode(new byte[]{}), (short) 5)
                                    ? StringHelper.split(StringHelper.substring(parameter,StringHelper.indexOf(parameter,"=")+1),',')
                                    : new String[]{parameter};
                            for (String section:sections)
                            {
                                int code = categoryCodes.getCode(StringHelper.toUpperInvariant(section));
                                switch (code)
                                {
                                    case 168:
                                        isPersonal = true;
                                        break;
                                    case 180:
                                        isDefault = true;
                                        break;
                                    case 167:
                                        isWork = true;
                                        break;
                                }
                            }
                        }

                    }
                }
                // An entry tagged both work and home fills both slots with the same parsed object,
                // and an untagged entry goes to other. Code 180 makes the address the mailing
                // address.
                MapiContactPhysicalAddress address = MapiContactPhysicalAddress.parse( entry.getDecodedValue());
                address.setMailingAddress(isDefault);
                if (isWork) physicalAddressInfo.setWorkAddress(address);
                if (isPersonal) physicalAddressInfo.setHomeAddress(address);
                if (!isWork && !isPersonal) physicalAddressInfo.setOtherAddress(address);
            }

        // A numeric mailing-address code of 1, 2 or 3 flags home, work or other. Text that does
        // not parse, or any other number, changes nothing.
        if (collection.contains(ResourceStringDecoder.decode(new byte[]{})))
        {
            int[] code = new int[1];
            boolean flag = com.aspose.email.internal.lang.IntegerParser.tryParse(collection.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue(),
                    code);
            if (flag) switch (code[0])
            {
                case 1: physicalAddressInfo.getHomeAddress().setMailingAddress( true); break;
                case 2: physicalAddressInfo.getWorkAddress().setMailingAddress(true); break;
                case 3: physicalAddressInfo.getOtherAddress().setMailingAddress(true); break;
            }
        }
        //Events
        MapiContactEventPropertySet eventsInfo = new MapiContactEventPropertySet();
        result.setEvents(eventsInfo);
        DateTime date = new DateTime();
        DateTime[] dates = new DateTime[]{date};
        // The birthday is set only when the entry exists and its own tryParseDate succeeds.
        boolean hasBirthday = collection.contains(ResourceStringDecoder.decode(new byte[]{}))
                && collection.getByName(ResourceStringDecoder.decode(new byte[]{})).tryParseDate(dates);
        dates[0].CloneTo(date);
        if (hasBirthday) {
            eventsInfo.setBirthdayTime(date.Clone());
        }
        // Four entry names can carry the anniversary, and the last present one supplies the text.
        // That text is parsed leniently first and then with a decoded exact format; if both fail,
        // no anniversary is set.
        String dateContent = StringHelper.EMPTY_STRING;
        if (collection.contains(ResourceStringDecoder.decode(new byte[]{}))) dateContent = collection.getByName(ResourceStringDecoder.decode(new byte[]{})).
                getDecodedValue();
        if (collection.contains(ResourceStringDecoder.decode(new byte[]{}))) dateContent = collection.getByName(ResourceStringDecoder.decode(new byte[]{})).
                getDecodedValue();
        if (collection.contains(ResourceStringDecoder.decode(new byte[]{}))) dateContent = collection.getByName(ResourceStringDecoder.decode(new byte[]{}))
                .getDecodedValue();
        if (collection.contains(ResourceStringDecoder.decode(new byte[]{}))) dateContent = collection.getByName(ResourceStringDecoder.decode(new byte[]{}))
                .getDecodedValue();
        if (!StringHelper.isNullOrEmpty(dateContent)) {
            dates[0] = date;
            boolean flag = DateTime.tryParse(dateContent, dates);
            dates[0].CloneTo(date);
            if (flag)
            {
                eventsInfo.setWeddingAnniversaryTime(date.Clone());
            } else {
                dates[0] = date;
                flag = DateTime.tryParseExact(dateContent, ResourceStringDecoder.decode(new byte[]{}), null, 0, dates);
                dates[0].CloneTo(date);
                if (flag) eventsInfo.setWeddingAnniversaryTime(date.Clone());
            }
        }
        //Photo
        if (collection.contains(ResourceStringDecoder.decode(new byte[]{})))
        {
            VCardPhoto photo = new VCardPhoto(collection.getByName(ResourceStringDecoder.decode(new byte[]{})));
            // Only photos whose value is stored inline (location 0) are copied. The photo type is
            // mapped through mapRecipientType and, when that gives -1, detected from the bytes.
            if (photo.getValueLocation() == 0)
            {
                byte[] data = IntegerFormatter.cast(Array.boxing(photo.getData()).deepClone(), byte[].class);
                int photoType = mapRecipientType(photo.getPhotoType());
                if (photoType == -1) photoType = ImageTypeDetector.detect(data);
                result.setPhoto(new MapiContactPhoto(data, photoType));
            }
        }
        // nested vCard entry carrying the assistant's details
        if (collection.contains(ResourceStringDecoder.decode(new byte[]{})) && collection.getByName(ResourceStringDecoder.decode(new byte[]{})).getLocation() == 0)
        {
            // Same embedded-vCard handling as in convertProperties; here the memory stream is
            // disposed in finally, whatever VCardReader does.
            String vCardData = StringHelper.replace(StringHelper.replace(collection.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue(), "\n",
                    ResourceStringDecoder.decode(new byte[]{})), ResourceStringDecoder.decode(new byte[]{}), ";");
            MemoryStream memoryStream = new MemoryStream(CodePage.getDefault().getBytes(vCardData));
            ContactEntryCollection innerAssistantProperty;
            try
            {
                innerAssistantProperty = VCardReader.read(memoryStream, CodePage.getDefault());
            } finally {
                if (memoryStream != null) memoryStream.dispose();
            }
            if (innerAssistantProperty.contains(""))
                result.getProfessionalInfo().setAssistant(innerAssistantProperty.getByName("").getDecodedValue());
            if (innerAssistantProperty.contains(ResourceStringDecoder.decode(new byte[]{})))
                result.getTelephones().setAssistantTelephoneNumber(innerAssistantProperty.
                        getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue());
        }

        // Sets the item members from the notes and the display name, which are known only after
        // all the blocks above.
        result.setsIMapiMessageItemMembers(MapiContact.emptyText,
                result.getPersonalInfo().getNotes(), result.getNameInfo().getDisplayName());
        return result;
    }

    private MapiContact createMapiContactFromProperties(Iterable<MailAddressEntry> baseData) {
        // Turns MailAddressEntry items into raw MAPI properties, then lets each property set read
        // its own fields from that shared collection.
        MapiPropertyCollection result = buildPropertyCollection(baseData);
        final MapiContact contact = new MapiContact();
        contact.setNameInfo(new MapiContactNamePropertySet(result));
        contact.setTelephones(new MapiContactTelephonePropertySet(result));
        contact.setProfessionalInfo(new MapiContactProfessionalPropertySet(result));
        contact.setPhysicalAddresses(new MapiContactPhysicalAddressPropertySet(result));
        contact.setEvents(new MapiContactEventPropertySet(result));
        contact.setPersonalInfo(new MapiContactPersonalInfoPropertySet(result));
        contact.setsIMapiMessageItemMembers(MapiContact.emptyText, StringHelper.EMPTY_STRING, StringHelper.EMPTY_STRING);
        // Subject, body and nickname come from tags 0x0037001E, 0x1000001E and 0x6707001E, written
        // here in decimal. All three appear in codeTable with low word 30, so tryAddProperty
        // stores them as text.
        if (result.get_Item(3604510L) != null)
            contact.setSubject(result.get_Item(3604510L).getString());
        if (result.get_Item(268435486L) != null)
            contact.setBody(result.get_Item(268435486L).getString());
        if (result.containsKey(1728512030L))
            contact.setNickname(result.get_Item(1728512030L).getString());
        return contact;
    }

    private MapiContact createMapiContactFromRecord(MailboxFolderUriSet baseData) {
        // Same URI-to-field pairing as readSimpleContact. The telephone, professional and e-mail
        // sets are attached only when at least one of their URIs is non-empty.
        MapiContact contact = new MapiContact();
        contact.setNameInfo(new MapiContactNamePropertySet(
                baseData.getContactsUri(), StringHelper.EMPTY_STRING,
                baseData.getDeletedItemsUri()));
        contact.getNameInfo().setDisplayName(baseData.getCalendarUri());
        contact.getNameInfo().setNickname(baseData.getJournalUri());
        if (!StringHelper.isNullOrEmpty(baseData.getDraftsUri()))
        {
            contact.setTelephones(new MapiContactTelephonePropertySet());
            contact.getTelephones().setBusinessTelephoneNumber(baseData.getDraftsUri());
        }
        if (!StringHelper.isNullOrEmpty(baseData.getSubmissionUri())
                || !StringHelper.isNullOrEmpty(baseData.getNotesUri())
                || !StringHelper.isNullOrEmpty(baseData.getOutboxUri())
                || !StringHelper.isNullOrEmpty(baseData.getInboxUri()))
            contact.setProfessionalInfo(new MapiContactProfessionalPropertySet(
                    baseData.getSubmissionUri(), baseData.getNotesUri(), baseData.getOutboxUri(),
                    baseData.getInboxUri(), null, null, null));
        if (!StringHelper.isNullOrEmpty(baseData.getSentItemsUri()))
            contact.setElectronicAddresses(new MapiContactElectronicAddressPropertySet(baseData.getSentItemsUri()));
        contact.setsIMapiMessageItemMembers(MapiContact.emptyText, StringHelper.EMPTY_STRING, StringHelper.EMPTY_STRING);

        return contact;
    }

    /**
     * Writes a MapiContact as XML with the same root element and attributes as exportToVCard,
     * reading straight from the MAPI property sets. Each set is written only when present, and its
     * fields are written in a fixed order.
     */
    private Stream toVCard(MapiContact contact) {
        MemoryStream stream = new MemoryStream();
        XmlStreamWriter writer = new XmlStreamWriter(stream, CodePage.defaultEncoding());
        try {
            writer.setFormatting(1);
            writer.writeStartDocument();
            writer.writeStartElement("", ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
            writer.writeAttributeString(ResourceStringDecoder.decode(new byte[]{}), "",
                    null, ResourceStringDecoder.decode(new byte[]{}));
            writer.writeAttributeString(ResourceStringDecoder.decode(new byte[]{}), "",
                    null, ResourceStringDecoder.decode(new byte[]{}));
            writer.writeAttributeString(ResourceStringDecoder.decode(new byte[]{}), "",
                    null, ResourceStringDecoder.decode(new byte[]{}));
            writer.writeAttributeString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
                    null, ResourceStringDecoder.decode(new byte[]{}));
            writer.writeAttributeString(ResourceStringDecoder.decode(new byte[]{}), "",
                    null, ResourceStringDecoder.decode(new byte[]{}));
            writer.writeAttributeString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
                    null, ResourceStringDecoder.decode(new byte[]{}));
            writer.writeAttributeString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
                    null, ResourceStringDecoder.decode(new byte[]{}));
            writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
            writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
            writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{}));
            writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{}));
            writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{}), contact.getSubject());

            MapiContactNamePropertySet nameInfo;
            // Name fields are written only when the name set exists; each field is passed on even
            // when empty.
            if ((nameInfo = contact.getNameInfo()) != null) {
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                        ResourceStringDecoder.decode(new byte[]{}), nameInfo.getGivenName());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                        ResourceStringDecoder.decode(new byte[]{}), nameInfo.getMiddleName());
                writer.writeElementString("", ResourceStringDecoder.decode(new byte[]{}),
                        nameInfo.getSurname());
                writer.writeElementString("", ResourceStringDecoder.decode(new byte[]{}),
                        nameInfo.getDisplayName());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                        ResourceStringDecoder.decode(new byte[]{}), nameInfo.getFileUnder());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                        ResourceStringDecoder.decode(new byte[]{}), nameInfo.getInitials());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                        ResourceStringDecoder.decode(new byte[]{}), nameInfo.getNickname());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                        ResourceStringDecoder.decode(new byte[]{}),
                        nameInfo.getDisplayNamePrefix());
            }

            MapiContactPhysicalAddressPropertySet physicalAddresses;
            if ((physicalAddresses = contact.getPhysicalAddresses()) != null) {
                // 0 = no mailing address, 1 = home, 2 = work, 3 = other (first one marked wins)
                int index = 0;
                MapiContactPhysicalAddress physicalAddress;
                if ((physicalAddress = physicalAddresses.getHomeAddress()) != null) {
                    writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                            ResourceStringDecoder.decode(new byte[]{}),
                            physicalAddress.getStreet());
                    writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                            ResourceStringDecoder.decode(new byte[]{}),
                            physicalAddress.getPostOfficeBox());
                    writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                            ResourceStringDecoder.decode(new byte[]{}), physicalAddress.getCity());
                    writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                            ResourceStringDecoder.decode(new byte[]{}),
                            physicalAddress.getStateOrProvince());
                    writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                            ResourceStringDecoder.decode(new byte[]{}),
                            physicalAddress.getPostalCode());
                    writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                            ResourceStringDecoder.decode(new byte[]{}),
                            physicalAddress.getCountry());

                    if (index == 0 && physicalAddress.isMailingAddress()) {
                        index = 1;
                    }
                }

                if ((physicalAddress = physicalAddresses.getWorkAddress()) != null) {
                    writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                            ResourceStringDecoder.decode(new byte[]{}),
                            physicalAddress.getStreet());
                    writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                            ResourceStringDecoder.decode(new byte[]{}),
                            physicalAddress.getPostOfficeBox());
                    writer.writeElementString("", ResourceStringDecoder.decode(new byte[]{}),
                            physicalAddress.getCity());
                    writer.writeElementString("", ResourceStringDecoder.decode(new byte[]{}),
                            physicalAddress.getStateOrProvince());
                    writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                            ResourceStringDecoder.decode(new byte[]{}),
                            physicalAddress.getPostalCode());
                    writer.writeElementString("", ResourceStringDecoder.decode(new byte[]{}),
                            physicalAddress.getCountry());

                    if (index == 0 && physicalAddress.isMailingAddress()) {
                        index = 2;
                    }
                }

                if ((physicalAddress = physicalAddresses.getOtherAddress()) != null) {
                    writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                            ResourceStringDecoder.decode(new byte[]{}),
                            physicalAddress.getStreet());
                    writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                            ResourceStringDecoder.decode(new byte[]{}),
                            physicalAddress.getPostOfficeBox());
                    writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                            ResourceStringDecoder.decode(new byte[]{}), physicalAddress.getCity());
                    writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                            ResourceStringDecoder.decode(new byte[]{}),
                            physicalAddress.getStateOrProvince());
                    writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                            ResourceStringDecoder.decode(new byte[]{}),
                            physicalAddress.getPostalCode());
                    writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                            ResourceStringDecoder.decode(new byte[]{}),
                            physicalAddress.getCountry());

                    if (index == 0 && physicalAddress.isMailingAddress()) {
                        index = 3;
                    }
                }

                // Unlike exportToVCard, the mailing-address element is always written, with 0 when
                // no address is marked.
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
                        IntegerHelper.toString(index));
            }

            MapiContactTelephonePropertySet telephones;
            // Every telephone field is written in a fixed order, empty or not.
            if ((telephones = contact.getTelephones()) != null) {
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
                        telephones.getAssistantTelephoneNumber());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                        ResourceStringDecoder.decode(new byte[]{}),
                        telephones.getBusinessTelephoneNumber());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                        ResourceStringDecoder.decode(new byte[]{}),
                        telephones.getBusiness2TelephoneNumber());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                        ResourceStringDecoder.decode(new byte[]{}),
                        telephones.getHomeTelephoneNumber());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                        ResourceStringDecoder.decode(new byte[]{}),
                        telephones.getHome2TelephoneNumber());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                        ResourceStringDecoder.decode(new byte[]{}),
                        telephones.getOtherTelephoneNumber());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                        ResourceStringDecoder.decode(new byte[]{}),
                        telephones.getPagerTelephoneNumber());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                        ResourceStringDecoder.decode(new byte[]{}),
                        telephones.getMobileTelephoneNumber());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
                        telephones.getCarTelephoneNumber());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                        ResourceStringDecoder.decode(new byte[]{}),
                        telephones.getIsdnNumber());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
                        telephones.getTelexNumber());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
                        telephones.getTtyTddPhoneNumber());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
                        telephones.getCallbackTelephoneNumber());
            }

            MapiContactElectronicAddressPropertySet eas;
            if ((eas = contact.getElectronicAddresses()) != null) {
                // Each fax is written only when its object exists.
                if (eas.getBusinessFax() != null) {
                    writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
                            eas.getBusinessFax().getFaxNumber());
                }

                if (eas.getHomeFax() != null) {
                    writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
                            eas.getHomeFax().getFaxNumber());
                }

                if (eas.getPrimaryFax() != null) {
                    writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                            ResourceStringDecoder.decode(new byte[]{}),
                            eas.getPrimaryFax().getFaxNumber());
                }

                // The element with text "1" comes before the e-mail slots and is written whenever
                // the set exists.
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                        ResourceStringDecoder.decode(new byte[]{}), "1");

                if (eas.getEmail1() != null) {
                    writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                            ResourceStringDecoder.decode(new byte[]{}),
                            eas.getEmail1().getEmailAddress());
                    writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                            ResourceStringDecoder.decode(new byte[]{}),
                            eas.getEmail1().getDisplayName());
                }

                if (eas.getEmail2() != null) {
                    writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                            ResourceStringDecoder.decode(new byte[]{}),
                            eas.getEmail2().getEmailAddress());
                    writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                            ResourceStringDecoder.decode(new byte[]{}),
                            eas.getEmail2().getDisplayName());
                }

                if (eas.getEmail3() != null) {
                    writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                            ResourceStringDecoder.decode(new byte[]{}),
                            eas.getEmail3().getEmailAddress());
                    writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                            ResourceStringDecoder.decode(new byte[]{}),
                            eas.getEmail3().getDisplayName());
                }
            }

            MapiContactProfessionalPropertySet professionalInfo;
            if ((professionalInfo = contact.getProfessionalInfo()) != null) {
                // The company is written with an empty prefix, like the surname, display name and
                // work city.
                writer.writeElementString("", ResourceStringDecoder.decode(new byte[]{}), professionalInfo.getCompanyName());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
                        professionalInfo.getDepartmentName());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                        ResourceStringDecoder.decode(new byte[]{}), professionalInfo.getTitle());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                        ResourceStringDecoder.decode(new byte[]{}), professionalInfo.getManagerName());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                        ResourceStringDecoder.decode(new byte[]{}), professionalInfo.getAssistant());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                        ResourceStringDecoder.decode(new byte[]{}), professionalInfo.getProfession());
            }

            MapiContactEventPropertySet events;
            if ((events = contact.getEvents()) != null) {
                // Both event times are formatted without a presence check, so they are written
                // whatever value the set holds.
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
                        events.getBirthdayTime().toString(ResourceStringDecoder.decode(new byte[]{})));
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
                        events.getWeddingAnniversaryTime().toString(ResourceStringDecoder.decode(new byte[]{})));
            }

            MapiContactPersonalInfoPropertySet pi;
            if ((pi = contact.getPersonalInfo()) != null) {
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                        ResourceStringDecoder.decode(new byte[]{}), pi.getSpouseName());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                        ResourceStringDecoder.decode(new byte[]{}),
                        pi.getPersonalHomePage());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                        ResourceStringDecoder.decode(new byte[]{}),
                        pi.getBusinessHomePage());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                        ResourceStringDecoder.decode(new byte[]{}), pi.getHobbies());
                // Gender is written as the MapiContactGender name of the stored number.
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}),
                        ResourceStringDecoder.decode(new byte[]{}),
                        EnumExtensions.toString(MapiContactGender.class, pi.getGender()));
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
                        pi.getCustomerId());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
                        pi.getAccount());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
                        pi.getFtpSite());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
                        pi.getLanguage());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
                        pi.getLocation());
                writer.writeElementString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
                        pi.getGovernmentIdNumber());
            }

            // Closes the two containers and the root, as in exportToVCard.
            writer.writeEndElement();
            writer.writeEndElement();
            writer.writeEndElement();
        } finally {
            if (writer != null) {
                writer.dispose();
            }

        }

        return stream;
    }

	private MapiPropertyCollection buildPropertyCollection(Iterable<MailAddressEntry> addresses)
	{
		// Turns address entries into a MapiPropertyCollection. tryAddProperty handles every key
		// pair listed in codeTable. Only entries it rejects fall through to the group switch,
		// which checks kinds (241 and 245) and handles e-mail (247 to 249) and file-as (251)
		// fields; all other entries are dropped.
		MapiPropertyCollection collection = new MapiPropertyCollection();
		Iterator iterator = addresses.iterator();
// The label lets the inner branches go to the next entry with continue entries.
entries:
		while (iterator.hasNext())
		{
			MailAddressEntry entry = (MailAddressEntry)iterator.next();
			if (!this.tryAddProperty(entry, collection))
			{
				String value;
				switch (categoryCodes.indexOf(StringHelper.normalize(entry.getEmailAddress())))
				{
					case 241:
// The labelled block is left with break kindCheck when the kind is accepted. A rejected kind
// throws, and any other field key just leaves the block.
kindCheck:
						{
							switch (categoryCodes.indexOf(StringHelper.normalize(entry.getDisplayName())))
							{
								case 245:
									if (ResourceStringDecoder.decode(new byte[]{}).equals(StringHelper.normalize(entry.getKind())) || ResourceStringDecoder.decode(new byte[]{}).equals(StringHelper.normalize(entry.getKind())))
									{
										break kindCheck;
									}
									throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));
							}
						}
						continue;
					case 243:
					{
						long tag;
						MapiProperty property;
						value = FieldNameHelper.normalize(entry.getKind());
						switch (categoryCodes.indexOf(StringHelper.normalize(entry.getDisplayName())))
						{
							case 247:
							case 248:
							case 249:
								MailAddressCollection parsedAddresses = new MailAddressCollection();
								parsedAddresses.addAddresses(value);
								// If no address parses from the value, the entry is skipped.
								if (parsedAddresses.size() == 0)
								{
									continue entries;
								}
								MailAddress address = (MailAddress)parsedAddresses.get_Item(0);
								// The sixth character of the field key picks the tag: '1' and '2'
								// select two tags and anything else the third. Unlike toContact,
								// an unknown character still writes a property.
								switch (entry.getDisplayName().charAt(5))
								{
									case '1':
										tag = 2156068894L;
										break;
									case '2':
										tag = 2157117470L;
										break;
									default:
										tag = 2158166046L;
										break;
								}
								property = new MapiProperty(tag, TextEncoding.getDefault().getBytes(address.getAddress()));
								break;
							case 251:
							{
								long[] parsedValue = { 0L };
								// Value text that UInt32Helper.tryParse rejects skips the entry.
								if (!UInt32Helper.tryParse(value, parsedValue))
								{
									continue entries;
								}
								long code = parsedValue[0];
								// translate the parsed value into the stored code
								switch ((int)code)
								{
									// Example: "3" becomes 14870 and "12" becomes 32817. 0 stays
									// 0, while 2, 9 and any number above 12 become 4294967293
									// (0xFFFFFFFD).
									case 0:
										break;
									case 1:
										code = 32791L;
										break;
									case 3:
										code = 14870L;
										break;
									case 4:
										code = 32793L;
										break;
									case 5:
										code = 32792L;
										break;
									case 6:
										code = 32816L;
										break;
									case 7:
										code = 32820L;
										break;
									case 8:
										code = 32818L;
										break;
									case 10:
										code = 32821L;
										break;
									case 11:
										code = 32819L;
										break;
									case 12:
										code = 32817L;
										break;
									default:
										code = 4294967293L;
										break;
								}
								// The 32-bit value goes into the first four bytes of an eight-byte
								// buffer, the same layout tryAddProperty uses for fixed-size
								// values.
								byte[] data = new byte[8];
								Array.boxing(BitConverter.getBytesUInt32(code)).copyTo(Array.boxing(data), 0);
								tag = 2147876867L;
								property = new MapiProperty(tag, data);
								break;
							}
							default:
								continue entries;
						}
						collection.add(tag, property);
						continue;
					}
					default:
						continue;
				}
			}
		}
		return collection;
	}

	private int mapRecipientType(int type)
	{
		// Maps a vCard photo type number to a MAPI photo format: 0→1, 2→2, 3→3, 8→4, 11→0. Any
		// other type gives -1, which tells the caller to detect the format from the data.
		switch (type)
		{
			case 0:
				return 1;
			case 2:
				return 2;
			case 3:
				return 3;
			case 8:
				return 4;
			case 11:
				return 0;
			default:
				return -1;
		}
	}

	private MapiAttachment toMapiAttachment(Attachment attachment, int type)
	{
		// Serializes an Attachment to bytes and wraps them in a MapiAttachment, recording the text
		// encoding as either a Unicode flag or a code page.
		MemoryStream stream = new MemoryStream();
		attachment.writeTo(stream);
		byte[] content = stream.toArray();
		TextEncoding encoding = attachment.getPreferredEncodingValue();
		if (encoding == null)
		{
			encoding = TextEncoding.getDefault();
		}
		int unicodeFlag = 0;
		int codePage = 0;
		// The Unicode encoding sets the flag and keeps code page 0. Any other non-default encoding
		// records its code page, and the default encoding leaves both at 0.
		if (StringHelper.areEqual(encoding.getName(), TextEncoding.getUnicode().getName()))
		{
			unicodeFlag = 1;
		}
		else if (!StringHelper.areEqual(encoding.getName(), TextEncoding.getDefault().getName()))
		{
			codePage = encoding.getCodePage();
		}
		MapiAttachment mapiAttachment = new MapiAttachment(attachment.getName(), content, type, unicodeFlag, true, codePage);
		// The media type is stored only when a content type with a non-empty media type exists.
		if (attachment.getContentType() != null && !StringHelper.isNullOrEmpty(attachment.getContentType().getMediaType()))
		{
			mapiAttachment.setPropertyStringUnicode(923664414L, attachment.getContentType().getMediaType(), unicodeFlag == 1);
		}
		String headerValue = attachment.getHeaders().get_Item(ResponseCodeTable.nameOf(5));
		if (!StringHelper.isNullOrEmpty(headerValue))
		{
			// The header value is trimmed at both ends. Only non-empty text sets the two related
			// properties.
			String trimmed = StringHelper.trimEnd(StringHelper.trimStart(headerValue, new char[]{}), new char[]{});
			if (trimmed.length() > 0)
			{
				mapiAttachment.setPropertyStringUnicode(923926558L, trimmed, unicodeFlag == 1);
				mapiAttachment.setPropertyLong(924057603L, 4L);
			}
		}
		// The size property is set last, from the property size after all other properties were
		// added, plus 4.
		mapiAttachment.setPropertyLong(236978179L, mapiAttachment.getPropertySize() + 4);
		return mapiAttachment;
	}

	private boolean tryAddProperty(MailAddressEntry entry, MapiPropertyCollection collection)
	{
		// Looks up the entry's (display name, email address) pair in codeTable. If found, it
		// parses the decoded kind by the property type held in the tag's low 16 bits. It returns
		// false for unknown pairs, unsupported types or text that does not parse, which lets
		// buildPropertyCollection try its own rules.
		TwoPartKey key = new TwoPartKey(entry.getDisplayName(), entry.getEmailAddress());
		if (!codeTable.containsKey(key))
		{
			return false;
		}
		long tag = ConvertHelper.toUInt32(codeTable.get_Item(key));
		String value = FieldNameHelper.normalize(entry.getKind());
		MapiProperty property;
		// the low 16 bits of the tag hold the property type
		switch ((int)tag & 65535)
		{
			// Types 2 and 11 are stored as 16-bit values. For example, tag 0x3A4D0002 has low word
			// 2, so "5" becomes the two bytes of 5 at the start of an eight-byte buffer.
			case 2:
			case 11:
			{
				short[] parsedShort = { 0 };
				if (!Int16Helper.tryParse(value, parsedShort))
				{
					return false;
				}
				short shortValue = parsedShort[0];
				byte[] data = new byte[8];
				Array.boxing(BitConverter.getBytesInt16(shortValue)).copyTo(Array.boxing(data), 0);
				property = new MapiProperty(tag, data);
				break;
			}
			// Type 3 stores a 32-bit integer in the same eight-byte layout, for example tag
			// 0x80220003.
			case 3:
			{
				int[] parsedInt = { 0 };
				if (!Int32Helper.tryParse(value, parsedInt))
				{
					return false;
				}
				int intValue = parsedInt[0];
				byte[] data = new byte[8];
				Array.boxing(BitConverter.getBytesInt32(intValue)).copyTo(Array.boxing(data), 0);
				property = new MapiProperty(tag, data);
				break;
			}
			// Text types 30 and 4126 keep the value as bytes of the default encoding. For example,
			// tag 0x3613001E has low word 0x1E, which is 30.
			case 30:
			case 4126:
			{
				property = new MapiProperty(tag, TextEncoding.getDefault().getBytes(value));
				break;
			}
			// Type 64 values must parse as dates and are stored as a file time, for example under
			// tags 0x3A420040 and 0x30070040.
			case 64:
			{
				DateTime time = new DateTime();
				DateTime[] parsedTime = { time };
				if (!DateTime.tryParse(value, parsedTime))
				{
					return false;
				}
				parsedTime[0].CloneTo(time);
				property = MapiProperty.createMapiPropertyFromFileTime(tag, time.Clone());
				break;
			}
			default:
				return false;
		}
		// Added only after a successful parse, so a false return leaves the collection unchanged.
		collection.add(tag, property);
		return true;
	}

	private ContactEntryCollection buildContactData(MapiContact mapiContact)
	{
		// Exports a MapiContact to vCard entries. Each present property set writes its own entries
		// in a fixed order: name, personal, professional, telephones, electronic, physical,
		// events, other fields, photo. The body, the subject and one multi-valued binary property
		// are then added directly.
		ContactEntryCollection entries = new ContactEntryCollection();
		if (mapiContact.getNameInfo() != null)
		{
			mapiContact.getNameInfo().writeToProperties(entries);
		}
		if (mapiContact.getPersonalInfo() != null)
		{
			mapiContact.getPersonalInfo().writeToVCard(entries);
		}
		if (mapiContact.getProfessionalInfo() != null)
		{
			mapiContact.getProfessionalInfo().writeToProperties(entries);
		}
		if (mapiContact.getTelephones() != null)
		{
			mapiContact.getTelephones().exportTo(entries);
		}
		if (mapiContact.getElectronicAddresses() != null)
		{
			mapiContact.getElectronicAddresses().writeContactEntries(entries);
		}
		if (mapiContact.getPhysicalAddresses() != null)
		{
			String officeLocation;
			// The office location is handed to the address writer, as empty text when there is no
			// professional set or no location.
			if (mapiContact.getProfessionalInfo() == null || StringHelper.isNullOrEmpty(mapiContact.getProfessionalInfo().getOfficeLocation()))
			{
				officeLocation = StringHelper.EMPTY;
			}
			else
			{
				officeLocation = mapiContact.getProfessionalInfo().getOfficeLocation();
			}
			mapiContact.getPhysicalAddresses().writeTo(entries, officeLocation);
		}
		if (mapiContact.getEvents() != null)
		{
			mapiContact.getEvents().exportProperties(entries);
		}
		if (mapiContact.getOtherFields() != null)
		{
			mapiContact.getOtherFields().writeToProperties(entries);
		}
		if (mapiContact.getPhoto() != null)
		{
			mapiContact.getPhoto().writeToVCard(entries);
		}
		// The body is added as an encoded entry with value type 0, replacing any entry of that
		// name written above.
		if (!StringHelper.isNullOrEmpty(mapiContact.getBody()))
		{
			ContactEntry entry = new ContactEntry();
			entry.setName(ResourceStringDecoder.decode(new byte[]{}));
			entry.setValueType(0);
			entry.setEncodedValue(mapiContact.getBody());
			entries.setByName(ResourceStringDecoder.decode(new byte[]{}), entry);
		}
		// The subject is added only when no entry exists under the empty name, so an entry already
		// written there by the property sets above is kept.
		if (!StringHelper.isNullOrEmpty(mapiContact.getSubject()) && !entries.contains(""))
		{
			ContactEntry entry = new ContactEntry();
			entry.setName("");
			entry.setEncodedValue(mapiContact.getSubject());
			entries.setByName("", entry);
		}
		if (mapiContact.getProperties() != null)
		{
			// Property 980422914 is multi-valued, and its values are scanned for the first record
			// of type 3.
			boolean containsKey = mapiContact.getProperties().containsKey(980422914L);
			if (containsKey)
			{
				MapiProperty property = mapiContact.getProperties().get_Item(980422914L);
				if (property.getMVEntries().size() > 0)
				{
					Iterator values = property.getMVEntries().iterator();
					while (values.hasNext())
					{
						byte[] entryData = (byte[])values.next();
						byte[] found = null;
						int offset = 0;
						// each record starts with a 2-byte type and a 2-byte length that includes this header
						while (offset < entryData.length - 4)
						{
							int recordType = BitConverter.toUInt16(entryData, offset);
							int recordLength = BitConverter.toUInt16(entryData, offset + 2);
							// A length below 4 or running past the end of the data stops the scan
							// of that value. Example: 12 bytes holding a type-1 record of length 6
							// and then a type-3 record of length 6 yield the 2 payload bytes at
							// offsets 10 and 11.
							if ((recordLength & 65535) < 4 || (recordLength & 65535) > entryData.length - offset)
							{
								break;
							}
							if ((recordType & 65535) == 3)
							{
								found = new byte[(recordLength & 65535) - 4];
								ArrayHelper.copy(Array.boxing(entryData), offset + 4, Array.boxing(found), 0, (recordLength & 65535) - 4);
								break;
							}
							offset += recordLength & 65535;
						}
						if (found != null)
						{
							ContactEntry entry = new ContactEntry();
							entry.setName(ResourceStringDecoder.decode(new byte[]{}));
							entry.setParameters(new String[] { ResourceStringDecoder.decode(new byte[]{}) });
							entry.setValueType(1);
							entry.setEncoding(TextEncoding.getDefault());
							// The payload bytes are turned into text with
							// ConvertHelper.bytesToString and wrapped between two decoded strings.
							String encodedValue = StringHelper.concat(new String[] { ResourceStringDecoder.decode(new byte[]{}), ConvertHelper.bytesToString(found, 1), ResourceStringDecoder.decode(new byte[]{}) });
							entry.setValue(encodedValue);
							entries.setByName(ResourceStringDecoder.decode(new byte[]{}), entry);
							// Only the first value that contains a type-3 record produces an
							// entry.
							break;
						}
					}
				}
			}
		}
		// Returns a new collection on every call; nothing is cached on the instance.
		return entries;
	}
	// Refills the table that maps each key pair to its code
	private static void initCodes() {
		// Clearing first means a repeated call rebuilds the table instead of adding to it; the
		// only caller is the static initializer.
		codeTable.clear();
		// Key order is (display name, email address), matching the TwoPartKey built in
		// tryAddProperty. The value's low 16 bits choose how tryAddProperty parses the entry, so
		// 0x3613001E here is read as text.
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3613001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x001A001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x8535001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x801A001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x801C001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x80220003L);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x800E001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x801B001EL);
		codeTable.addItem(new TwoPartKey("",ResourceStringDecoder.decode(new byte[]{})),0x8046001EL);
		codeTable.addItem(new TwoPartKey("",ResourceStringDecoder.decode(new byte[]{})),0x8049001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x8048001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x804A001EL);
		codeTable.addItem(new TwoPartKey("",ResourceStringDecoder.decode(new byte[]{})),0x8047001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x8045001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A00001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A30001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A2E001EL);
		// Low word 0x0040 (64): entries with this key are parsed as dates and stored as file
		// times.
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A420040L);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A1B001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A24001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A51001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A08001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A02001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A1E001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A57001EL);
		codeTable.addItem(new TwoPartKey("",ResourceStringDecoder.decode(new byte[]{})),0x3A16001EL);
		// Two different key pairs map to the same tag 0x3A16001E, so either key fills the same
		// property.
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A16001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A26001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A4A001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A18001EL);
		codeTable.addItem(new TwoPartKey("",ResourceStringDecoder.decode(new byte[]{})),0x3001001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A45001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A4C001EL);
		// Low word 0x0002: entries with this key are parsed as 16-bit integers.
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A4D0002L);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A05001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A06001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A07001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A43001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A2F001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A59001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A5A001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A5B001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A5E001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A5C001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A5D001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A25001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A09001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A0A001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A2D001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A0C001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A27001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A0D001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A4E001EL);
		codeTable.addItem(new TwoPartKey("",ResourceStringDecoder.decode(new byte[]{})),0x3A0F001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A44001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A1C001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A4F001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A19001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A10001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A5F001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A60001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A61001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A64001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A62001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A63001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A1F001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A21001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A50001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A15001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A2A001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A2B001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A23001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A46001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A48001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A28001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A29001EL);
		codeTable.addItem(new TwoPartKey("",ResourceStringDecoder.decode(new byte[]{})),0x3A11001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A4B001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A2C001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A17001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A22001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x3A410040L);
		// Tags 0x1000001E, 0x6707001E and 0x0037001E in this table are the ones
		// createMapiContactFromProperties reads back as body, nickname and subject.
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x1000001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x10F3001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x6707001EL);
		// Low word 0x000B (11): these three keys are parsed as 16-bit values by tryAddProperty,
		// the same way as type 2.
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x10F6000BL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x0E1B000BL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x0E69000BL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x30070040L);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x30080040L);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x0037001EL);
		codeTable.addItem(new TwoPartKey("",ResourceStringDecoder.decode(new byte[]{})),0x80DB001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x80DC001EL);
		codeTable.addItem(new TwoPartKey(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{})),0x8005001EL);
	}
}
