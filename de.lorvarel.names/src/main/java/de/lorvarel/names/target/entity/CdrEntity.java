/*
 * Maps one row of the CDRS table to a JPA entity whose primary key combines the owning target, the
 * main index, the sub index and the UTC date. All other columns are exposed as plain getter and
 * setter pairs. The TARGET_ID foreign key ties each record to a TargetEntity, and that reference
 * is fixed at construction because no setter exists for it. equals compares the same four key
 * attributes, while hashCode packs bits of the main index, sub index and target id into one int
 * and leaves the date out, so equal objects still get equal hashes. A transient length value is
 * kept in memory only.
 */
package de.lorvarel.names.target.entity;

import javax.persistence.Cacheable;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.persistence.Version;

@Entity
@Table(name = "CDRS")
@IdClass(CdrId.class)
@Cacheable(false)
@SuppressWarnings("checkstyle:DesignForExtension")
public class CdrEntity {

    /**
     * Optimistic-lock counter managed by the persistence provider, which checks and increments it
     * on each update so that a concurrent change to the same row fails instead of silently
     * overwriting. Being a Long, it is null on a new entity until the first persist. It has no
     * getter or setter, so application code never touches it.
     */
    @Column(name = "VERSION")
    @Version
    private Long version;

    @Id
    @ManyToOne
    @JoinColumn(name = "TARGET_ID")
    private TargetEntity target;

    /**
     * Not a key attribute and not compared in equals, so two records that differ only in type
     * count as equal.
     */
    @Column(name = "TYPE")
    private short type;

    /**
     * Read and written through getIndex and setIndex, but JPQL must still name it mainIndex,
     * because field access takes attribute names from the fields.
     */
    @Id
    @Column(name = "MAININDEX")
    private long mainIndex;

    /**
     * Only its three lowest bits reach hashCode, so sub indexes 1 and 9 hash alike and only equals
     * tells them apart.
     */
    @Id
    @Column(name = "SUBINDEX")
    private short subIndex;

    /**
     * UTC date stored as a numeric value.
     */
    @Id
    @Column(name = "UTCDATE")
    private long utcDate;

    @Column(name = "UTCOFFSET")
    private int utcOffset;

    @Column(name = "DLSACTIVE")
    private short dlsActive;

    @Column(name = "DURATION")
    private int duration;

    @Column(name = "VOTYPE")
    private short voType;

    @Column(name = "CALLTYPE")
    private short callType;

    @Column(name = "CALLSTATE")
    private short callState;

    @Column(name = "SERVICE")
    private int service;

    @Column(name = "CAUSE")
    private int cause;

    @Column(name = "AOC")
    private long aoc;

    @Column(name = "TRUNKGROUP")
    private int trunkGroup;

    @Column(name = "CALPN")
    private String calpn;

    @Column(name = "CEDPN")
    private String cedpn;

    @Column(name = "CALREDPN")
    private String calRedPn;

    @Column(name = "CEDREDPN")
    private String cedRedPn;

    @Column(name = "PROVIDER")
    private String provider;

    @Column(name = "PORTID")
    private int portId;

    @Column(name = "BCHANNEL")
    private short bChannel;

    @Column(name = "SIMID")
    private String simId;

    @Column(name = "IMEI")
    private String imei;

    @Column(name = "SIGVOLUMERX")
    private long sigVolumeRx;

    @Column(name = "SIGVOLUMETX")
    private long sigVolumeTx;

    @Column(name = "PAYLOADVOLUMERX")
    private long payloadVolumeRx;

    @Column(name = "PAYLOADVOLUMETX")
    private long payloadVolumeTx;

    @Column(name = "OWNIPADDRESS")
    private long ownIpAddress;

    @Column(name = "OWNIPPORT")
    private int ownIpPort;

    @Column(name = "DESTIPADDRESS")
    private long destIpAddress;

    @Column(name = "DESTIPPORT")
    private int destIpPort;

    @Column(name = "RTPADDRESS")
    private long rtpAddress;

    @Column(name = "RTPPORT")
    private int rtpPort;

    @Column(name = "PROXYADDRESS")
    private long proxyAddress;

    @Column(name = "PROXYPORT")
    private int proxyPort;

    @Column(name = "PROXYNAME")
    private String proxyName;

    @Column(name = "SIPCALLER")
    private String sipCaller;

    @Column(name = "SIPCALLED")
    private String sipCalled;

    @Column(name = "STATSPODCURRENT")
    private int statsPodCurrent;

