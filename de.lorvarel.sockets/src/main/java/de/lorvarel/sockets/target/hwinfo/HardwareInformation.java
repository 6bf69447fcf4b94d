/*
 * Parses a buffer of back-to-back hardware records into a tree of module objects and renders that
 * tree as text. parse reads each record's header, picks a subclass from the tag's prefix and the
 * module ID range, and stores the result in a map keyed by slot and tag. Subclass constructors
 * read their payload and record the tags of child modules. After every record is read, each module
 * resolves its child tags against the map, and only then does a zero-valued root adopt the modules
 * still without a parent. The buffer position is shared state: each constructor must leave it at
 * the start of the next record.
 */
package de.lorvarel.sockets.target.hwinfo;

import de.lorvarel.sockets.NetUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HardwareInformation {
	private final long hardwareTag;
	private final short moduleId;
	private final short moduleRevision;
	private final short slotId;
	private final short status;

	/**
	 * Header bytes per record: 4 skipped, 4 tag, 4 length and 1 module ID read in parse, plus 3
	 * for revision, slot and status, giving 16.
	 */
	private static final int MINIMUM_SIZE = 16;

	/**
	 * Matched against hardwareTag >> 12; e.g. tag 0x3001 gives 3, which selects the CAU branch in
	 * parse.
	 */
	private static final int PREFIX_CCU = 0x1;
	private static final int PREFIX_CCU4 = 0x2;
	private static final int PREFIX_CAU = 0x3;
	private static final int PREFIX_EWU = 0x5;
	private static final int PREFIX_S04 = 0x8;
	private static final int PREFIX_S2M = 0x9;
	private static final int PREFIX_UK04 = 0xa;
	private static final int PREFIX_BCU = 0xb;
	private static final int PREFIX_GSME = 0xc;
	private static final int PREFIX_S3U = 0xd;
	private static final int PREFIX_AN4 = 0xe;
	private static final int PREFIX_ULU = 0xf;

	/**
	 * Inclusive module ID ranges per prefix; a record whose ID falls outside its prefix's range is
	 * kept as a plain HardwareInformation.
	 */
	private static final short MOD_CCU_MIN = 0x80;
	private static final short MOD_CCU_MAX = 0x82;
	private static final short MOD_CCU4_MIN = 0x83;
	private static final short MOD_CCU4_MAX = 0x84;
	private static final short MOD_CAU_MIN = 0x00;
	private static final short MOD_CAU_MAX = 0xff;
	private static final short MOD_EWU_MIN = 0x8f;
	private static final short MOD_EWU_MAX = 0x90;
	private static final short MOD_S04_MIN = 0x00;
	private static final short MOD_S04_MAX = 0x7f;
	private static final short MOD_S2M_MIN = 0x08;
	private static final short MOD_S2M_MAX = 0x1c;
	private static final short MOD_UK04_MIN = 0x49;
	private static final short MOD_UK04_MAX = 0x4b;
	private static final short MOD_BCU_MIN = 0x91;
	private static final short MOD_BCU_MAX = 0x95;
	private static final short MOD_GSME_MIN = 0x00;
	private static final short MOD_GSME_MAX = 0x7f;
	private static final short MOD_S3U_MIN = 0xa0;
	private static final short MOD_S3U_MAX = 0xaf;
	private static final short MOD_AN4_MIN = 0x00;
	private static final short MOD_AN4_MAX = 0x7f;
	private static final short MOD_ULU_MIN = 0x08;
	private static final short MOD_ULU_MAX = 0x08;

	/**
	 * Child tags as read from the payload; findSubmodules turns each into an entry of submodules,
	 * which is null when no record with that slot and tag was parsed.
	 */
	private final List<Long> submoduleTags = new ArrayList<Long>();
	private final List<HardwareInformation> submodules = new ArrayList<HardwareInformation>();
	private String serialNumber;

	protected static final Logger LOGGER = LoggerFactory
			.getLogger(HardwareInformation.class);

	private HardwareInformation parentModule;

	/**
	 * Root node only: the zero tag and module ID are what findSubmodules and toString test to
	 * recognise it.
	 */
	private HardwareInformation() {
		hardwareTag = 0;
		moduleId = 0;
		moduleRevision = 0;
		slotId = 0;
		status = 0;
	}

	/**
	 * Reads revision, slot and status here, so the buffer must hold those 3 bytes plus length
	 * payload bytes; e.g. length 13 needs 16 remaining.
	 */
	protected HardwareInformation(long hardwareTag, long length,
			short moduleId, ByteBuffer buffer) {
		// This is generic data, therefore even offer the base constructor for
		// checking length and the data that's actually present
		if (buffer.remaining() < length + 3) {
			throw new IllegalArgumentException("Not enough data in buffer: "
					+ buffer.remaining() + " bytes remain, " + (length + 3)
					+ " bytes required.");
		}
		this.hardwareTag = hardwareTag;
		this.moduleId = moduleId;
		this.moduleRevision = NetUtils.getUINT8(buffer);
		this.slotId = NetUtils.getUINT8(buffer);
		this.status = NetUtils.getUINT8(buffer);

		// Only exact base instances skip the payload here; subclasses read their own fields and
		// skip the rest, so either way the buffer ends at the next record.
		if (this.getClass().equals(HardwareInformation.class)) {
			// if this is not already a subclass, advance to the end of data and
			// assume success
			buffer.position(buffer.position() + (int) length);
		}
	}

	/**
	 * Builds a module without reading a buffer, as the pseudo CAU does.
	 */
	protected HardwareInformation(long hardwareTag, short moduleId,
			short moduleRevision, short slotId, short status) {
		this.hardwareTag = hardwareTag;
		this.moduleId = moduleId;
		this.moduleRevision = moduleRevision;
		this.slotId = slotId;
		this.status = status;
	}

	public long getHardwareTag() {
		return hardwareTag;
	}

	public short getModuleId() {
		return moduleId;
	}

	public short getModuleRevision() {
		return moduleRevision;
	}

	public short getSlotId() {
		return slotId;
	}

	public HardwareInformation getParentModule() {
		return parentModule;
	}

	protected void setParentModule(HardwareInformation parentModule) {
		this.parentModule = parentModule;
	}

	protected void addSubmoduleTag(long tag) {
		LOGGER.debug("adding submodule tag {}", tag);
		submoduleTags.add(tag);
	}
	
	/**
	 * Null entries are kept so a child's index still matches the order of its tag; subclass
	 * toString methods print them as empty.
	 */
	protected void addSubmodule(HardwareInformation submodule) {
		submodules.add(submodule);
		if(submodule != null) {
			submodule.setParentModule(this);
		}
	}

	/**
	 * Returns the pseudo CAU for this slot, creating and attaching one on first use, so all
	 * grouped modules of one slot share one parent.
	 */
	private HardwareInformation getCau(short slot) {
		for(HardwareInformation module : submodules) {
			if(module instanceof HardwareInformationCau && module.getSlotId() == slot) {
				return module;
			}
		}
		
		HardwareInformation cau = new HardwareInformationCau(slot);
		addSubmodule(cau);
		return cau;
	}
	
	/**
	 * Must run on every parsed module before the root, because the root only adopts modules whose
	 * parent is still unset.
	 */
	public void findSubmodules(Map<Long, HardwareInformation> submodules) {
		// Root node: It knows no modules directly, only slots
		if (this.getClass().equals(HardwareInformation.class)
				&& (hardwareTag == 0 && moduleId == 0)) {
			for (HardwareInformation module : submodules.values()) {
				if (module.getParentModule() != null) {

					continue;
				}

				// These kinds are grouped under a pseudo CAU per slot rather than attached to the
				// root directly.
				if (module instanceof HardwareInformationSUP04
						|| module instanceof HardwareInformationS2m
						|| module instanceof HardwareInformationAn4) {
					// Modules of this kind belong into a pseudo CAU object
					// associated with their own slot.
					getCau(module.getSlotId()).addSubmodule(module);
				} else {
					// see if this is an empty virtual slot before adding
					if (module.getModuleId() == 0xff
							&& module.getModuleRevision() == 0xff
							&& module.getStatus() == 0x01) {
						// Module ID 0xff, revision 0xff and status 0x01 mark an empty slot, which
						// the root leaves out.
						continue;
					}
					
					addSubmodule(module);
				}
			}
		} else {
			// collect and store submodule references
			for (Long tag : submoduleTags) {
				LOGGER.debug("Looking for submodule {} as {}", tag, ((long) getSlotId() << 48)
						| tag);
				// Children are looked up under this module's own slot, e.g. slot 2 and tag 0x3001
				// give key 0x0002000000003001, so links never cross slots.
				addSubmodule(submodules.get(((long) getSlotId() << 48) | tag));
			}
		}
	}

	public List<HardwareInformation> getSubmodules() {
		return Collections.unmodifiableList(submodules);
	}

	protected void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber.trim();
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	@Override
	public String toString() {
		// The root prints only its children, in HashMap iteration order from parse rather than
		// buffer order.
		if (hardwareTag == 0 && moduleId == 0) {
			String result = "";
			for (HardwareInformation module : submodules) {
				result += module.toString();
			}
			return result;
		}
		
		if(moduleId == 0xff && moduleRevision == 0xff && status == 0x01) {
			return "Empty\n";
		}

		String result;
		if (serialNumber == null || serialNumber.isEmpty()) {
			result = String.format(
					"(ID 0x%02x, revision 0x%02x, slot %d, status 0x%02x)",
					moduleId, moduleRevision, slotId, status);
		} else {
			result = String.format(
					"(serial %s, ID 0x%02x, revision 0x%02x, slot %d, status 0x%02x)",
					serialNumber, moduleId, moduleRevision, slotId, status);
		}

		// Subclasses prepend their own heading, so only base instances get the Unknown label.
		if (getClass().equals(HardwareInformation.class)) {
			result = "Unknown module " + result + "\n";
		}
		return result;
	}

	/**
	 * Formats the low 32 bits most significant byte first; e.g. 0x00030003 gives 00.03.00.03.
	 * Formatter prints a negative byte under %x as its unsigned 8-bit value, so 0xff shows as ff.
	 */
	public static String dottedHexQuad(long bootpromRevision) {
		byte b0, b1, b2, b3;
		b0 = (byte) (bootpromRevision & 0xff);
		bootpromRevision >>= 8;
		b1 = (byte) (bootpromRevision & 0xff);
		bootpromRevision >>= 8;
		b2 = (byte) (bootpromRevision & 0xff);
		bootpromRevision >>= 8;
		b3 = (byte) (bootpromRevision & 0xff);
		return String.format("%02x.%02x.%02x.%02x", b3, b2, b1, b0);
	}

	/*
	 * To be called for buffer already pointed at part of complete response
	 * containing hardware info
	 */
	public static HardwareInformation parse(ByteBuffer buffer) {
		// Keyed by slot << 48 | tag; a later record with the same slot and tag replaces the
		// earlier one.
		Map<Long, HardwareInformation> submodules = new HashMap<Long, HardwareInformation>();
		while (buffer.hasRemaining()) {
			if (buffer.remaining() < MINIMUM_SIZE) {
				throw new IllegalArgumentException(
						"Data in buffer is invalid: remainder smaller than "
								+ "minimum HW info size.");
			}
			buffer.position(buffer.position() + 4); // skip the first 4 bytes
			long hardwareTag = NetUtils.getUINT32(buffer);
			long length = NetUtils.getUINT32(buffer);
			short moduleId = NetUtils.getUINT8(buffer);

			int hardwarePrefix = (int) (hardwareTag >> 12);
			LOGGER.debug(
					"Parsing: hardwareTag = {}, length = {}, moduleId = {}, hardwarePrefix = {}",
					dottedHexQuad(hardwareTag), length, moduleId,
					hardwarePrefix);

			HardwareInformation currentModule = null;
			try {
				// The mark sits just after the module ID, so reset hands the revision byte back to
				// the fallback constructor.
				buffer.mark();
				switch (hardwarePrefix) {
				case PREFIX_CCU:
					if (moduleId >= MOD_CCU_MIN && moduleId <= MOD_CCU_MAX) {
						currentModule = new HardwareInformationCcu(
								hardwareTag, length, moduleId, buffer);
					}
					break;
				case PREFIX_CCU4:
					if (moduleId >= MOD_CCU4_MIN && moduleId <= MOD_CCU4_MAX) {
						currentModule = new HardwareInformationCcu4(
								hardwareTag, length, moduleId, buffer);
					}
					break;
				case PREFIX_CAU:
					if (moduleId >= MOD_CAU_MIN && moduleId <= MOD_CAU_MAX) {
						currentModule = new HardwareInformationCau(
								hardwareTag, length, moduleId, buffer);
					}
					break;
				case PREFIX_EWU:
					if (moduleId >= MOD_EWU_MIN && moduleId <= MOD_EWU_MAX) {
						currentModule = new HardwareInformationEwu(
								hardwareTag, length, moduleId, buffer);
					}
					break;
				case PREFIX_S04:
					if (moduleId >= MOD_S04_MIN && moduleId <= MOD_S04_MAX) {
						currentModule = new HardwareInformationSUP04(
								hardwareTag, length, moduleId, buffer);
					}
					break;
				case PREFIX_S2M:
					if (moduleId >= MOD_S2M_MIN && moduleId <= MOD_S2M_MAX) {
						currentModule = new HardwareInformationS2m(
								hardwareTag, length, moduleId, buffer);
					}
					break;
				case PREFIX_UK04:
					if (moduleId >= MOD_UK04_MIN && moduleId <= MOD_UK04_MAX) {
						currentModule = new HardwareInformationUK04(
								hardwareTag, length, moduleId, buffer);
					}
					break;
				case PREFIX_BCU:
					if (moduleId >= MOD_BCU_MIN && moduleId <= MOD_BCU_MAX) {
						currentModule = new HardwareInformationBcu(
								hardwareTag, length, moduleId, buffer);
					}
					break;
				case PREFIX_GSME:
					if (moduleId >= MOD_GSME_MIN && moduleId <= MOD_GSME_MAX) {
						currentModule = new HardwareInformationGsme(
								hardwareTag, length, moduleId, buffer);
					}
					break;
				case PREFIX_S3U:
					if (moduleId >= MOD_S3U_MIN && moduleId <= MOD_S3U_MAX) {
						currentModule = new HardwareInformationS3(
								hardwareTag, length, moduleId, buffer);
					}
					break;
				case PREFIX_AN4:
					if (moduleId >= MOD_AN4_MIN && moduleId <= MOD_AN4_MAX) {
						currentModule = new HardwareInformationAn4(
								hardwareTag, length, moduleId, buffer);
					}
					break;
				case PREFIX_ULU:
					if (moduleId >= MOD_ULU_MIN && moduleId <= MOD_ULU_MAX) {
						currentModule = new HardwareInformationUlu(
								hardwareTag, length, moduleId, buffer);
					}
					break;
				}
			} catch (IllegalArgumentException e) {
				// Found out length is wrong - respect that!
				// TODO: how to indicate to the caller that this is not 
				//       a warning but that parsing really failed?
				
				e.printStackTrace();
				// The fallback base instance re-reads the 3 common bytes and skips length; if even
				// that lacks data, its exception leaves parse.
				buffer.reset();
				currentModule = new HardwareInformation(hardwareTag, length,
						moduleId, buffer);
			}

			// Unknown prefix or out-of-range ID: the record is kept as a base instance so the
			// buffer still moves past it.
			if (currentModule == null) {
				currentModule = new HardwareInformation(hardwareTag, length,
						moduleId, buffer);
			}

			LOGGER.debug("Adding module {} as {}", currentModule, (((long) currentModule.getSlotId()) << 48)
					| currentModule.getHardwareTag());
			submodules.put(((long) currentModule.getSlotId()) << 48 | currentModule
					.getHardwareTag(), currentModule);
		}

		// Every module links its children first, which sets their parents.
		for (HardwareInformation modInfo : submodules.values()) {
			modInfo.findSubmodules(submodules);
		}

		LOGGER.debug("Linking up modules...");
		// Built last so it adopts only the modules left without a parent.
		HardwareInformation rootNode = new HardwareInformation();
		rootNode.findSubmodules(submodules);

		return rootNode;
	}

	public short getStatus() {
		return status;
	}
}
