/*
 * Adds a read-items value and a permission level, both ints that start at 0, to the user-bound
 * permission from the base class.
 */
package com.aspose.email;

/**
 * A permission set on an Exchange calendar folder.
 */
public class ExchangeCalendarPermission extends ExchangeBasePermission {
    private int readItems;
    private int permissionLevel;

    /**
     * The user info is passed to the base class.
     */
    public ExchangeCalendarPermission(ExchangeFolderUserInfo userInfo) {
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
