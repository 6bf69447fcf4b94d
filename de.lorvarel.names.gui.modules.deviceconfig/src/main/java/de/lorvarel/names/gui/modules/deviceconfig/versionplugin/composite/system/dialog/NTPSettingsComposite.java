/*
 * Provides an embeddable panel for the NTP part of the session's time settings: a server text
 * field and an interval split into months, days and minutes. The constructor lays out the widgets
 * and, when editing, fillGui loads the stored values into them. setData copies the widgets back
 * into the time settings and builds the interval as an XML duration.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.system.dialog;

import de.lorvarel.names.api.client.deviceconfig.modificationtracker.ProxyMaker;
import de.lorvarel.names.dom.deviceconfig.NTPSettingsType;
import de.lorvarel.names.dom.deviceconfig.TimeSettingsType;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.Duration;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;

public class NTPSettingsComposite extends Composite
{
	public Text server;
	public Spinner Days;
	public Spinner Months;
	public Spinner Minutes;

	public NTPSettingsComposite(final boolean isAdd, final Composite parent, final Table table, final Combo combo,
			final Button okButton)
	{
		super(parent, SWT.NONE);

		this.setLayout(new GridLayout(1, true));
		this.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		GuiUtils.setMargin(this, 0);

		Group ntpSettingsGroup = GuiUtils.createGroup(this, "NTP Settings", 4);
		server = GuiUtils.createText(ntpSettingsGroup, "Server", "");
		GuiUtils.createSpacerControl(ntpSettingsGroup);


		// The interval spinners sit in their own group inside the NTP group.
		Group intervalGroup = GuiUtils.createGroup(ntpSettingsGroup, "Interval", 6, 4);
		Months = GuiUtils.createSpinner(intervalGroup, "Months", 0, 99999, 0);
		Days = GuiUtils.createSpinner(intervalGroup, "Days", 0, 99999, 0);
		Minutes = GuiUtils.createSpinner(intervalGroup, "Minutes", 0, 99999, 0);

		fillGui(table, isAdd);
	}

	public void setData(final Table table, final boolean isAdd)
	{
		TimeSettingsType model = getModel();

		NTPSettingsType data = null;
		if (isAdd)
		{
			// Adding replaces any existing NTP settings with a new object, while editing updates
			// the object already held by the time settings.
			data = (NTPSettingsType) ProxyMaker.getPlaceholder(new NTPSettingsType());
			model.setNTPSettings(data);
		}
		else
		{
			data = model.getNTPSettings();
		}

		data.setServer(server.getText());

		try
		{
			// Years, hours and seconds are always zero here; for example, 1 month, 2 days and 30
			// minutes produce the duration P1M2DT30M.
			Duration duration = DatatypeFactory.newInstance().newDuration(true, 0, Months.getSelection(), Days.getSelection(), 0,
					Minutes.getSelection(), 0);
			data.setInterval(duration);
		}
		catch (DatatypeConfigurationException e)
		{
			// If no datatype factory can be created, the error is only printed; the server text is
			// already stored and the interval keeps its previous value.
			e.printStackTrace();
		}

	}

	private void fillGui(final Table table, boolean isAdd)
	{
		if (isAdd)
			return;
		TimeSettingsType model = getModel();

		NTPSettingsType ntpSettings = model.getNTPSettings();
		// With no NTP settings present, the widgets keep their empty defaults.
		if (ntpSettings == null)
			return;

		GuiUtils.setText(server, ntpSettings.getServer());

		// Only the months, days and minutes fields of the stored interval are read back into the
		// spinners.
		GuiUtils.setSpinner(Months, ntpSettings.getInterval().getMonths());
		GuiUtils.setSpinner(Days, ntpSettings.getInterval().getDays());
		GuiUtils.setSpinner(Minutes, ntpSettings.getInterval().getMinutes());
	}

	private TimeSettingsType getModel()
	{

		return ConfigSessionSingleton.getInstance().getConfiguration().getSystemSettings().getTimeSettings();
	}

}
