/*
 * Holds an ordered list of MailAddress items, parses separated address strings into items, and
 * renders the list as display, encoded or header text joined by ", ". addMailAddress applies the
 * collection's text encoding, when one is set, before storing each item, and setEncoding pushes a
 * new encoding into the items already held. setItem and insertItem reject null items.
 */
package com.aspose.email;

import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.collections.objectmodel.Collection;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;

public class MailAddressCollection extends Collection<MailAddress> {

    public static MailAddressCollection to_MailAddressCollection(MailAddress address)
    {
        MailAddressCollection result = new MailAddressCollection();
        // A null address gives an empty collection instead of an error.
        if (address != null)
            result.addMailAddress(address);
        return result;
    }

    public static MailAddressCollection to_MailAddressCollection(String addresses)
    {
        // Null or empty text throws; parsing runs with the failure flag off, so the result holds
        // whatever parseAddress returned before it first gave null.
        if (StringHelper.isNullOrEmpty(addresses))
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));

        MailAddressCollection result = new MailAddressCollection();

        result.parseAddresses(addresses, false);

        return result;
    }

    public final void add(String addresses) {
        // Passes the failure flag as true down to AddressSyntax.parseAddress.
        addValidated(addresses, true);
    }

    private TextEncoding encoding;

    public final void addMailAddress(MailAddress address) {
        // The encoding is applied to the caller's object itself, which is then stored by
        // reference.
        if (encoding != null)
            address.applyEncoding(encoding);

        super.addItem(address);
    }

    public final MailAddressCollection copy() {
        return copyItems();
    }

    @Override
    public String toString() {
        StringAccumulator sb = new StringAccumulator();

        boolean first = true;
        for (MailAddress mailAddress : this) {
            if (first == false)
                sb.append(", ");
            sb.append(mailAddress.toString());
            first = false;
        }

        return sb.toString();
    }

    final void addValidated(String address, boolean validate) {
        if (address == null)
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));

        if (StringHelper.isEqual(address, StringHelper.EMPTY))
            throw new ArgumentException(StringHelper.format("The parameter '{0}' cannot be an empty string.", new Object[]{}), ResourceStringDecoder.decode(new byte[]{}));

        parseAddresses(address, validate);
    }

    final MailAddressCollection copyItems() {
        MailAddressCollection items = new MailAddressCollection();

        for (int i = 0;i < size();i++) {
            // Each item is copied, so the new collection shares no MailAddress objects with this
            // one.
            items.addMailAddress(get_Item(i).copy());
        }
        return items;
    }

    final void setEncoding(TextEncoding value) {
        this.encoding = value;
        // Existing items are re-encoded at once; items added later get the same encoding through
        // addMailAddress.
        for (MailAddress mailAddress : this) {
            mailAddress.applyEncoding(value);
        }
    }

    final void addAddresses(String value) {
        parseAddresses(value, true);
    }

    final void parseAddresses(String s, boolean errorOnParsingFailure) {
        ArgumentChecks.checkNotNull(s, ResourceStringDecoder.decode(new byte[]{}));

        int pos = 0;
        while (pos < s.length()) {
            // The one-element array carries the position into parseAddress and back out of it.
            int[] cursor = new int[1];
            cursor[0] = pos;
            MailAddress mailAddress = AddressSyntax.parseAddress(s, cursor, errorOnParsingFailure);
            pos = cursor[0];

            // A null result ends parsing; addresses already added stay in the collection.
            if (mailAddress == null)
                break; //break when parsing failed

            addMailAddress(mailAddress);

            boolean skippedWhitespace = AddressSyntax.skipWhitespace(s, cursor);
            boolean skippedComma = AddressSyntax.skipComma(s, cursor);
            pos = cursor[0];
            // step over one character when neither a separator nor whitespace followed
            if (!skippedWhitespace && !skippedComma)
                pos++;
        }
    }

    final String toEncodedString() {
        StringAccumulator sb = new StringAccumulator();

        boolean first = true;
        for (MailAddress mailAddress : this) {
            if (first == false)
                sb.append(", ");
            sb.append(mailAddress.toEncodedString());
            first = false;
        }

        return sb.toString();
    }

    public final void addRange(MailAddressCollection addresses) {
        if (addresses != null) {
            for (int i = 0; i < addresses.size(); i++)
                addMailAddress(addresses.get_Item(i));
        }
    }
    public final void addRange(Iterable<MailAddress> addresses) {
        if (addresses != null) {
            for (MailAddress ma : addresses)
                addMailAddress(ma);
        }
    }

    final String toHeaderString() {
        StringAccumulator str = new StringAccumulator();
        for (int i = 0; i < size(); i++) {
            // A name-less item contributes its bare address, while a named one uses the display
            // name together with its angle address; ", " goes between items, never after the last.
            if (StringHelper.isNullOrEmpty(get_Item(i).getDisplayName()))
                str.append(get_Item(i).getAddress());
            else
                str.append(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{get_Item(i).getDisplayName(), get_Item(i).getAngleAddress()}));

            if (size() > 1 && i < size() - 1)
                str.append(", ");
        }
        return str.toString();
    }

    @Override
    protected void setItem(int index, MailAddress item) {
        // A null item throws ArgumentNullException instead of reaching the base collection.
        if (item == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
        super.setItem(index, item);
    }

    @Override
    public void insertItem(int index, MailAddress item) {
        if (item == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
        super.insertItem(index, item);
    }
}
