/*
 * Shows a user-configurable tool bar whose buttons come from the menu item enums of four menus,
 * and offers a checkbox panel for choosing which of them appear. The constructor builds an empty
 * tool bar and loads the stored choice from the RWT setting store, falling back to four default
 * items. The items map and the checkBoxes list are the shared state: addToolItem and
 * removeToolItem keep the map in step with the tool bar, each change re-evaluates which checkboxes
 * may be used, and each checkbox toggle writes the current selection back to the setting store.
 */
package de.lorvarel.names.gui.custom;

import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.GuiHelper;
import de.lorvarel.names.gui.toolbar.MenuItemEnum;
import de.lorvarel.names.gui.toolbar.menu.GatewayManagementMenu;
import de.lorvarel.names.gui.toolbar.menu.LogsMenu;
import de.lorvarel.names.gui.toolbar.menu.MaintenanceMenu;
import de.lorvarel.names.gui.toolbar.menu.ProfileMenu;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.rap.rwt.RWT;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustomToolBarComposite extends Composite {
    
    
    private static final Logger logger = LoggerFactory.getLogger(CustomToolBarComposite.class);
    
    /**
     * Every enum that may appear on this tool bar, in the order the checkbox panel lists them:
     * maintenance, gateway management, logs, then profile items.
     */
    private static final List<MenuItemEnum> menus = new LinkedList<MenuItemEnum>();
    static {
        menus.addAll(Arrays.asList(MaintenanceMenu.values()));
        menus.addAll(Arrays.asList(GatewayManagementMenu.values()));
        menus.addAll(Arrays.asList(LogsMenu.values()));
        menus.addAll(Arrays.asList(ProfileMenu.values()));
    }
    
    /**
     * Key of the setting-store attribute that holds the joined item texts.
     */
    private static final String SETTINGS_CUSTOM_TOOLBAR = "custom_toolbar";
    /**
     * Used both when joining texts in saveSettings and when splitting them in loadSettings.
     */
    private static final String SEPARATOR_CHAR = ",";
    
    /**
     * Maps each shown enum to its tool item; a key present here means the item is on the tool bar,
     * and its checkbox starts checked.
     */
    private final Map<MenuItemEnum, ToolItem> items = new HashMap<MenuItemEnum, ToolItem>();
    /**
     * Filled by getItems each time the settings panel is built and empty until then, so
     * validateCheckBoxes changes nothing before the panel exists.
     */
    private final List<Button> checkBoxes = new LinkedList<Button>();

    private final ToolBar toolBar;
    
    public CustomToolBarComposite(Composite parent) {
        super(parent, SWT.BORDER);

        setLayout(new GridLayout());
        setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, GuiHelper.getColumns(parent), 1));
        ElementFactory.setGridLayoutMargin(this, 0, 0);
        
        // WRAP lets items flow onto further rows, and the bar is centred horizontally in the
        // composite.
        toolBar = new ToolBar(this, SWT.HORIZONTAL | SWT.WRAP);
        toolBar.setLayoutData(new GridData(SWT.CENTER, SWT.FILL, false, true));
        
        // Must run after toolBar is assigned, because it adds items to it.
        loadSettings();
    }

    /**
     * Adds a tool item to the tool bar that belongs to the given menu item enum.
     * 
     * @param menuItemEnum
     * @return
     */
    public ToolItem addToolItem(MenuItemEnum menuItemEnum) {
        // Both checks throw before anything changes, so a null or foreign enum leaves the tool bar
        // untouched.
        if (menuItemEnum == null) {
            throw new IllegalArgumentException("Argument 'menuItemEnum' must not be null");
        }
        if (!menus.contains(menuItemEnum)) {
            throw new IllegalArgumentException("Argument 'menuItemEnum' is not managed by this custom tool bar");
        }
        
        ToolItem toolItem = null;
        
        // A duplicate add is only logged and returns null, so callers get a ToolItem only when one
        // was actually created.
        if (!items.containsKey(menuItemEnum)) {
            toolItem = new ToolItem(toolBar, SWT.NONE);
            toolItem.setText(menuItemEnum.getText());
            toolItem.addSelectionListener(menuItemEnum.getSelectionListener());
            if (menuItemEnum.getImage() != null) {
                toolItem.setImage(menuItemEnum.getImage());
            }
            items.put(menuItemEnum, toolItem);
            // Packing updates the bar's size, which validateCheckBoxes compares against this
            // composite's width.
            toolBar.pack();
            validateCheckBoxes();
            
        } else {
            logger.debug("Enum has already an tool item in this tool bar [{}]", menuItemEnum.getText());
        }
        return toolItem;
    }
    
    /**
     * Removes the tool item for the given menu item enum from this tool bar.
     * 
     * @param menuItemEnum
     */
    public void removeToolItem(MenuItemEnum menuItemEnum) {
        if (menuItemEnum == null) {
            throw new IllegalArgumentException("Argument 'menuItemEnum' must not be null");
        }
        if (!menus.contains(menuItemEnum)) {
            throw new IllegalArgumentException("Argument 'menuItemEnum' is not managed by this custom tool bar");
        }
        
        // Removing an enum that has no tool item throws, unlike addToolItem, which only logs
        // duplicates.
        ToolItem toolItem = items.remove(menuItemEnum);
        if (toolItem != null) {
            toolItem.dispose();
            toolBar.pack();
            validateCheckBoxes();
        } else {
            throw new IllegalArgumentException("No tool item found for [" + menuItemEnum.getText() + "]");
        }
    }
    
    /**
     * Builds the settings panel: one checkbox per managed enum in four columns, checked when the
     * item is currently shown, followed by a close button. Old checkbox references are dropped
     * first, so validateCheckBoxes only updates the latest panel's checkboxes.
     */
    public Composite getItems(Composite parent) {
        Composite control = ElementFactory.createContentComposite(parent, 4);
        ElementFactory.setGridLayoutMargin(control, 20, 20);

        checkBoxes.clear();
        
        for (MenuItemEnum menuItemEnum : menus) {
            Button checkBox = ElementFactory.createCheckBox(control, menuItemEnum.getText(), items.containsKey(menuItemEnum));
            checkBox.addSelectionListener(new ToggleListener(menuItemEnum, checkBox));
            checkBoxes.add(checkBox);
        }

        ElementFactory.insertVerticalSpacer(control, 20);
        ElementFactory.createCloseButton(control);

        validateCheckBoxes();
        
        return control;
    }
    
    /**
     * Disables all checkboxes whose corresponding item is not shown in the custom tool bar 
     * in order to prevent too many items in the tool bar.
     */
    private void validateCheckBoxes() {
        // When the bar is wider than 80% of this composite, only checked boxes stay enabled, so
        // items can be removed but not added. For example, with a 1000 pixel wide composite an 850
        // pixel bar disables every unchecked box, while a 700 pixel bar enables all of them.
        if (toolBar.getSize().x > getSize().x * 0.8) {
            for (Button checkBox : checkBoxes) {
                checkBox.setEnabled(checkBox.getSelection());  // enable selected ones, too
            }
        } else {
            for (Button checkBox : checkBoxes) { 
                checkBox.setEnabled(true);
            }
        }
        
        
    }
    
    /**
     * Writes the texts of all shown items to the setting store, in the HashMap's iteration order
     * rather than the order they were added. With no items shown the value written is null, and
     * write failures are only logged.
     */
    private void saveSettings() {
        String settings = null;
        for (MenuItemEnum item : items.keySet()) {
            // The first item starts from an empty string and later ones add a separator first, so
            // two items A and B give "A,B" with no leading comma.
            settings = settings == null ? "" : settings + SEPARATOR_CHAR;
            settings += item.getText();
        }
        try {
            RWT.getSettingStore().setAttribute(SETTINGS_CUSTOM_TOOLBAR, settings);
            logger.debug("Custom toolbar settings saved [{}]", settings);
        } catch (IOException e) {
            logger.warn("Error while writing tool bar settings", e);
        }
    }

    private void loadSettings() {
        // A missing or blank value means nothing was saved yet, and four default items are shown
        // instead.
        String settings = RWT.getSettingStore().getAttribute(SETTINGS_CUSTOM_TOOLBAR);
        if (settings == null || settings.trim().isEmpty()) {
            logger.debug("No settings found: setting default items");
            addToolItem(GatewayManagementMenu.JOBSCHEDULER);
            addToolItem(LogsMenu.ACTIVE_JOBS);
            addToolItem(LogsMenu.PROCESSED_JOBS);
            addToolItem(GatewayManagementMenu.FIRMWARE);
        } else {
            // Each saved text is matched against the enums' texts in menus order. The first enum
            // with a matching text is added, texts matching no enum are skipped, and a repeated
            // text only triggers the duplicate log in addToolItem.
            String[] strings = settings.split(SEPARATOR_CHAR);
            for (MenuItemEnum item : items.keySet()) {
                removeToolItem(item);
            }
            for (String string : strings) {
                for (MenuItemEnum item : menus) {
                    if (item.getText().equals(string)) {
                        addToolItem(item);
                        break;
                    }
                }
            }
            logger.debug("Custom toolbar settings loaded [{}]", settings);
        }
    }
    
    
    /**
     * Bound to one enum and its checkbox. It reads the checkbox state after the click to choose
     * between adding and removing, then saves the whole selection.
     */
    private class ToggleListener extends SelectionAdapter {
        private final MenuItemEnum menuItemEnum;
        private final Button checkBox;
        
        private ToggleListener(MenuItemEnum menuItemEnum, Button checkBox) {
            this.menuItemEnum = menuItemEnum;
            this.checkBox = checkBox;
        }
        
        @Override
        public void widgetSelected(SelectionEvent event) {
            if (checkBox.getSelection()) {
                addToolItem(menuItemEnum);
            } else {
                removeToolItem(menuItemEnum);
            }
            saveSettings();
        }
    }
    
}
