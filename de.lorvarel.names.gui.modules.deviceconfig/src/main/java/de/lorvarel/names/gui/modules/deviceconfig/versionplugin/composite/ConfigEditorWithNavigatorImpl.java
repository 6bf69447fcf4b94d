/*
 * Builds a configuration editor from a navigation tree and two tab folders, laid out side by side
 * in a horizontal sash; the right folder is hidden until a split view is opened. A single click on
 * a tree node loads that node's content into the active tab. A double click puts the old content
 * back and opens the node in a new tab instead. Tabs can be reordered by dragging within a folder,
 * or moved by dragging to the other folder. Dragging far enough right opens the split view. The
 * fields activeTabItem, srcItem, dragStartX and the last* fields carry state between these
 * handlers. getComposite must run before refreshEditorForEditState, which delegates to the
 * composite it created.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite;

import de.lorvarel.names.api.client.deviceconfig.ConfigurationHolder;
import de.lorvarel.names.api.core.AsyncResponse;
import de.lorvarel.names.devconf.tools.Refreshable;
import de.lorvarel.names.dom.deviceconfig.Configuration;
import de.lorvarel.names.gui.modules.deviceconfig.ConfigEditorWithNavigator;
import de.lorvarel.names.gui.modules.deviceconfig.DialogFactory;
import de.lorvarel.names.gui.modules.deviceconfig.ElementFactory;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.ConfigurationContext;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.routing.CallRoutingComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.ConfigTreeDataModel;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.ConfigTreeModelElement;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.NotInModelException;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.provider.NavigatorContentProvider;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.provider.NavigatorLabelProvider;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.rap.rwt.dnd.ClientFileTransfer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabFolder2Adapter;
import org.eclipse.swt.custom.CTabFolder2Listener;
import org.eclipse.swt.custom.CTabFolderEvent;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DragSource;
import org.eclipse.swt.dnd.DragSourceAdapter;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.DropTarget;
import org.eclipse.swt.dnd.DropTargetAdapter;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.internal.widgets.IItemHolderAdapter;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.TreeItem;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConfigEditorWithNavigatorImpl implements ConfigEditorWithNavigator
{
    private static final Logger LOGGER = LoggerFactory.getLogger(ConfigEditorWithNavigatorImpl.class);
    
    /**
     * internal composite with implemented functions
     * 
     *
     */
    private class ConfigEditorWithNavigatorComposite extends Composite implements Refreshable
    {
        /**
         * Built once from the holder in the constructor and passed to every getComposite call that
         * produces tab content.
         */
        private final ConfigurationContext configurationContext;
        
        private final CTabFolder tabFolderLeft;
        private final CTabFolder tabFolderRight;
        private final TreeViewer treeViewer;
        private final SashForm sashForm;
        
        /**
         * Tab last highlighted by activate; it is only replaced while the right folder has tabs,
         * and it may refer to a disposed tab, hence the isDisposed checks wherever it is read.
         */
        private CTabItem activeTabItem;
        
        /**
         * Title of the tab whose content was replaced by the latest single-click selection; a
         * following double click restores it.
         */
        private String lastContent;
        /**
         * Model element that the replaced tab held before the latest single-click selection.
         */
        private Object lastData;
        /**
         * Control that the latest single-click selection took out of its tab; it is kept until the
         * double click restores it or the next selection change disposes it.
         */
        private Composite lastContentComposite;
        /**
         * True when the latest selection change only switched to an already open tab, so the
         * double click that follows is ignored.
         */
        private boolean isLastReactivated;
        
        /**
         * Tab under the pointer when the drag started, in display coordinates for dragStartX; both
         * are read by dragFinished and the move helpers.
         */
        private CTabItem srcItem;
        private int dragStartX;

        /**
         * True only while openSplittedEditorTabWithSrcItem disposes the source tab, so any
         * activate call made during that disposal skips the highlight step.
         */
        private boolean isItemDisposed;
        
        ConfigEditorWithNavigatorComposite(final Composite parent, final int style, ConfigurationHolder holder)
        {
            super(parent, SWT.NONE);

            // The configuration and holder go into the session singleton before any tree or tab
            // exists; refreshEditorForEditState later reads the holder back from there.
            var configuration = new ConfigurationContext(holder);
            configurationContext = configuration;
            ConfigSessionSingleton.getInstance().setConfiguration(configurationContext.getConfiguration());
            ConfigSessionSingleton.getInstance().setHolder(holder);
            
            this.setLayout(new GridLayout());
            
            // The same GridData instance is also set on the sash form below.
            var gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
            gridData.heightHint = 800;
            gridData.widthHint = 1600;
            this.setLayoutData(gridData);
            
            sashForm = new SashForm(this, SWT.HORIZONTAL);
            sashForm.setLayout(new GridLayout(5, true));
            sashForm.setLayoutData(gridData);
                   
            // The sash children are created in the order tree, left folder, right folder, which is
            // the order of every weights array passed to setWeights.
            treeViewer = createNavigationTree(sashForm);
            // Must follow the assignment of treeViewer, because the menu is attached to the
            // viewer's control.
            createTreeContextMenu(this);
            
            tabFolderLeft = createTabFolder(sashForm);
            tabFolderLeft.addSelectionListener(new TabSelectionListener());
            tabFolderLeft.addCTabFolder2Listener(getTabFolderListenerLeft());
            
            // The left folder starts with one empty, untitled tab, so the first tree selection
            // finds a selected tab whose content it can replace.
            CTabItem createdTabItem = createTabItem(tabFolderLeft, "", ElementFactory.createContentComposite(tabFolderLeft, 2));
            tabFolderLeft.setSelection(createdTabItem);
            tabFolderLeft.pack();
            
            tabFolderRight = createTabFolder(sashForm);
            tabFolderRight.addSelectionListener(new TabSelectionListener());
            tabFolderRight.addCTabFolder2Listener(getTabFolderListenerRight());
            tabFolderRight.pack();
            
            // Each folder is a drag source that knows the other folder as the alternative target,
            // and also a drop target so that it accepts the drag.
            initDragSource(tabFolderLeft, tabFolderRight);
            initDropTarget(tabFolderLeft);
            initDragSource(tabFolderRight, tabFolderLeft);
            initDropTarget(tabFolderRight);
            
            // Tree 16, left folder 84, right folder 0: the right folder is hidden. The same triple
            // is restored whenever the right folder becomes empty.
            sashForm.setWeights(new int[] { 16, 84, 0 });
             
            this.pack();
        }
        
        /**
         * creates CTABFolder with MouseAdapter for activating the clicked TabItem, works for the CTabFolders on the left
         * and right
         * @param pParent parent composite on which folder will be created
         * @return created Tabfolder
         */
        
        private CTabFolder createTabFolder(Composite pParent)
        {
            // SWT.CLOSE gives each tab a close button; closing is vetoed or followed up by the
            // CTabFolder2 listeners added in the constructor.
            var tabFolder = new CTabFolder(pParent, SWT.BORDER | SWT.MULTI | SWT.CLOSE);
            tabFolder.setLayout(new GridLayout());
            tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 4, 1));
            
            tabFolder.addMouseListener(new MouseAdapter()
             {
                 public void mouseDown(MouseEvent e)
                 {
                     // With no tabs on the right, clicks are left to the selection listener,
                     // because highlighting is only needed in split view.
                     if (tabFolderRight.getItemCount() == 0)
                     {
                         return;
                     }
                     
                     // get the selected item
                     var p = new Point(e.x, e.y);
                     // Null when the click falls on the header area outside any tab.
                     CTabItem itemLeft = tabFolder.getItem(p);
                     
                     // tab was selected
                     if (itemLeft != null)
                     {
                         activate(itemLeft);
                     }
                 }
             });
            
            return tabFolder;
        }
        
        /**
         * special initialization method for dragSource for CTabfolder, because tabfolders
         * can be swaped from left to right or vice versa with drag and drop
         * 
         * @param pCTabFolder CTabFolder, from which tab was dragged
         * @param otherCTabFolder other CTabFolder
         */
        public void initDragSource(final CTabFolder pCTabFolder, final CTabFolder otherCTabFolder)
        {
            // Both drag source and drop target use the same ClientFileTransfer type; a drop is
            // only accepted when the types match.
            ClientFileTransfer instance = ClientFileTransfer.getInstance();
            var types = new Transfer[] { instance };
            var dragSource = new DragSource(pCTabFolder, DND.DROP_MOVE | DND.DROP_COPY);
            dragSource.setTransfer(types);
            dragSource.addDragListener(new DragSourceAdapter()
             {
                 public void dragStart(DragSourceEvent e)
                 {
                     var p = new Point(e.x, e.y);
                     // Stored in display coordinates, so that it can later be compared with the
                     // drop point whichever folder it was measured in.
                     dragStartX = pCTabFolder.toDisplay(p).x;
                     srcItem = pCTabFolder.getItem(p);    
                 }
                 
                 public void dragFinished(DragSourceEvent e)
                 {
                     CTabFolder destCTabfolder = pCTabFolder;
                     var dropCoordinates = new Point(e.x, e.y);
                     // The drop point is read relative to the source folder; if it lies on one of
                     // that folder's own tabs, the drag is a reorder.
                     CTabItem destItem = pCTabFolder.getItem(dropCoordinates);
                     
                     if(destItem == null)
                     {
                         CTabFolder otherFolder = otherCTabFolder;
                         // The point is converted through display coordinates into the other
                         // folder's frame, to test whether it lies on one of that folder's tabs.
                         Point p2dGlobal = destCTabfolder.toDisplay(dropCoordinates);
                         Point p2d = otherFolder.toControl(p2dGlobal);
                         CTabItem destItemOtherFolder = otherFolder.getItem(p2d);
                         
                         if (destItemOtherFolder != null)
                         {
                             // Dropped on a tab of the other folder: the dragged tab moves there
                             // and is appended at the end.
                             dragItemInterFolders(destCTabfolder, otherFolder, destItemOtherFolder); 
                         }
                         else
                         {
                             // Dropped on no tab at all, the horizontal distance decides. Example:
                             // drag starts at display x 300 and ends at 360, so 60 > 50 and the
                             // tab moves right from the left folder. Distances of 50 pixels or
                             // less do nothing. Moving right also requires more than one left tab,
                             // so the left folder is never emptied this way.
                             if(p2dGlobal.x - dragStartX > 50 && pCTabFolder == tabFolderLeft)
                             {
                                 if (tabFolderLeft.getItems().length > 1)
                                 {
                                     if (tabFolderRight.getItems().length == 0)
                                     {
                                         // The first tab moved right opens the split view.
                                         openSplittedEditorTabWithSrcItem();
                                     }
                                     else
                                     {
                                         // The split view is already open, so the tab is appended
                                         // to the right folder.
                                         dragItemInterFolders(destCTabfolder, otherFolder, destItemOtherFolder);
                                     }
                                 }
                             }
                             else if(p2dGlobal.x - dragStartX < -50 && pCTabFolder == tabFolderRight)
                             {
                                 if (tabFolderRight.getItems().length > 0)
                                 {
                                     dragItemInterFolders(destCTabfolder, otherFolder, destItemOtherFolder);
                                 }
                             }
                         }    
                     }
                     else
                     {
                         dragItemIntraFolder(destCTabfolder, destItem);
                         
                     }
                 }
             });
        }
        
        /*
         * method for dragging items from one tab folder to the other
         */
        private void dragItemInterFolders(CTabFolder pSrcFolder, CTabFolder pDestFolder, CTabItem destItem)
        {
            // The destination gets a new tab with freshly built content before the source is
            // removed; the source tab and its control are then disposed separately.
            CTabItem createdTabItem = createTabItemInFolder(pDestFolder, srcItem);
            // Detects whether this move empties the right folder. Example: the right folder holds
            // only srcItem, so the count is 1 before disposal and 0 after, and the right pane is
            // hidden.
            boolean isLastItemInRightFolder = tabFolderRight.getItemCount() == 1;
            Control srcControl = srcItem.getControl();
            srcItem.dispose();  
            srcControl.dispose();
            boolean isLastItemInRightFolderDeleted = isLastItemInRightFolder && tabFolderRight.getItemCount() == 0; 
            if (isLastItemInRightFolderDeleted)
            {
                sashForm.setWeights(new int[]
                { 16, 84, 0 });
                sashForm.update();
            }
            
            // The left folder is empty when its last tab has just moved right; all right tabs then
            // come back to the left, the new tab among them.
            if (tabFolderLeft.getItemCount() == 0)
            {
                moveAllTabsFromRightToLeftFolder();
                // The tab created above was moved on as the last of the right tabs.
                pDestFolder = tabFolderLeft;
                createdTabItem = tabFolderLeft.getItem(tabFolderLeft.getItemCount() - 1);
            }
            
            // pDestFolder and createdTabItem now name the folder and tab where the moved content
            // ends up.
            pDestFolder.setSelection(createdTabItem); 
            activate(createdTabItem);
            
            pDestFolder.update();
            pSrcFolder.update();
        }
        
        private CTabItem createTabItemInFolder(CTabFolder pDestFolder, CTabItem pItem)
        {
            // A tab without a model element, or whose element is not in the model, gets an empty
            // composite; the title and element are copied either way.
            Composite composite;
            var treeModelElement = (ConfigTreeModelElement)pItem.getData();
            try
            {
                composite = treeModelElement == null ? new Composite(pDestFolder, SWT.NONE)
                                                     : treeModelElement.getConfigTreeElement()
                                            .getComposite(this, configurationContext, pDestFolder, SWT.NONE);
            }
            catch (NotInModelException e)
            {
                LOGGER.debug("Exception while trying to create new tab", e);
                composite = new Composite(pDestFolder, SWT.NONE);
            }

            CTabItem createdTabItem = createTabItem(pDestFolder, pItem.getText(), composite);
            createdTabItem.setData(treeModelElement);
            return createdTabItem;
        }
        
        /*
         * method which moves all tabs in the right folder to the left folder, 
         * deletes all CTabItems from the right folder and closes the right folder
         */
        private void moveAllTabsFromRightToLeftFolder()
        {
            // Each right tab is recreated, in order, at the end of the left folder, and then
            // disposed together with its control.
            CTabItem[] rightItems = tabFolderRight.getItems();
            ConfigTreeModelElement activeTreeModelElement = null;
            
            // The active tab's element is read before the right tabs are disposed, because the
            // active tab may be one of them.
            if (activeTabItem != null && !activeTabItem.isDisposed())
            {
                activeTreeModelElement = (ConfigTreeModelElement) activeTabItem.getData();
            }
            
            for (CTabItem rightTabItem : rightItems)
            {
                Composite composite;
                var treeModelElement = (ConfigTreeModelElement) rightTabItem.getData();
                
                try
                {
                    composite = treeModelElement == null ? new Composite(tabFolderLeft, SWT.NONE)
                                                         : treeModelElement.getConfigTreeElement()
                                                .getComposite(this, configurationContext, tabFolderLeft, SWT.NONE);
                }
                catch (NotInModelException e)
                {
                    LOGGER.debug("Exception while trying to create new tab", e);
                    composite = new Composite(tabFolderLeft, SWT.NONE);
                }
                CTabItem createdTabItem = createTabItem(tabFolderLeft, rightTabItem.getText(), composite);
                createdTabItem.setData(treeModelElement);
                
                Control rightControl = rightTabItem.getControl();
                rightTabItem.dispose();
                rightControl.dispose();
            }
            
            // Hides the now empty right folder.
            sashForm.setWeights(new int[]
               { 16, 84, 0 });
            
            CTabItem[] leftItems = tabFolderLeft.getItems();
            
            for (CTabItem cTabItem : leftItems)
            {
                // Reselects the left tab whose element shares the config tree element (by
                // identity) of the tab that was active before the move.
                if (activeTreeModelElement != null
                    && cTabItem.getData() != null
                    && ((ConfigTreeModelElement) cTabItem.getData()).getConfigTreeElement() == activeTreeModelElement.getConfigTreeElement())
                {
                    tabFolderLeft.setSelection(cTabItem);
                    break;
                }
            }
            
            sashForm.update();
        }
        
        /*
         * moves the dragged item to the position of the target item within the same folder
         */
        private void dragItemIntraFolder(CTabFolder pCTabFolder, CTabItem destItem)
        {    
            // Reorders the tabs by building the new order in a list: every tab except srcItem,
            // with srcItem inserted at the drop index. Example: tabs A,B,C,D, with A dropped on C:
            // destIndex 2, list B,C,D, insert at 2 gives B,C,A,D. Dropping D on D gives destIndex
            // 3 > 2, so D is appended and the order stays the same.
            int destIndex = pCTabFolder.indexOf(destItem);
            
            List<CTabItem> list = new ArrayList<>(); 
            CTabItem[] items = pCTabFolder.getItems();   
            for (int i = 0; i < items.length; i++)
            {
                CTabItem tmpItem = pCTabFolder.getItem(i);
                if(tmpItem != srcItem)
                {
                    list.add(tmpItem);
                }
            }
            
            if (destIndex > list.size() - 1)
            {
                list.add(srcItem);
            }
            else
            {
                list.add(destIndex, srcItem);
            }
            
            // The folder's item list is rewritten through the RWT internal item holder adapter:
            // every tab is removed, then re-added in list order.
            IItemHolderAdapter<CTabItem> adapter = (IItemHolderAdapter<CTabItem>) pCTabFolder.getAdapter(IItemHolderAdapter.class);
            for (CTabItem tmpItem : list)
            {
                adapter.remove(tmpItem);
            }
            
            for (CTabItem tmpItem : list)
            {
                adapter.add(tmpItem);
            }
            
            // The moved tab becomes selected and highlighted and is synced with the tree.
            pCTabFolder.setSelection(srcItem); 
            activate(srcItem);
            pCTabFolder.update();
        }
        
        /**
         * initialization of dropTarget, completely generic
         * 
         * @param pTabFolder can be CTabFolder or Tree / TreeViewer
         */
        public void initDropTarget(Control pTabFolder)
        {
            // The drop listener is the empty default adapter; it only lets the control accept the
            // drag, and the move itself happens in the source's dragFinished.
            ClientFileTransfer instance = ClientFileTransfer.getInstance();
            var types = new Transfer[] { instance };
            var dropTarget = new DropTarget(pTabFolder, DND.DROP_MOVE | DND.DROP_COPY);
            dropTarget.setTransfer(types);
            
            dropTarget.addDropListener(new DropTargetAdapter());
        }
        
        
        /**
         * New tabs are appended at the end of the folder.
         */
        private CTabItem createTabItem(CTabFolder tabFolder, String tabItemText, Composite content)
        {
            var tabItem = new CTabItem(tabFolder, SWT.NONE);
            
            tabItem.setText(tabItemText);
            tabItem.setControl(content);
            
            return tabItem;
        }
        
        /*
         * activation of a CtabItem if it is clicked
         */
        private class TabSelectionListener extends SelectionAdapter
        {
            @Override
            public void widgetSelected(SelectionEvent event)
            {
                // event.item is the newly selected tab; activate highlights it and selects its
                // element in the tree.
                var selectedTabItem = (CTabItem) event.item;
                activate(selectedTabItem);
            }
        }
        
        /*
         * creation of Navigator Tree
         */

        private TreeViewer createNavigationTree(Composite parent)
        {
            // Both tree listeners route to selectionChangedOrDoubleClick, passing exactly one
            // non-null event, and that event marks which kind of event it was.
            GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
            var treeViewer = new TreeViewer(parent);
            
            treeViewer.getTree().setLayout(new GridLayout());
            treeViewer.getTree().setLayoutData(gridData);
            
            treeViewer.setContentProvider(new NavigatorContentProvider());
            treeViewer.setLabelProvider(new NavigatorLabelProvider());
            
            treeViewer.setInput(new ConfigTreeDataModel());
            
            treeViewer.addDoubleClickListener(new IDoubleClickListener()
            {
                public void doubleClick(DoubleClickEvent event)
                {
                    selectionChangedOrDoubleClick(null, event);
                }
            });
            treeViewer.addSelectionChangedListener(new ISelectionChangedListener()
            {
                public void selectionChanged(SelectionChangedEvent pEvent)
                {
                    selectionChangedOrDoubleClick(pEvent, null);
                }
            });
            return treeViewer;      
        }
        
        /*
         * creates context menu for TreeViewer
         */
        private void createTreeContextMenu(ConfigEditorWithNavigatorComposite configEditorWithNavigatorComposite)
        {
            // setRemoveAllWhenShown empties the menu before each showing, so the listener adds one
            // Show Help action per opening, and only while a node is selected; with no selection
            // the menu stays empty.
            MenuManager menuMgr = new MenuManager();
            Menu menu = menuMgr.createContextMenu(treeViewer.getControl());
            menuMgr.addMenuListener(new IMenuListener()
            {
                public void menuAboutToShow(IMenuManager manager)
                {
                    if (treeViewer.getSelection().isEmpty())
                    {
                        return;
                    }
                    var selection = (TreeSelection)treeViewer.getSelection();
                    
                    manager.add(new Action("Show Help")
                    {
                        @Override
                        public void run()
                        {
                            // The dialog is given the whole editor composite and the current tree
                            // selection.
                            new HelpDialog(configEditorWithNavigatorComposite, selection);
                        }
                    });
                }
            });
            menuMgr.setRemoveAllWhenShown(true);
            treeViewer.getControl().setMenu(menu);
        }
        
        /**
         * method activates one selected CTab in left or right tabFolder
         * 
         * @param tabItem tabItem which newly was marked or was created
         */
        private void activate(CTabItem tabItem)
        {
            // Works in two parts. In split view it first highlights the tab: it removes the
            // previous highlight, then sets a 1 pixel margin and a blue background. In every case
            // it then selects the tab's element in the tree.
            if(tabItem == null)
            {
                return;
            }
            // Skipped while isItemDisposed is set during openSplittedEditorTabWithSrcItem, and
            // whenever the right folder is empty.
            if (tabFolderRight.getItemCount() != 0 && !isItemDisposed)
            {
                Composite controlComposite = (Composite) tabItem.getControl();
                deactivate(activeTabItem);
                activeTabItem = tabItem;
                GuiUtils.setMargin(controlComposite, 1);
                controlComposite.setBackground(DialogFactory.COLOR_BLUE);
                controlComposite.layout();
                controlComposite.update();
                
            }
            if (tabItem != null && tabItem.getData() != null)
            {
                var selectedTreeModelElement = (ConfigTreeModelElement) tabItem.getData();
                
                // Searches the top-level items and their descendants for the item whose data is
                // this tab's element.
                TreeItem[] items = treeViewer.getTree().getItems();
                
                TreeItem findTreeItem = null;
                for (int i = 0; i < items.length; i++)
                {
                    findTreeItem = findTreeItem(items[i], selectedTreeModelElement);
                    
                    if (findTreeItem != null)
                    {
                        break;
                    }
                }
                
                if (findTreeItem != null)
                {
                    // Selection goes through the SWT tree rather than the viewer, and programmatic
                    // SWT selection sends no selection event, so this does not trigger
                    // selectionChangedOrDoubleClick again.
                    treeViewer.getTree().deselectAll();
                    treeViewer.getTree().select(findTreeItem);
                }
            }
        }

        /**
         * searches recursively for the tree item holding the given model element
         * 
         * @param treeItem tree item to start the search at
         * @param selectedTreeModelElement model element to look for
         * @return found tree item, null if not found
         */
        private TreeItem findTreeItem(TreeItem treeItem, ConfigTreeModelElement selectedTreeModelElement)
        {
            // Depth-first search that compares item data by identity with the element.
            if (treeItem.getData() == selectedTreeModelElement)
            {
                return treeItem;
            }
            
            TreeItem[] items = treeItem.getItems();
            
            for (int i = 0; i < items.length; i++)
            {
                TreeItem findTreeItem = findTreeItem(items[i], selectedTreeModelElement);
                
                if (findTreeItem != null)
                {
                    return findTreeItem;
                }
            }
            
            return null;
        }

        /**
         *  deactivates the actual active tabItem
         *  
         * @param pActiveTabItem TabItem which was active until now
         *                           
         */
        private void deactivate(CTabItem pActiveTabItem)
        {
            // Only ever called with activeTabItem itself, so the checks on the field also guard
            // the parameter; setting the margin back to 0 removes the highlight.
            if (activeTabItem != null && !activeTabItem.isDisposed())
            {
                Composite controlComposite = (Composite) pActiveTabItem.getControl();
                GuiUtils.setMargin(controlComposite, 0);
                controlComposite.layout();
                controlComposite.update();
            }
        }
        
        /*
         * opens the right folder and moves the dragged item into it
         */
        private void openSplittedEditorTabWithSrcItem()
        {
            // The copy is created in the right folder before the source tab is disposed, and the
            // flag blocks highlighting while the disposal runs.
            CTabItem createdSrcTabItemInFolder = createTabItemInFolder(tabFolderRight, srcItem);
            isItemDisposed = true;
            Control srcControl = srcItem.getControl();
            srcItem.dispose();
            srcControl.dispose();
            isItemDisposed = false;
            // Opens the split view with the left and right folders at equal width.
            sashForm.setWeights(new int[]
            { 16, 42, 42 });
            tabFolderRight.setSelection(createdSrcTabItemInFolder);
            activate(createdSrcTabItemInFolder);
            sashForm.update();
        }
        
        /**
         * method called if event is a selectionChanged or doubleClick event in the TreeItem 
         * if selection changed, content of actual active tab will be switched
         * if double click, new tab in a folder will opened 
         * 
         */
        protected void selectionChangedOrDoubleClick(SelectionChangedEvent pEvent, DoubleClickEvent pEventDouble)
        {
            // A single click runs the first branch, and the double click that follows runs the
            // second.
            TreeSelection selection = null;
            boolean isSelectionChanged = pEvent != null;
            
            if (isSelectionChanged)
            {
                selection = (TreeSelection) pEvent.getSelection();
            }
            else
            {
                selection = (TreeSelection) pEventDouble.getSelection();
            }
            
            // A selection change first looks, left folder first, for an open tab already showing
            // this element; if it finds one, it only switches to that tab.
            if (isSelectionChanged)
            {
                var treeModelElement = (ConfigTreeModelElement) selection.getFirstElement();
                
                boolean isReactivated = reactivateTabItemInFolder(treeModelElement, tabFolderLeft);
                if (isReactivated)
                {
                    isLastReactivated = isReactivated;
                    return;
                }
                isReactivated = reactivateTabItemInFolder(treeModelElement, tabFolderRight);
                if (isReactivated)
                {
                    isLastReactivated = isReactivated;
                    return;
                }
                // No open tab shows the element, so a following double click should go ahead.
                isLastReactivated = false;
            }
            
            if (isSelectionChanged)
            {
                var treeModelElement = (ConfigTreeModelElement) selection.getFirstElement();
                
                // An empty selection has no first element, so nothing is loaded.
                if (treeModelElement == null)
                {
                    return;
                }
                
                // The target tab is the left folder's selected tab, or in split view the
                // highlighted tab in either folder.
                CTabItem selectedTabItem = tabFolderLeft.getSelection();
                if (tabFolderRight.getItemCount() != 0 && activeTabItem != null && !activeTabItem.isDisposed())
                {
                    selectedTabItem = activeTabItem;
                }
                
                lastContent = selectedTabItem.getText();

                // The composite kept from the previous replacement is disposed now, unless an open
                // tab still shows it because a double click restored it.
                if (lastContentComposite != null)
                {
                    boolean isCompositeContainedInOpenTabs = isCompositeContainedInOpenTabs(lastContentComposite);
                    if (!isCompositeContainedInOpenTabs && !lastContentComposite.isDisposed())
                    {
                        lastContentComposite.dispose();
                    }
                }
                // Remembers what is about to be replaced, so that a double click can put it back.
                lastContentComposite = (Composite) selectedTabItem.getControl();
                lastData = selectedTabItem.getData();
                
                try
                {
                    // The new content is built in the tab's own folder. If the element is not in
                    // the model, the tab keeps its old content, even though the last* fields
                    // already refer to it.
                    Composite composite = treeModelElement.getConfigTreeElement()
                                                          .getComposite(this, configurationContext, selectedTabItem.getParent(), SWT.NONE);
                    selectedTabItem.setControl(composite);
                    selectedTabItem.setData(treeModelElement);
                    selectedTabItem.setText(treeModelElement.getName());
                }
                catch (NotInModelException e)
                {
                    LOGGER.debug("Exception trying to load new tab content", e);
                }
            }
            else
            {
                // The first click of this double click only switched to an open tab, so no new tab
                // is opened; the flag is cleared for the next time.
                if (isLastReactivated)
                {
                    isLastReactivated = false;
                    return;
                }
                
                // Example: the tab titled A showed element A, and the first click replaced it with
                // B. The double click now restores title A, its control and its data, then opens B
                // in a new tab at the end of the same folder.
                CTabItem previousSelectedTabItem = tabFolderLeft.getSelection();
                
                if (tabFolderRight.getItemCount() != 0 && activeTabItem != null && !activeTabItem.isDisposed())
                {
                    previousSelectedTabItem = activeTabItem;
                }
                
                CTabFolder selectedfolder = previousSelectedTabItem.getParent();
                previousSelectedTabItem.setText(lastContent);
                Composite replacedComposite = (Composite) previousSelectedTabItem.getControl();
                previousSelectedTabItem.setControl(lastContentComposite);
                previousSelectedTabItem.setData(lastData);
                // The composite showing B from the first click is disposed unless another open tab
                // still uses it.
                if (!isCompositeContainedInOpenTabs(replacedComposite))
                {
                    replacedComposite.dispose();
                }
                
                var treeModelElement = (ConfigTreeModelElement) selection.getFirstElement();
                
                try
                {
                    // A separate composite is built for the new tab, since the one built by the
                    // first click was just removed.
                    Composite composite = treeModelElement.getConfigTreeElement()
                                                          .getComposite(this, configurationContext, previousSelectedTabItem.getParent(), SWT.NONE);
                    CTabItem createdTabItem = createTabItem(selectedfolder, treeModelElement.getName(), composite);
                    createdTabItem.setData(treeModelElement);
                    
                    selectedfolder.setSelection(createdTabItem);
                    
                    activate(createdTabItem);
                }
                catch (NotInModelException e)
                {
                    LOGGER.debug("Exception trying to open tab", e);
                }
            }
            
        }

        /** 
        *   checks if a composite of an actual tab is contained in one of the tabfolders
        *   
        * @param pComposite composite to be checked
        * @return true if contained, false if not
        */
        private boolean isCompositeContainedInOpenTabs(Composite pComposite)
        {
            // Compares controls by identity across the left and then the right folder.
            CTabItem[] items = tabFolderLeft.getItems();
            
            for (CTabItem cTabItem : items)
            {
                if (pComposite == cTabItem.getControl())
                {
                    return true;
                }
            }
            
            items = tabFolderRight.getItems();
            
            for (CTabItem cTabItem : items)
            {
                if (pComposite == cTabItem.getControl())
                {
                    return true;
                }
            }
            
            return false;
        }   

        /**
         * method will reactivate the first CTabItem it finds which belongs to  ConfigTreeModelElement
         * 
         * @param selectedTreeModelElement treeModelElement in the whole Tree, which was last selected
         * @param pTabFolder tabFolder on which we want to search
         * @return true if a tabItem was reactivated, false if not
         */
        private boolean reactivateTabItemInFolder(ConfigTreeModelElement selectedTreeModelElement, CTabFolder pTabFolder)
        {
            // Returns on the first tab whose data is the same object as the element, after
            // selecting and activating it.
            CTabItem[] items = pTabFolder.getItems();
            
            for (CTabItem cTabItem : items)
            {
                Object dataInTabItem = cTabItem.getData();
                
                if (dataInTabItem == selectedTreeModelElement)
                {
                    pTabFolder.setSelection(cTabItem);
                    activate(cTabItem);
                    return true;
                }
            }
            return false;
        }
        
        /**
         * creates listener which will react on fired events of CTabFolder on left side
         * if the last item will be closed, moves all tabs from the right folder or prevents closing
         */
        private CTabFolder2Listener getTabFolderListenerLeft()
        {
            return new CTabFolder2Adapter()
            {
                @Override
                public void close(CTabFolderEvent event)
                {
                    // The close event fires before the tab is removed, so a count of 1 means the
                    // last left tab is closing. Right tabs are moved over first if there are any;
                    // otherwise doit = false vetoes the close, so closing never empties the left
                    // folder.
                    if (tabFolderLeft.getItemCount() == 1)
                    {
                        if (tabFolderRight.getItemCount() > 0)
                        {
                            moveAllTabsFromRightToLeftFolder();
                        }
                        else
                        {
                            event.doit = false;
                        }
                    }
                }
            };
        }
        
        /**
         * creates listener which will react on fired events of CTabFolder on right side
         * if the last tab was closed it hides the right folder and activates the selected tab of the left tabFolder
         */
        private CTabFolder2Listener getTabFolderListenerRight()
        {
            return new CTabFolder2Adapter()
            {
                @Override
                public void close(CTabFolderEvent event)
                {
                    // Closing the last right tab hides the right pane. The tab is still counted at
                    // this point, so activate still highlights the left folder's selected tab.
                    if (tabFolderRight.getItemCount() == 1)
                    {
                        sashForm.setWeights(new int[]
                         { 16, 84, 0 });
                        sashForm.update();
                        CTabItem selection = tabFolderLeft.getSelection();
                        activate(selection);
                    }
                }
            };
        }

        @Override
        public void refresh(Object result)
        {
            // The argument is ignored; the viewer refresh makes the tree reread its content and
            // labels from the providers.
            treeViewer.getTree().update();
            treeViewer.refresh();
        }

        public void refreshEditorForEditState(boolean isCancel)
        {
            // Blocks on await until the holder delivers the configuration, then stores it in the
            // session singleton.
            var holder = ConfigSessionSingleton.getInstance().getHolder();
            AsyncResponse<Object> response = holder.getConfiguration();
            response.await();
            var config = response.getContent();
            
            var configuration = (Configuration) config;
            
            ConfigSessionSingleton.getInstance().setConfiguration(configuration);
            
            // The tree is only refreshed when editing is cancelled.
            if (isCancel)
            {
                refresh(null);
            }
            
            CTabItem[] items = tabFolderLeft.getItems();
            
            CTabItem[] items2 = tabFolderRight.getItems();
            
            // Iterates a snapshot of both folders' tabs, so disposing a tab inside the loop does
            // not disturb the iteration.
            List<CTabItem> tabItems = new ArrayList<>(Arrays.asList(items));
            
            tabItems.addAll(Arrays.asList(items2));
            
            for (CTabItem cTabItem : tabItems)
            {
                ConfigTreeModelElement treeModelElement = (ConfigTreeModelElement) cTabItem.getData();
                
                // Tabs without a model element, such as the initial empty tab, are left unchanged.
                if (treeModelElement != null)
                {
                    Control control = cTabItem.getControl();
                    
                    // When editing is not cancelled, a call routing composite that is already
                    // initialized keeps its control and only gets its listeners added again and
                    // its selectionChanged rerun; otherwise it is rebuilt like any other tab.
                    if (control instanceof CallRoutingComposite && !isCancel)
                    {
                        boolean initialized = ((CallRoutingComposite) control).isInitialized();
                        
                        if (initialized)
                        {
                            ((CallRoutingComposite) control).addListeners();
                            ((CallRoutingComposite) control).selectionChanged();
                        }
                        else
                        {
                            Composite composite;
                            try
                            {
                                composite = treeModelElement.getConfigTreeElement()
                                                            .getComposite(this, configurationContext, cTabItem.getParent(), SWT.NONE);
                                // The new control is set before the old one is disposed, so the
                                // tab always has a live control.
                                cTabItem.setControl(composite);
                                control.dispose();
                            }
                            catch (@SuppressWarnings("unused") NotInModelException e)
                            {
                                // The element is no longer in the model: the tab is dropped if its
                                // folder has other tabs, otherwise it is emptied and left untitled
                                // so the folder keeps one tab.
                                if (cTabItem.getParent().getItems().length > 1)
                                {
                                    cTabItem.dispose();
                                }
                                else
                                {
                                    cTabItem.setControl(new Composite(cTabItem.getParent(), SWT.NONE));
                                    cTabItem.setText("");
                                }
                            }
                        }
                    }
                    else
                    {
                        try
                        {
                            // All other tabs get a freshly built composite in their own folder,
                            // and the old control is then disposed.
                            Composite composite = treeModelElement.getConfigTreeElement()
                                                                  .getComposite(this, configurationContext, cTabItem.getParent(), SWT.NONE);
                            cTabItem.setControl(composite);
                            control.dispose();
                        }
                        catch (@SuppressWarnings("unused") NotInModelException e)
                        {
                            // Same fallback as above: drop the tab, or, if it is the folder's only
                            // tab, empty it and clear its title.
                            if (cTabItem.getParent().getItems().length > 1)
                            {
                                cTabItem.dispose();
                            }
                            else
                            {
                                cTabItem.setControl(new Composite(cTabItem.getParent(), SWT.NONE));
                                cTabItem.setText("");
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Set by getComposite; refreshEditorForEditState dereferences it, so getComposite has to run
     * first.
     */
    private ConfigEditorWithNavigatorComposite editor;
    
    @Override
    public Composite getComposite(Composite parent, int style, ConfigurationHolder holder)
    {
        // Each call builds a new editor and replaces the reference, so later refreshes reach only
        // the latest one.
        editor = new ConfigEditorWithNavigatorComposite(parent, style, holder);
        return editor;
    }
    

    /*
     * reloads the configuration and recreates the contents of the open tabs after an edit state change
     */
    public void refreshEditorForEditState(boolean isCancel)
    {
        // Reloads the configuration and rebuilds the open tabs of the latest editor.
        editor.refreshEditorForEditState(isCancel);
    }
}
