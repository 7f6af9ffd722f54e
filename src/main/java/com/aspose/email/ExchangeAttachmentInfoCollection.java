package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * A collection of ExchangeAttachmentInfo.
 */
public class ExchangeAttachmentInfoCollection extends List<ExchangeAttachmentInfo> {

}
