package com.aspose.email;

/**
 * Base of the strongly typed ImapMessageInfo collection: an indexed, growable list of ImapMessageInfo objects.
 */
public abstract class ImapMessageInfoCollectionBase extends ImapInfoCollectionBase<ImapMessageInfo>
{
    protected ImapMessageInfoCollectionBase()
    {
    }

    /**
     * A null source gives an empty collection, because the shared base turns null into an empty
     * list.
     */
    protected ImapMessageInfoCollectionBase(Iterable<ImapMessageInfo> values)
    {
        super(values);
    }
}
