package com.aspose.email;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UnindexedFieldURIType;

import org.junit.jupiter.api.Test;

class CalendarTest {
	@Test
	void customerEventIsNotEqualToAnObjectOfAnotherType() {
		Object other = "event";
		assertFalse(new CustomerEvent().equals(other));
	}

	@Test
	void taskUpdateSendsTheReminderFlagAsGiven() {
		TimeZoneConverter client = new TimeZoneConverter("https://localhost/ews", null, null, false, null, null, null);
		assertEquals(Boolean.FALSE, client.buildTaskField(UnindexedFieldURIType.ITEM_REMINDER_IS_SET, Boolean.FALSE).isReminderIsSet());
	}
}
