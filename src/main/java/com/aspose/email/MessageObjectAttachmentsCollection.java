package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 The attachments of a {@link MessageObject}, in order.
 */
final class MessageObjectAttachmentsCollection extends List<MessageObjectAttachmentEntity>
{
}
