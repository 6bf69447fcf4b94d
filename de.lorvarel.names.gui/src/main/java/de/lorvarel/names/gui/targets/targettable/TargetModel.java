/*
 * Loads the targets from the target service, keeps those whose selected columns contain the
 * lowercase search text, sorts them by one column, and then keeps that list current from two event
 * sources. The constructor subscribes to device created, removed, online and offline events from
 * the ConfigurationService and to TargetUpdatedEvent from the EventManager, then loads the list. A
 * TargetProvider attaches through register(), and changes to the list or its targets are pushed to
 * it through add, remove and update. Device events are ignored until a provider is registered, and
 * register(null) ends both subscriptions.
 */
package de.lorvarel.names.gui.targets.targettable;

import de.lorvarel.names.api.client.core.CoreService;
import de.lorvarel.names.api.client.deviceconfig.ConfigurationService;
import de.lorvarel.names.api.client.deviceconfig.DeviceCreatedEvent;
import de.lorvarel.names.api.client.deviceconfig.DeviceEvent;
import de.lorvarel.names.api.client.deviceconfig.DeviceOfflineEvent;
import de.lorvarel.names.api.client.deviceconfig.DeviceOnlineEvent;
import de.lorvarel.names.api.client.deviceconfig.DeviceRemovedEvent;
import de.lorvarel.names.api.core.Event;
import de.lorvarel.names.api.core.EventListener;
import de.lorvarel.names.devicemanager.api.DeviceInformation;
import de.lorvarel.names.devicemanager.api.Property;
import de.lorvarel.names.eventmanager.EventManager;
import de.lorvarel.names.eventmanager.Subscriber;
import de.lorvarel.names.eventmanager.TargetUpdatedEvent;
import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.session.UserSessionService;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.soap.service.TargetService;
import de.lorvarel.names.tools.Helper;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.Status;
import de.lorvarel.names.webservice.clients.Target;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.EventObject;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The model for the target table viewer
 *
 */

public class TargetModel implements EventListener, Subscriber {
    private static final Logger logger = LoggerFactory.getLogger(TargetModel.class);

    /**
     * Exposed read-only through getTargets; the list is changed by the initial load and by created
     * or removed events, and its Target objects are changed in place by online, offline and update
     * events.
     */
    private final List<Target> targets;
    private final TargetService targetService;

    /**
     * Set only through register; while it is null, receive drops every device event and
     * eventTriggered updates data without notifying a viewer.
     */
    private TargetProvider targetProvider;

    private final TargetColumn sort;
    private final boolean ascending;
    private final String search;
    private final Set<TargetColumn> columns;

    /**
     * The search must not be null, since it is trimmed unconditionally. The columns set is copied,
     * so later changes by the caller do not affect filtering.
     */
    public TargetModel(TargetColumn sort, boolean ascending, String search, Set<TargetColumn> columns) {
        targets = new ArrayList<Target>();

        // Requires a current user session holding a CoreService under the key "CoreService";
        // register(null) looks it up the same way to unsubscribe.
        CoreService coreService = (CoreService) (UserSessionService.getCurrentUserSession().getObject("CoreService"));
        ConfigurationService configurationService = coreService.getService(ConfigurationService.class);
        configurationService.subscribe(this, DeviceCreatedEvent.class, DeviceRemovedEvent.class, DeviceOnlineEvent.class,
                DeviceOfflineEvent.class);
        EventManager.subscribe(this, TargetUpdatedEvent.class);

        targetService = SoapHelper.getTargetService();

        this.sort = sort;
        this.ascending = ascending;
        // For example "  Rack " becomes "rack" and then matches a backplane "Rack-12", because
        // every compared field is lowercased too.
        this.search = search.trim().toLowerCase(); // Only use lowercase strings to simplify comparison
        this.columns = new HashSet<TargetColumn>(columns);

        // Loading here means getTargets already returns data when the provider first asks for
        // elements.
        requestTargetsByFilter();
    }

    public List<Target> getTargets() {
        return Collections.unmodifiableList(targets);
    }

