/*
 * Device event that also carries a TargetEntity, given with the device at construction and fixed
 * afterwards.
 */
package de.lorvarel.names.devicemanager;

import de.lorvarel.names.target.entity.TargetEntity;

public class DeviceCreatedEvent extends DeviceEvent {

    private final TargetEntity targetEntity;

    public DeviceCreatedEvent(final Device device, final TargetEntity targetEntity) {
        super(device);
        this.targetEntity = targetEntity;
    }

    public TargetEntity getTargetEntity() {
        return this.targetEntity;
    }

}
