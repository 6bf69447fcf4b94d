package de.lorvarel.names.gui.targetdata;

import de.lorvarel.names.gui.shellmanager.ContentProvider;
import de.lorvarel.names.webservice.clients.Target;

import java.util.List;

import org.eclipse.swt.widgets.Composite;

/**
 * Supplies the CDR management view for a fixed, non-empty list of targets.
 */
public class CdrManagementProvider extends ContentProvider {

	private final List<Target> targets;
	
	public CdrManagementProvider(List<Target> targets) {
		// Rejected here so the view never opens without a target.
		if (targets == null || targets.isEmpty()) {
			throw new IllegalArgumentException("Argument 'targets' must not be null nor empty");
		}
		this.targets = targets;
	}
	
	@Override
	public Composite getContent(Composite parent, int style) {
		return new CdrManagementComposite(parent, style, targets);
	}

	@Override
	public String getTitle() {
		return "Manage CDRs";
	}

	@Override public String getShellId() {
		// Equal lists have equal hash codes, so the same targets in the same order give the same
		// shell id.
		return super.getShellId() + targets.hashCode();
	}
}
