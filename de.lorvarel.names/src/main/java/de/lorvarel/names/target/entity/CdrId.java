/*
 * Composite identifier of four primitive values (target, main index, sub index, UTC date); two ids
 * are equal only when all four match, and hashCode combines the same four fields so equal ids hash
 * alike.
 */
package de.lorvarel.names.target.entity;

import java.io.Serializable;

public class CdrId implements Serializable {

	private static final long serialVersionUID = 1L;

	long target;
	long mainIndex;
	short subIndex;
	long utcDate;

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Each long is folded to an int by XORing its high 32 bits into its low 32 bits before
		// being mixed in with the prime 31.
		result = prime * result + (int) (mainIndex ^ (mainIndex >>> 32));
		result = prime * result + subIndex;
		result = prime * result + (int) (target ^ (target >>> 32));
		result = prime * result + (int) (utcDate ^ (utcDate >>> 32));
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (obj == null) {
			return false;
		}

		if (getClass() != obj.getClass()) {
			return false;
		}

		CdrId other = (CdrId) obj;
		if (mainIndex != other.mainIndex) {
			return false;
		}

		if (subIndex != other.subIndex) {
			return false;
		}

		if (target != other.target) {
			return false;
		}

		if (utcDate != other.utcDate) {
			return false;
		}

		return true;
	}
}
