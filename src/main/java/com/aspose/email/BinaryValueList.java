package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * The resource records of one section of a DNS message.
 */
class BinaryValueList extends List<BinaryValue>
{
}
