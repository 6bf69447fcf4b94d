/*
 * Holds a fixed title, shell id and optional extra style bits for the shell manager, and builds no
 * content of its own.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.provider;

import de.lorvarel.names.gui.modules.deviceconfig.shellmanager.ContentProvider;

import org.eclipse.swt.widgets.Composite;

public class DefaultContentProvider extends ContentProvider {

    private String shellId;
    private String title;
    private Integer style;

    public DefaultContentProvider(String title, String shellId) {
        this.shellId = shellId;
        this.title = title;
    }

    /**
     * A null style here behaves like the two-argument constructor.
     */
    public DefaultContentProvider(String title, String shellId, Integer style) {
        this(title, shellId);
        this.style = style;
    }

    @Override
    public Composite getContent(Composite parent, int style) {
        return null;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * Extra bits are ORed onto the base style: if the superclass gives 0x10 and style is 0x20, the
     * result is 0x30. A null style returns the base unchanged.
     */
    @Override
    public int getStyle() {
        if (style != null) {
            return super.getStyle() | style;
        } else {
            return super.getStyle();
        }
    }

    @Override
    public String getShellId() {
        return shellId;
    }

}
