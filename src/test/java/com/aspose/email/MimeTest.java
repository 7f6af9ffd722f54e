package com.aspose.email;

import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

class MimeTest {
	@Test
	void emailAddressIsNotEqualToAnObjectOfAnotherType() {
		assertFalse(new EmailAddress("john@example.com").equals(new MailAddress("john@example.com")));
	}
}
