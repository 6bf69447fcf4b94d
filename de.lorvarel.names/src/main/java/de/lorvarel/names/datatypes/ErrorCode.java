/*
 * Result codes, each tied to a fixed integer from 0 to 8, with name and number lookups that fall
 * back to Unknown.
 */
package de.lorvarel.names.datatypes;

public enum ErrorCode {

	NoError(0), Unknown(1), NoDatabaseConnection(2), InvalidLoginPassword(3), InvalidResultType(
			4), NullPointerValue(5), NullPointerResult(6), ServerException(
			7), TransferException(8);

	private int val;

	private ErrorCode(int id) {
		setVal(id);
	}

	private void setVal(int val) {
		this.val = val;
	}

	public int toInt() {
		return val;
	}

	/**
	 * Matches constant names exactly, so "ServerException" gives ServerException; null, a
	 * different letter case or an unmatched string gives Unknown.
	 */
	public static ErrorCode fromString(Object obj) {
		if (obj != null) {
			String value = obj.toString();
			for (ErrorCode e : ErrorCode.values()) {
				if (e.toString().equals(value))
					return e;
			}
		}
		return Unknown;
	}

	public static ErrorCode fromInt(int value) {
		for (ErrorCode e : ErrorCode.values()) {
			if (e.toInt() == value)
				return e;
		}
		return Unknown;
	}
}
