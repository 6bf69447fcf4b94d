package de.lorvarel.names.gui.targets.targettable;

import org.eclipse.swt.SWT;

/**
 * Constants used to identify and parameterize available columns of the target table viewer
 *
 */
public enum TargetColumn {
    /**
     * Widths are in pixels. The declaration order is the enum ordinal order that values() returns.
     */
    Status(32), //
    Name(250), //
    Address(300), //
    Backplane(180), //
    Location(200), //
    SSLContext(200);

    private final int width;

    private TargetColumn(int width) {
        this.width = width;
    }

    /**
     *
     * @return The width of the column in pixels
     */
    public int getWidth() {
        return this.width;
    }

    /**
     *
     * @return True, if the user can sort the table by this column (Definition via the context menu)
     */
    public boolean isSortable() {
        // Status is the only column that cannot be sorted. The comparator compares nothing for it,
        // so every pair counts as equal.
        return (this != TargetColumn.Status);
    }

    /**
     *
     * @return True, if this column is default, i.e. not disabled, visible in the GUI
     */
    public boolean isVisible() {
        // Location and SSLContext start hidden. All other columns are shown by default.
        return ((this != TargetColumn.Location) && (this != TargetColumn.SSLContext));
    }

    /**
     *
     * @return True, if there is a menu entry for this column in the context menu of the table
     */
    public boolean hasMenuEntry() {
        return (this != TargetColumn.Status);
    }

    public int getAlignment() {
        // Only Name is left aligned. Every other column is centered.
        return (this == TargetColumn.Name) ? SWT.LEFT : SWT.CENTER;
    }

    @Override
    public String toString() {
        String result = name();

        // Status gets an empty header and SSLContext gets a spaced label. Every other header is
        // the constant name, so renaming a constant changes its header text.
        switch (this) {
            case SSLContext:
                result = "SSL Context";
                break;
            case Status:
                result = "";
                break;
            default:
                result = name();
                break;
        }

        return result;
    }

}
