/*
 * Turns alarm notifications from devices into SNMP traps and call-home jobs. When the product is
 * licensed, init opens a notification endpoint on the alarm topic and passes this object as its
 * receiver. Each notification then goes through receive(Notification), which finds the sending
 * device and creates a trap. It lets the dispatcher pick the @Receiver overload for the alarm's
 * class; that overload sets the trap type and adds alarm-specific fields. The generic method then
 * appends device fields, sends the trap, and saves any call-home jobs for the device and alarm.
 */
package de.lorvarel.names.alarms;

import de.lorvarel.device.alarms.ASRBelowThreshold;
import de.lorvarel.device.alarms.Alarm;
import de.lorvarel.device.alarms.CPUUsage;
import de.lorvarel.device.alarms.CallDataStorageFull;
import de.lorvarel.device.alarms.CallSetupTime;
import de.lorvarel.device.alarms.InvalidFWLicense;
import de.lorvarel.device.alarms.Layer1Active;
import de.lorvarel.device.alarms.Layer1Inactive;
import de.lorvarel.device.alarms.Layer2Active;
import de.lorvarel.device.alarms.Layer2Inactive;
import de.lorvarel.device.alarms.LogStorageFull;
import de.lorvarel.device.alarms.MemoryUsage;
import de.lorvarel.device.alarms.PSURedundancy;
import de.lorvarel.device.alarms.RMCSConnectionAttemptFailed;
import de.lorvarel.device.alarms.RMCSConnectionLost;
import de.lorvarel.device.alarms.SystemHasDefaultTime;
import de.lorvarel.device.alarms.SystemStarted;
import de.lorvarel.device.alarms.TLSCertificateInvalidInOneWeek;
import de.lorvarel.device.alarms.TLSOwnChainInvalid;
import de.lorvarel.device.alarms.TLSUnlicensed;
import de.lorvarel.device.alarms.TraceError;
import de.lorvarel.device.alarms.TraceFatal;
import de.lorvarel.device.alarms.TraceStorageFull;
import de.lorvarel.device.alarms.TraceWarning;
import de.lorvarel.dispatcher.DispatchException;
import de.lorvarel.dispatcher.Dispatcher;
import de.lorvarel.dispatcher.Receiver;
import de.lorvarel.messaging.Notification;
import de.lorvarel.messaging.NotificationReceiver;
import de.lorvarel.messaging.impl.MessageMarshallerUnmarshallerFactory;
import de.lorvarel.messaging.impl.NotificationEndpoint;
import de.lorvarel.names.Names;
import de.lorvarel.names.devicemanager.Device;
import de.lorvarel.names.devicemanager.DeviceEntity;
import de.lorvarel.names.devicemanager.DeviceManager;
import de.lorvarel.names.jobs.Job;
import de.lorvarel.names.jobs.JobServiceIf;
import de.lorvarel.names.jobs.callhome.CallHomeJobServiceIf;
import de.lorvarel.names.snmp.SNMPConfigurationException;
import de.lorvarel.names.snmp.SNMPTrap;

