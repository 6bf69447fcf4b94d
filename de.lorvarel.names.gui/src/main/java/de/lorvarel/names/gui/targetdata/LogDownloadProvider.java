package de.lorvarel.names.gui.targetdata;

import de.lorvarel.names.gui.shellmanager.ContentProvider;
import de.lorvarel.names.webservice.clients.Target;

import org.eclipse.swt.widgets.Composite;

/**
 * Supplies the log download view for a single target.
 */
public class LogDownloadProvider extends ContentProvider {

	private final Target target;
	
	public LogDownloadProvider(Target target) {
		this.target = target;
	}
	
	@Override
	public Composite getContent(Composite parent, int style) {
		return new LogDownloadComposite(parent, style, target);
	}

	@Override
	public String getTitle() {
		return "Log File [" + target.getName() + "]";
	}

	@Override public String getShellId() {
		// The target id makes the shell id differ per target and stay the same for the same
		// target.
		return super.getShellId() + target.getId();
	}
}
