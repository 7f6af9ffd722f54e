/*
 * Converts vCard data between bytes and a ContactEntryCollection. Reading takes all remaining
 * stream bytes, decodes them with the given or default encoding, and rewrites line breaks and
 * other text by patterns. It then splits the text into sections and parses each non-empty section
 * with ContactEntry.parse. Writing validates its arguments and the version, then edits the passed
 * collection in place. It ensures a header entry first and a footer entry last, replaces any
 * object-identifier entries with one new entry at index 1, and writes each qualifying entry's text
 * in its own encoding.
 */
package com.aspose.email;

import com.aspose.email.internal.text.CodePage;
import com.aspose.email.internal.runtime.Operators;
import com.aspose.email.internal.regex.Regex;
import com.aspose.email.internal.b.StringExtensions;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.Stream;

/// <summary>
/// A class to load <see cref="ContactEntryCollection"/> data from a v-card. 
/// It can load data from a v-card both singular or plural form of vCard source.
/// A <see cref="ContactEntry"/> added to ContactEntryCollection corresponds to every contact entry.
/// </summary>
/// <remarks>It can read data from any source into a <see cref="ContactEntryCollection"/> and can save data from a 
/// <see cref="ContactEntryCollection"/> to any destination.</remarks>
class VCardReader {
    public static ContactEntryCollection read(final String path) {
        return read(path, CodePages.getDefaultEncoding());
    }

    /**
     * A null or empty path is rejected before any file is opened.
     */
    public static ContactEntryCollection read(final String path, final CodePage encoding) {
        if (StringExtensions.isNullOrEmpty(path)) {
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{}));
        }

        // The stream is disposed in finally, so the file is closed even when parsing throws. Usage
        // is reported only after a successful read.
        FileStream fileIn = new FileStream(path, 3, 1);
        try {
            ContactEntryCollection returnValue = read(fileIn, encoding);
            Metered.reportStreamUsage(fileIn);
            return returnValue;
        } finally {
            if (fileIn != null) {
                fileIn.dispose();
            }
        }
    }

    public static ContactEntryCollection read(final Stream stream) {
        return read(stream, CodePages.getDefaultEncoding());
    }

    public static ContactEntryCollection read(final Stream stream, final CodePage encoding) {
        if (stream == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (!stream.canRead()) {
            throw new NotSupportedException(ResourceStringDecoder.decode(new byte[]{}));
        }

        // A null encoding falls back to CodePage.getFallbackEncoding, and that same encoding is
        // passed on to every ContactEntry.parse call.
        CodePage localEn = encoding != null ? encoding : CodePage.getFallbackEncoding();
        // Reads from the current position to the end, so the stream must report its length and
        // position, and the remainder must fit in an int. The data is read with a single read
        // call.
        int length = (int) (stream.getLength() - stream.getPosition());
        byte[] buffer = new byte[length];
        stream.read(buffer, 0, buffer.length);

        String data = localEn.decode(buffer);
        data = StringExtensions.replace(data, ResourceStringDecoder.decode(new byte[]{}), "\n");
        data = Regex.replace(data, ResourceStringDecoder.decode(new byte[]{}),
                ResourceStringDecoder.decode(new byte[]{}));

        String[] sections = Regex.split(
                data,
                ResourceStringDecoder.decode(new byte[]{}));

        ContactEntryCollection contacts = new ContactEntryCollection();
        // Empty sections, such as text before the first separator, are skipped. Each other section
        // yields one entry, in source order.
        for (final String item : sections) {
            if (!StringExtensions.isNullOrEmpty(item)) {
                contacts.addItem(ContactEntry.parse(item, localEn));
            }
        }

        return contacts;
    }

    /**
     * Changes the caller's collection as well as writing it, and reads its first and last entries,
     * so the collection is expected to hold at least one.
     */
    public static void write(final Stream stream, final ContactEntryCollection contacts,
                            final VCardSaveOptions saveOptions) {
        if (contacts == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (stream == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (saveOptions == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (!stream.canWrite()) {
            throw new NotSupportedException(ResourceStringDecoder.decode(new byte[]{}));
        }

        // Rejects any version that is not a defined VCardVersion value before the collection is
        // touched.
        if (!com.aspose.email.system.Enum.isDefined(Operators.typeOf(VCardVersion.class), saveOptions.getVersion())) {
            throw new NotSupportedException(ResourceStringDecoder.decode(new byte[]{}));
        }

        // add vcard header
        if (!StringExtensions.equals(
                contacts.get_Item(0).getName(),
                ResourceStringDecoder.decode(new byte[]{}), (short) 5)) {
            final ContactEntry entry = new ContactEntry();
            entry.setName(ResourceStringDecoder.decode(new byte[]{}));
            entry.setEncodedValue(ResourceStringDecoder.decode(new byte[]{}));

            contacts.insertItem(0, entry);
        } else {
            // An existing header keeps its position, but its value is overwritten.
            contacts.get_Item(0).setEncodedValue(ResourceStringDecoder.decode(new byte[]{}));
        }

        // add vCard footer
        if (!StringExtensions.equals(contacts.get_Item(contacts.size() - 1).getName(),
                ResourceStringDecoder.decode(new byte[]{}), (short) 5)) {
            final ContactEntry entry = new ContactEntry();
            entry.setName(ResourceStringDecoder.decode(new byte[]{}));
            entry.setEncodedValue(ResourceStringDecoder.decode(new byte[]{}));

            contacts.addItem(entry);
        } else {
            contacts
                    .get_Item(contacts.size() - 1)
                    .setEncodedValue(ResourceStringDecoder.decode(new byte[]{}));
        }

        // add object identifier
        contacts.removeAllByName(ResourceStringDecoder.decode(new byte[]{}));

        final ContactEntry objectId = new ContactEntry();
        objectId.setName(ResourceStringDecoder.decode(new byte[]{}));
        // Only version 0 gives the identifier a value; any other version leaves it unset.
        switch (saveOptions.getVersion()) {
            case 0:
                objectId.setEncodedValue(ResourceStringDecoder.decode(new byte[]{}));
                break;
            default:
                break;
        }

        // Index 1 places the identifier directly after the header, which the earlier step
        // guarantees is at index 0.
        contacts.insertItem(1, objectId);

        for (final ContactEntry entry : contacts) {
            // Null entries and entries with null names are skipped. Unless extensions are enabled,
            // entries whose names pass the prefix test are skipped too.
            if ((entry != null) && (entry.getName() != null)
                    && (saveOptions.getUseExtensions() || !StringExtensions.startsWith(entry.getName(), "",
                    (short) 5))) {
                // Each entry is encoded with its own encoding, so one output stream can mix
                // encodings.
                byte[] buffer = entry.getEncoding().getBytes(entry.toString());
                stream.write(buffer, 0, buffer.length);
            }
        }
    }
}
