package de.lorvarel.names.gui.users.tabfolder;

import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.users.grouptable.UserGroupViewer;
import de.lorvarel.names.gui.users.usertable.UserViewer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

/**
 * Composite that encapsulates the user management tab folder and the close button.
 */
public class UserManagementTabFolder extends Composite {

    /**
     * Initial height in pixels handed to both viewers.
     */
    private final int HEIGHT = 400;
    private final TabFolder tabFolder;
    private UserViewer userViewer;
    private UserGroupViewer userGroupViewer;

    public UserManagementTabFolder(Composite parent) {
        super(parent, SWT.NONE);

        setLayout(new GridLayout());
        GridData gridData = new GridData(SWT.FILL, SWT.TOP, true, true);
        // Outer height hint, 80 pixels above HEIGHT, which leaves space for the close button and
        // the spacer below the folder.
        gridData.heightHint = 480;
        setLayoutData(gridData);

        // The folder is created before the close button, so the grid lays it out above the button.
        tabFolder = createTabFolder(HEIGHT);
        tabFolder.pack();

        ElementFactory.createCloseButton(this);
        ElementFactory.insertVerticalSpacer(this, 20);
    }

    /*------------------------------------------------------------------------------------------------------------------
     | Private methods
     ------------------------------------------------------------------------------------------------------------------*/

    /**
     * Creates the tab folder that upholds the two viewers.
     *
     * @param height
     *         The initial height of the viewers
     * @return The tab folder
     */
    private TabFolder createTabFolder(int height) {
        // tab folder
        TabFolder tabFolder = new TabFolder(this, SWT.NONE);
        // viewers
        userViewer = new UserViewer(tabFolder, HEIGHT);
        // Both viewers take the folder as their parent, because a TabItem only accepts a control
        // from the folder's widget tree.
        userGroupViewer = new UserGroupViewer(tabFolder, HEIGHT);

        // create items
        createTableItem(tabFolder, TabFolderItem.Users, userViewer);
        // Tabs appear in call order: Users first, then User Groups.
        createTableItem(tabFolder, TabFolderItem.UserGroups, userGroupViewer);

        return tabFolder;
    }

    /**
     * Creates a new tab item with the given name and viewer.
     *
     * @param tabFolder
     *         The tab folder to add to
     * @param tabFolderItem
     *         The name of the item
     * @param content
     *         The content of that item
     */
    private void createTableItem(TabFolder tabFolder, TabFolderItem tabFolderItem, Composite content) {
        // create item
        TabItem tabItem = new TabItem(tabFolder, SWT.NONE);
        // The label comes from the enum's toString. The enum itself is stored as item data, so a
        // tab can be identified without comparing label text.
        tabItem.setText(tabFolderItem.toString());
        tabItem.setControl(content);
        // set data
        tabItem.setData(tabFolderItem);
    }

}
