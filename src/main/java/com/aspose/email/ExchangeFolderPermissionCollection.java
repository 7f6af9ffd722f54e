package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * A collection of ExchangeFolderPermission.
 */
public class ExchangeFolderPermissionCollection extends List<ExchangeFolderPermission> {

}
