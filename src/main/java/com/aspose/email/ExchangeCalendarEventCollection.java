package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * A collection of ExchangeCalendarEvent.
 */
public class ExchangeCalendarEventCollection extends List<ExchangeCalendarEvent> {

}