    /**
     * Clearing first keeps reloads from duplicating entries. When the request fails, an error
     * dialog is shown and the model continues with an empty list.
     */
    private void requestTargetsByFilter() {
        this.targets.clear();

        // Prepare the list of targets
        logger.debug("Loading targets from webservice...");

        // Request all targets from the service
        List<Target> request;

        try {
            request = targetService.getTargets();
        } catch (SoapRequestException e) {
            request = new LinkedList<Target>();
            DialogFactory.createErrorMessageBox("Error while requesting target list", e, logger);
        }

        // Filter the target list, if required
        if (!request.isEmpty() && (this.search != null) && !this.search.trim().isEmpty() && !this.columns.isEmpty()) {
            // Only name, address, backplane and location are searched. Filtering is skipped,
            // keeping every target, when the search is empty or no columns are given. If the
            // columns hold only Status or SSLContext, no target can match and the list ends up
            // empty.
            boolean name = columns.contains(TargetColumn.Name);
            boolean ip = columns.contains(TargetColumn.Address);
            boolean backplane = columns.contains(TargetColumn.Backplane);
            boolean location = columns.contains(TargetColumn.Location);

            for (Target target : request) {
                // If we have to filter the target list, we assume that no target matches now
                boolean hit = false;

                // Check, whether the name contains any search filter...
                if (name) {
                    // The name is not null-checked, unlike the other fields. Later fields are
                    // checked only while no earlier one matched.
                    hit = target.getName().toLowerCase().contains(search);
                }
                // ... or the IP ...
                if (ip && !hit && (target.getIp() != null)) {
                    hit = target.getIp().toLowerCase().contains(search);
                }
                // ... or the backplane ...
                if (backplane && !hit && (target.getBackplane() != null)) {
                    hit = target.getBackplane().toLowerCase().contains(search);
                }
                // ... or the location
                if (location && !hit && (target.getLocation() != null)) {
                    hit = target.getLocation().toLowerCase().contains(search);
                }

                // The search criteria matched, so add this item to the list of targets
                if (hit) {
                    this.targets.add(target);
                }
            }
        } else {
            // Add all targets received from the webservice to the list of targets
            this.targets.addAll(request);
        }

        // Sort it
        Collections.sort(targets, new TargetComparator(sort, ascending));
    }

    /**
     * Compares the selected column as strings, with null before any non-null value in ascending
     * order. A null column or Status yields 0 for every pair, so the stable Collections.sort keeps
     * the service order.
     */
    private class TargetComparator implements Comparator<Target> {
        private final TargetColumn targetColumn;
        private final boolean ascending;

        private TargetComparator(TargetColumn targetColumn, boolean ascending) {
            this.targetColumn = targetColumn;
            this.ascending = ascending;
        }

        @Override
        public int compare(Target t1, Target t2) {
            String one = null;
            String two = null;

            if (targetColumn != null) {
                TargetElement te1;
                TargetElement te2;

                switch (targetColumn) {
                    case Address:
                        one = t1.getIp();
                        two = t2.getIp();
                        break;
                    case Backplane:
                        one = t1.getBackplane();
                        two = t2.getBackplane();
                        break;
                    case Location:
                        one = t1.getLocation();
                        two = t2.getLocation();
                        break;
                    case Name:
                        one = t1.getName();
                        two = t2.getName();
                        break;
                    case SSLContext:
                        // Each comparison builds two elements and may ask the crypto service for
                        // two context names. Targets without a context compare as "No context
                        // assigned".
                        te1 = new TargetElement(t1);
                        te2 = new TargetElement(t2);

                        one = te1.getSSLContext();
                        two = te2.getSSLContext();
                        break;
                    case Status:
                        // Nothing to compare here
                        break;
                    default:
                        // Not reached for the six current constants; it only guards constants
                        // added later.
                        Helper.throwRuntimeException("Unsupported enum [%s]", logger, targetColumn);
                        break;
                }
            }

            // Example: one "a" and two null give +1 and then -1 when descending; both null give 0;
            // "b" versus "a" gives a positive value.
            int result = (one != null) ? ((two != null) ? one.compareTo(two) : +1) : ((two != null) ? -1 : 0);
            return this.ascending ? result : -result;
        }
    }

