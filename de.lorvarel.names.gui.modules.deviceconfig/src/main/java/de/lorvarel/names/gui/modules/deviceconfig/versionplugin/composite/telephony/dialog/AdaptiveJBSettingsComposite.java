/*
 * Panel of five spinners for the adaptive jitter buffer settings of a VoIP port profile. The
 * constructor only builds the widgets, each starting at 0. fillGui copies existing settings from
 * the profile behind the table's selected row, and setData writes the spinner values into a given
 * profile. After setData the profile holds adaptive settings and no static ones.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog;

import de.lorvarel.names.api.client.deviceconfig.modificationtracker.ProxyMaker;
import de.lorvarel.names.dom.deviceconfig.AdaptiveJBSettingsType;
import de.lorvarel.names.dom.deviceconfig.VoIPPortProfileType;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.Msg;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class AdaptiveJBSettingsComposite extends Composite {
	private Spinner InitJBTime;
	private Spinner MinJBTime;
	private Spinner MaxPlayoutDelay;
	private Spinner DelayDecreaseRatio;
	private Spinner DelayIncreaseMax;

	/**
	 * Constructor.
	 */
	public AdaptiveJBSettingsComposite(Composite parent, Table table) {
		super(parent, SWT.NONE);

		// Init Layout
		setLayout(new GridLayout(1, true));
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		GuiUtils.setMargin(this, 0);

		// Content
		Composite contentComposite = GuiUtils.createComposite(this, 2);

		// These ranges bound what setData can write: 0 to 180 for this and the other time fields,
		// 0 to 100 for the decrease ratio, so each value fits the short cast without wrapping.
		InitJBTime = GuiUtils.createSpinner(contentComposite, Msg.get().InitJBTime, 0, 180, 0);
		MinJBTime = GuiUtils.createSpinner(contentComposite, Msg.get().MinJBTime, 0, 180, 0);
		MaxPlayoutDelay = GuiUtils.createSpinner(contentComposite, Msg.get().MaxPlayoutDelay, 0, 180, 0);
		DelayDecreaseRatio = GuiUtils.createSpinner(contentComposite, Msg.get().DelayDecreaseRatio, 0, 100, 0);
		DelayIncreaseMax = GuiUtils.createSpinner(contentComposite, Msg.get().DelayIncreaseMax, 0, 180, 0);
	}

	public void fillGui(Table table, boolean isAdd) {
		// In add mode there is no selected profile to read, so the spinners keep their initial 0.
		if (isAdd)
			return;

		TableItem tableItem = table.getSelection()[0];
		VoIPPortProfileType model = (VoIPPortProfileType) tableItem.getData();
		AdaptiveJBSettingsType adaptiveJBSettingsType = model.getAdaptiveJBSettings();

		// A profile without adaptive settings also leaves every spinner at 0.
		if (adaptiveJBSettingsType != null) {
			GuiUtils.setSpinner(InitJBTime, adaptiveJBSettingsType.getInitJBTime());
			GuiUtils.setSpinner(MinJBTime, adaptiveJBSettingsType.getMinJBTime());
			GuiUtils.setSpinner(MaxPlayoutDelay, adaptiveJBSettingsType.getMaxPlayoutDelay());
			GuiUtils.setSpinner(DelayDecreaseRatio, adaptiveJBSettingsType.getDelayDecreaseRatio());
			GuiUtils.setSpinner(DelayIncreaseMax, adaptiveJBSettingsType.getDelayIncreaseMax());
		}
	}

	/**
	 * Writes the spinner values to the adaptive jitter buffer settings of the model.
	 */
	public void setData(Table table, VoIPPortProfileType model) {
		AdaptiveJBSettingsType adaptiveJBSettingsType = model.getAdaptiveJBSettings();
		// A missing settings object is replaced by a placeholder from ProxyMaker and attached to
		// the model before any field is set.
		if (model.getAdaptiveJBSettings() == null) {
			adaptiveJBSettingsType = (AdaptiveJBSettingsType) ProxyMaker.getPlaceholder(new AdaptiveJBSettingsType());
			model.setAdaptiveJBSettings(adaptiveJBSettingsType);
		}

		adaptiveJBSettingsType.setInitJBTime((short) InitJBTime.getSelection());
		adaptiveJBSettingsType.setMinJBTime((short) MinJBTime.getSelection());
		adaptiveJBSettingsType.setMaxPlayoutDelay((short) MaxPlayoutDelay.getSelection());
		adaptiveJBSettingsType.setDelayDecreaseRatio((short) DelayDecreaseRatio.getSelection());
		adaptiveJBSettingsType.setDelayIncreaseMax((short) DelayIncreaseMax.getSelection());

		// Saving adaptive values drops any static jitter buffer settings from the profile.
		model.setStaticJBSettings(null);
	}
}
