/*
 * Unit tests for contact-side types: how an entry value is encoded, how a held address becomes the
 * work address of a list, how parts compare with a foreign type, and how a photo identifier is
 * parsed. Each test builds its own objects, so no state is shared between them.
 */
package com.aspose.email;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class ContactTest {
	@Test
	void encodedBytesOfAn8BitEntryKeepNonAsciiCharacters() {
		ContactEntry entry = new ContactEntry();
		entry.setValueType(3);
		entry.setValue("Grüße");
		// The expected bytes are the UTF-8 form, so ü and ß must each come out as two bytes rather
		// than being replaced or dropped.
		assertArrayEquals("Grüße".getBytes(StandardCharsets.UTF_8), entry.getEncodedBytes());
	}

	@Test
	void settingAHeldAddressAsWorkMakesItTheWorkAddress() {
		EmailAddressList list = new EmailAddressList();
		EmailAddress address = new EmailAddress("a@example.com");
		list.add(address);
		list.setWork(address);
		assertSame(address, list.getWork());
		assertEquals(1, list.size());
	}

	@Test
	void contactPartsAreNotEqualToAnObjectOfAnotherType() {
		Object other = "a@example.com";
		assertFalse(new PostalAddress().equals(other));
		assertFalse(new AssociatedPerson().equals(other));
		assertFalse(new InstantMessengerAddress().equals(other));
		assertFalse(new PhoneNumber().equals(other));
	}

	@Test
	void aPhotoIdWithoutALengthPrefixIsTakenWholeAsTheName() {
		assertEquals("photo1", PhotoIdParser.parse("photo1").getName());
	}
}