    @Override
    public void receive(Event event) {
        // Nothing to do, when we don't have a content provider
        if (targetProvider == null) {
            // Device events that arrive before a provider is registered are lost and not replayed
            // later.
            return;
        }

        if (event instanceof DeviceEvent) {
            long deviceId = ((DeviceEvent) event).getDeviceId();
            if (event instanceof DeviceCreatedEvent) {
                // Get updated information about the new target
                DeviceCreatedEvent deviceCreatedEvent = (DeviceCreatedEvent) event;

                Target target;
                try {
                    // Uses the event's target id, not its device id. On failure the list stays
                    // unchanged after the dialog.
                    target = this.targetService.getTargetById(deviceCreatedEvent.getTargetId());
                } catch (SoapRequestException e) {
                    DialogFactory.createErrorMessageBox("Error while requesting target information for newly created target", e, logger);
                    return;
                }

                // Add the new target to the list of currently displayed targets
                targets.add(target);
                // Sorting the whole list after appending keeps the model in the configured order;
                // the viewer itself is refreshed by the provider.
                Collections.sort(targets, new TargetComparator(this.sort, this.ascending));
                targetProvider.add(target);
            } else {
                // The explicit iterator lets DeviceRemovedEvent remove entries during the loop.
                // The loop does not stop at a match, so every target with this device id is
                // handled.
                Iterator<Target> i = targets.iterator();
                while (i.hasNext()) {
                    Target target = i.next();
                    logger.debug("Checking target with deviceId {} vs. deviceId {} from event {}...",
                            target.getDeviceId(), deviceId, event);

                    // If we find the device ID, then update the target viewer
                    if (target.getDeviceId() == deviceId) {
                        if (event instanceof DeviceRemovedEvent) {
                            logger.debug("Removing target {} with deviceId {}", target.getId(), target.getDeviceId());
                            i.remove();
                            targetProvider.remove(target);
                        } else if (event instanceof DeviceOnlineEvent) {
                            // The IP comes from the device information and the backplane from a
                            // "BackplaneID" property; other properties and the port are left
                            // unchanged.
                            target.setStatus(Status.ONLINE);

                            DeviceInformation deviceInformation = ((DeviceOnlineEvent) event).getDeviceInformation();
                            target.setIp(deviceInformation.getAddress());
                            for (Property entry : deviceInformation.getProperty()) {
                                switch (entry.getName()) {
                                    case "BackplaneID":
                                        target.setBackplane(entry.getValue());
                                        break;
                                    default:
                                        break;
                                }
                            }
                            targetProvider.update(target);
                        } else {
                            // Other DeviceEvent types change nothing; only the four subscribed
                            // types are expected.
                            if (event instanceof DeviceOfflineEvent) {
                                target.setStatus(Status.OFFLINE);
                                targetProvider.update(target);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Called by TargetProvider.inputChanged. Passing null unsubscribes from both event sources,
     * and a later non-null call does not subscribe again, so a model that was detached receives no
     * further events.
     */
    public void register(TargetProvider targetProvider) {
        this.targetProvider = targetProvider;

        if (targetProvider == null) {
            CoreService coreService = (CoreService) (UserSessionService.getCurrentUserSession().getObject("CoreService"));
            ConfigurationService configurationService = coreService.getService(ConfigurationService.class);
            configurationService.unsubscribe(this);
            EventManager.unsubscribeAll(this);
        }
    }

    @Override
    public void eventTriggered(EventObject event) {
        // The EventManager subscription covers TargetUpdatedEvent only; anything else is ignored.
        if (!(event instanceof TargetUpdatedEvent)) {
            return;
        }
        Target updatedTarget = ((TargetUpdatedEvent) event).getTarget();
        long targetId = updatedTarget.getId();

        Iterator<Target> i = targets.iterator();
        while (i.hasNext()) {
            Target target = i.next();
            logger.debug("Checking target with id {} vs. id {} from event {}...", target.getId(), targetId, event);

            // If we find the target ID, then update the target viewer
            if (target.getId() == targetId) {
                // Backplane and CCU serial are overwritten only when the update carries them,
                // while the name is always copied, even when null.
                if (updatedTarget.getBackplane() != null) {
                    target.setBackplane(updatedTarget.getBackplane());
                }
                if (updatedTarget.getCcuSerial() != null) {
                    target.setCcuSerial(updatedTarget.getCcuSerial());
                }
                target.setName(updatedTarget.getName());

                // The data is updated even without a viewer; the loop then stops at the first
                // target with this id.
                if (targetProvider != null) {
                    targetProvider.update(target);
                }
                break;
            }
        }
    }
}
