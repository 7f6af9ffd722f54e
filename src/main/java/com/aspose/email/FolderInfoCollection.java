package com.aspose.email;

import com.aspose.email.system.collections.objectmodel.Collection;

/**
 * <p>Represents a collection of {@link FolderInfo} objects: the subfolders of a folder of a personal storage.</p>
 */
public class FolderInfoCollection extends Collection<FolderInfo>
{
    /**
     * <p>Initializes a new instance of the {@link FolderInfoCollection} class.</p>
     */
    public FolderInfoCollection()
    {
    }
}
