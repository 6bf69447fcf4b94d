/*
 * Job kinds, each with a numeric code and a display text, looked up in either direction with
 * UNKNOWN as fallback.
 */
package de.lorvarel.names.datatypes;

public enum JobType {

    /**
     * The codes are not contiguous, so fromInt(2) or fromInt(7) returns UNKNOWN.
     */
    UNKNOWN(0, "Unknown"),
    FIRMWARE(1, "Firmware aktualisieren"),
    TRACE(3, "Trace auslesen"),
    LOG(4, "Logbuch auslesen"),
    RESET(5, "Systemreset auslösen"),
    CDR(6, "CDRs auslesen"),
    CERTIFICATE(8, "TLS Zertifikat signieren");
    
	private JobType(int v, String s) {
        this.val=v;
        this.text=s;
	}
	
	
	public int toInt() {
		return val;
	}

	@Override
	public String toString() {
		return text;
	}
	
	/**
	 * Matches the display text, not the constant name, so fromString("FIRMWARE") returns UNKNOWN;
	 * null also gives UNKNOWN.
	 */
	public static JobType fromString(Object s) {
	    if (s != null) {
            String text = s.toString();
            for (JobType e : values())
                if (e.toString().equals(text))
                    return e;
        }
	    return UNKNOWN;
	}
	
	public static JobType fromInt(int i) {
		for (JobType e : values())
		{
			if (e.toInt() == i)
				return e;
		}
		return UNKNOWN;
	}
	
	
	
	private  int     val;
	private  String  text;
}
