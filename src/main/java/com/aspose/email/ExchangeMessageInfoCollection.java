package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * A collection of ExchangeMessageInfo.
 */
public class ExchangeMessageInfoCollection extends List<ExchangeMessageInfo> {

}
