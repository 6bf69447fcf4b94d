/*
 * Builds the children of the call-routing tree for a JFace tree viewer, reading the session
 * configuration again on every expansion. getChildren branches on the parent's element kind. The
 * trunk-groups, all-subscribers and line-groups nodes take their lists from the configuration's
 * call routing, while trunk-group and subscriber-group nodes expand the domain object stored as
 * their own data. Each new child wraps one domain object and, when a composite was given, is
 * registered in that composite's map under the object's name. Roots come from the input data
 * model, and parent and hasChildren lookups are answered by the model elements themselves.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.provider;

import de.lorvarel.names.dom.deviceconfig.CallRoutingType;
import de.lorvarel.names.dom.deviceconfig.LineGroupType;
import de.lorvarel.names.dom.deviceconfig.LineGroupsType;
import de.lorvarel.names.dom.deviceconfig.NamedNumberType;
import de.lorvarel.names.dom.deviceconfig.NamedNumbersType;
import de.lorvarel.names.dom.deviceconfig.NumberGroupType;
import de.lorvarel.names.dom.deviceconfig.NumberGroupsType;
import de.lorvarel.names.dom.deviceconfig.SIPSubscriberType;
import de.lorvarel.names.dom.deviceconfig.SubscriberGroupType;
import de.lorvarel.names.dom.deviceconfig.SubscriberGroupsType;
import de.lorvarel.names.dom.deviceconfig.SubscriberType;
import de.lorvarel.names.dom.deviceconfig.SubscribersType;
import de.lorvarel.names.dom.deviceconfig.TrunkGroupType;
import de.lorvarel.names.dom.deviceconfig.TrunkGroupsType;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.routing.CallRoutingComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.CallRoutingTreeDataModel;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.CallRoutingTreeElement;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.CallRoutingTreeModelElement;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The content provider for the data model
 */
public class CallRoutingTreeContentProvider implements ITreeContentProvider {

    /**
     * Composite whose name-to-element map receives every child built here; stays null with the
     * no-argument constructor, and then no registration happens.
     */
    CallRoutingComposite callRoutingComposite;

    public CallRoutingTreeContentProvider(CallRoutingComposite callRoutingComposite) {
        this.callRoutingComposite = callRoutingComposite;
    }

    /**
     * Leaves the composite null, so getChildren still builds children but fills no map.
     */
    public CallRoutingTreeContentProvider() {
    }

    /**
     * The viewer input must be a CallRoutingTreeDataModel, otherwise the cast throws
     * ClassCastException.
     */
    public Object[] getElements(Object inputElement) { // root elem
        return ((CallRoutingTreeDataModel) inputElement).getElements().toArray();
    }

