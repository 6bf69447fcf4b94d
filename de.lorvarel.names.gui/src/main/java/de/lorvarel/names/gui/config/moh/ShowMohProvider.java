/*
 * Supplies a new MohTableComposite, passing parent and style through, under the title "Music on
 * Hold Management".
 */
package de.lorvarel.names.gui.config.moh;

import de.lorvarel.names.gui.shellmanager.ContentProvider;

import org.eclipse.swt.widgets.Composite;

public class ShowMohProvider extends ContentProvider {
    @Override
    public Composite getContent(Composite parent, int style) {
        return new MohTableComposite(parent, style);
    }

    @Override
    public String getTitle() {
        return "Music on Hold Management";
    }
}
