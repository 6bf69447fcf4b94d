/*
 * Carries a title, a shell id and an optional extra style given at construction; getContent
 * returns null, so the dialog builds its content itself.
 */
package de.lorvarel.names.gui.modules.deviceconfig.policy.utils;

import org.eclipse.swt.widgets.Composite;

public class DefaultContentProvider2 extends ContentProvider {

	private String shellId;
	private String title;
	private Integer style;
	
	public DefaultContentProvider2(String title, String shellId) {
		this.shellId = shellId;
		this.title = title;
	}

	public DefaultContentProvider2(String title, String shellId, Integer style) {
		this(title, shellId);
		this.style = style;
	}

	@Override
	public Composite getContent(Composite parent, int style) {
		return null;
	}

	@Override
	public String getTitle() {
		return title;
	}
	
	@Override
	public int getStyle() {
		// The extra style is OR-ed onto DEFAULT_STYLE, so the modal, title and close bits stay
		// set; a null style yields DEFAULT_STYLE alone.
		if (style != null) {
			return super.getStyle() | style;
		}
		return super.getStyle();
	}
	
	@Override
	public String getShellId() {
		return shellId;
	}
}
