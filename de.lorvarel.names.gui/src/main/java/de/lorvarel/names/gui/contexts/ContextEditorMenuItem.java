/*
 * Lists the context editor's menu entries. Each supplies its label, push style, icon, and a
 * selection listener that calls the matching createContext, deleteContext or renameContext method
 * on the EditContextComposite it is given.
 */
package de.lorvarel.names.gui.contexts;

import de.lorvarel.names.gui.GuiImage;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;

public enum ContextEditorMenuItem {
    CREATE("Create"), REMOVE("Remove"), RENAME("Rename");

    private final String text;

    private ContextEditorMenuItem(String text) {
        this.text = text;
    }

    /**
     * Each entry is a plain push item.
     */
    public int getStyle() {
        return SWT.PUSH;
    }

    public String getText() {
        return text;
    }

    /**
     * Maps each constant to its icon. RENAME uses the LOGS image. The default branch, which no
     * current constant reaches, would return null.
     */
    public Image getImage() {
        Image image = null;
        switch (this) {
        case CREATE:
            image = GuiImage.ITEMADD.getImage();
            break;
        case REMOVE:
            image = GuiImage.ITEMREMOVE.getImage();
            break;
        case RENAME:
            image = GuiImage.LOGS.getImage();
            break;
        default:
            break;
        }

        return image;
    }

    /**
     * Builds a new listener on each call, bound to the composite passed in, so the items must be
     * wired to the composite that owns the contexts.
     */
    public SelectionListener getSelectionListener(final EditContextComposite editContextComposite) {
        SelectionListener listener = null;
        switch (this) {
        case CREATE:
            listener = new SelectionAdapter() {
                @Override
                public void widgetSelected(SelectionEvent event) {
                    editContextComposite.createContext();
                }
            };
            break;
        case REMOVE:
            listener = new SelectionAdapter() {
                @Override
                public void widgetSelected(SelectionEvent event) {
                    editContextComposite.deleteContext();
                }
            };
            break;
        case RENAME:
            listener = new SelectionAdapter() {
                @Override
                public void widgetSelected(SelectionEvent event) {
                    editContextComposite.renameContext();
                }
            };
            break;
        default:
            break;
        }
        return listener;
    }
}
