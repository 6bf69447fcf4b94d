/*
 * Callback through which a listener receives an updated TargetEntity.
 */
package de.lorvarel.names.target;

import de.lorvarel.names.target.entity.TargetEntity;

public interface TargetUpdateListener {

    void targetUpdated(TargetEntity targetEntity);
}
