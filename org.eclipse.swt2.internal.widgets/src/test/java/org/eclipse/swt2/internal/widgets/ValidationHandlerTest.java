package org.eclipse.swt2.internal.widgets;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The file name checks of the upload panel.
 */
public class ValidationHandlerTest {

	private static ValidationHandler handler(ValidationStrategy... strategies) {
		ValidationHandler handler = new ValidationHandler() {
			@Override
			public void updateEnablement() {
			}
		};
		for (ValidationStrategy strategy : strategies) {
			handler.addValidationStrategy(strategy);
		}
		return handler;
	}

	@Test
	public void withoutFiltersEveryFileIsAccepted() {
		assertTrue(handler(new ExtensionValidationStrategy(null, 0)).validate("firmware.bin"));
	}

	@Test
	public void filterAtIndexDecides() {
		ValidationHandler handler = handler(new ExtensionValidationStrategy(new String[] { "*.crt;*.pem", "*.*" }, 0));
		assertTrue(handler.validate("ca.PEM"));
		assertTrue(handler.validate("ca.crt"));
		assertFalse(handler.validate("ca.der"));
		assertFalse(handler.validate(null));
		assertTrue(handler(new ExtensionValidationStrategy(new String[] { "*.crt", "*.*" }, 1)).validate("ca.der"));
	}

	@Test
	public void indexOutsideTheFiltersAcceptsAnyFilter() {
		ValidationHandler handler = handler(new ExtensionValidationStrategy(new String[] { "*.xml", "*.zip" }, -1));
		assertTrue(handler.validate("export.zip"));
		assertFalse(handler.validate("export.txt"));
	}

	@Test
	public void everyStrategyMustAccept() {
		ValidationHandler handler = handler(new ExtensionValidationStrategy(null, 0), name -> name.startsWith("ok"));
		assertTrue(handler.validate("ok.bin"));
		assertFalse(handler.validate("bad.bin"));
	}
}
