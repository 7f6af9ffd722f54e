/*
 * Tests for low-level storage formats: a record read and written back through BinaryValue, a
 * compound file whose directory chain loops, body extraction from a cut-short stream, the type
 * chosen for an EWS dictionary value, and how MAPI properties are read, written and laid out in a
 * property stream. Tests that could loop forever on bad input run under a preemptive timeout, so a
 * hang becomes a failure instead of stalling the run.
 */
package com.aspose.email;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.Date;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import com.aspose.email.internal.io.DataReader;
import com.aspose.email.internal.io.DataWriter;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UserConfigurationDictionaryObjectType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UserConfigurationDictionaryObjectTypesType;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.io.MemoryStream;

class StorageFormatTest {
	@Test
	void binaryValueWritesARecordBackAsItWasRead() {
		// name a.b, type 99, class 1, TTL 0x00010002, three data bytes
		byte[] record = { 1, 'a', 1, 'b', 0, 0, 99, 0, 1, 0, 1, 0, 2, 0, 3, 10, 11, 12 };
		// One record starting at offset 0 and spanning the whole array.
		BinaryValue value = BinaryValue.create(record, new int[] { 0 }, new int[] { record.length });

		MemoryStream output = new MemoryStream();
		value.writeTo(output);
		assertArrayEquals(record, output.toArray());
	}

	// A compound file of a header, one FAT sector and two directory sectors whose chain points back to the first.
	@Test
	void compoundDocumentStopsAtADirectoryChainThatLoopsOverTwoSectors() {
		ByteBuffer file = ByteBuffer.allocate(4 * 512).order(ByteOrder.LITTLE_ENDIAN);
		// Sector shift 9 gives 512-byte sectors, matching the four 512-byte blocks of the buffer;
		// the directory starts at sector 1, one FAT sector is declared, and -2 marks empty mini
		// FAT and DIFAT chains.
		file.putLong(0, 0xE11AB1A1E011CFD0L).putShort(24, (short) 0x3E).putShort(26, (short) 3)
				.putShort(28, (short) 0xFFFE).putShort(30, (short) 9).putShort(32, (short) 6)
				.putInt(44, 1).putInt(48, 1).putInt(56, 0x1000).putInt(60, -2).putInt(68, -2);
		// Only the first header DIFAT slot is used, pointing the FAT at sector 0; -1 marks the
		// rest unused.
		for (int i = 0; i < 109; i++)
			file.putInt(76 + 4 * i, i == 0 ? 0 : -1);
		// FAT entry 0 is -3, marking sector 0 as the FAT itself; entry 1 points to 2 and entry 2
		// back to 1, so the directory chain runs 1, 2, 1 and so on.
		for (int i = 0; i < 128; i++)
			file.putInt(512 + 4 * i, i == 0 ? -3 : i == 1 ? 2 : i == 2 ? 1 : -1);
		// the root entry in the first directory sector
		file.put(1024 + 66, (byte) 5).putInt(1024 + 68, -1).putInt(1024 + 72, -1).putInt(1024 + 76, -1).putInt(1024 + 116, -2);

		CompoundDocument document = assertTimeoutPreemptively(Duration.ofSeconds(10),
				() -> new CompoundDocument(new MemoryStream(file.array())));
		// With no child set the root must be empty, and the constructor must return despite the
		// loop.
		assertEquals(0, document.getRoot().size());
	}

	@Test
	void embeddedBodyExtractorEndsAtTheEndOfATruncatedStream() {
		EntryInfo info = new EntryInfo();
		info.kind = 2;
		info.name = "";
		StorageEntryList entries = new StorageEntryList();
		entries.addEntry(new StreamAttribute(info));
		PropertyBag properties = new PropertyBag();
		// the size and flags, a label, then a file name with no zero after it
		properties.addStream("", new MemoryStream(new byte[] { 9, 0, 0, 0, 2, 0, 'a', 0, 'b' }));

		byte[] body = assertTimeoutPreemptively(Duration.ofSeconds(10),
				() -> new EmbeddedBodyExtractor().extractBody(null, entries, properties));
		// The file name never ends in a zero before the stream does, so the extractor must stop
		// there and return zero bytes.
		assertEquals(0, body.length);
	}

