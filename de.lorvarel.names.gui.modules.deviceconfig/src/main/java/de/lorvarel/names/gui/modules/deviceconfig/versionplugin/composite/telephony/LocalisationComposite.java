/*
 * Edits the telephony localisation settings of the session configuration: national prefix,
 * international prefix, country code and a tone selection. The constructor builds the fields,
 * registers them with addFocusLostListener and then loads existing values from the model with
 * fillGui. fillModel writes the three text fields back, creating the telephony and localisation
 * nodes through getPlaceholder when they are missing. Neither method reads or writes the tone
 * combo.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony;

import de.lorvarel.names.dom.deviceconfig.LocalisationType;
import de.lorvarel.names.dom.deviceconfig.TelephonyType;
import de.lorvarel.names.gui.modules.deviceconfig.ElementFactory;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.Msg;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractEditorComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.EnumText;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LocalisationComposite extends AbstractEditorComposite
{
	@SuppressWarnings("unused")
	private static final Logger logger = LoggerFactory.getLogger(LocalisationComposite.class);

	private Text NationalPrefix, InternationalPrefix, CountryCode;
	private Combo tonesCombo;

	public LocalisationComposite(Composite parent, int style)
	{
		super(parent, SWT.NONE);

		Group group = ElementFactory.createGroup(this, "", 2);

		NationalPrefix = GuiUtils.createText(group, Msg.get().NationalPrefix, "");
		InternationalPrefix = GuiUtils.createText(group, Msg.get().InternationalPrefix, "");
		CountryCode = GuiUtils.createText(group, Msg.get().CountryCode, "");

		tonesCombo = GuiUtils.createCombo(group, Msg.get().Tones, true);
		tonesCombo.setItems(GuiUtils.getItems(ToneOption.values()));
		// ToneOption has a single constant, so index 0 selects Germany.
		tonesCombo.select(0);

		addFocusLostListener(NationalPrefix, InternationalPrefix, CountryCode, tonesCombo);

		fillGui();

		pack();
	}

	/**
	 * Leaves the fields at their empty defaults when telephony or localisation is absent, and
	 * creates no model nodes.
	 */
	private void fillGui()
	{
		if (ConfigSessionSingleton.getInstance().getConfiguration().getTelephony() == null)
			return;

		if (ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().getLocalisation() == null)
			return;

		LocalisationType model = ConfigSessionSingleton.getInstance().getConfiguration()
				.getTelephony().getLocalisation();

		GuiUtils.setText(NationalPrefix, model.getNationalPrefix());
		GuiUtils.setText(InternationalPrefix, model.getInternationalPrefix());
		GuiUtils.setText(CountryCode, model.getCountryCode());
	}

	@Override
	protected void fillModel()
	{
		// Missing parent nodes are created first so the localisation lookup below never meets a
		// null telephony node.
		if (ConfigSessionSingleton.getInstance().getConfiguration().getTelephony() == null)
			ConfigSessionSingleton.getInstance().getConfiguration()
					.setTelephony(getPlaceholder(new TelephonyType()));

		LocalisationType model = ConfigSessionSingleton.getInstance().getConfiguration()
				.getTelephony().getLocalisation();

		if (model == null)
		{
			model = getPlaceholder(new LocalisationType());
			ConfigSessionSingleton.getInstance().getConfiguration().getTelephony()
					.setLocalisation(model);
		}

		// Field text is copied as is, so an empty field stores an empty string rather than null.
		model.setNationalPrefix(NationalPrefix.getText());
		model.setInternationalPrefix(InternationalPrefix.getText());
		model.setCountryCode(CountryCode.getText());
	}

	/**
	 * Items of the tones combo; getText supplies the label taken from Msg.
	 */
	enum ToneOption implements EnumText
	{
		Germany(Msg.get().Germany);

		private final String text;

		private ToneOption(String text)
		{
			this.text = text;
		}

		@Override
		public String getText()
		{
			return text;
		}
	}
}
