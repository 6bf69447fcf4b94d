/*
 * Adds or edits one entry of a MembersType list, where each entry is a JAXBElement named
 * Subscriber or NamedNumber holding a member name. The Type combo picks the kind, and fillCombo
 * reloads the Member combo and its autocomplete proposals from the call routing in the config
 * session whenever the kind changes. In edit mode fillGui preselects kind and member from the
 * selected table row. OK runs setData, which appends or replaces the entry, then the caller's
 * refresh callback, then disposes the shell. In add mode names already in the list are left out of
 * the choices.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog;

import de.lorvarel.names.dom.deviceconfig.CallRoutingType;
import de.lorvarel.names.dom.deviceconfig.ConfigurationElement;
import de.lorvarel.names.dom.deviceconfig.MembersType;
import de.lorvarel.names.dom.deviceconfig.NamedNumberType;
import de.lorvarel.names.dom.deviceconfig.NamedNumbersType;
import de.lorvarel.names.dom.deviceconfig.SIPSubscriberType;
import de.lorvarel.names.dom.deviceconfig.SubscriberGroupType;
import de.lorvarel.names.dom.deviceconfig.SubscriberGroupsType;
import de.lorvarel.names.dom.deviceconfig.SubscriberType;
import de.lorvarel.names.dom.deviceconfig.TelephonyType;
import de.lorvarel.names.dom.deviceconfig.TrunkGroupType;
import de.lorvarel.names.dom.deviceconfig.TrunkGroupsType;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.EnumText;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.JAXBElement;

import org.eclipse.jface.fieldassist.AutoCompleteField;
import org.eclipse.jface.fieldassist.ComboContentAdapter;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * Represents the assign group members dialog.
 */
public class AssignGroupMembersDialog extends AbstractDialog {
	private Combo member;
	private AutoCompleteField autoComplete;
	private Combo type;
	/**
	 * Read by filterOptions, so it must be set before the first fillCombo call.
	 */
	private boolean isAdd;

	private MembersType members;

