package de.lorvarel.names.xml.elements.targetData;

import de.lorvarel.names.target.entity.CdrEntity;
import de.lorvarel.names.target.entity.TargetEntity;
import de.lorvarel.names.xml.exceptions.XMLExportException;
import de.lorvarel.names.xml.exceptions.XMLImportException;
import de.lorvarel.names.xml.service.XMLExportService;
import de.lorvarel.names.xml.service.XMLImportService;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * XML form of a {@link CdrEntity}. The target is written as an attribute holding its id string;
 * every stored column of the CDR becomes a child element of the same name.
 * <p>
 * The columns are copied by field name, so each field below (except target) must have a field of
 * the same name and type in CdrEntity.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class XMLCdr {

	@XmlAttribute
	private String target;
	private short type;
	private long mainIndex;
	private short subIndex;
	private long utcDate;
	private int utcOffset;
	private short dlsActive;
	private int duration;
	private short voType;
	private short callType;
	private short callState;
	private int service;
	private int cause;
	private long aoc;
	private int trunkGroup;
	private String calpn;
	private String cedpn;
	private String calRedPn;
	private String cedRedPn;
	private String provider;
	private int portId;
	private short bChannel;
	private String simId;
	private String imei;
	private long sigVolumeRx;
	private long sigVolumeTx;
	private long payloadVolumeRx;
	private long payloadVolumeTx;
	private long ownIpAddress;
	private int ownIpPort;
	private long destIpAddress;
	private int destIpPort;
	private long rtpAddress;
	private int rtpPort;
	private long proxyAddress;
	private int proxyPort;
	private String proxyName;
	private String sipCaller;
	private String sipCalled;
	private int statsPodCurrent;
	private int statsPodMax;
	private int statsPodMin;
	private int statsJitterCurrent;
	private int statsJitterMax;
	private int statsJitterMin;
	private int statsBadPacketsDiscarded;
	private int statsBadPacketsEarly;
	private int statsBadPacketsLate;
	private int statsResyncs;
	private long t38Flags;
	private long t38Standards;
	private long t38LostPackets;
	private long t38RecoveredPackets;
	private long t38MaxLostPcksGroup;
	private long t38StatFttCount;
	private long t38PagesTransfered;
	private long t38LineBreaks;
	private long t38V21FrmBreaks;
	private long t38EcmFrmBreaks;
	private long t38MajorVersion;
	private long t38MinorVersion;
	private long setupTimeAlerting;
	private long setupTimeConnect;

	public XMLCdr(CdrEntity cdr) throws XMLExportException {
		if (cdr == null) {
			throw new IllegalArgumentException("CdrEntity must not be null");
		}
		target = XMLExportService.getTargetIdString(cdr.getTarget());
		try {
			copy(cdr, this);
		} catch (ReflectiveOperationException | SecurityException e) {
			throw new XMLExportException("Error while reading CDR", e);
		}
	}

	/**
	 * JAXB needs a no-argument constructor to instantiate the class while unmarshalling.
	 */
	@SuppressWarnings("unused")
	private XMLCdr() {}

	public CdrEntity getCdr(XMLImportService xmlImportService) throws XMLImportException {
		if (xmlImportService == null) {
			throw new IllegalArgumentException("XMLImportService must not be null");
		}
		TargetEntity tgt = xmlImportService.getTarget(target);
		CdrEntity cdr = new CdrEntity(tgt);
		try {
			copy(this, cdr);
		} catch (ReflectiveOperationException | SecurityException e) {
			throw new XMLImportException("Error while creating CDR", e);
		}
		return cdr;
	}

	/**
	 * Copies every column field of this class between the two objects.
	 */
	private static void copy(Object from, Object to) throws ReflectiveOperationException {
		for (Field field : XMLCdr.class.getDeclaredFields()) {
			if (Modifier.isStatic(field.getModifiers()) || field.getName().equals("target")) {
				continue;
			}
			Field source = from.getClass().getDeclaredField(field.getName());
			Field destination = to.getClass().getDeclaredField(field.getName());
			source.setAccessible(true);
			destination.setAccessible(true);
			destination.set(to, source.get(from));
		}
	}

	@Override
	public String toString() {
		return String.format("XMLCdr [target=%s, mainIndex=%s, subIndex=%s, utcDate=%s]", target, mainIndex, subIndex, utcDate);
	}
}
