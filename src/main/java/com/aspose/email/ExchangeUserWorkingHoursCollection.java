package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * A collection of ExchangeUserWorkingHours.
 */
public class ExchangeUserWorkingHoursCollection extends List<ExchangeUserWorkingHours> {

}
