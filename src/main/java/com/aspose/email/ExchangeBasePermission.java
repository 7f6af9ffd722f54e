package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentNullException;

/** 
 Base class for Exchange folder permissions which
 contains the common public members relevant to item operations.
*/
public abstract class ExchangeBasePermission
{
    private ExchangeFolderUserInfo userInfo;
    protected int permissionSet;

    protected ExchangeBasePermission(ExchangeFolderUserInfo userInfo)
    {
        this.setUserInfo(userInfo);
    }

    public final ExchangeFolderUserInfo getUserInfo()
    {
        return userInfo;
    }

    public final void setUserInfo(ExchangeFolderUserInfo value)
    {
        if (value == null)
        {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
        else
        {
            userInfo = value;
        }
    }

    /** 
 Gets or sets permission for creating items in target folder or sub-folders.
*/
    public final boolean canCreateItems()
    {
        return (permissionSet & 0x00000004) > 0;
    }
    /** 
 Gets or sets permission for creating items in target folder or sub-folders.
*/
    public final void canCreateItems(boolean value)
    {
        if (value)
        {
            permissionSet |= 0x00000004;
        }
        else
        {
            permissionSet &= ~0x00000004;
        }
    }

    /** 
 Gets or sets permission for creating sub-folders under a folder.
*/
    public final boolean canCreateSubFolders()
    {
        return (permissionSet & 0x00000080) > 0;
    }
    /** 
 Gets or sets permission for creating sub-folders under a folder.
*/
    public final void canCreateSubFolders(boolean value)
    {
        if (value)
        {
            permissionSet |= 0x00000080;
        }
        else
        {
            permissionSet &= ~0x00000080;
        }
    }

    public final boolean isFolderOwner()
    {
        return (permissionSet & 0x00000200) > 0;
    }

    public final void setFolderOwner(boolean value)
    {
        if (value)
        {
            permissionSet |= 0x00000200;
        }
        else
        {
            permissionSet &= ~0x00000200;
        }
    }

    public final boolean isFolderVisible()
    {
        return (permissionSet & 0x00000001) > 0;
    }

    public final void setFolderVisible(boolean value)
    {
        if (value)
        {
            permissionSet |= 0x00000001;
        }
        else
        {
            permissionSet &= ~0x00000001;
        }
    }

    public final boolean isFolderContact()
    {
        return (permissionSet & 0x00000100) > 0;
    }

    public final void setFolderContact(boolean value)
    {
        if (value)
        {
            permissionSet |= 0x00000100;
        }
        else
        {
            permissionSet &= ~0x00000100;
        }
    }

    /** 
 Gets or sets the edit permission for the target folder or sub-folders
 regardless of ownership. 
 Type of returned value is integer.
*/
    public final int getEditItems()
    {
        return (permissionSet & 0x00000060) >> 5;
    }
    /** 
 Gets or sets the edit permission for the target folder or sub-folders
 regardless of ownership. 
 Type of returned value is integer.
*/
    public final void setEditItems(int value)
    {
        permissionSet &= ~0x00000060;
        permissionSet |= value << 5;
    }

    /** 
 Gets or sets the delete items permission for the target folder or sub-folders
 regardless of ownership.
 Type of returned value is integer.
*/
    public final int getDeleteItems()
    {
        return (permissionSet & 0x00000018) >> 3;
    }
    /** 
 Gets or sets the delete items permission for the target folder or sub-folders
 regardless of ownership.
 Type of returned value is integer.
*/
    public final void setDeleteItems(int value)
    {
        permissionSet &= ~0x00000018;
        permissionSet |= value << 3;
    }
}
