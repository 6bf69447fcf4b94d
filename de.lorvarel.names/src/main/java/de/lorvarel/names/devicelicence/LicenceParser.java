/*
 * Parses a licence file held in memory into a DeviceLicence, all inside the constructor. The file
 * is read as newline-terminated ASCII lines in a fixed order: an opening tag line, a version line
 * with optional features, then one line per MAC address until a closing tag line. readASCIILine
 * and the constructor share the position field, which moves past each line read. The header text
 * and the bytes after the header are both stored on the licence, and getLicence hands it out.
 */
package de.lorvarel.names.devicelicence;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Parser for licence files.
 */
public class LicenceParser {

    private static final Logger LOGGER = LoggerFactory.getLogger(LicenceParser.class);

    /**
     * The first line must start with HEADER_TAG_START and end with HEADER_TAG_END. Any later line
     * that starts with HEADER_TAG_START closes the header.
     */
    private static final String HEADER_TAG_START = "###_LorvaRel_FW_License_V";
    private static final String HEADER_TAG_END = "_###";
    /**
     * Example: "<0x01020300>[A/B]" gives group 1 "010203" and group 2 "A/B". The last two hex
     * digits are matched but dropped, and the feature list is optional.
     */
    private static final Pattern VERSION_PATTERN = Pattern.compile("^<0x([0-9a-fA-F]{6})[0-9a-fA-F]{2}>(?:\\[(\\w+(?:/\\w+)*)\\])?");
    /**
     * Has to match the whole line: twelve uppercase hex digits, then the channel and codec counts,
     * as in "0011223344AA[C4/IP2]".
     */
    private static final Pattern MAC_PATTERN = Pattern.compile("^([0-9A-F]{12})\\[C(\\d+)/IP(\\d+)\\]$");

    /**
     * Filled in by the constructor and returned as is by getLicence.
     */
    private final DeviceLicence licence = new DeviceLicence();
    private final byte[] headerAndCode;
    /**
     * Byte offset of the next unread line. Only readASCIILine advances it.
     */
    private int position;

    /**
     * Package-private, and all parsing happens here. Any structural error throws
     * InvalidLicenceFileException, so a constructed parser always holds a complete licence.
     */
    LicenceParser(byte[] headerAndCode) throws InvalidLicenceFileException {
        if (headerAndCode == null) {
            throw new IllegalArgumentException("code must not be null");
        }

        this.headerAndCode = headerAndCode;

        String header;
        String firstLine = readASCIILine();

        if (firstLine == null || !firstLine.startsWith(HEADER_TAG_START) || !firstLine.endsWith(HEADER_TAG_END)) {
            throw new InvalidLicenceFileException("Licence header not found");
        } else {
            // The header is rebuilt line by line with '\n' endings. It holds exactly the lines the
            // parser consumed.
            header = firstLine + '\n';
        }

        String versionLine = readASCIILine();

        if (versionLine == null) {
            throw new InvalidLicenceFileException("Could not find version line.");
        }

        Matcher versionMatcher = VERSION_PATTERN.matcher(versionLine);

        // The ^ anchor makes find() match only at the start of the line, so trailing text after
        // the match is accepted.
        if (!versionMatcher.find()) {
            throw new InvalidLicenceFileException("Could not find version line.");
        }

        header += versionLine + '\n';

        // construct licence version as hex number in a long
        String hexRevision = versionMatcher.group(1) + "ff";
        // The dropped last byte is replaced by ff. For example, "010203" + "ff" = 0x010203FF =
        // 16909311.
        long fwVersion = Long.parseLong(hexRevision, 16);
        licence.setFWVersion(fwVersion);

        // check whether there are features explicitly licensed
        String features = versionMatcher.group(2);

        if (features != null) {
            for (String feature : features.split("/")) {
                if (!feature.isEmpty()) {
                    try {
                        // valueOf needs the exact, case-sensitive name of the constant. An unknown
                        // name is turned into InvalidLicenceFileException.
                        Feature f = Feature.valueOf(feature);
                        LOGGER.debug("Feature {} licensed.", f);
                        licence.getFeatures().add(f);

                    } catch (IllegalArgumentException e) {
                        throw new InvalidLicenceFileException("Unknown feature " + feature + ".");
                    }
                }
            }
        }

        String mac;

        // Ends at the closing tag or when no newline-terminated line is left.
        while ((mac = readASCIILine()) != null) {
            // Appended before the tag check, so the closing tag line also belongs to the header.
            header += mac + '\n';

            if (mac.startsWith(HEADER_TAG_START)) {
                break;
            }

            Matcher macMatcher = MAC_PATTERN.matcher(mac);

            if (!macMatcher.find()) {
                throw new InvalidLicenceFileException("Found unexpected line \"" + mac + "\".");
            }

            DeviceLicence.LicensedMAC licensedMac = new DeviceLicence.LicensedMAC();
            licensedMac.mac = macMatcher.group(1);
            // Counts above 32767 make Short.parseShort throw NumberFormatException, not
            // InvalidLicenceFileException.
            licensedMac.channels = Short.parseShort(macMatcher.group(2));
            licensedMac.codecs = Short.parseShort(macMatcher.group(3));
            licence.getLicensedMACs().add(licensedMac);
            LOGGER.debug("Found MAC address {} with {} channels and {} codecs licensed.", licensedMac.mac,
                    licensedMac.channels, licensedMac.codecs);
        }

        // remove header
        byte[] code = Arrays.copyOfRange(headerAndCode, position, headerAndCode.length);
        // The code bytes run from position to the end. Without a closing tag they are just the
        // unterminated tail after the last complete line.
        licence.setHeader(header);
        licence.setCode(code);
    }

    /**
     * Casts each byte to a char until the first '\n' at or after position and returns the text
     * without the newline. If no newline remains it returns null and leaves position unchanged.
     */
    private String readASCIILine() {
        String line = "";
        int newline = -1;

        for (int i = position; i < headerAndCode.length; i++) {
            if (headerAndCode[i] == '\n') {
                newline = i;
                break;
            } else {
                line += (char) headerAndCode[i];
            }

        }

        if (newline >= 0) {
            LOGGER.debug("Read line: [{}]", line);
            position = newline + 1;
            return line;
        } else {
            LOGGER.debug("No newline character found.");
            return null;
        }
    }

    /**
     * Returns the same instance on every call, not a copy.
     */
    public DeviceLicence getLicence() {
        return licence;
    }

}
