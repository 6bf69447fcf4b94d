/*
 * Lists the job kinds, each with a fixed service number and display label, and converts to and
 * from that number and, by constant name, the SOAP JobType.
 */
package de.lorvarel.names.gui.jobs;

/**
 * Defines the possible job type values.
 */
public enum JobType {
	FIRMWARE(1, "Upload Firmware"), TRACE(3, "Download Trace Files"),
	LOG(4, "Download Log File"), RESET(5, "Reset"),
	CDR(6, "Download CDRs"), CERTIFICATE(8, "Sign Certificates");

	private final int serviceInteger;
	private final String string;

	private JobType(int serviceInteger, String string) {
		this.serviceInteger = serviceInteger;
		this.string = string;
	}

	public int getServiceInteger() {
		return this.serviceInteger;
	}

	@Override
	public String toString() {
		return this.string;
	}

	/**
	 * The numbers have gaps, so this checks every constant, and a number nothing uses, such as 2
	 * or 7, returns null.
	 */
	public static JobType fromServiceInteger(int i) {
		for (JobType jType : JobType.values()) {
			if(jType.getServiceInteger() == i) {
				return jType;
			}
		}
		return null;
	}

	public de.lorvarel.names.webservice.clients.JobType toSoapType() {
		return de.lorvarel.names.webservice.clients.JobType.valueOf(name());
	}
}
