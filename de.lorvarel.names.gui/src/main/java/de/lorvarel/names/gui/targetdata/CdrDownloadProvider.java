/*
 * Builds the CDR download view for a non-empty target list and gives it a title and a shell id.
 */
package de.lorvarel.names.gui.targetdata;

import de.lorvarel.names.gui.shellmanager.ContentProvider;
import de.lorvarel.names.webservice.clients.Target;

import java.util.List;

import org.eclipse.swt.widgets.Composite;

public class CdrDownloadProvider extends ContentProvider {
	private final List<Target> targets;
	
	public CdrDownloadProvider(List<Target> targets) {
		if (targets != null && !targets.isEmpty()) {
			this.targets = targets;
		}
		else {
			throw new IllegalArgumentException("Argument 'targets' must not be null nor empty");
		}
	}
	
	@Override
	public Composite getContent(Composite parent, int style) {
		return new CdrDownloadComposite(parent, style, targets);
	}

	@Override
	public String getTitle() {
		return "Manage CDRs";
	}
	
	@Override
	public String getShellId() {
		// Appends the list's hash code, which List computes from its elements in order, so the id
		// depends on which targets are held.
		return super.getShellId() + targets.hashCode();
	}

}
