package de.lorvarel.names.gui.users.tabfolder;

/**
 * All items of the user management.
 */
public enum TabFolderItem {
    Users,
    UserGroups;

    @Override
    public String toString() {
        // The tab label; UserGroups is shown with a space as "User Groups".
        return this == Users ? "Users" : "User Groups";
    }

}
