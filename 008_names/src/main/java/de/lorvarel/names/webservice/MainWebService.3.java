package de.lorvarel.names.webservice;

import de.lorvarel.names.crypto.ssl.SSLContextEntity;
import de.lorvarel.names.crypto.ssl.SSLContextService;
import de.lorvarel.names.datatypes.Target;
import de.lorvarel.names.datatypes.TargetListUpdate;
import de.lorvarel.names.datatypes.User;
import de.lorvarel.names.devicemanager.Device;
import de.lorvarel.names.devicemanager.DeviceManager;
import de.lorvarel.names.settings.GeneralSettingsService;
import de.lorvarel.names.target.MaxTargetsLicenseException;
import de.lorvarel.names.target.RecordExistsException;
import de.lorvarel.names.target.TargetGroupIf;
import de.lorvarel.names.target.TargetIf;
import de.lorvarel.names.target.TargetServiceIf;
import java.util.LinkedList;
import java.util.List;
import javax.jws.WebService;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Web service endpoint implementation.
 */
@Component
@WebService(endpointInterface = "de.lorvarel.names.webservice.WebServiceIf")
public class MainWebService implements WebServiceIf {

    private static final Logger LOGGER;

    @Autowired
    private TargetServiceIf targetService;

    @Autowired
    private GeneralSettingsService generalSettings;

    @Autowired
    private SSLContextService sslContextManager;

    @Autowired
    private DeviceManager deviceManager;

    //
    //  TargetGroups
    //

    @Override
    public long insertTargetGroupMember(User user, long targetgroup_id, long target_id) {
        // -1 means the group or target was not found, and 1 means it was added. The group is
        // checked first, so if both are missing only the group is logged.
        long result = -1;

        TargetGroupIf targetGroup = this.targetService.getTargetGroupById(targetgroup_id);
        TargetIf target = this.targetService.getTargetById(target_id);

        if(targetGroup == null) {
            LOGGER.warn("No TargetGroup found for ID " + targetgroup_id);
        } else if(target == null) {
            LOGGER.warn("No Target found for ID " + target_id);

        } else {
            LOGGER.debug("Adding {} to {}", target, targetGroup);
            //add target to TargetGroup
            this.targetService.addTargetToGroup(target, targetGroup);
            result = 1;
        }

        return result;
    }

    @Override
    public boolean deleteTargetGroupMember(User user, long targetgroup_id, long target_id) {
        // False if the group or target was not found. The group is checked first.
        boolean result = false;

        TargetGroupIf targetGroup = this.targetService.getTargetGroupById(targetgroup_id);
        TargetIf target = this.targetService.getTargetById(target_id);

        if(targetGroup == null) {
            LOGGER.warn("No TargetGroup found for ID " + targetgroup_id);
        } else if(target == null) {
            LOGGER.warn("No Target found for ID " + target_id);
        } else {
            LOGGER.debug("Removing {} from {}", target, targetGroup);

            //remove target from TargetGroup
            this.targetService.removeTargetFromGroup(target, targetGroup);
            result = true;
        }

        return result;
    }

    @Override
    public List<Target> getTargetsByGroup(User user, long targetGroupId) {
        List<Target> result = new LinkedList<>();
        TargetGroupIf targetGroup = this.targetService.getTargetGroupById(targetGroupId);

        // A missing group, or one with null or no members, yields an empty list rather than null.
        if (targetGroup != null && targetGroup.getMembers() != null && !targetGroup.getMembers().isEmpty()) {
            for(TargetIf member: targetGroup.getMembers()) {
                Device device = this.deviceManager.getDevice(member.getDeviceId());

                result.add(new Target(member, device));
            }
        }

        // targetGroup may be null here if no group exists for the ID.
        LOGGER.debug("Returning {} members for {}", result.size(), targetGroup);

        return result;
    }

    //
    //  Targets
    //

    @Override
    public List<Target> getTargets(User user) {
        List<Target> result = new LinkedList<>();
        Device device;

        for(TargetIf t: this.targetService.getTargets()) {
            device = this.deviceManager.getDevice(t.getDeviceId());
            result.add(new Target(t, device));
        }

        return result;
    }

    @Override
    public TargetListUpdate getTargetListUpdate(User user, long lastChange) {
        List<Target> targets = new LinkedList<>();
        Device device;

        // The window starts 100 before lastChange, so targets changed just before the caller's
        // last sync are sent again. For example, lastChange 5000 asks for changes since 4900.
        for(TargetIf t: this.targetService.getTargets(lastChange - 100)) {
            device = this.deviceManager.getDevice(t.getDeviceId());
            targets.add(new Target(t, device));
        }

        // Removed targets use the same shifted bound, so both lists of the update cover one
        // window.
        return new TargetListUpdate(targets, this.targetService.getRemovedTargets(lastChange - 100));
    }

