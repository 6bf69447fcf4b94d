package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.routing;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * UI element for a subscriber group member
 *
 */
public class SubscriberGroupComposite extends AbstractSubscriberComposite {
	private static final Logger logger = LoggerFactory.getLogger(SubscriberGroupComposite.class);

	/**
	 * Add composite elements to the sash composite
	 *
	 * @param callRoutingComposite
	 *            composite parent
	 * @param sashForm
	 *            for attaching elements
	 * @param style
	 *            SWT style bits
	 */
	public SubscriberGroupComposite(
			CallRoutingComposite callRoutingComposite, Composite sashForm,
			int style) {
		// All fields come from the superclass. The empty createNumberArea leaves out number,
		// description, interface and call take over group.
		super(callRoutingComposite, sashForm, style);
		pack();
	}

	/**
	 * As this is an subscriber group member it dont need extra subscriber-specified entries
	 */
	@Override
	protected void createNumberArea(Group g) {
	}

}
