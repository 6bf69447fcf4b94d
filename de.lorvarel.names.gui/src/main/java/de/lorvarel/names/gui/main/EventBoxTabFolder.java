/*
 * Tab folder with a single "Alerts" tab whose content is the event box composite; callers size and
 * update that box through getEventBoxComposite. It does not grab extra space from its parent's
 * grid.
 */
package de.lorvarel.names.gui.main;

import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.eventbox.EventBoxComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

public class EventBoxTabFolder extends Composite
{
    private final TabFolder tabFolder;
    private final EventBoxComposite eventBox;

    public EventBoxTabFolder(Composite parent, int height)
    {
        super(parent, SWT.NONE);
        setLayout(new GridLayout());
        setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
        ElementFactory.setGridLayoutMargin(this, 0, 0);

        tabFolder = createTabFolder(height);
        // The event box must be created with the tab folder as its parent, because SWT only
        // accepts a child of the folder as a TabItem's control.
        eventBox = new EventBoxComposite(tabFolder);
        createTableItem(tabFolder, "Alerts", eventBox);

        // Packing after the tab is added sizes the folder to its content.
        tabFolder.pack();
    }

    public EventBoxComposite getEventBoxComposite()
    {
        return eventBox;
    }

    private TabFolder createTabFolder(int height)
    {
        TabFolder tabFolder = new TabFolder(this, SWT.NONE);
        tabFolder.setLayout(new GridLayout());
        tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
        return tabFolder;
    }

    private TabItem createTableItem(TabFolder tabFolder, String title, Composite content)
    {
        TabItem tabItem = new TabItem(tabFolder, SWT.NONE);
        tabItem.setText(title);
        tabItem.setControl(content);
        return tabItem;
    }
}
