package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 The recipients of a {@link MessageObject}, in order.
 */
final class MessageObjectRecipientsCollection extends List<MessageObjectRecipientEntity>
{
}
