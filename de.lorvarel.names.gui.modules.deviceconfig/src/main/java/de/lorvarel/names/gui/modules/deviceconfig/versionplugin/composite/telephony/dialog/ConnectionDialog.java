/*
 * Edits one charge rate of a time charge category. The rate says whether the category lasts
 * forever or for a number of seconds, and gives the duration and price of a charged unit. The
 * constructor builds the widgets and links the two radio buttons to each other. When editing, it
 * fills the widgets from the selected table row, then opens the shell. Pressing OK runs setData,
 * which writes into the category stored as the table's data; on success the
 * TimeChargeCategoriesDialog refreshes its charge-rate table and the shell is disposed.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog;

import de.lorvarel.names.dom.deviceconfig.ChargeRateType;
import de.lorvarel.names.dom.deviceconfig.ChargeRatesType;
import de.lorvarel.names.dom.deviceconfig.CostsType;
import de.lorvarel.names.dom.deviceconfig.TimeChargeCategorieType;
import de.lorvarel.names.gui.modules.deviceconfig.DialogFactory;
import de.lorvarel.names.gui.modules.deviceconfig.ElementFactory;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigUtils;

import java.math.BigDecimal;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class ConnectionDialog extends AbstractDialog {

	/**
	 * When selected, setData stores the literal "Forever" instead of the seconds text.
	 */
	private Button radioButtonForever;
	private Button radioButtonSeconds;
	/**
	 * Holds the seconds text and is enabled only while radioButtonSeconds is selected; its content
	 * is stored as a plain string without being parsed.
	 */
	private Text chargeDuration;
	private Text unitDuration;
	private Text unitPrice;

	public ConnectionDialog(final TimeChargeCategoriesDialog editor, final Table table, final boolean isAdd) {
		super("Charge rate");
		// If the base class reports this dialog as already open, no widgets are built and no
		// listener is attached.
		if (isDialogAlreadyOpen) {
			return;
		}

		Group groupStart = ElementFactory.createGroup(mainComposite, "Time charge category lasts", 1);
		groupStart.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false));

		Composite foreverComposite = GuiUtils.createComposite(groupStart, 2);
		radioButtonForever = GuiUtils.createRadioButton(foreverComposite, "forever", true);

		Composite durationComposite = GuiUtils.createComposite(groupStart, 3);
		radioButtonSeconds = GuiUtils.createRadioButton(durationComposite, "for ", false);
		chargeDuration = createNarrowText(durationComposite, null);
		chargeDuration.setEnabled(false);
		ElementFactory.createDescriptionLabel(durationComposite, " seconds");

		// The two radio buttons sit in different composites, so SWT does not group them; each
		// listener clears the other button and switches chargeDuration on or off.
		radioButtonForever.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				super.widgetSelected(e);
				radioButtonSeconds.setSelection(false);
				chargeDuration.setEnabled(false);
			}
		});
		radioButtonSeconds.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				super.widgetSelected(e);
				radioButtonForever.setSelection(false);
				chargeDuration.setEnabled(true);
			}
		});

		Group groupChargedTime = ElementFactory.createGroup(mainComposite, "Charged time", 2);
		groupChargedTime.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false));
		unitDuration = GuiUtils.createText(groupChargedTime, "Duration of a unit (s)", "");
		unitPrice = GuiUtils.createText(groupChargedTime, "Unit price", "");

		createOKCancelButtons();

		okButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				// A parse failure shows a message and returns before the refresh, so the dialog
				// stays open for the user to correct the numbers.
				try {
					setData(table, isAdd);
				} catch (final NumberFormatException ex) {
					DialogFactory.createErrorMessageBox("The unit duration or unit price is not a valid number!");
					return;
				}

				final TimeChargeCategorieType category = (TimeChargeCategorieType) table.getData();
				editor.refreshTableConnectionChargeRates(category);
				shell.dispose();
			}
		});

		// fillGui must run after every widget exists, because it writes into them and toggles
		// chargeDuration.
		fillGui(table, isAdd);
		openShell();
		shell.pack();
	}

	/**
	 * Requires the table's data to be the TimeChargeCategorieType being edited. Missing Costs and
	 * ChargeRates containers are created through getPlaceholder and attached before the list is
	 * read, so adding the first rate also works on a category that has none.
	 */
	public void setData(final Table table, final boolean isAdd) {
		final TimeChargeCategorieType category = (TimeChargeCategorieType) table.getData();
		CostsType costs = category.getCosts();
		if (costs == null) {
			costs = getPlaceholder(new CostsType());
			category.setCosts(costs);
		}
		ChargeRatesType chargeRates = costs.getChargeRates();
		if (chargeRates == null) {
			chargeRates = getPlaceholder(new ChargeRatesType());
			costs.setChargeRates(chargeRates);
		}
		final List<ChargeRateType> modelList = chargeRates.getChargeRate();

		// A comma is accepted as the decimal separator: "0,05" becomes "0.05" and parses to
		// BigDecimal 0.05. The rewritten text stays in the field even when parsing then fails.
		unitPrice.setText(unitPrice.getText().replaceAll(",", "."));
		final BigDecimal price = new BigDecimal(unitPrice.getText());
		final Integer duration = ConfigUtils.parseInt(unitDuration.getText());

		// In edit mode the selection index is used as the list index, so the table rows must be in
		// the same order as modelList.
		final int selectionIndex = table.getSelectionIndex();
		ChargeRateType model = null;
		if (isAdd) {
			model = getPlaceholder(new ChargeRateType());
			// On add, the new entry is put into modelList only after both numbers were parsed.
			modelList.add(model);
		} else {
			model = modelList.get(selectionIndex);
		}

		if (radioButtonForever.getSelection()) {
			// This literal must match the one fillGui compares against to choose the radio button.
			model.setChargeRateDuration("Forever");
		} else {
			model.setChargeRateDuration(chargeDuration.getText());
		}
		model.setUnitDuration(duration);

		model.setUnitPrice(price);
	}

	private void fillGui(final Table table, final boolean isAdd) {
		if (isAdd) {
			return;
		}

		// Edit mode needs a selected row whose data is the ChargeRateType to show.
		final TableItem tableItem = table.getSelection()[0];
		final ChargeRateType chargeRate = (ChargeRateType) tableItem.getData();

		GuiUtils.setText(unitDuration, chargeRate.getUnitDuration());

		// toPlainString avoids exponent notation, so a price held as 1E+1 shows as 10 and still
		// parses back in setData.
		String priceText = chargeRate.getUnitPrice().toPlainString();
		GuiUtils.setText(unitPrice, priceText);

		final String chargeRateDuration = chargeRate.getChargeRateDuration();
		if ("Forever".equals(chargeRateDuration)) {
			radioButtonForever.setSelection(true);
			radioButtonSeconds.setSelection(false);
			chargeDuration.setEnabled(false);
		} else {
			radioButtonForever.setSelection(false);
			radioButtonSeconds.setSelection(true);
			chargeDuration.setEnabled(true);
			GuiUtils.setText(chargeDuration, chargeRateDuration);
		}
	}

	/**
	 * Creates a new {@link Text}-Element.
	 * 
	 * @param parent
	 *            the parent of the element
	 * @param text
	 *            the text which will be set, <code>null</code> means no text will be set
	 * @return a new {@link Text}-Element
	 */
	public static Text createNarrowText(final Composite parent, final String text) {
		// Creates a single-line bordered field limited to 255 characters. The width hint of 100
		// pixels keeps it narrow between the "for " radio button and the " seconds" label.
		final Text input = new Text(parent, SWT.SINGLE | SWT.BORDER);
		input.setTextLimit(255);
		input.setBackground(DialogFactory.BACKGROUND_INPUT);
		if (text != null) {
			input.setText(text);
		}
		final GridData gridData = new GridData(SWT.LEFT, SWT.CENTER, true, false);
		gridData.widthHint = 100;
		input.setLayoutData(gridData);
		return input;
	}
}
