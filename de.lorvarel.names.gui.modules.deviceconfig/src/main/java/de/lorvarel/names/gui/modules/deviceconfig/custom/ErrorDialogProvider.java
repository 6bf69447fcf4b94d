package de.lorvarel.names.gui.modules.deviceconfig.custom;

import de.lorvarel.names.gui.modules.deviceconfig.shellmanager.ContentProvider;

import org.eclipse.swt.widgets.Composite;

/**
 * A dialog for showing information about an occurred error.
 *
 */
public class ErrorDialogProvider extends ContentProvider {

	private final String text;
	private final Throwable throwable;

	/**
	 * Simple constructor.
	 *
	 * @param text The user friendly and shortened error message.
	 * @param throwable The occurred throwable with more details.
	 */
	public ErrorDialogProvider(final String text, final Throwable throwable) {
		this.text = text;
		this.throwable = throwable;
	}

	@Override
	public Composite getContent(final Composite parent, final int style) {
		return new ErrorComposite(parent, style, text, throwable);
	}

	@Override
	public String getTitle() {
		return "Error";
	}

	@Override
	public int getStyle() {
		return DEFAULT_STYLE;
	}

	@Override
	public String getShellId() {
		// The id includes the throwable's hash code. A different throwable opens its own error
		// shell, while the same throwable brings its existing shell to the front. throwable must
		// not be null here.
		return super.getShellId() + throwable.hashCode();
	}
}
