/*
 * Main tab folder with a "Targets" tab and a "Target Groups" tab, each holding a viewer built with
 * the given table height. Each tab item carries its TabFolderItem constant as data. Switching tabs
 * clears the selection of both viewers and refreshes their content.
 */
package de.lorvarel.names.gui.main;

import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.targets.grouptable.TargetGroupViewer;
import de.lorvarel.names.gui.targets.targettable.TargetViewer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

public class MainTabFolder extends Composite
{
    private final TabFolder tabFolder;
    private final TargetViewer targetViewer;
    private final TargetGroupViewer targetGroupViewer;

    public MainTabFolder(Composite parent, int height)
    {
        super(parent, SWT.NONE);
        setLayout(new GridLayout());
        setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, true));
        // The composite's height hint is 80 more than the viewers' height, so 450 becomes 530.
        ElementFactory.setGridDataHeight(this, height + 80);

        tabFolder = createTabFolder(height);
        // Both viewers are children of the tab folder, which SWT requires for them to become tab
        // item controls.
        targetViewer = new TargetViewer(tabFolder, height);
        targetGroupViewer = new TargetGroupViewer(tabFolder, height);

        createTableItem(tabFolder, TabFolderItem.Targets, targetViewer);
        createTableItem(tabFolder, TabFolderItem.TargetGroups, targetGroupViewer);

        tabFolder.addSelectionListener(new TabSelectionListener());

        tabFolder.pack();
    }

    private TabFolder createTabFolder(int height)
    {
        TabFolder tabFolder = new TabFolder(this, SWT.NONE);
        tabFolder.setLayout(new GridLayout());
        tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
        return tabFolder;
    }

    private TabItem createTableItem(TabFolder tabFolder, TabFolderItem tabFolderItem, Composite content)
    {
        TabItem tabItem = new TabItem(tabFolder, SWT.NONE);
        tabItem.setText(tabFolderItem.toString());
        tabItem.setControl(content);
        // The enum constant is stored on the item so code handling an item can tell which tab it
        // is without parsing the text.
        tabItem.setData(tabFolderItem);
        return tabItem;
    }

    private class TabSelectionListener extends SelectionAdapter
    {
        /**
         * Runs on every tab change and treats both viewers alike, whichever tab became selected.
         */
        public void widgetSelected(SelectionEvent event)
        {
            targetViewer.clearSelection();
            targetViewer.refreshContent();
            targetGroupViewer.clearSelection();
            targetGroupViewer.refreshContent();
        }
    }
}
