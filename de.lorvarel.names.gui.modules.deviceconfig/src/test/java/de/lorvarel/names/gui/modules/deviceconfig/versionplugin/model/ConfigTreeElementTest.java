package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model;

import static org.junit.Assert.assertSame;

import de.lorvarel.names.databinding.UISessionRule;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.widgets.Composite;
import org.junit.ClassRule;
import org.junit.Test;

/**
 * A page opened in the editor comes back wrapped in a scrollable border composite.
 */
public class ConfigTreeElementTest {

	@ClassRule
	public static final UISessionRule UI = new UISessionRule();

	@Test
	public void thePageLiesInTheScrolledComposite() throws Throwable {
		UI.run(shell -> {
			Composite border = ConfigTreeElement.SYSTEM_SETTINGS.getComposite(null, null, shell, SWT.NONE);
			ScrolledComposite scrolledComposite = (ScrolledComposite) border.getChildren()[0];

			assertSame(scrolledComposite, scrolledComposite.getContent().getParent());
		});
	}
}
