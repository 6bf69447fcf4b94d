/*
 * Provides only window metadata: a caller-supplied title, a shell id and an optional extra style.
 * It has no content composite of its own.
 */
package de.lorvarel.names.gui.config.manager2.provider;

import de.lorvarel.names.gui.shellmanager.ContentProvider;

import org.eclipse.swt.widgets.Composite;

public class DefaultContentProvider extends ContentProvider{

	private String shellId;
	private String title;
	private Integer style;

	public DefaultContentProvider(String title, String shellId){
		this.shellId = shellId;
		this.title = title;

	}

	public DefaultContentProvider(String title, String shellId, Integer style) {
		this(title,shellId);
		this.style = style;
	}

	@Override
	public Composite getContent(Composite parent, int style) {
		// No composite is created here; this method always returns null.
		return null;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public int getStyle() {
		// With no style given, the inherited style is returned as is. Otherwise the given bits are
		// OR-ed onto it, so passing SWT.RESIZE yields the base style plus resize.
		if(style != null){
			return super.getStyle() | style.intValue();
		} else {
			return super.getStyle();
		}
	}

	@Override
	public String getShellId() {
		return this.shellId;
	}

}
