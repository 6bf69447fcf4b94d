/*
 * Defines the user table columns, each with a fixed pixel width and flags for sorting, menu entry
 * and alignment; only Name sorts, gets a menu entry and aligns left.
 */
package de.lorvarel.names.gui.users.usertable;

import org.eclipse.swt.SWT;

public enum UserColumn {
    Status(32), Active(64), Name(250);

    private final int width;

    UserColumn(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }

    public boolean isSortable() {
        return this == Name;
    }

    public boolean isVisible() {
        return true;
    }

    public boolean hasMenuEntry() {
        return this != Status && this != Active;
    }

    public int getAlignment() {
        return this == Name ? SWT.LEFT : SWT.CENTER;
    }

    @Override
    public String toString() {
        String result = name();
        if (this == Status) {
            // Status shows only an icon, so its header is empty.
            result = "";
        }
        return result;
    }
}