    /**
     * Children are new objects on every call, so an element's map entry is replaced each time its
     * parent is expanded. Each kind is tested by its own if, but an element has a single kind, so
     * only one branch adds children. A kind not handled here yields an empty array.
     */
    public Object[] getChildren(Object element) {
        CallRoutingTreeModelElement parent = (CallRoutingTreeModelElement) element;
        ArrayList<Object> arrayList = new ArrayList<Object>();
        // Trunk Groups
        if (parent.getConfigTreeElement() == CallRoutingTreeElement.TRUNK_GROUPS) {

            // The chain from configuration to call routing has no null checks, so it needs a
            // loaded configuration that has a telephony section with call routing.
            CallRoutingType callRouting = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().getCallRouting();
            TrunkGroupsType trunkGroups = callRouting.getTrunkGroups();
            // The list is used without a null check, unlike the optional number groups below.
            List<TrunkGroupType> trunkGroup = trunkGroups.getTrunkGroup();

            for (TrunkGroupType trunkGroupType : trunkGroup) {
                CallRoutingTreeModelElement elem = new CallRoutingTreeModelElement(CallRoutingTreeElement.TRUNK_GROUP, parent, null);
                // The label provider reads the name from this data, and the TRUNK_GROUP branch
                // later casts it back to TrunkGroupType.
                elem.setData(trunkGroupType);

                if (callRoutingComposite != null) {
                    // The map is keyed by name alone, so a later element with the same name, even
                    // of another kind, replaces the earlier entry. An element is only in the map
                    // after its parent has been expanded.
                    callRoutingComposite.getMapIdTreeModelElement().put(trunkGroupType.getName(), elem);
                }
                arrayList.add(elem);
            }
        }
        // Number groups are added before named numbers, which sets their order under a trunk
        // group.
        if (parent.getConfigTreeElement() == CallRoutingTreeElement.TRUNK_GROUP) {
            TrunkGroupType trunkGroup = (TrunkGroupType) parent.getData();

            // Number Groups
            NumberGroupsType numberGroups = trunkGroup.getNumberGroups();
            // Number groups are optional on a trunk group; when absent, this part adds nothing.
            if (numberGroups != null) {
                List<NumberGroupType> numberGroup = numberGroups.getNumberGroup();
                for (NumberGroupType groupType : numberGroup) {
                    CallRoutingTreeModelElement elem = new CallRoutingTreeModelElement(CallRoutingTreeElement.NUMBER_GROUP, parent, null);
                    elem.setData(groupType);

                    if (callRoutingComposite != null) {
                        callRoutingComposite.getMapIdTreeModelElement().put(groupType.getName(), elem);
                    }

                    arrayList.add(elem);

                }
            }
            // Numbers (NamedNumber)
            NamedNumbersType numbers = trunkGroup.getNumbers();
            // Named numbers are optional too; when both lists are absent the trunk group has no
            // children.
            if (numbers != null) {
                List<NamedNumberType> numberGroup = numbers.getNumber();
                for (NamedNumberType groupType : numberGroup) {
                    CallRoutingTreeModelElement elem = new CallRoutingTreeModelElement(CallRoutingTreeElement.NAMED_NUMBER, parent, null);
                    elem.setData(groupType);

                    if (callRoutingComposite != null) {
                        callRoutingComposite.getMapIdTreeModelElement().put(groupType.getName(), elem);
                    }

                    arrayList.add(elem);
                }
            }
        }

        // Subscribers
        if (parent.getConfigTreeElement() == CallRoutingTreeElement.ALL_SUBSCRIBERS) {
            CallRoutingType callRouting = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().getCallRouting();

            SubscriberGroupsType groups = callRouting.getSubscriberGroups();
            // Stores the subscriber-groups container on the all-subscribers node as a side effect.
            // The label provider does not handle this type, so the node keeps its own name as its
            // label.
            parent.setData(groups);
            // The groups container is not null-checked here, so call routing must contain
            // subscriber groups.
            List<SubscriberGroupType> group = groups.getSubscriberGroup();
            for (SubscriberGroupType groupType : group) {
                CallRoutingTreeModelElement elem = new CallRoutingTreeModelElement(CallRoutingTreeElement.SUBSCRIBER_GROUP, parent, null);
                elem.setData(groupType);

                if (callRoutingComposite != null) {
                    callRoutingComposite.getMapIdTreeModelElement().put(groupType.getName(), elem);
                }
                arrayList.add(elem);
            }
        }
        // The parent's data must be a SubscriberGroupType, as set by the ALL_SUBSCRIBERS branch,
        // or the cast fails.
        if (parent.getConfigTreeElement() == CallRoutingTreeElement.SUBSCRIBER_GROUP) {
            SubscriberGroupType trunkGroup = (SubscriberGroupType) parent.getData();

            // SIP Subscriber
            SubscribersType subscribers = trunkGroup.getSubscribers();

            // SIP subscribers are listed first and plain subscribers after them, all under the
            // same group node.
            if (subscribers != null) {
                List<SIPSubscriberType> sipSubscriber = subscribers.getSIPSubscriber();
                for (SIPSubscriberType type : sipSubscriber) {
                    CallRoutingTreeModelElement elem = new CallRoutingTreeModelElement(CallRoutingTreeElement.SIP_SUBSCRIBER, parent, null);
                    elem.setData(type);

                    if (callRoutingComposite != null) {
                        callRoutingComposite.getMapIdTreeModelElement().put(type.getName(), elem);
                    }

                    arrayList.add(elem);
                }

                // Subscriber
                List<SubscriberType> subscriber = subscribers.getSubscriber();

                for (SubscriberType type : subscriber) {
                    CallRoutingTreeModelElement elem = new CallRoutingTreeModelElement(CallRoutingTreeElement.SUBSCRIBER, parent, null);
                    elem.setData(type);

                    if (callRoutingComposite != null) {
                        callRoutingComposite.getMapIdTreeModelElement().put(type.getName(), elem);
                    }

                    arrayList.add(elem);
                }
            }
        }

        // Line Groups
        if (parent.getConfigTreeElement() == CallRoutingTreeElement.LINE_GROUPS) {
            CallRoutingType callRouting = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().getCallRouting();

            // Line groups are not null-checked, so call routing must contain them whenever this
            // node is expanded.
            LineGroupsType groups = callRouting.getLineGroups();
            List<LineGroupType> group = groups.getLineGroup();
            for (LineGroupType groupType : group) {
                CallRoutingTreeModelElement elem = new CallRoutingTreeModelElement(CallRoutingTreeElement.LINE_GROUP, parent, null);
                elem.setData(groupType);

                if (callRoutingComposite != null) {
                    callRoutingComposite.getMapIdTreeModelElement().put(groupType.getName(), elem);
                }

                arrayList.add(elem);
            }
        }
        return arrayList.toArray();
    }

    /**
     * Returns the parent recorded when the element was created, which for children built here is
     * the expanded element.
     */
    public Object getParent(Object element) {
        return ((CallRoutingTreeModelElement) element).getParent();
    }

    public boolean hasChildren(Object element) {
        return ((CallRoutingTreeModelElement) element).hasChildren();
    }

    /**
     * Holds no resources, so there is nothing to release.
     */
    public void dispose() {
    }

    /**
     * Input changes need no handling, because children are read from the configuration when a node
     * is expanded.
     */
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
    }

}
