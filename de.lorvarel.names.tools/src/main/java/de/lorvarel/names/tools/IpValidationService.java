package de.lorvarel.names.tools;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.regex.Pattern;

/**
 * Checks texts entered as IPv4 addresses.
 */
public class IpValidationService {

	/**
	 * Four decimal numbers 0..255 separated by dots, without leading zeros.
	 */
	private static final Pattern IPV4_PATTERN = Pattern
			.compile("^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");

	private IpValidationService() {
	}

	/**
	 * @param ip
	 * @return True if the text is an IPv4 address in dotted-quad form
	 */
	public static boolean isIPv4Format(String ip) {
		return ip != null && IPV4_PATTERN.matcher(ip).matches();
	}

	/**
	 * Converts a dotted-quad text to its address; no name lookup is made.
	 * 
	 * @param ip
	 * @param allowPrivateNetwork
	 *            False refuses loopback, link-local and site-local (private) addresses
	 * @return The address
	 * @throws IpValidationException
	 *             If the text is no IPv4 address or a refused private one
	 */
	public static Inet4Address getInet4Address(String ip, boolean allowPrivateNetwork) throws IpValidationException {
		if (!isIPv4Format(ip)) {
			throw new IpValidationException("Invalid IPv4 address [" + ip + "], expected the form 192.168.0.1");
		}
		Inet4Address address;
		try {
			address = (Inet4Address) InetAddress.getByName(ip);
		} catch (UnknownHostException e) {
			throw new IpValidationException("Invalid IPv4 address [" + ip + "]");
		}
		if (!allowPrivateNetwork
				&& (address.isLoopbackAddress() || address.isLinkLocalAddress() || address.isSiteLocalAddress())) {
			throw new IpValidationException("IPv4 address [" + ip + "] of a private network is not allowed");
		}
		return address;
	}
}
