/*
 * Tests for personal storage and message files: a folder hierarchy and a binary property written
 * to a temporary file by a fixture, a message built from property records, an OLE attachment
 * written into a compound document and read back, recipient export, copies of conversion options
 * and GUID string checks. The PST tests write a file to disk and open it by path; the others stay
 * in memory.
 */
package com.aspose.email;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.io.MemoryStream;

class PersonalStorageTest {
	// 400 folders take several pages of the node B-tree and several blocks of the hierarchy table.
	@Test
	void listsEveryFolderOfALargeHierarchyInOrder() throws Exception {
		String[] names = new String[400];
		for (int i = 0; i < names.length; i++)
			names[i] = "Folder " + i;
		File file = Files.createTempDirectory("pst").resolve("large.pst").toFile();
		PstFixture.write(file, names);

		PersonalStorage pst = PersonalStorage.fromFile(file.getPath());
		FolderInfoCollection folders = pst.getRootFolder().getSubFolders();
		assertEquals(names.length, folders.size());
		for (int i = 0; i < names.length; i++)
			assertEquals(names[i], folders.get_Item(i).getDisplayName());
	}

	@Test
	void readsBackABinaryPropertyOfOddLengthAsWritten() throws Exception {
		File file = Files.createTempDirectory("pst").resolve("odd.pst").toFile();
		PstFixture.write(file, "Inbox");

		PersonalStorage pst = PersonalStorage.fromFile(file.getPath());
		FolderInfo inbox = pst.getRootFolder().getSubFolders().get_Item(0);
		// The expected data is the five ASCII bytes of "Inbox", an odd length, so a padding byte
		// kept on read would fail the comparison.
		assertArrayEquals("Inbox".getBytes("US-ASCII"), pst.extractProperty(inbox.getEntryId(), 0x300B0102L).getData());
	}

	@Test
	void keepsEveryPropertyOfAMessageReadFromItsRecords() {
		java.util.Iterator<MapiPropertyRecord> list = java.util.Arrays.asList(
				new MapiPropertyRecord(0x00170003L, new byte[] { 2, 0, 0, 0 }, false),
				new MapiPropertyRecord(0x001A001FL, "IPM.Note".getBytes(java.nio.charset.StandardCharsets.UTF_16LE), false)).iterator();
		// Adapts a plain iterator; reset and dispose are left empty because the records are walked
		// once, forward.
		IGenericEnumerator<MapiPropertyRecord> records = new IGenericEnumerator<MapiPropertyRecord>() {
			public boolean hasNext() { return list.hasNext(); }
			public MapiPropertyRecord next() { return list.next(); }
			public void reset() { }
			public void dispose() { }
		};

		// The first record holds the 32-bit value 2 and the second the UTF-16LE text "IPM.Note";
		// the asserts show they become the importance and the message class.
		MessageInfo info = new MessageInfo(records, new BlockWriterContext(0x200024), new BlockWriterContext(0x8022), new byte[16]);
		assertEquals(2, info.getImportance());
		assertEquals("IPM.Note", info.getMessageClass());
	}

	// An OLE attachment (attach method 6) whose storage holds a sub-storage beside its streams.
	@Test
	void readsAnOleAttachmentHoldingASubStorage() {
		byte[] top = new byte[32];
		top[20] = 1; // one attachment
		// These 24 bytes are the attachment's property stream; the 6 at offset 16 is the attach
		// method named above.
		byte[] method = { 0, 0, 0, 0, 0, 0, 0, 0, 3, 0, 5, 0x37, 0, 0, 0, 0, 6, 0, 0, 0, 0, 0, 0, 0 };
		PropertyBag pool = new PropertyBag();
		pool.addStream("Data", new MemoryStream(new byte[] { 4 }));
		PropertyBag ole = new PropertyBag();
		ole.addStream("CONTENTS", new MemoryStream(new byte[] { 1, 2, 3 }));
		// The OLE storage holds both a stream and a sub-storage, so reading it must return plain
		// bytes and a nested bag side by side.
		ole.addBag("ObjectPool", pool);
		PropertyBag attach = new PropertyBag();
		attach.addStream(StreamNames.propertiesStreamName(), new MemoryStream(method));
		attach.addBag(StreamNames.embeddedStorageName(), ole);
		PropertyBag root = new PropertyBag();
		root.addStream(StreamNames.propertiesStreamName(), new MemoryStream(top));
		root.addBag(StreamNames.attachmentStorageName(0), attach);
		MemoryStream file = new MemoryStream();
		new CompoundDocument(root).write(file);
		// The stream is rewound so the message is read from the first byte written, not from the
		// end.
		file.setPosition(0);

		CustomAttachmentStorage read = new MessageObject(file, MessageObjectLoadFormat.Msg).getAttachments().get_Item(0)
				.getCustomAttachmentStorageData();
		assertArrayEquals(new byte[] { 1, 2, 3 }, (byte[]) read.getDataSet().get_Item("CONTENTS"));
		// A stream comes back in the data set as a byte array, while the sub-storage comes back as
		// a PropertyBag whose own streams can be read.
		assertArrayEquals(new byte[] { 4 }, ((PropertyBag) read.getDataSet().get_Item("ObjectPool")).getStream("Data").toArray());
	}

	// Recipient flags 3: sendable and organizer.
	@Test
	void exportsTheOrganizerRecipientOfAnAppointmentAsAnAddressHeader() {
		MapiRecipient organizer = new MapiRecipient("ann@example.com", "SMTP", "Ann", 1, 0, 1, 65001);
		// The flags property is set after construction, so the entry is built with the organizer
		// bit on.
		organizer.setProperty(MapiProperty.createMapiPropertyFromLong(0x5FFD0003L, 3));
		assertInstanceOf(AddressHeaderField.class, organizer.toRecipientEntry(true));
	}

	@Test
	void copiedConversionOptionsKeepAnAppointmentBodyWithoutForcedRtf() {
		MapiConversionOptions options = MapiConversionOptions.getUnicodeFormat();
		options.setForcedRtfBodyForAppointment(false);
		// The copy must carry the explicit false rather than whatever the Unicode preset starts
		// with.
		assertFalse(options.copy().getForcedRtfBodyForAppointment());
	}

	@Test
	void aStringOfSpacesIsNoGuid() {
		assertFalse(MapiPropertyWriter.isGuidString("   "));
	}
}
