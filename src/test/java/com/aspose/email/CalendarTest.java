/*
 * Unit tests, each checking one behaviour: equality against another type, a task field built with
 * a false reminder flag, recurrence patterns written to a blob and parsed back, case-sensitive and
 * case-insensitive string matching, equality of Measure values built from different unit
 * arguments, occurrence counting for a counted rule, and text inserted ahead of existing text.
 */
package com.aspose.email;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
		// The client is built only to call buildTaskField, so every argument after the endpoint is
		// null or false.
		TimeZoneConverter client = new TimeZoneConverter("https://localhost/ews", null, null, false, null, null, null);
		assertEquals(Boolean.FALSE, client.buildTaskField(UnindexedFieldURIType.ITEM_REMINDER_IS_SET, Boolean.FALSE).isReminderIsSet());
	}

	@Test
	void recurrenceBlobIsReadBackAsItWasWritten() {
		MapiCalendarDailyRecurrencePattern pattern = new MapiCalendarDailyRecurrencePattern();
		pattern.setPeriod(2);
		// Both recurrence tests use this end type and a 9:00 to 10:00 first occurrence, so they
		// differ only in period and the added exception.
		pattern.setEndType(8227);
		byte[] blob = MapiCalendarRecurrencePatternFactory.serializePattern(pattern, new DateTime(2024, 3, 1, 9, 0, 0),
				new DateTime(2024, 3, 1, 10, 0, 0), null, false);
		assertEquals(2, MapiCalendarRecurrencePatternFactory.parseRecurrencePattern(blob).getPeriod());
	}

	@Test
	void recurrenceBlobKeepsAModifiedOccurrencesEndApartFromItsOriginalDate() {
		MapiCalendarDailyRecurrencePattern pattern = new MapiCalendarDailyRecurrencePattern();
		pattern.setPeriod(1);
		pattern.setEndType(8227);
		MapiCalendarExceptionInfo moved = new MapiCalendarExceptionInfo();
		moved.setStartDateTime(new DateTime(2024, 3, 5, 11, 0, 0));
		moved.setEndDateTime(new DateTime(2024, 3, 5, 12, 0, 0));
		// The original time keeps the 9:00 slot, while start and end move to 11:00 and 12:00.
		// Reading back 12:00 rather than 10:00 (original plus one hour) shows the end is stored on
		// its own.
		moved.setOriginalDateTime(new DateTime(2024, 3, 5, 9, 0, 0));
		pattern.getExceptions().addItem(moved);
		byte[] blob = MapiCalendarRecurrencePatternFactory.serializePattern(pattern, new DateTime(2024, 3, 1, 9, 0, 0),
				new DateTime(2024, 3, 1, 10, 0, 0), null, false);
		MapiCalendarExceptionInfo read = MapiCalendarRecurrencePatternFactory.parseRecurrencePattern(blob).getExceptions().get_Item(0);
		assertEquals(new DateTime(2024, 3, 5, 12, 0, 0), read.getEndDateTime());
	}

	@Test
	void caseSensitiveFolderRuleDoesNotMatchADifferentCase() {
		assertFalse(MapiPropertyHelper.matchesString("Inbox", "=", "INBOX", true));
		// With true as the last argument, INBOX does not match Inbox; with false, it does.
		assertTrue(MapiPropertyHelper.matchesString("Inbox", "=", "INBOX", false));
	}

	@Test
	void measureOfUnitElevenIsBlankAlt() {
		assertTrue(new Measure((short) 11, 5).isBlankAlt());
		assertEquals(new Measure((short) 11, 5), new Measure((byte) 16, 5));
	}

	@Test
	void countedRuleGivesItsOccurrencesInARangeEndingAfterThem() {
		RecurrenceRule rule = new RecurrenceRule();
		rule.setCount(3);
		// The range runs from midnight on 1 March to 31 March and the last argument is 100, so
		// neither bound cuts off the three occurrences from the 9:00 start.
		assertEquals(3, rule.collectOccurrences(new DateTime(2024, 3, 1, 9, 0, 0), new DateTime(2024, 3, 1, 0, 0, 0),
				new DateTime(2024, 3, 31, 0, 0, 0), 100).size());
	}

	@Test
	void taggedTextKeepsTextThatBeginsWithTheTag() {
		TextPart body = ReaderFactory.create(2);
		body.setText("{\\rtf1 body}");
		String result = body.insertText("header");
		// endsWith shows the header goes before the existing text, which stays intact at the end.
		assertTrue(result.contains("header") && result.endsWith("{\\rtf1 body}"));
	}
}
