/*
 * Lists license features as description/value pairs in a two-column content composite. Values come
 * from getDemoMap, where each LicenseItem maps to a number that LicenseItem.getText turns into
 * display text.
 */
package de.lorvarel.names.gui.info;

import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.GuiHelper;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LicenseComposite extends Composite {

	private static final Logger logger = LoggerFactory.getLogger(LicenseComposite.class);

	public LicenseComposite(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout());
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		ElementFactory.setGridLayoutSpacing(this, 30, 10);
		ElementFactory.setGridLayoutMargin(this, 30, 20);

		createList(this);
	}

	private void createList(Composite parent) {
		Composite composite = ElementFactory.createContentComposite(parent, 2, GuiHelper.getColumns(parent), false);
		ElementFactory.setGridLayoutSpacing(composite, 30, -1);

		// The map is a HashMap, so rows do not follow the enum order.
		Map<LicenseItem, Integer> license = getDemoMap();
		for (Map.Entry<LicenseItem, Integer> entry : license.entrySet()) {
			// Create widgets
			if (entry.getValue() != null) {
				ElementFactory.createLabelWithDescription(composite, entry.getKey().toString(),
						entry.getKey().getText(entry.getValue()));
			} else {
				logger.warn("Missing value for license item [{}]", entry.getKey().name());
			}
		}
	}

	// Fixed demo values for the license items
	private Map<LicenseItem, Integer> getDemoMap() {
		Map<LicenseItem, Integer> result = new HashMap<>();
		for (LicenseItem licenseItem : LicenseItem.values()) {
			// TARGETS gets Integer.MAX_VALUE, shown as "unlimited"; LDAP gets 0, shown as "NO";
			// every other item gets 1, shown as "YES".
			if (licenseItem == LicenseItem.TARGETS) {
				result.put(licenseItem, Integer.MAX_VALUE);
			} else {
				result.put(licenseItem, (licenseItem != LicenseItem.LDAP ? Integer.valueOf(1) : Integer.valueOf(0)));
			}
		}
		return result;
	}

}
