/*
 * Builds the navigator tree of configuration sections for a JFace viewer. Most section nodes take
 * their child kinds from fixed groups in ConfigTreeElement, while the security node's children
 * depend on which security settings the session configuration holds. createChilds wraps each kind
 * in a new model element and replaces the parent's stored children with them, keeping the model in
 * step with what the viewer shows. Nodes of any other kind get an empty array.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.provider;

import de.lorvarel.names.dom.deviceconfig.SecurityType;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.ConfigTreeDataModel;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.ConfigTreeElement;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.ConfigTreeModelElement;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The content provider for the data model
 */
public class NavigatorContentProvider implements ITreeContentProvider {

	/**
	 * The viewer input must be a ConfigTreeDataModel, otherwise the cast throws
	 * ClassCastException.
	 */
	public Object[] getElements(Object inputElement) { // root elem
		return ((ConfigTreeDataModel) inputElement).getElements().toArray();
	}

	/**
	 * Kinds are compared with equals, so getConfigTreeElement must not return null. Each call
	 * builds new children.
	 */
	public Object[] getChildren(Object element) {

		ConfigTreeModelElement parent = (ConfigTreeModelElement) element;

		if (parent.getConfigTreeElement().equals(ConfigTreeElement.SYSTEM_SETTINGS)) {
			return createChilds(parent, ConfigTreeElement.getSystemSettingsElements());

		} else if (parent.getConfigTreeElement().equals(ConfigTreeElement.HARDWARE)) {
			return createChilds(parent, ConfigTreeElement.getHardwareElements());

		} else if (parent.getConfigTreeElement().equals(ConfigTreeElement.SECURITY)) {

			// Stays null when the configuration has no security section; the method then skips to
			// the empty array at the end and leaves the parent's stored children as they were.
			ConfigTreeElement[] securityElements = null;

			// only display when TLS options or SCEP settings are in use
			SecurityType security = ConfigSessionSingleton.getInstance().getConfiguration().getSecurity();
			if (security != null) {
				boolean isUseTls = security.getTLSOptions() != null;
				boolean isUseSCEP = security.getSCEP() != null;

				if (isUseTls) {
					// With TLS options present, a null "all" entry selects the separate
					// maintenance and SIP elements; otherwise the common set is used.
					boolean isUseSeperateSettingsForMaintenanceAndSIP = security.getTLSOptions().getAll() == null;

					if (isUseSeperateSettingsForMaintenanceAndSIP) {
						securityElements = ConfigTreeElement.getSecurityElementsSeperately();
					} else {
						securityElements = ConfigTreeElement.getSecurityElementsCommon();
					}
				} else {
					// Without TLS this starts empty, so SCEP can still be appended below.
					securityElements = new ConfigTreeElement[0];
				}
				if (isUseSCEP) {
					// Copies into an array one longer and puts SCEP last. For example, two TLS
					// elements become three with SCEP at index 2, and no TLS gives an array
					// holding only SCEP.
					ConfigTreeElement[] elements = new ConfigTreeElement[securityElements.length + 1];
					for (int i = 0; i < securityElements.length; i++) {
						elements[i] = securityElements[i];
					}
					elements[securityElements.length] = ConfigTreeElement.SECURITY_SCEP;
					securityElements = elements;
				}
			}
			// A security section with neither TLS nor SCEP gives an empty, non-null array, so
			// createChilds still runs and clears the parent's stored children.
			if (securityElements != null) {
				return createChilds(parent, securityElements);
			}
		} else if (parent.getConfigTreeElement().equals(ConfigTreeElement.TELEPHONY)) {
			return createChilds(parent, ConfigTreeElement.getTelephonyElements());

		} else if (parent.getConfigTreeElement().equals(ConfigTreeElement.VOIP)) {
			return createChilds(parent, ConfigTreeElement.getVoipElements());
			
		} else if (parent.getConfigTreeElement().equals(ConfigTreeElement.SIP)) {
			return createChilds(parent, ConfigTreeElement.getSipElements());
			
		} else if (parent.getConfigTreeElement().equals(ConfigTreeElement.ISDN)) {
			return createChilds(parent, ConfigTreeElement.getIsdnElements());
			
		} else if (parent.getConfigTreeElement().equals(ConfigTreeElement.ADVANCED_LEAST_COST_ROUTING)) {
			return createChilds(parent, ConfigTreeElement.getALCRElements());
			
		}
		
		// Also reached for the security node when the configuration has no security section.
		return new Object[0];
	}

	public Object getParent(Object element) {
		return ((ConfigTreeModelElement) element).getParent();
	}

	public boolean hasChildren(Object element) {
		return ((ConfigTreeModelElement) element).hasChildren();
	}

	public void dispose() {
	}

	/**
	 * Input changes need no handling, because children are read from the enum groups and the
	 * configuration when a node is expanded.
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	/**
	 * Creates one child per kind in the given order, and the returned array is also stored on the
	 * parent. Clearing first stops repeated expansions from piling up duplicate children in the
	 * parent.
	 */
	private ConfigTreeModelElement[] createChilds(ConfigTreeModelElement parent, ConfigTreeElement... elements) {
		ConfigTreeModelElement[] childs = new ConfigTreeModelElement[elements.length];
		int i = 0;
		for (ConfigTreeElement elem : elements) {
			ConfigTreeModelElement child = new ConfigTreeModelElement(elem, parent, null);
			childs[i++] = child;
		}
		parent.getChildren().clear();
		parent.addChildren(childs);

		return childs;
	}
}
