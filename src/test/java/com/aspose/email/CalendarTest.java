package com.aspose.email;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UnindexedFieldURIType;
import com.aspose.email.system.DateTime;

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

	@Test
	void recurrenceBlobIsReadBackAsItWasWritten() {
		MapiCalendarDailyRecurrencePattern pattern = new MapiCalendarDailyRecurrencePattern();
		pattern.setPeriod(2);
		pattern.setEndType(8227);
		byte[] blob = MapiCalendarRecurrencePatternFactory.serializePattern(pattern, new DateTime(2024, 3, 1, 9, 0, 0),
				new DateTime(2024, 3, 1, 10, 0, 0), null, false);
		assertEquals(2, MapiCalendarRecurrencePatternFactory.parseRecurrencePattern(blob).getPeriod());
	}
}