import java.io.IOException;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.jms.ConnectionFactory;
import javax.jms.JMSException;
import javax.xml.bind.JAXBException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AlarmReceiver implements NotificationReceiver {

    /**
     * Topic the endpoint listens on; the unmarshaller factory gets the package name of the alarm
     * classes so incoming messages can be turned back into those types.
     */
    private static final String ALARM_TOPIC_NAME = "de.lorvarel.device.alarms.1.0";
    private static final Logger LOGGER = LoggerFactory.getLogger(AlarmReceiver.class);

    @Autowired
    private ConnectionFactory connectionFactory;

    @Autowired
    private DeviceManager deviceManager;

    @Autowired
    private JobServiceIf jobService;

    @Autowired
    private CallHomeJobServiceIf callHomeJobService;

    /**
     * Both fields are set only by init, and only when licensed, so they stay null otherwise;
     * receive clears them again once the licence is found missing.
     */
    private MessageMarshallerUnmarshallerFactory messageMarshallerUnmarshallerFactory;
    private NotificationEndpoint alarmNotificationEndpoint;

    public AlarmReceiver() {
    }

    @PostConstruct
    public void init() throws JMSException, JAXBException {

        // Without a licence no endpoint is created, so nothing subscribes to the alarm topic.
        if (!Names.isLicenced()) {
            return;
        }

        messageMarshallerUnmarshallerFactory = new MessageMarshallerUnmarshallerFactory("de.lorvarel.device.alarms");
        alarmNotificationEndpoint = new NotificationEndpoint(connectionFactory, ALARM_TOPIC_NAME, this, messageMarshallerUnmarshallerFactory);
    }

    @Override
    public void receive(Notification notification) {

        // The licence is checked again for every notification, so losing it after startup shuts
        // the endpoint down; the current notification is discarded even if closing fails, which is
        // only logged at debug level.
        if (!Names.isLicenced()) {
            try {
                alarmNotificationEndpoint.close();
                alarmNotificationEndpoint = null;
                messageMarshallerUnmarshallerFactory = null;
            } catch (JMSException e) {
                LOGGER.debug("Could not close alarmNotificationEndpoint", e);
            }
            return;
        }

        // Only Alarm subclasses can be dispatched to the typed receivers below; anything else is
        // logged and dropped.
        if (!(notification instanceof Alarm)) {

            LOGGER.warn("Received non-alarm notification {}, ignoring...", notification);

            return;
        }

        Alarm alarm = (Alarm) notification;

        String senderId = alarm.getSenderId();

        LOGGER.debug("Received alarm {} from sender ID [{}]", alarm, senderId);

        // The sender ID must match a device known to the device manager; for an unknown sender
        // neither a trap nor call-home jobs are produced.
        Device device = deviceManager.getDevice(senderId);

        if (device == null) {
            LOGGER.warn("Received alarm from unknown device [{}], ignoring...", senderId);
            return;
        }

        // The entity is looked up by the device's own ID and supplies the system name and optional
        // chassis for the trap.
        DeviceEntity deviceEntity = deviceManager.getDeviceEntity(device.getId());

        try {
            // A fresh trap per alarm; the typed receiver fills in its type and specific fields
            // first, and the common device fields are appended afterwards.
            SNMPTrap trap = new SNMPTrap();

            // Calls the matching @Receiver method, which sets the trap type and alarm-specific data
            Dispatcher.dispatch(this, alarm, alarm, trap);

            trap.addLorvaRelIPAddress(device.getAddress());
            trap.addData(SNMPTrap.lorvarelSystemName, deviceEntity.getName());
            // Backplane ID is only added for devices that have a chassis; otherwise the trap goes
            // out without that field.
            if (deviceEntity.getChassis() != null) {
                trap.addData(SNMPTrap.lorvarelBackplaneID, deviceEntity.getChassis().getBackplaneId());
            }
            trap.send();
        } catch (DispatchException | IOException | SNMPConfigurationException e) {
            // A dispatch, I/O or SNMP configuration failure only aborts the trap; processing falls
            // through to the call-home jobs, so jobs are still created when no trap was sent.
            LOGGER.error("Exception while handling alarm", e);
        }


        // The call-home service decides which jobs, if any, this device and alarm warrant; each
        // one is persisted as a new job.
        List<Job> callHomeJobs = callHomeJobService.getCallHomeJobs(device, alarm);
        for (Job callHomeJob : callHomeJobs) {
            // Null entries in the returned list are skipped rather than saved.
            if (callHomeJob != null) {
                jobService.saveNewJob(callHomeJob);
            }
        }

    }

    /**
     * The start mode selects between the normal-start and default-start trap types.
     */
    @Receiver(SystemStarted.class)
    public void receive(SystemStarted alarm, SNMPTrap trap) {
        switch (alarm.getMode()) {
            case NORMAL:
                trap.setType(SNMPTrap.ntNormalStart);
                break;
            case DEFAULT:
                trap.setType(SNMPTrap.ntDefaultStart);
                break;
        }
    }

    /**
     * This receiver and the other plain ones like it add no alarm-specific data, so their traps
     * carry only the type plus the device fields added by receive(Notification).
     */
    @Receiver(InvalidFWLicense.class)
    public void receive(InvalidFWLicense alarm, SNMPTrap trap) {
        trap.setType(SNMPTrap.ntInvalidFWLicence);
    }

    @Receiver(TLSUnlicensed.class)
    public void receive(TLSUnlicensed alarm, SNMPTrap trap) {
        trap.setType(SNMPTrap.ntInvalidTLSLicence);
    }

    @Receiver(CallDataStorageFull.class)
    public void receive(CallDataStorageFull alarm, SNMPTrap trap) {
        trap.setType(SNMPTrap.ntCallDataStorageFull);
    }

    @Receiver(LogStorageFull.class)
    public void receive(LogStorageFull alarm, SNMPTrap trap) {
        trap.setType(SNMPTrap.ntLogStorageFull);
    }

    @Receiver(TraceStorageFull.class)
    public void receive(TraceStorageFull alarm, SNMPTrap trap) {
        trap.setType(SNMPTrap.ntTraceStorageFull);
    }

    @Receiver(TLSCertificateInvalidInOneWeek.class)
    public void receive(TLSCertificateInvalidInOneWeek alarm, SNMPTrap trap) {
        trap.setType(SNMPTrap.ntTLSCertificateInvalidInOneWeek);
    }

    @Receiver(TLSOwnChainInvalid.class)
    public void receive(TLSOwnChainInvalid alarm, SNMPTrap trap) {
        trap.setType(SNMPTrap.ntTLSOwnChainInvalid);
    }

    @Receiver(SystemHasDefaultTime.class)
    public void receive(SystemHasDefaultTime alarm, SNMPTrap trap) {
        trap.setType(SNMPTrap.ntSystemHasDefaultTime);
    }

    /**
     * ALARM maps to a redundancy-failed trap and NORMAL to a restored trap; in both cases the
     * affected unit is attached as the unit ID field.
     */
    @Receiver(PSURedundancy.class)
    public void receive(PSURedundancy alarm, SNMPTrap trap) {
        switch (alarm.getCondition()) {
            case ALARM:
                trap.setType(SNMPTrap.ntPSURedundancyFailed);
                break;
            case NORMAL:
                trap.setType(SNMPTrap.ntPSURedundancyRestored);
                break;
        }
        trap.addData(SNMPTrap.lorvarelUnitID, alarm.getUnit());
    }

    @Receiver(TraceWarning.class)
    public void receive(TraceWarning alarm, SNMPTrap trap) {
        trap.setType(SNMPTrap.ntTraceWarning);
    }

    @Receiver(TraceError.class)
    public void receive(TraceError alarm, SNMPTrap trap) {
        trap.setType(SNMPTrap.ntTraceError);
    }

    @Receiver(TraceFatal.class)
    public void receive(TraceFatal alarm, SNMPTrap trap) {
        trap.setType(SNMPTrap.ntTraceFatal);
    }

    /**
     * For the layer 1 and layer 2 receivers, the alarm's interface is reported in the physical
     * address field, so the type says which layer changed state and the field says where.
     */
    @Receiver(Layer1Active.class)
    public void receive(Layer1Active alarm, SNMPTrap trap) {
        trap.setType(SNMPTrap.ntL1Active);
        trap.addData(SNMPTrap.lorvarelPhysicalAddress, alarm.getInterface());
    }

    @Receiver(Layer1Inactive.class)
    public void receive(Layer1Inactive alarm, SNMPTrap trap) {
        trap.setType(SNMPTrap.ntL1Deactive);
        trap.addData(SNMPTrap.lorvarelPhysicalAddress, alarm.getInterface());
    }

    @Receiver(Layer2Active.class)
    public void receive(Layer2Active alarm, SNMPTrap trap) {
        trap.setType(SNMPTrap.ntL2Active);
        trap.addData(SNMPTrap.lorvarelPhysicalAddress, alarm.getInterface());
    }

    @Receiver(Layer2Inactive.class)
    public void receive(Layer2Inactive alarm, SNMPTrap trap) {
        trap.setType(SNMPTrap.ntL2Deactive);
        trap.addData(SNMPTrap.lorvarelPhysicalAddress, alarm.getInterface());
    }

    /**
     * The context picks the ASR trap for the whole system, the ISDN network or the SIP network;
     * the current ASR level is attached as an int via intValue().
     */
    @Receiver(ASRBelowThreshold.class)
    public void receive(ASRBelowThreshold alarm, SNMPTrap trap) {
        switch (alarm.getContext()) {
            case SYSTEM:
                trap.setType(SNMPTrap.ntASRLow);
                break;
            case ISDN_NETWORK:
                trap.setType(SNMPTrap.ntASRISDNLow);
                break;
            case SIP_NETWORK:
                trap.setType(SNMPTrap.ntASRSIPLow);
                break;
        }
        trap.addData(SNMPTrap.lorvarelCurrentValue, alarm.getAsrlevel().intValue());
    }

    /**
     * CPU load traps carry only the type, full or OK, without a threshold or measured value.
     */
    @Receiver(CPUUsage.class)
    public void receive(CPUUsage alarm, SNMPTrap trap) {
        switch (alarm.getCondition()) {
            case ALARM:
                trap.setType(SNMPTrap.ntCPULoadFull);
                break;
            case NORMAL:
                trap.setType(SNMPTrap.ntCPULoadOK);
                break;
        }
    }

    /**
     * Call setup time traps carry the configured threshold as an int, not the measured setup time.
     */
    @Receiver(CallSetupTime.class)
    public void receive(CallSetupTime alarm, SNMPTrap trap) {
        switch (alarm.getCondition()) {
            case ALARM:
                trap.setType(SNMPTrap.ntCSTHigh);
                break;
            case NORMAL:
                trap.setType(SNMPTrap.ntCSTOK);
                break;
        }
        trap.addData(SNMPTrap.lorvarelThreshold, alarm.getThreshold().intValue());
    }

    /**
     * Same pattern as call setup time: the condition chooses memory full or OK, and the threshold
     * is attached as an int.
     */
    @Receiver(MemoryUsage.class)
    public void receive(MemoryUsage alarm, SNMPTrap trap) {
        switch (alarm.getCondition()) {
            case ALARM:
                trap.setType(SNMPTrap.ntMemoryFull);
                break;
            case NORMAL:
                trap.setType(SNMPTrap.ntMemoryOK);
                break;
        }
        trap.addData(SNMPTrap.lorvarelThreshold, alarm.getThreshold().intValue());
    }

    /**
     * The RMCS connection traps, lost and failed attempt, carry no alarm-specific data beyond
     * their type.
     */
    @Receiver(RMCSConnectionLost.class)
    public void receive(RMCSConnectionLost alarm, SNMPTrap trap) {
        trap.setType(SNMPTrap.ntRMCSConnectionLost);
    }

    @Receiver(RMCSConnectionAttemptFailed.class)
    public void receive(RMCSConnectionAttemptFailed alarm, SNMPTrap trap) {
        trap.setType(SNMPTrap.ntRMCSConnectionAttemptFailed);
    }

}
