/*
 * Keeps a message's attachments and stamps each item that is inserted or stored with a rising
 * counter. Null items and any change after disposal are refused. Disposing the collection disposes
 * every attachment and then empties the list. Helpers join the attachment names into one string,
 * reading the name from the content's headers for some unnamed attachments, and find or remove
 * attachments by content ID.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.runtime.TypeHelper;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.objectmodel.Collection;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ObjectDisposedException;

public final class AttachmentCollection extends Collection<Attachment> implements IDisposable
{
    /**
     * Set last in dispose. Once it is true, removeItem, clearItems, setItem and insertItem throw
     * ObjectDisposedException.
     */
    private boolean disposed;

    /**
     * The next value for contentIdCounter. It is only ever incremented, so numbers are not reused
     * after removals. Example: inserting A gives 0, inserting B gives 1, and replacing slot 0 with
     * C gives C the number 2.
     */
    private int nextIndex;

    AttachmentCollection()
    {
    }

    @Override
    public final void dispose()
    {
        // Repeated calls return at once.
        if (this.disposed)
        {
            return;
        }
        for (Attachment attachment : this)
        {
            attachment.dispose();
        }
        // The disposed flag is set only after clearing, so the collection can still empty itself.
        this.clear();
        this.disposed = true;
    }

    protected void removeItem(int index)
    {
        if (this.disposed)
        {
            throw new ObjectDisposedException(TypeHelper.getType((AttachmentCollection)this).getName());
        }
        super.removeAt(index);
    }

    protected void clearItems()
    {
        if (this.disposed)
        {
            throw new ObjectDisposedException(TypeHelper.getType((AttachmentCollection)this).getName());
        }
        super.clear();
    }

    @Override
    protected void setItem(int index, Attachment item)
    {
        if (this.disposed)
        {
            throw new ObjectDisposedException(TypeHelper.getType((AttachmentCollection)this).getName());
        }
        if (item == null)
        {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
        item.contentIdCounter = this.nextIndex++;
        super.setItem(index, item);
    }

    @Override
    public void insertItem(int index, Attachment item)
    {
        if (this.disposed)
        {
            throw new ObjectDisposedException(TypeHelper.getType((AttachmentCollection)this).getName());
        }
        if (item == null)
        {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
        item.contentIdCounter = this.nextIndex++;
        super.insertItem(index, item);
    }

    final String joinNames()
    {
        StringAccumulator joined = new StringAccumulator();
        // A missing or empty item list gives an empty string.
        if (this.get_Items() == null || this.get_Items().size() == 0)
        {
            return StringHelper.EMPTY;
        }
        for (int i = 0; i < this.get_Items().size(); i++)
        {
            // An unnamed attachment whose media type equals a particular value takes its name from
            // its content's headers. All others use getName.
            final String name = (StringHelper.isNullOrEmpty(((Attachment)this.get_Items().get_Item(i)).getName()) && ResourceStringDecoder.decode(new byte[]{}).equals(((Attachment)this.get_Items().get_Item(i)).getContentType().getMediaType())) ? getDisplayName((Attachment)this.get_Items().get_Item(i)) : ((Attachment)this.get_Items().get_Item(i)).getName();
            // The first name is appended as it is, and each later name is passed through the
            // shared format pattern before it is appended.
            joined.append((i == 0) ? name : StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{name}));
        }
        return joined.toString();
    }

    private static String getDisplayName(Attachment value)
    {
        String name;
        try
        {
            // Parses the attachment's content as a MIME entity and reads one header. Any
            // RuntimeException while parsing gives an empty name instead of failing the whole
            // join.
            name = new MimeEntityParser(value.getStream()).readHeaders().get_Item(ResponseCodeTable.nameOf(30));
        }
        catch (RuntimeException re)
        {
            name = StringHelper.EMPTY;
        }
        return name;
    }

    final boolean containsContentId(String contentId)
    {
        // getContentId generates and stores an ID for any attachment without one, so this search
        // can assign IDs as a side effect.
        for (Attachment attachment : this)
        {
            if (StringHelper.areEqual(attachment.getContentId(), contentId))
            {
                return true;
            }
        }
        return false;
    }

    final void removeByContentId(String contentId)
    {
        Attachment toDelete = null;
        // Scanning continues after a match, so with duplicate IDs the last match is removed.
        // Removing after the loop avoids changing the collection while iterating over it.
        for (Attachment attachment : this)
        {
            if (StringHelper.areEqual(attachment.getContentId(), contentId))
            {
                toDelete = (Attachment)attachment;
            }
        }
        if (toDelete != null)
        {
            ((Collection)this).removeItem(toDelete);
        }
    }
}
