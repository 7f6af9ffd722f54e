package com.aspose.email;

import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

class CalendarTest {
	@Test
	void customerEventIsNotEqualToAnObjectOfAnotherType() {
		Object other = "event";
		assertFalse(new CustomerEvent().equals(other));
	}

}
