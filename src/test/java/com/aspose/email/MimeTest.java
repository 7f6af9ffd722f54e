package com.aspose.email;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class MimeTest {
	@Test
	void dateHeaderBuiltWithAZoneCarriesThatZonesParameter() {
		MimeHeader2 zone = new MimeHeader2((TimeZoneResolver) null);
		StartDateProperty start = new StartDateProperty(zone);
		assertEquals(zone.getName(), start.getParameter(HeaderKeys.TIME_ZONE).getValue());
	}

	@Test
	void emailAddressIsNotEqualToAnObjectOfAnotherType() {
		assertFalse(new EmailAddress("john@example.com").equals(new MailAddress("john@example.com")));
	}

	@Test
	void parametersOfOneKindWithTheSameValueAreEqual() {
		assertEquals(new TextHeader("a"), new TextHeader("a"));
	}

	@Test
	void negativeDurationSortsBeforeAPositiveOne() {
		assertTrue(new MailAddress2(-1, 0, 0, 0).compareTo(new MailAddress2(1, 0, 0, 0)) < 0);
	}
}
