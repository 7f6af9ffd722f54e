package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * A collection of ExchangeDelegateUser.
 */
public class ExchangeDelegateUserCollection extends List<ExchangeDelegateUser> {

}