    @Column(name = "STATSPODMAX")
    private int statsPodMax;

    @Column(name = "STATSPODMIN")
    private int statsPodMin;

    @Column(name = "STATSJITTERCURRENT")
    private int statsJitterCurrent;

    @Column(name = "STATSJITTERMAX")
    private int statsJitterMax;

    @Column(name = "STATSJITTERMIN")
    private int statsJitterMin;

    @Column(name = "STATSBADPACKETSDISCARDED")
    private int statsBadPacketsDiscarded;

    @Column(name = "STATSBADPACKETSEARLY")
    private int statsBadPacketsEarly;

    @Column(name = "STATSBADPACKETSLATE")
    private int statsBadPacketsLate;

    @Column(name = "STATSRESYNCS")
    private int statsResyncs;

    @Column(name = "T38FLAGS")
    private long t38Flags;

    @Column(name = "T38STANDARDS")
    private long t38Standards;

    @Column(name = "T38LOSTPACKETS")
    private long t38LostPackets;

    @Column(name = "T38RECOVEREDPACKETS")
    private long t38RecoveredPackets;

    @Column(name = "T38MAXLOSTPCKSGROUP")
    private long t38MaxLostPcksGroup;

    @Column(name = "T38STATFTTCOUNT")
    private long t38StatFttCount;

    @Column(name = "T38PAGESTRANSFERED")
    private long t38PagesTransfered;

    @Column(name = "T38LINEBREAKS")
    private long t38LineBreaks;

    @Column(name = "T38V21FRMBREAKS")
    private long t38V21FrmBreaks;

    @Column(name = "T38ECMFRMBREAKS")
    private long t38EcmFrmBreaks;

    @Column(name = "T38MAJORVERSION")
    private long t38MajorVersion;

    @Column(name = "T38MINORVERSION")
    private long t38MinorVersion;

    @Column(name = "SETUPTIMEALERTING")
    private long setupTimeAlerting;

    @Column(name = "SETUPTIMECONNECT")
    private long setupTimeConnect;

    @Transient
    private int length = -1;

    /**
     * The target must be non-null, because equals and hashCode both dereference it and would throw
     * NullPointerException.
     */
    public CdrEntity(final TargetEntity target) {
        this.target = target;
    }

    /**
     * No-argument constructor for the persistence provider, which fills the fields from the row
     * afterwards. Code outside the class must use the target constructor instead.
     */
    private CdrEntity() {
    }

    /**
     * Returns -1 when nothing has set a length, so callers can tell a recorded length from an
     * absent one.
     */
    public int getLength() {
        return length;
    }

    public void setLength(final int length) {
        this.length = length;
    }

    public short getType() {
        return type;
    }

    public void setType(final short type) {
        this.type = type;
    }

    public long getIndex() {
        return mainIndex;
    }

    /**
     * Writes mainIndex, a key attribute read by both equals and hashCode. Changing it on an
     * instance already stored in a HashSet or used as a HashMap key leaves it in the wrong bucket,
     * where lookups no longer find it.
     */
    public void setIndex(final long index) {
        this.mainIndex = index;
    }

    public short getSubIndex() {
        return subIndex;
    }

    /**
     * subIndex is a key attribute, so the same caution as for setIndex applies. Only a change in
     * its low three bits moves the hash.
     */
    public void setSubIndex(final short subIndex) {
        this.subIndex = subIndex;
    }

    public long getDate() {
        return utcDate;
    }

    /**
     * Writes utcDate, which is a key attribute and part of equals but not of hashCode. Changing it
     * keeps the hash bucket but alters which records compare equal.
     */
    public void setDate(final long date) {
        this.utcDate = date;
    }

    public int getUtcOffset() {
        return utcOffset;
    }

    public void setUtcOffset(final int utcOffset) {
        this.utcOffset = utcOffset;
    }

    public short getDlsActive() {
        return dlsActive;
    }