    @Override
    public long insertTargetObject(User user, Target target) {

        TargetIf target_temp=null;

        // check for existing entries
        for(TargetIf t: this.targetService.getTargets()) {
            // Checks run per existing target in list order: backplane ID (ignoring case), then
            // name, then IP. The first hit returns -1, -2 or -3 in turn. A null backplane, or a
            // null or empty name or IP, is never treated as a duplicate.
            if(target.getBackplane() != null && t.getBackplaneId() != null
                    && target.getBackplane().equalsIgnoreCase(t.getBackplaneId())) {
                LOGGER.debug("BackplaneID {} already exists for Target with ID {}",target.getBackplane(),t.getId());
                //found target with same backplaneId
                return -1;
            }

            if(target.getName() != null && !target.getName().isEmpty() && target.getName().equals(t.getName())) {
                LOGGER.debug("Name {} already exists for Target with ID {}",target.getName(),t.getId());
                //found target with same name
                return -2;
            }

            if(target.getIp() != null && !target.getIp().isEmpty() && target.getIp().equals(t.getIpAddress())) {
                LOGGER.debug("IP {} already exists for Target with ID {}",target.getIp(),t.getId());
                //found target with same IP
                return -3;
            }
        }

        SSLContextEntity sslContext = this.sslContextManager.getById(target.getSslContextId());

        try {
            target_temp = this.targetService.createTarget(target.getName(),
                    target.getPort(), null /*ip*/, target.getBackplane(),
                    target.getLoginName(), target.getPassword(), target.getLocation(),
                    sslContext);

        } catch (RecordExistsException e) {
            // Mapped to -1, the same code as a duplicate backplane ID found above.
            LOGGER.debug("RecordExistsException - this shouldn't happen, as it was previously checked", e);
            return -1;
        } catch (MaxTargetsLicenseException e) {
            // -4 tells the caller the licence limit blocked creation. 0 below means success.
            LOGGER.warn("Max licensed target number reached - target creation disallowed.");
            return -4;
        }

        LOGGER.debug("Created new target: {}", target_temp);

        return 0;
    }

    @Override
    public long updateTargetObject(User user, Target target) {
        LOGGER.debug("Updating target with ID {}", target.getId());

        // check for existing entries
        for(TargetIf t: this.targetService.getTargets()) {
            //do not check the entry with the same id
            if (t.getId().longValue()!=target.getId()) {
                // BackplaneID is not updated, so it is not checked here
                if(target.getName() != null && !target.getName().isEmpty() && target.getName().equals(t.getName())) {
                    LOGGER.debug("Name {} already exists for Target with ID {}",target.getName(),t.getId());
                    //found target with same name
                    return -2;
                }
            }
        }

        // All checks finish before the first setter, so a rejected update changes no field.
        TargetIf t = this.targetService.getTargetById(target.getId());

        this.targetService.setName(t, target.getName());
        this.targetService.setPort(t, target.getPort());
        this.targetService.setLoginName(t, target.getLoginName());
        this.targetService.setPassword(t, target.getPassword());
        // String concatenation turns the location into text, so a null location is stored as
        // "null".
        this.targetService.setLocation(t, "" + target.getLocation());
        this.targetService.setSslContextById(t, target.getSslContextId());

        return 0;
    }

    @Override
    public boolean deleteTarget(User user, long id) {
        boolean result = false;
        TargetIf target = this.targetService.getTargetById(id);

        if(target == null) {
            LOGGER.debug("No target found for ID {}", id);
        } else {
            // Any failure during removal is logged and reported as false instead of being thrown
            // to the web service caller.
            try {
                this.targetService.removeTarget(target);
                result = true;
            } catch(Exception e) {
                LOGGER.error("Error while deleting target with ID " + id, e);
            }
        }

        return result;
    }

    @Override
    public Target selectTargetById(User user, long id) {
        // Returns null when no target exists for the ID.
        Target target = null;
        TargetIf t = this.targetService.getTargetById(id);

        if(t == null) {
            LOGGER.debug("No target found with ID {}", id);
        } else {
            Device device = this.deviceManager.getDevice(t.getDeviceId());

            target = new Target(t, device);
        }

        return target;
    }

    @Override
    public void setMaxUser(User user, int maxUser) {

        // Settings are written only when the value differs from the stored one.
        if(maxUser == this.generalSettings.getMaxUsers()) {
            LOGGER.debug("No change necessary for max users");
        } else {
            this.generalSettings.setMaxUsers(maxUser);
        }
    }
}
