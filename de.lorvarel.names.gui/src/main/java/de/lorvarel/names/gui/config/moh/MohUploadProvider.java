/*
 * Supplies a new MohUploadComposite, passing parent and style through, under the title "Upload
 * Music on Hold".
 */
package de.lorvarel.names.gui.config.moh;

import de.lorvarel.names.gui.shellmanager.ContentProvider;

import org.eclipse.swt.widgets.Composite;

public class MohUploadProvider extends ContentProvider {
    @Override
    public Composite getContent(Composite parent, int style) {
        return new MohUploadComposite(parent, style);
    }

    @Override
    public String getTitle() {
        return "Upload Music on Hold";
    }
}
