package com.aspose.email;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class ContactTest {
	@Test
	void encodedBytesOfAn8BitEntryKeepNonAsciiCharacters() {
		ContactEntry entry = new ContactEntry();
		entry.setValueType(3);
		entry.setValue("Grüße");
		assertArrayEquals("Grüße".getBytes(StandardCharsets.UTF_8), entry.getEncodedBytes());
	}
}