    public void setDlsActive(final short dlsActive) {
        this.dlsActive = dlsActive;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(final int duration) {
        this.duration = duration;
    }

    public short getVoType() {
        return voType;
    }

    public void setVoType(final short voType) {
        this.voType = voType;
    }

    public short getCallType() {
        return callType;
    }

    public void setCallType(final short callType) {
        this.callType = callType;
    }

    public short getCallState() {
        return callState;
    }

    public void setCallState(final short callState) {
        this.callState = callState;
    }

    public int getService() {
        return service;
    }

    public void setService(final int service) {
        this.service = service;
    }

    public int getCause() {
        return cause;
    }

    public void setCause(final int cause) {
        this.cause = cause;
    }

    public long getAoc() {
        return aoc;
    }

    public void setAoc(final long aoc) {
        this.aoc = aoc;
    }

    public int getTrunkGroup() {
        return trunkGroup;
    }

    public void setTrunkGroup(final int trunkGroup) {
        this.trunkGroup = trunkGroup;
    }

    public String getCalpn() {
        return calpn;
    }

    public void setCalpn(final String calpn) {
        this.calpn = calpn;
    }

    public String getCedpn() {
        return cedpn;
    }

    public void setCedpn(final String cedpn) {
        this.cedpn = cedpn;
    }

    public String getCalRedPn() {
        return calRedPn;
    }

    public void setCalRedPn(final String calRedPn) {
        this.calRedPn = calRedPn;
    }

    public String getCedRedPn() {
        return cedRedPn;
    }

    public void setCedRedPn(final String cedRedPn) {
        this.cedRedPn = cedRedPn;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(final String provider) {
        this.provider = provider;
    }

    public int getPortId() {
        return portId;
    }

    public void setPortId(final int portId) {
        this.portId = portId;
    }

    public short getBChannel() {
        return bChannel;
    }

    public void setBChannel(final short bChannel) {
        this.bChannel = bChannel;
    }

    public String getSimId() {
        return simId;
    }

    public void setSimId(final String simId) {
        this.simId = simId;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(final String imei) {
        this.imei = imei;
    }

    public long getSigVolumeRx() {
        return sigVolumeRx;
    }

    public void setSigVolumeRx(final long sigVolumeRx) {
        this.sigVolumeRx = sigVolumeRx;
    }

    public long getPayloadVolumeRx() {
        return payloadVolumeRx;
    }

    public void setPayloadVolumeRx(final long payloadVolumeRx) {
        this.payloadVolumeRx = payloadVolumeRx;
    }

    public long getSigVolumeTx() {
        return sigVolumeTx;
    }

    public void setSigVolumeTx(final long sigVolumeTx) {
        this.sigVolumeTx = sigVolumeTx;
    }

    public long getPayloadVolumeTx() {
        return payloadVolumeTx;
    }

    public void setPayloadVolumeTx(final long payloadVolumeTx) {
        this.payloadVolumeTx = payloadVolumeTx;
    }

    public long getOwnIpAddress() {
        return ownIpAddress;
    }

    public void setOwnIpAddress(final long ownIpAddress) {
        this.ownIpAddress = ownIpAddress;
    }

    public int getOwnIpPort() {
        return ownIpPort;
    }

    public void setOwnIpPort(final int ownIpPort) {
        this.ownIpPort = ownIpPort;
    }

    public long getDestIpAddress() {
        return destIpAddress;
    }

    public void setDestIpAddress(final long destIpAddress) {
        this.destIpAddress = destIpAddress;
    }

    public int getDestIpPort() {
        return destIpPort;
    }

    public void setDestIpPort(final int destIpPort) {
        this.destIpPort = destIpPort;
    }

    public long getRtpAddress() {
        return rtpAddress;
    }

    public void setRtpAddress(final long rtpAddress) {
        this.rtpAddress = rtpAddress;
    }

    public int getRtpPort() {
        return rtpPort;
    }

    public void setRtpPort(final int rtpPort) {
        this.rtpPort = rtpPort;
    }

    public long getProxyAddress() {
        return proxyAddress;
    }

    public void setProxyAddress(final long proxyAddress) {
        this.proxyAddress = proxyAddress;
    }

    public int getProxyPort() {
        return proxyPort;
    }

    public void setProxyPort(final int proxyPort) {
        this.proxyPort = proxyPort;
    }

    public String getProxyName() {
        return proxyName;
    }

    public void setProxyName(final String proxyName) {
        this.proxyName = proxyName;
    }

    public String getSipCaller() {
        return sipCaller;
    }

    public void setSipCaller(final String sipCaller) {
        this.sipCaller = sipCaller;
    }

    public String getSipCalled() {
        return sipCalled;
    }

    public void setSipCalled(final String sipCalled) {
        this.sipCalled = sipCalled;
    }

    public int getStatsPodCurrent() {
        return statsPodCurrent;
    }

    public void setStatsPodCurrent(final int statsPodCurrent) {
        this.statsPodCurrent = statsPodCurrent;
    }

    public int getStatsPodMax() {
        return statsPodMax;
    }

    public void setStatsPodMax(final int statsPodMax) {
        this.statsPodMax = statsPodMax;
    }

    public int getStatsPodMin() {
        return statsPodMin;
    }

    public void setStatsPodMin(final int statsPodMin) {
        this.statsPodMin = statsPodMin;
    }

    public int getStatsJitterCurrent() {
        return statsJitterCurrent;
    }

    public void setStatsJitterCurrent(final int statsJitterCurrent) {
        this.statsJitterCurrent = statsJitterCurrent;
    }

    public int getStatsJitterMax() {
        return statsJitterMax;
    }

    public void setStatsJitterMax(final int statsJitterMax) {
        this.statsJitterMax = statsJitterMax;
    }

    public int getStatsJitterMin() {
        return statsJitterMin;
    }

    public void setStatsJitterMin(final int statsJitterMin) {
        this.statsJitterMin = statsJitterMin;
    }

    public int getStatsBadPacketsDiscarded() {
        return statsBadPacketsDiscarded;
    }

    public void setStatsBadPacketsDiscarded(final int statsBadPacketsDiscarded) {
        this.statsBadPacketsDiscarded = statsBadPacketsDiscarded;
    }

    public int getStatsBadPacketsEarly() {
        return statsBadPacketsEarly;
    }

    public void setStatsBadPacketsEarly(final int statsBadPacketsEarly) {
        this.statsBadPacketsEarly = statsBadPacketsEarly;
    }

    public int getStatsBadPacketsLate() {
        return statsBadPacketsLate;
    }

    public void setStatsBadPacketsLate(final int statsBadPacketsLate) {
        this.statsBadPacketsLate = statsBadPacketsLate;
    }

    public int getStatsResyncs() {
        return statsResyncs;
    }

    public void setStatsResyncs(final int statsResyncs) {
        this.statsResyncs = statsResyncs;
    }

    public long getT38Flags() {
        return t38Flags;
    }

    public void setT38Flags(final long t38Flags) {
        this.t38Flags = t38Flags;
    }

    public long getT38Standards() {
        return t38Standards;
    }

    public void setT38Standards(final long t38Standards) {
        this.t38Standards = t38Standards;
    }

    public long getT38LostPackets() {
        return t38LostPackets;
    }

    public void setT38LostPackets(final long t38LostPackets) {
        this.t38LostPackets = t38LostPackets;
    }

    public long getT38RecoveredPackets() {
        return t38RecoveredPackets;
    }

    public void setT38RecoveredPackets(final long t38RecoveredPackets) {
        this.t38RecoveredPackets = t38RecoveredPackets;
    }

    public long getT38MaxLostPcksGroup() {
        return t38MaxLostPcksGroup;
    }

    public void setT38MaxLostPcksGroup(final long t38MaxLostPcksGroup) {
        this.t38MaxLostPcksGroup = t38MaxLostPcksGroup;
    }

    public long getT38StatFttCount() {
        return t38StatFttCount;
    }

    public void setT38StatFttCount(final long t38StatFttCount) {
        this.t38StatFttCount = t38StatFttCount;
    }

    public long getT38PagesTransfered() {
        return t38PagesTransfered;
    }

    public void setT38PagesTransfered(final long t38PagesTransfered) {
        this.t38PagesTransfered = t38PagesTransfered;
    }

    public long getT38LineBreaks() {
        return t38LineBreaks;
    }

    public void setT38LineBreaks(final long t38LineBreaks) {
        this.t38LineBreaks = t38LineBreaks;
    }

    public long getT38V21FrmBreaks() {
        return t38V21FrmBreaks;
    }

    public void setT38V21FrmBreaks(final long t38V21FrmBreaks) {
        this.t38V21FrmBreaks = t38V21FrmBreaks;
    }

    public long getT38EcmFrmBreaks() {
        return t38EcmFrmBreaks;
    }

    public void setT38EcmFrmBreaks(final long t38EcmFrmBreaks) {
        this.t38EcmFrmBreaks = t38EcmFrmBreaks;
    }

    public long getT38MajorVersion() {
        return t38MajorVersion;
    }

    public void setT38MajorVersion(final long t38MajorVersion) {
        this.t38MajorVersion = t38MajorVersion;
    }

    public long getT38MinorVersion() {
        return t38MinorVersion;
    }

    public void setT38MinorVersion(final long t38MinorVersion) {
        this.t38MinorVersion = t38MinorVersion;
    }

    public long getSetupTimeAlerting() {
        return setupTimeAlerting;
    }

    public void setSetupTimeAlerting(final long setupTimeAlerting) {
        this.setupTimeAlerting = setupTimeAlerting;
    }

    public long getSetupTimeConnect() {
        return setupTimeConnect;
    }

    public void setSetupTimeConnect(final long setupTimeConnect) {
        this.setupTimeConnect = setupTimeConnect;
    }

    /**
     * The only accessor for the target. The reference given to the constructor cannot be replaced
     * afterwards.
     */
    public TargetEntity getTarget() {
        return target;
    }

    @Override
    public String toString() {
        // Prints the main index, the sub index and the target's own toString, but not utcDate. Two
        // records that differ only by date therefore print identically.
        return new StringBuilder().append("CdrEntity [mainIndex=").append(mainIndex).append(", subIndex=")
                .append(subIndex).append(", target=").append(target).append("]").toString();
    }

    @Override
    public boolean equals(final Object obj) {
        final boolean result;
        // Any subclass instance passes this instanceof test, and null fails it, giving false.
        if (obj != null && obj instanceof CdrEntity) {
            final CdrEntity cdr = (CdrEntity) obj;
            // Compares exactly the four @Id attributes: the target by its own equals and the
            // numbers by value. The version, the length and all data columns are ignored, and the
            // receiver's target must be non-null here.
            if (target.equals(cdr.target) && mainIndex == cdr.mainIndex && subIndex == cdr.subIndex
                    && utcDate == cdr.utcDate) {
                result = true;
            } else {
                result = false;
            }
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Hashes only mainIndex, subIndex and the target id, never utcDate, which stays consistent
     * with equals because equal records share all three. In the main-index part below, the first
     * mask keeps bits 0 to 14. Each further mask picks one higher bit (16, 18, 20, 22, 24, 26 or
     * 29) and shifts it down to bit 0, where it is ORed in. That part therefore stays between 0
     * and 32767. For mainIndex 65540, with bits 2 and 16 set, the low bits give 4 and bit 16 lands
     * on bit 0, giving 5.
     */
    @Override
    public int hashCode() {
        // Combines selected bits of main index, sub index and target id.
        final int mainIndexHashPart = (int) ((mainIndex & 0b0111_1111_1111_1111L)
                | ((mainIndex & 0b0001_0000_0000_0000_0000L) >> 16)
                | ((mainIndex & 0b0100_0000_0000_0000_0000L) >> 18)
                | ((mainIndex & 0b01_0000_0000_0000_0000_0000L) >> 20)
                | ((mainIndex & 0b100_0000_0000_0000_0000_0000L) >> 22)
                | ((mainIndex & 0b0001_0000_0000_0000_0000_0000_0000L) >> 24)
                | ((mainIndex & 0b0100_0000_0000_0000_0000_0000_0000L) >> 26)
                | ((mainIndex & 0b0010_0000_0000_0000_0000_0000_0000_0000L) >> 29));
        // Moves bits 0 to 2 of subIndex up to bits 22 to 24; a negative short is sign-extended
        // before the mask, but only three bits survive. A subIndex of 3 gives 3 << 22 = 12582912.
        final int subIndexHashPart = (subIndex & 0b0000_0111) << 22;
        // Dereferences the target, so this line throws if the entity was never given one.
        final long targetId = target.getId();
        // Takes the even bits 0, 2, 4, 6, 8, 10 and 12 of the target id and packs them into bits 0
        // to 6. The cast to int binds before the shift, which then moves them to bits 25 to 31.
        // Bit 12 of the id lands on the sign bit, so ids with that bit set give a negative hash.
        // Target id 5 (bits 0 and 2) packs to 3, which becomes 3 << 25 = 100663296.
        final int targetIdHashPart = (int) ((targetId & 0b0001L)
                | ((targetId & 0b0100L) >> 1)
                | ((targetId & 0b0001_0000L) >> 2)
                | ((targetId & 0b0100_0000L) >> 3)
                | ((targetId & 0b0001_0000_0000L) >> 4)
                | ((targetId & 0b0100_0000_0000L) >> 5)
                | ((targetId & 0b0001_0000_0000_0000L) >> 6)) << 25;
        // The three parts occupy bits 0 to 14, 22 to 24 and 25 to 31, so they never overlap and
        // bits 15 to 21 stay zero. With the example values the result is 5 | 12582912 | 100663296
        // = 113246213. Ids that differ only in odd bits or in bits above 12 collide here and are
        // told apart only by equals.
        return mainIndexHashPart | subIndexHashPart | targetIdHashPart;
    }
}
