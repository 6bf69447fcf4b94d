/*
 * Supplies the TargetGroup details shell, handing the same TargetGroup to every
 * TargetGroupDetailComposite it builds.
 */
package de.lorvarel.names.gui.targets.detail;

import de.lorvarel.names.gui.shellmanager.ContentProvider;
import de.lorvarel.names.webservice.clients.TargetGroup;

import org.eclipse.swt.widgets.Composite;

public class TargetGroupDetailProvider extends ContentProvider {

	private final TargetGroup targetGroup;

	public TargetGroupDetailProvider(TargetGroup targetGroup) {
		this.targetGroup = targetGroup;
	}

	@Override
	public Composite getContent(Composite parent, int style) {
		return new TargetGroupDetailComposite(parent, style, targetGroup);
	}

	@Override
	public String getTitle() {
		return "TargetGroup Details";
	}

	@Override
	public String getShellId() {
		// Appending the group id gives each target group its own shell id; for id 7 the result is
		// the base id followed by "7".
		return super.getShellId() + targetGroup.getId();
	}
}
