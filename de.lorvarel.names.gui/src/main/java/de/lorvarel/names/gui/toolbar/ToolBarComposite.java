/*
 * Builds a bordered bar holding two ToolBars, one for the left-aligned and one for the
 * right-aligned ToolBarEnum constants. Each constant becomes a ToolItem, and the number of its
 * menu entries decides how it behaves. With none the item does nothing, with one it fires that
 * entry's listener, and with several a click opens a pop-up Menu filtered by licence. The Menu
 * stores its separator count and its estimated height as data, and MenuItemListener uses that
 * height to open the menu above the button.
 */
package de.lorvarel.names.gui.toolbar;

import de.lorvarel.names.api.client.core.CoreService;
import de.lorvarel.names.gui.GuiHelper;
import de.lorvarel.names.gui.session.UserSessionService;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

public class ToolBarComposite extends Composite {

	/**
	 * Menu data key for the number of separator items added in createMenu; getMenuHeight subtracts
	 * it from the item count.
	 */
	private static final String SEP_COUNT = "sep_count";
	/**
	 * Menu data key caching the estimated pixel height, so it is computed only on the first click.
	 */
	private static final String MENU_HEIGHT = "menu_height";

	private final GridLayout gridLayout;

	public ToolBarComposite(final Composite parent) {
		super(parent, SWT.BORDER);
		this.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, true, GuiHelper.getColumns(parent), 1));

		// Two columns let the two tool bars sit side by side; the left one is created first, so it
		// fills the first column.
		this.gridLayout = new GridLayout(2, false);
		this.setLayout(gridLayout);

		this.createToolBar(SWT.LEFT);
		this.createToolBar(SWT.RIGHT);
	}

	private ToolBar createToolBar(int alignment) {
		ToolBar toolBar = new ToolBar(this, SWT.NONE);
		for (ToolBarEnum toolBarEnum : ToolBarEnum.values()) {
			// Constants whose alignment is neither SWT.LEFT nor SWT.RIGHT would appear in neither
			// bar.
			if (toolBarEnum.getAlignment() == alignment) {
				ToolItem toolItem = new ToolItem(toolBar, 0);
				toolItem.setText(toolBarEnum.getText());
				toolItem.setToolTipText(toolBarEnum.getTooltip());
				toolItem.setImage(toolBarEnum.getImage());

				// menus
				this.createMenu(toolItem, toolBarEnum);

			}
		}

		// layout data
		GridData gridData = new GridData(alignment, SWT.TOP, true, true);
		// The alignment constant doubles as the horizontal grid alignment, so the right-hand bar
		// sits at the right edge of its column.
		toolBar.setLayoutData(gridData);
		return toolBar;
	}

	private void createMenu(ToolItem toolItem, ToolBarEnum toolBarEnum) {
		final MenuItemEnum[] menuItems = toolBarEnum.getMenuItems();
		// The licence check below relies on the CoreService stored in the current user session
		// under this key.
		final CoreService coreService = (CoreService) UserSessionService.getCurrentUserSession()
				.getObject("CoreService");

		// With a null or empty array the tool item gets no listener at all.
		if (menuItems == null || menuItems.length == 0) {
			// don't do anything
		} else if (menuItems.length > 1) {
			// The pop-up menu belongs to the tool bar, and in an unlicensed session it only gets
			// entries whose isFree is true.
			Menu menu = new Menu(toolItem.getParent());
			for (MenuItemEnum menuItemEnum : menuItems) {
				if (coreService.isLicensed() || menuItemEnum.isFree()) {
					MenuItem menuItem = new MenuItem(menu, menuItemEnum.getStyle());
					menuItem.setText(menuItemEnum.getText());
					final SelectionListener listener = menuItemEnum.getSelectionListener();
					if (listener != null) {
						menuItem.addSelectionListener(listener);
					}
					// Runs after text and listener are set, so an entry can set state such as a
					// check mark on the finished item.
					menuItemEnum.initialize(menuItem);

					if (menuItemEnum.addSeparator()) {
						// The separator goes directly after its entry, and the running count lets
						// getMenuHeight tell separators apart from normal items.
						new MenuItem(menu, SWT.SEPARATOR);
						Integer sep = (Integer) menu.getData(SEP_COUNT);
						menu.setData(SEP_COUNT, sep == null ? 1 : sep.intValue() + 1);
					}
				}
			}
			MenuItemListener menuListener = new MenuItemListener(menu, toolItem);
			toolItem.addSelectionListener(menuListener);
		} else {
			// A single entry's listener goes straight on the button with no menu, and no licence
			// check is made here (Help and Logout use this path).
			toolItem.addSelectionListener(menuItems[0].getSelectionListener());
		}
	}

	/**
	 * Opens the pop-up so that its bottom edge lines up with the tool item's top, making the menu
	 * unfold upwards.
	 */
	private class MenuItemListener extends SelectionAdapter {
		private final Menu menu;
		private final ToolBar toolBar;
		private final ToolItem toolItem;

		private MenuItemListener(Menu menu, ToolItem toolItem) {

			if (menu == null) {
				throw new IllegalArgumentException("Argument 'menu' must not be null");
			}
			if (toolItem == null) {
				throw new IllegalArgumentException("Argument 'toolItem' must not be null");
			}
			this.menu = menu;
			this.toolItem = toolItem;
			// The tool bar is kept because item bounds are relative to it and must be converted to
			// display coordinates.
			this.toolBar = toolItem.getParent();
		}

		@Override
		public void widgetSelected(SelectionEvent event) {
			Rectangle rectangle = this.toolItem.getBounds();
			Point point = new Point(rectangle.x, rectangle.y);
			point = this.toolBar.toDisplay(point);
			// Subtracting the estimated height moves the menu's top up by that amount from the
			// button's top-left corner.
			this.menu.setLocation(point.x, point.y - getMenuHeight(this.menu));
			this.menu.setVisible(true);
		}
	}

	/**
	 * Estimates height as 25 per normal item, 7 per separator, plus 2, and caches the result, so
	 * changes made to the menu later are not reflected. Example: a licensed Profile menu has 4
	 * entries and 1 separator, giving 5 items, (5 − 1) × 25 + 1 × 7 + 2 = 109; an unlicensed one
	 * has 3 items and no separator, (3 − 0) × 25 + 0 + 2 = 77.
	 */
	private int getMenuHeight(Menu menu) {
		Integer result = (Integer) menu.getData(MENU_HEIGHT);
		if (result == null) {
			int itemHeight = 25;
			int sepHeight = 7;
			int offset = 2;

			Integer sep = (Integer) menu.getData(SEP_COUNT);
			sep = sep == null ? 0 : sep;

			result = ((menu.getItemCount() - sep)) * itemHeight + (sep) * sepHeight + offset;
			menu.setData(MENU_HEIGHT, result);
		}
		return result;
	}

}
