package com.aspose.email;

/**
 * Base of the strongly typed ImapFolderInfo collection: an indexed, growable list of ImapFolderInfo objects.
 */
public abstract class ImapFolderInfoCollectionBase extends ImapInfoCollectionBase<ImapFolderInfo>
{
    protected ImapFolderInfoCollectionBase()
    {
    }

    /**
     * A null source gives an empty collection, because the shared base turns null into an empty
     * list.
     */
    protected ImapFolderInfoCollectionBase(Iterable<ImapFolderInfo> values)
    {
        super(values);
    }
}
