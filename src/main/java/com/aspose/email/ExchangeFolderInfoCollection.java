package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * A collection of ExchangeFolderInfo.
 */
public class ExchangeFolderInfoCollection extends List<ExchangeFolderInfo> {

}