	@Test
	void dictionaryValueOfANegativeLongIsA64BitInteger() {
		// -5 would fit in 32 bits, yet because it is passed as a long the type must be the 64-bit
		// kind, with the value given as decimal text.
		UserConfigurationDictionaryObjectType type = EwsClientImpl.toDictionaryObjectType(-5L);
		assertEquals(UserConfigurationDictionaryObjectTypesType.INTEGER_64, type.getType());
		assertEquals("-5", type.getValue().get(0));
	}

	@Test
	void containerReadsBackADateItHolds() {
		Date sent = new Date(1700000000000L);
		MapiPropertyContainer container = new MapiPropertyContainer();
		container.setProperty(MapiProperty.createMapiPropertyFromDateTime(0x00390040L, sent));

		Date[] value = new Date[1];
		assertTrue(container.tryGetPropertyDateTime(0x00390040L, value));
		assertEquals(sent, value[0]);
	}

	@Test
	void applicationTimeIsCountedInDaysFromTheEndOf1899() {
		// 2.5 days after day zero must land at noon two days later, so the whole part counts days
		// and .5 adds twelve hours.
		byte[] twoAndAHalfDays = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(2.5).array();
		assertEquals(new DateTime(1900, 1, 1, 12, 0, 0), MapiPropertyReader.readTypedValue(twoAndAHalfDays, 0, 7, null));
	}

	@Test
	void propertyStreamKeepsCurrencyAndApplicationTimeValues() {
		MapiPropertyCollection properties = new MapiPropertyCollection();
		// Both values are eight bytes; the length asserted below shows each goes into a fixed
		// 16-byte entry.
		properties.add(0x66000006L, new MapiProperty(0x66000006L, new byte[] { 1, 2, 3, 4, 5, 6, 7, 8 }));
		properties.add(0x66010007L, new MapiProperty(0x66010007L, new byte[] { 8, 7, 6, 5, 4, 3, 2, 1 }));

		MemoryStream stream = new MapiMessagePropertyStream(properties).buildPropertyStream(0, 0);
		// a 32-byte header, then 16 bytes for each property
		assertEquals(32 + 2 * 16, stream.getLength());
	}

	@Test
	void longPropertyReadsBackAllSixtyFourBits() {
		// 0x123456789 needs 33 bits, so a value cut to 32 bits would read back as 0x23456789; -2
		// checks that the high sign bits survive.
		assertEquals(0x123456789L, MapiProperty.createMapiPropertyFromLong(0x66020014L, 0x123456789L).getLong());
		assertEquals(-2L, MapiProperty.createMapiPropertyFromLong(0x66020014L, -2L).getLong());
	}

	@Test
	void numericNamedPropertyKeepsItsIdentifierInATransportEntry() {
		MapiNamedProperty property = new MapiNamedProperty(0x80050003L, 0x8005L,
				UUID.fromString("00062008-0000-0000-c000-000000000046"), new byte[] { 1, 0, 0, 0, 0, 0, 0, 0 });
		// The numeric id 0x8005 must reach the entry as given.
		assertEquals(0x8005L, new PropertyEntry(property).getNumericNameId());
	}

	@Test
	void shortArrayEntryIsWrittenWithItsPaddingAndReadsBack() {
		MemoryStream stream = new MemoryStream();
		// Six bytes hold three little-endian 16-bit values: 1, 2 and 3.
		new PropertyEntry(new MapiProperty(0x66001002L, new byte[] { 1, 0, 2, 0, 3, 0 })).write(new DataWriter(stream));
		// type and identifier, the count, three values, then two bytes up to a multiple of four
		assertEquals(16, stream.getLength());

		stream.setPosition(0);
		// Index 2 is the third value, 3, read back from the written bytes.
		assertEquals((short) 3, new PropertyEntry(new DataReader(stream)).getValues().get_Item(2));
	}
}
