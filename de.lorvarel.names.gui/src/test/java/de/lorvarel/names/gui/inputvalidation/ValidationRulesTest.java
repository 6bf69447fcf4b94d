package de.lorvarel.names.gui.inputvalidation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.lorvarel.names.gui.inputvalidation.rules.BackplaneRule;
import de.lorvarel.names.gui.inputvalidation.rules.EMailRule;
import de.lorvarel.names.gui.inputvalidation.rules.FirmwareUploadFileRule;
import de.lorvarel.names.gui.inputvalidation.rules.NotEmptyRule;
import de.lorvarel.names.gui.inputvalidation.rules.SubNetMaskRule;
import de.lorvarel.names.gui.inputvalidation.rules.TargetIpAddressRule;

import org.junit.Test;

/**
 * The input rules that decide without asking the server.
 */
public class ValidationRulesTest {

	@Test
	public void notEmptyRuleRejectsBlankInput() {
		NotEmptyRule rule = new FirmwareUploadFileRule();
		assertFalse(rule.isValid(null));
		assertFalse(rule.isValid("  "));
		assertTrue(rule.isValid("fw.bin"));
		assertEquals("File selection must not be empty", rule.getMessage());
	}

	@Test(expected = IllegalArgumentException.class)
	public void notEmptyRuleNeedsAName() {
		new NotEmptyRule(" ");
	}

	@Test
	public void subNetMaskRuleAcceptsOnlyContiguousMasks() {
		SubNetMaskRule rule = new SubNetMaskRule();
		assertTrue(rule.isValid(""));
		assertTrue(rule.isValid("255.255.255.0"));
		assertTrue(rule.isValid("255.255.240.0"));
		assertTrue(rule.isValid("0.0.0.0"));
		assertFalse(rule.isValid("255.0.255.0"));
		assertFalse(rule.isValid("255.255.255.1"));
		assertFalse(rule.isValid("255.255.256.0"));
		assertFalse(rule.isValid("255.255.0"));
	}

	@Test
	public void eMailRule() {
		EMailRule rule = new EMailRule();
		assertTrue(rule.isValid(" admin@example.com "));
		assertFalse(rule.isValid("admin@example"));
		assertFalse(rule.isValid("admin example.com"));
		assertFalse(rule.isValid("a@b@example.com"));
		assertFalse(rule.isValid(null));
	}

	@Test
	public void backplaneRuleChecksFormatBeforeAnyLookup() {
		BackplaneRule rule = new BackplaneRule("00112233AABB");
		assertTrue(rule.isValid(""));
		// the target's own backplane passes without a lookup
		assertTrue(rule.isValid(" 00112233AABB "));
		assertFalse(rule.isValid("00112233AAB"));
		assertEquals("Backplane ID must be empty or contain 12 hex digits", rule.getMessage());
		assertFalse(rule.isValid("00112233AABG"));
		assertEquals("Backplane must contain hex digits only", rule.getMessage());
	}

	@Test
	public void targetIpAddressRuleRejectsMalformedAddresses() {
		TargetIpAddressRule rule = new TargetIpAddressRule("10.0.0.1");
		assertTrue(rule.isValid(""));
		assertTrue(rule.isValid("10.0.0.1"));
		assertFalse(rule.isValid("10.0.0"));
		assertFalse(rule.isValid("10.0.0.256"));
		assertFalse(rule.isValid("gateway.example.com"));
	}
}
