package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * A collection of folder permissions of any kind.
 */
public class ExchangePermissionCollection extends List<ExchangeBasePermission> {

}
