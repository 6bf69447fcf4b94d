/*
 * Builds a settings form for changing call numbers. The upper block holds type-of-number combos
 * for the original and the replacement value, an alter-number check box, strip and prefix text
 * fields, and a numbering plan combo. Below it sit two radio groups, one for call direction and
 * one for which party is modified. The constructor lays out every widget on the base class's main
 * composite, adds OK and Cancel buttons, then opens and packs the shell. The nested enums supply
 * the combo entries, and each constant carries its display text.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog;

import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.EnumText;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Table;

public class CallSettingsDialog extends AbstractDialog
{
	public CallSettingsDialog(final Table table)
	{
		super("Call settings");
		
		// When the base class reports an already open instance, the constructor stops before
		// creating any widget.
		if (isDialogAlreadyOpen) {
			return;
		}

		// Six grid columns lay out the labelled combos and text fields of the upper block.
		Composite compositeLocal = GuiUtils.createComposite(mainComposite, 6);

		final Combo ton = GuiUtils.createCombo(compositeLocal, "TON", true);
		ton.setItems(GuiUtils.getItems(TONOption.values()));
		// Index 0 is the first constant, Unknown, so this type-of-number combo starts at Unknown.
		ton.select(0);

		Composite compositeLocalCheckBox = GuiUtils.createComposite(compositeLocal, 2, 2);
		// The check box composite spans two of the six columns and is centred in them.
		compositeLocalCheckBox.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, false, 2, 1));
		GuiUtils.createCheckBox(compositeLocalCheckBox, "Alter number", false);

		final Combo changeTONto = GuiUtils.createCombo(compositeLocal, "Change TON to", true);
		changeTONto.setItems(GuiUtils.getItems(TONOption.values()));
		// Also starts at Unknown, the first TONOption constant.
		changeTONto.select(0);
		

		GuiUtils.createText(compositeLocal, "Strip", "");
		
		GuiUtils.createText(compositeLocal, "Prefix", "");

		final Combo changeNumberingPlanTo = GuiUtils.createCombo(compositeLocal, "Change numbering plan to", true);
		changeNumberingPlanTo.setItems(GuiUtils.getItems(ChangeNumberingPlanOption.values()));
		// Starts at Unknown, the first ChangeNumberingPlanOption constant.
		changeNumberingPlanTo.select(0);
		
		
		// A second two-column block sits beneath the upper one, with one radio group per column,
		// and it takes up the spare space in both directions.
		Composite compositeCenter = GuiUtils.createComposite(mainComposite, 2);
		compositeCenter.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		
		Group groupLocal = GuiUtils.createGroup(compositeCenter, "Direction", 1, new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		
		Composite compositeLocalRadioButtonLeft = GuiUtils.createComposite(groupLocal, 2);
		compositeLocalRadioButtonLeft.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, false));
		
		GuiUtils.createRadioButton(compositeLocalRadioButtonLeft, "Incoming", false);
		// Outgoing is created selected, so the direction defaults to outgoing.
		GuiUtils.createRadioButton(compositeLocalRadioButtonLeft, "Outgoing", true);
		
		Group groupLocalRight = GuiUtils.createGroup(compositeCenter, "Modify", 1, new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		
		Composite compositeLocalRadioButtonRight = GuiUtils.createComposite(groupLocalRight, 2);
		compositeLocalRadioButtonRight.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, false));
		
		GuiUtils.createRadioButton(compositeLocalRadioButtonRight, "Caller (Source)", false);
		// Callee is created selected, so the target party is modified by default.
		GuiUtils.createRadioButton(compositeLocalRadioButtonRight, "Callee (Target)", true);

		

		createOKCancelButtons();
		
		okButton.addSelectionListener(new SelectionAdapter() 
		{	
			
		});
		
		// The shell is packed after opening so it fits all the controls created above.
		openShell();
		shell.pack();
	}
	
	/**
	 * Type-of-number choices for both TON combos. Declaration order sets the order of the entries,
	 * and each constant's text is its label.
	 */
	enum TONOption implements EnumText
	{
		Unknown("Unknown"), 
		International("International"),
		National("National"),
		NetworkSpecific("Network specific"),
		Subscriber("Subscriber"),
		Abbreviated("Abbreviated"),
		Reserved("Reserved"),
		PrivateUnknown("Private-Unknown"),
		PrivateLevel1("Private-Level 1 regional number"),
		PrivateLevel2("Private-Level 2 regional number"),
		PrivatePTN("Private-PTN specific number"),
		PrivateLocal("Private-Local number"),
		PrivateAbbreviated("Private-Abbreviated number");
		
		private final String text;

		TONOption(String text)
		{
			this.text = text;
		}

		public String getText()
		{
			return text;
		}

	}
	
	/**
	 * Numbering plan choices for the plan combo, listed in the order they appear in the combo.
	 */
	enum ChangeNumberingPlanOption implements EnumText
	{		
		Unknown("Unknown"), 
		ISDN("ISDN"),
		Data("Data"),
		Telex("Telex"),
		NationalStandard("National standard"),
		Private("Private"),
		Reserved("Reserved");
		
		private final String text;

		ChangeNumberingPlanOption(String text)
		{
			this.text = text;
		}

		public String getText()
		{
			return text;
		}

	}
	

}
