package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * A collection of ExchangeUserAvailability.
 */
public class ExchangeUserAvailabilityCollection extends List<ExchangeUserAvailability> {

}
