/*
 * Accepts empty input, or an IPv4 dotted string whose 32 bits are a run of ones from the top
 * followed only by zeros.
 */
package de.lorvarel.names.gui.inputvalidation.rules;

import de.lorvarel.names.gui.inputvalidation.interfaces.ValidationRule;
import de.lorvarel.names.tools.IpValidationService;

import java.net.Inet4Address;
import java.net.UnknownHostException;

public class SubNetMaskRule implements ValidationRule {
	
	@Override
	public boolean isValid(String string) {
		
		// Null or empty counts as valid, so the mask field is optional.
		if(string == null || string.isEmpty()) {
			return true;
		}
		
		boolean valid = true;
		
		if(IpValidationService.isIPv4Format(string)) {
			Inet4Address subNetMask = null;
			
			try {
				subNetMask = (Inet4Address) Inet4Address.getByName(string);
			} catch (UnknownHostException e) {
				valid = false;
			}
			
			if(subNetMask != null) {
				byte[] bytes = subNetMask.getAddress();
				int b0 = (bytes[0] & 0xFF) << 24;
				int b1 = (bytes[1] & 0xFF) << 16;
				int b2 = (bytes[2] & 0xFF) << 8;
				int b3 = (bytes[3] & 0xFF) << 0;
				// Packs the four address bytes into one int, with the first byte as the highest
				// eight bits.
				int addr = b0 | b1 | b2 | b3;
				
				// Once a set bit was found from the low end, all higher bits must be set too
				boolean one = false;
				for (int i = 0; i < 32; i++) {
					int bit = (addr >> i) & 1;
					if(!one) {
						one = bit == 1;
					} else {
						if(bit == 0) {
							valid = false;
							break;
						}
					}
				}
			}
		} else {
			valid = false;
		}
		
		return valid;
		
	}
	
	@Override
	public String getMessage() {
		return "Not a valid sub net mask";
	}
	
}
