/*
 * Moves a list of Long IDs through SWT drag and drop as raw bytes, each ID written as 8 big-endian
 * bytes one after another. Each instance registers its DndType name as its own native type, so
 * target drags and user drags use separate types. On the way out, validate and isSupportedType are
 * checked before anything is written. On the way in, the bytes are read back eight at a time, and
 * a remainder that is not a whole ID raises an error. For example, IDs [5, 7] become 16 bytes and
 * read back as [5, 7].
 */
package de.lorvarel.names.gui.dnd;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.dnd.ByteArrayTransfer;
import org.eclipse.swt.dnd.TransferData;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helper class: Transfer data is a list of type List<Long>
 * 
 */
public class IdTransfer extends ByteArrayTransfer {
	private static final Logger logger = LoggerFactory.getLogger(IdTransfer.class);
	private final int typeId;
	private final DndType dndType;

	/**
	 * Constructor
	 * 
	 * @param dndType type (user or target)
	 */
	public IdTransfer(DndType dndType) {
		this.dndType = dndType;
		// The enum name is both the registered type name and the name returned by getTypeNames, so
		// the two stay consistent.
		this.typeId = registerType(dndType.name());
	}

	@Override
	protected int[] getTypeIds() {
		return new int[] { typeId };
	}

	@Override
	protected String[] getTypeNames() {
		return new String[] { dndType.name() };
	}

	/**
	 * Checks if the given data list is not null, not empty and its first element is of type {@link Long}
	 * 
	 * @param object data object (should be a list)
	 * @return true if validation was successful, otherwise false
	 */
	public boolean validate(Object object) {
		if (object == null || !(object instanceof List)) {
			logger.debug("Validation false:  {}", (object == null ? "null" : "no list"));
			return false;
		}

		@SuppressWarnings("rawtypes")
		List list = (List) object;
		// Only the first element's type is checked; the rest of the list is assumed to hold Longs
		// too.
		if (list.isEmpty() || !(list.get(0) instanceof Long)) {
			logger.debug("Validation false:  {}", (list.isEmpty() ? "empty list" : "type not valid [" + list.get(0).getClass() + "]"));
			return false;
		}

		return true;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void javaToNative(Object object, TransferData transferData) {
		// When this returns early, nothing is handed to the superclass, so no native data is set
		// for the drag.
		if (!validate(object) || !isSupportedType(transferData)) {
			logger.debug("DND data is invalid");
			return;
		}

		List<Long> ids = (List<Long>)object;
		try {
			try (ByteArrayOutputStream out = new ByteArrayOutputStream(); DataOutputStream writeOut = new DataOutputStream(out)) {
				for (Long id : ids) {
					// Each ID takes exactly 8 bytes, which nativeToJava relies on to split the
					// buffer.
					writeOut.writeLong(id);
				}
				byte[] buffer = out.toByteArray();
				super.javaToNative(buffer, transferData);
			}
		} catch (final IOException e) {
			logger.error("Error in java2native", e);
		}
	}

	@Override
	public Object nativeToJava(TransferData transferData) {
		if (isSupportedType(transferData)) {
			byte[] buffer = (byte[]) super.nativeToJava(transferData);
			if (buffer == null) {
				return null;
			}
			List<Long> ids = new ArrayList<>();
			try {
				try (ByteArrayInputStream in = new ByteArrayInputStream(buffer); DataInputStream readIn = new DataInputStream(in)) {
					// More than 7 bytes left means at least one full long can be read; with 20
					// bytes, two IDs are read and 4 bytes remain.
					while(readIn.available() > 7) {
						Long data = readIn.readLong();
						ids.add(data);
					}
					// This is not an IOException, so the catch below does not handle it and it
					// propagates to the caller.
					if(readIn.available() != 0) {
						throw new IllegalStateException("Data size was not a multiple of eight");
					}
				}
				return ids;
			} catch (final IOException e) {
				logger.error("Error in native2java", e);
			}
		}
		// Returned when the type is unsupported or reading failed with an IOException.
		return null;
	}
}
