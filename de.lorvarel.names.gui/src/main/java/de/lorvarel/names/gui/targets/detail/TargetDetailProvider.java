/*
 * Supplies the Target details shell, refreshing the given Target once in the constructor so every
 * getContent call builds a TargetDetailComposite from that same refreshed object.
 */
package de.lorvarel.names.gui.targets.detail;

import de.lorvarel.names.gui.GuiHelper;
import de.lorvarel.names.gui.shellmanager.ContentProvider;
import de.lorvarel.names.webservice.clients.Target;

import org.eclipse.swt.widgets.Composite;

public class TargetDetailProvider extends ContentProvider {

	private final Target target;

	public TargetDetailProvider(Target target) {
		this.target = GuiHelper.refreshTarget(target);
	}

	@Override
	public Composite getContent(Composite parent, int style) {
		return new TargetDetailComposite(parent, style, target);
	}

	@Override
	public String getTitle() {
		return "Target Details";
	}

	@Override
	public String getShellId() {
		// Appending the target id gives each target its own shell id; for id 42 the result is the
		// base id followed by "42".
		return super.getShellId() + target.getId();
	}
}
