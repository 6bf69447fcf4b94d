/*
 * Edits the four static jitter-buffer values of a VoIP port profile with spinners in a two-column
 * content composite. fillGui copies the values from the profile in the selected table row into the
 * spinners. setData writes the spinners back into a given profile, so a caller fills first and
 * stores later.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog;

import de.lorvarel.names.api.client.deviceconfig.modificationtracker.ProxyMaker;
import de.lorvarel.names.dom.deviceconfig.StaticJBSettingsType;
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

public class StaticJBSettingsComposite extends Composite {

	private Spinner		InitJBTime;
	private Spinner		MaxPlayoutDelay;
	private Spinner		Underrun;
	private Spinner		Overrun;

	public StaticJBSettingsComposite(Composite parent, final Table table) {
		super(parent, SWT.NONE);
		this.setLayout(new GridLayout(1, true));
		this.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
		GuiUtils.setMargin(this, 0);
		
		Composite contentComposite = GuiUtils.createComposite(this, 2);

		// Underrun is built with 100 where the other three spinners are built with 180, so its
		// spinner takes different bounds from GuiUtils.createSpinner.
		InitJBTime = GuiUtils.createSpinner(contentComposite, Msg.get().InitJBTime, 0, 180, 0);
		MaxPlayoutDelay = GuiUtils.createSpinner(contentComposite, Msg.get().MaxPlayoutDelay, 0, 180, 0);
		Underrun = GuiUtils.createSpinner(contentComposite, Msg.get().Underrun, 0, 100, 0);
		Overrun = GuiUtils.createSpinner(contentComposite, Msg.get().Overrun, 0, 180, 0);
	}
	
	/**
	 * In add mode it returns at once, and the spinners keep the values they were created with.
	 */
	public void fillGui(Table table, boolean isAdd) {
		if (isAdd) {
			return;
		}
		// else fill gui
		TableItem tableItem = table.getSelection()[0];
		// Editing needs a selected row whose data is the VoIPPortProfileType behind it;
		// getSelection gives an empty array when nothing is selected, and index 0 would then
		// throw.
		VoIPPortProfileType model = (VoIPPortProfileType)tableItem.getData();
		StaticJBSettingsType staticJBSettings = model.getStaticJBSettings();

		// A profile without static settings leaves the spinners at their created values.
		if (staticJBSettings != null) {
			GuiUtils.setSpinner(InitJBTime, staticJBSettings.getInitJBTime());
			GuiUtils.setSpinner(MaxPlayoutDelay, staticJBSettings.getMaxPlayoutDelay());
			GuiUtils.setSpinner(Underrun, staticJBSettings.getUnderrun());
			GuiUtils.setSpinner(Overrun, staticJBSettings.getOverrun());
		}
	}

	public void setData(Table table, VoIPPortProfileType model) {
		StaticJBSettingsType staticJBSettings = model.getStaticJBSettings();

		// Missing settings are made through ProxyMaker.getPlaceholder and attached before being
		// written, so after this method the profile holds a static settings object.
		if (staticJBSettings == null) {
			staticJBSettings = ProxyMaker.getPlaceholder(new StaticJBSettingsType());
			model.setStaticJBSettings(staticJBSettings);
		}
		// Spinner selections are ints and are narrowed to short; the creation arguments are all at
		// most 180, so the values fit.
		staticJBSettings.setInitJBTime((short)InitJBTime.getSelection());
		staticJBSettings.setMaxPlayoutDelay((short)MaxPlayoutDelay.getSelection());
		staticJBSettings.setUnderrun((short)Underrun.getSelection());
		staticJBSettings.setOverrun((short)Overrun.getSelection());

		// Storing static settings clears the adaptive jitter-buffer settings, so a profile saved
		// here carries only the static variant.
		model.setAdaptiveJBSettings(null);
	}
}
