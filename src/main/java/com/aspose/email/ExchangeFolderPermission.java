/*
 * Adds two integer settings, a read-items value and a permission level, to a base permission built
 * for one user. Both start at 0 and are stored as set, with no range check.
 */
package com.aspose.email;

/**
 * A permission set on an Exchange folder.
 */
public class ExchangeFolderPermission extends ExchangeBasePermission {
    private int readItems;
    private int permissionLevel;

    public ExchangeFolderPermission(ExchangeFolderUserInfo userInfo) {
        super(userInfo);
    }

    public int getReadItems() {
        return readItems;
    }

    public void setReadItems(int value) {
        readItems = value;
    }

    public int getPermissionLevel() {
        return permissionLevel;
    }

    public void setPermissionLevel(int value) {
        permissionLevel = value;
    }
}
