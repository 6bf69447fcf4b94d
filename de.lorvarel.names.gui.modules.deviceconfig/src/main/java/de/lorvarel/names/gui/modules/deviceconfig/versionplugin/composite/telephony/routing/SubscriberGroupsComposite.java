package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.routing;

import de.lorvarel.names.dom.deviceconfig.CallRoutingType;
import de.lorvarel.names.dom.deviceconfig.SubscriberGroupsType;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * UI element for the list of subscriber groups
 *
 */
public class SubscriberGroupsComposite extends AbstractSubscriberComposite {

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
	public SubscriberGroupsComposite(CallRoutingComposite callRoutingComposite, Composite sashForm, int style) {
		super(callRoutingComposite, sashForm, style, false);
		pack();
	}

	/**
	 * This creates CallRouting and SubscriberGroups when they are missing, so the model always has
	 * a container. The groups object must be set as tree data before super.fillModel, which reads
	 * its target from that data.
	 */
	@Override
	protected void fillModel() {
		// check if groups are initialized
		CallRoutingType callRouting = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().getCallRouting();
		if(callRouting == null){
			callRouting = getPlaceholder(new CallRoutingType());
			ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().setCallRouting( callRouting );
		}

		// proceed with model
		SubscriberGroupsType groups = callRouting.getSubscriberGroups();
		if (groups == null) {
			groups = getPlaceholder(new SubscriberGroupsType());
			callRouting.setSubscriberGroups(groups);
		}
		// This must happen before super.fillModel so the superclass writes into the groups object.
		callRoutingTreeModelElement.setData(groups);

		super.fillModel();
	}

	/**
	 * As this is an subscriber group list we need no subscriber group list especific entries
	 */
	@Override
	protected void createNumberArea(Group g) {
	}

}