	/**
	 * Constructor.
	 */
	public AssignGroupMembersDialog(Runnable refreshMethod, MembersType members, Table table, boolean isAdd) {
		super("Group member");

		if (isDialogAlreadyOpen)
			return;

		this.isAdd = isAdd;
		this.members = members;

		Composite composite = GuiUtils.createComposite(mainComposite, 2);

		// Membership
		type = GuiUtils.createCombo(composite, "Type", true);
		// Combo indexes are compared with TypeOption ordinals in fillGui, fillCombo and setData,
		// so the items must appear in enum order; index 0 makes Subscriber the default.
		type.setItems(GuiUtils.getItems(TypeOption.values()));
		type.select(0);
		type.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent arg0) {
				fillCombo();
			}
		});
		member = GuiUtils.createCombo(composite, "Member", false);

		autoComplete = new AutoCompleteField(member, new ComboContentAdapter(), new String[] {});

		// Buttons
		createOKCancelButtons();
		okButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setData(table, isAdd);
				refreshMethod.run();
				shell.dispose();
			}
		});

		fillCombo();
		fillGui(table, isAdd);

		openShell();
		shell.pack();
	}

	private void fillGui(Table table, boolean isAdd) {
		if (isAdd)
			return;

		TableItem tableItem = table.getSelection()[0];

		JAXBElement<String> model = (JAXBElement<String>) tableItem.getData();

		// Any element name other than NamedNumber is treated as a subscriber.
		if (model.getName().getLocalPart().equals("NamedNumber")) {
			type.select(TypeOption.NamedNumber.ordinal());
		} else {
			type.select(TypeOption.Subscriber.ordinal());
		}
		// select() fires no selection event, so the member options are reloaded for the chosen type
		fillCombo();

		// Clears the selection first; if the stored name is no longer among the options nothing
		// stays selected, and if it occurs twice the last match wins.
		member.select(-1);
		for (int i = 0; i < member.getItemCount(); i++) {
			if (member.getItem(i).equals(model.getValue())) {
				member.select(i);
			}
		}
	}

	/**
	 * Fills the combo with values from config session.
	 */
	private void fillCombo() {
		TelephonyType telephony = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony();
		// Without telephony or call routing the method returns early and the member combo keeps
		// whatever items it had.
		if (telephony == null)
			return;
		CallRoutingType callRouting = telephony.getCallRouting();
		if (callRouting == null)
			return;

		List<String> options = new ArrayList<String>();

		if (type.getSelectionIndex() == TypeOption.NamedNumber.ordinal()) {
			TrunkGroupsType trunkGroups = callRouting.getTrunkGroups();

			if (trunkGroups != null) {
				// Gathers named number names across every trunk group; the subscriber branch below
				// gathers both plain and SIP subscriber names across every subscriber group.
				for (TrunkGroupType trunkGroupType : trunkGroups.getTrunkGroup()) {
					NamedNumbersType numbers = trunkGroupType.getNumbers();
					if (numbers != null)
						for (NamedNumberType namedNumber : numbers.getNumber()) {
							options.add(namedNumber.getName());
						}
				}
			}

			filterOptions("NamedNumber", options);
		} else {
			SubscriberGroupsType groups = callRouting.getSubscriberGroups();

			if (groups != null) {
				List<SubscriberGroupType> group = groups.getSubscriberGroup();

				for (SubscriberGroupType subscriberGroup : group) {

					if (subscriberGroup.getSubscribers() != null) {
						for (SubscriberType subscriber : subscriberGroup.getSubscribers().getSubscriber()) {
							options.add(subscriber.getName());
						}

						for (SIPSubscriberType subscriber : subscriberGroup.getSubscribers().getSIPSubscriber()) {
							options.add(subscriber.getName());
						}
					}
				}
			}

			filterOptions("Subscriber", options);
		}

		// Natural String order is case-sensitive, so "B" sorts before "a".
		Collections.sort(options);

		String[] optionsArray = options.toArray(new String[options.size()]);
		member.setItems(optionsArray);
		// The same array feeds the dropdown and the typing proposals, so both offer the same
		// names.
		autoComplete.setProposals(optionsArray);

	}

	/**
	 * Adds the entered member to the members model or replaces the selected one.
	 */
	public void setData(Table table, boolean isAdd) {
		// Edit mode replaces at the table's selection index, which assumes the table rows follow
		// the list order and that a row is selected.
		List<JAXBElement<String>> modelList = members.getSubscriberOrNamedNumber();

		String elementName = type.getSelectionIndex() == TypeOption.NamedNumber.ordinal() ? "NamedNumber" : "Subscriber";

		JAXBElement<String> element = new ConfigurationElement(elementName, member.getText());

		if (isAdd) {
			modelList.add(element);
		} else {
			int selectionIndex = table.getSelectionIndex();
			modelList.set(selectionIndex, element);
		}
	}

	/**
	 * Filters the options if isAdd.
	 */
	private void filterOptions(String elementName, List<String> options) {
		if (isAdd) {
			// Only entries of the same kind are removed, and List.remove drops just the first
			// occurrence: options [A, B, A] with an assigned subscriber A become [B, A].
			for (JAXBElement<String> member : members.getSubscriberOrNamedNumber()) {
				if (member.getName().getLocalPart().equals(elementName))
					options.remove(member.getValue());
			}
		}
	}

	/**
	 * Subscriber has ordinal 0 and NamedNumber ordinal 1; these are the values the Type combo
	 * indexes are checked against.
	 */
	enum TypeOption implements EnumText {
		Subscriber("Subscriber"), NamedNumber("Named number");

		private final String text;

		private TypeOption(String text) {
			this.text = text;
		}

		@Override
		public String getText() {
			return text;
		}
	}
}
