package de.lorvarel.device.alarms;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the de.lorvarel.device.alarms package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and classes representing the
 * binding of schema type definitions, element declarations and model groups. Factory methods for each of these are provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: de.lorvarel.device.alarms
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link SystemStarted }
     *
     */
    public SystemStarted createSystemStarted() {
        // Each factory method returns a new, empty instance, with every attribute null, including
        // required ones such as mode here. A JAXB context built for this package finds the classes
        // through this registry, so a new alarm class also needs a method here.
        return new SystemStarted();
    }

    /**
     * Create an instance of {@link Alarm }
     *
     */
    public Alarm createAlarm() {
        // Alarm has no XmlRootElement. An instance created here cannot be marshalled on its own
        // unless it is wrapped in a JAXBElement that supplies an element name.
        return new Alarm();
    }

    /**
     * Create an instance of {@link InvalidFWLicense }
     *
     */
    public InvalidFWLicense createInvalidFWLicense() {
        return new InvalidFWLicense();
    }

    /**
     * Create an instance of {@link TLSUnlicensed }
     *
     */
    public TLSUnlicensed createTLSUnlicensed() {
        return new TLSUnlicensed();
    }

    /**
     * Create an instance of {@link CallDataStorageFull }
     *
     */
    public CallDataStorageFull createCallDataStorageFull() {
        return new CallDataStorageFull();
    }

    /**
     * Create an instance of {@link LogStorageFull }
     *
     */
    public LogStorageFull createLogStorageFull() {
        return new LogStorageFull();
    }

    /**
     * Create an instance of {@link TraceStorageFull }
     *
     */
    public TraceStorageFull createTraceStorageFull() {
        return new TraceStorageFull();
    }

    /**
     * Create an instance of {@link TLSCertificateInvalidInOneWeek }
     *
     */
    public TLSCertificateInvalidInOneWeek createTLSCertificateInvalidInOneWeek() {
        return new TLSCertificateInvalidInOneWeek();
    }

    /**
     * Create an instance of {@link TLSOwnChainInvalid }
     *
     */
    public TLSOwnChainInvalid createTLSOwnChainInvalid() {
        return new TLSOwnChainInvalid();
    }

    /**
     * Create an instance of {@link SystemHasDefaultTime }
     *
     */
    public SystemHasDefaultTime createSystemHasDefaultTime() {
        return new SystemHasDefaultTime();
    }

    /**
     * Create an instance of {@link PSURedundancy }
     *
     */
    public PSURedundancy createPSURedundancy() {
        return new PSURedundancy();
    }

    /**
     * Create an instance of {@link TraceWarning }
     *
     */
    public TraceWarning createTraceWarning() {
        return new TraceWarning();
    }

    /**
     * Create an instance of {@link Traceentry }
     *
     */
    public Traceentry createTraceentry() {
        return new Traceentry();
    }

    /**
     * Create an instance of {@link TraceError }
     *
     */
    public TraceError createTraceError() {
        return new TraceError();
    }

    /**
     * Create an instance of {@link TraceFatal }
     *
     */
    public TraceFatal createTraceFatal() {
        return new TraceFatal();
    }

    /**
     * Create an instance of {@link Layer1Active }
     *
     */
    public Layer1Active createLayer1Active() {
        return new Layer1Active();
    }

    /**
     * Create an instance of {@link Interfaceevent }
     *
     */
    public Interfaceevent createInterfaceevent() {
        // Like Alarm, Interfaceevent has no XmlRootElement. It needs a JAXBElement wrapper to be
        // marshalled on its own, whereas the Layer1 and Layer2 subclasses can be marshalled
        // directly.
        return new Interfaceevent();
    }

    /**
     * Create an instance of {@link Layer1Inactive }
     *
     */
    public Layer1Inactive createLayer1Inactive() {
        return new Layer1Inactive();
    }

    /**
     * Create an instance of {@link Layer2Active }
     *
     */
    public Layer2Active createLayer2Active() {
        return new Layer2Active();
    }

    /**
     * Create an instance of {@link Layer2Inactive }
     *
     */
    public Layer2Inactive createLayer2Inactive() {
        return new Layer2Inactive();
    }

    /**
     * Create an instance of {@link ASRBelowThreshold }
     *
     */
    public ASRBelowThreshold createASRBelowThreshold() {
        return new ASRBelowThreshold();
    }

    /**
     * Create an instance of {@link CPUUsage }
     *
     */
    public CPUUsage createCPUUsage() {
        return new CPUUsage();
    }

    /**
     * Create an instance of {@link CallSetupTime }
     *
     */
    public CallSetupTime createCallSetupTime() {
        return new CallSetupTime();
    }

    /**
     * Create an instance of {@link MemoryUsage }
     *
     */
    public MemoryUsage createMemoryUsage() {
        return new MemoryUsage();
    }

    /**
     * Create an instance of {@link RMCSConnectionLost }
     *
     */
    public RMCSConnectionLost createRMCSConnectionLost() {
        return new RMCSConnectionLost();
    }

    /**
     * Create an instance of {@link Rmcsevent }
     *
     */
    public Rmcsevent createRmcsevent() {
        // Rmcsevent also has no XmlRootElement. To be marshalled as an element, it either needs a
        // JAXBElement wrapper or has to be one of its two RMCS subclasses.
        return new Rmcsevent();
    }

    /**
     * Create an instance of {@link RMCSConnectionAttemptFailed }
     *
     */
    public RMCSConnectionAttemptFailed createRMCSConnectionAttemptFailed() {
        return new RMCSConnectionAttemptFailed();
    }

}
