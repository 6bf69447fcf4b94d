package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.routing;

import de.lorvarel.names.dom.deviceconfig.ADLineGroupType;
import de.lorvarel.names.dom.deviceconfig.ADSubscriberType;
import de.lorvarel.names.dom.deviceconfig.ADTrunkGroupType;
import de.lorvarel.names.dom.deviceconfig.AllowedDestinationsType;
import de.lorvarel.names.dom.deviceconfig.DeniedDestinationsType;
import de.lorvarel.names.dom.deviceconfig.LineGroupType;
import de.lorvarel.names.dom.deviceconfig.NamedNumberType;
import de.lorvarel.names.dom.deviceconfig.NumberGroupType;
import de.lorvarel.names.dom.deviceconfig.RoutingType;
import de.lorvarel.names.dom.deviceconfig.SIPSubscriberType;
import de.lorvarel.names.dom.deviceconfig.SubscriberGroupType;
import de.lorvarel.names.dom.deviceconfig.SubscriberGroupsType;
import de.lorvarel.names.dom.deviceconfig.SubscriberType;
import de.lorvarel.names.dom.deviceconfig.TrunkGroupType;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.CallRoutingTreeElement;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.CallRoutingTreeModelElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import javax.xml.bind.JAXBElement;

/**
 * This is a helper to calculate the allowed and denied destinations and source numbers
 * 
 */
public class CallRoutingHelper
{

    /**
     * Every id passed to the methods below must be a key of this map. A missing key makes get
     * return null, and the next dereference throws.
     */
    HashMap<String, CallRoutingTreeModelElement> mapIdTreeModelElement;

    /**
     * The <code>Destination</code> encapsulates a destination object with type and name
     * together with a flag for denied and inherited destinations. Used to display the information for the call
     * routing view
     * 
     */
    public class Destination
    {
        String destinationType;

        String destinationIdentifier;

        boolean inherited;

        boolean denied;

        /**
         * {@inheritDoc}
         */
        @Override
        public boolean equals(Object obj)
        {
            // Equality looks only at type and identifier. The inherited and denied flags are
            // ignored, so an allowed entry and a denied entry for the same target count as equal.
            return (obj instanceof Destination && (destinationType == null && ((Destination) obj).destinationType == null || destinationType
                    .equals(((Destination) obj).destinationType))
                    && (destinationIdentifier == null && ((Destination) obj).destinationIdentifier == null || destinationIdentifier
                            .equals(((Destination) obj).destinationIdentifier))
            );
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public int hashCode()
        {
            // This matches equals by hashing the same two fields. For example, type "Subscriber"
            // with identifier "100" hashes the string "Subscriber100". A null field is formatted
            // as "null".
            return String.format("%s%s", destinationType, destinationIdentifier).hashCode();
        }
    }

    /**
     * Takes the id map of the call routing view for later retrieval of allowed and denied destinations and
     * source numbers.
     */
    public CallRoutingHelper(CallRoutingComposite callRoutingComposite)
    {
        this.mapIdTreeModelElement = callRoutingComposite.getMapIdTreeModelElement();
    }

    /**
     * Calculate all the allowed destinations of a specific modelId according to their hierarchical nature. This means
     * that a subscriber also can dial to all the allowed destinations of the subscriber group he belongs to. The same
     * is true for the different levels of the call routing tree
     * 
     * @param elementId The ModelId of the current element in the call routing tree
     * @return A string HashSet of all allowed destinations taking into account the hierarchy of the call routing tree
     */
    public HashSet<String> calculateAllowedDest(String elementId)
    {
        // get the parents of the element
        CallRoutingTreeModelElement element = this.mapIdTreeModelElement.get(elementId);

        // Walk from the element up to the top of the tree to collect all its ancestors.
        CallRoutingTreeModelElement parent = element;
        ArrayList<CallRoutingTreeModelElement> parentPath = new ArrayList<>();
        parentPath.add(element);
        while (parent.getParent() != null)
        {
            parent = parent.getParent();
            parentPath.add(parent);
        }
        // After reversing, the list runs top-down as [root, ..., parent, element]. The loop below
        // depends on this order.
        Collections.reverse(parentPath);

        // go from the top down, adding allowed and removing denied destinations on each level
        HashSet<String> allowedDest = new HashSet<>();
        // Each level first adds its allowed ids and then removes its denied ids. So the nearest
        // level wins: a lower level can re-allow what a higher level denied. Within one level, a
        // denial beats an allowance.
        for (CallRoutingTreeModelElement subscriberObj : parentPath)
        {
            // The root carries no routing of its own.
            if (!subscriberObj.getName().equals(CallRoutingTreeElement.ROOT.getText()))
            {
                // The ids from getModelId are used as map keys, so they must match the keys of
                // mapIdTreeModelElement.
                String modelId = getModelId(subscriberObj);
                List<String> allowedDestinationsAsIds = getAllowedDestinationsAsIds(modelId);
                allowedDest.addAll(allowedDestinationsAsIds);
                List<String> deniedDestinationsAsIds = getDeniedDestinationsAsIds(modelId);
                if (deniedDestinationsAsIds != null)
                {
                    allowedDest.removeAll(deniedDestinationsAsIds);
                }
            }

        }
        return allowedDest;
    }


    /**
     * Calculates all the sources that are allowed to dial the current selection of the call routing tree
     * (element) according to hierarchical nature. For example the <code>AllSubscribers</code> element in source numbers
     * also means that in specific subscribers there could be elements allowed like: - SubscriberGroups (that include
     * the ones allowed by <code>AllSubscribers</code>) - LineGroups (that include the ones allowed by their outside
     * SubscriberGroups) - Numbers
     * 
     * 
     * @param elementId The ModelId of the current element in the call routing tree
     * @return A string HashSet of all allowed source numbers taking into account the hierarchy of the call routing tree
     */
    public HashSet<String> calculateAllowedSrc(String elementId)
    {
        // get the parents
        CallRoutingTreeModelElement element = this.mapIdTreeModelElement.get(elementId);

        CallRoutingTreeModelElement parent = element;
        ArrayList<CallRoutingTreeModelElement> parentPath = new ArrayList<>();
        parentPath.add(element);
        while (parent.getParent() != null)
        {
            parent = parent.getParent();
            parentPath.add(parent);
        }
        Collections.reverse(parentPath);

        // go through the parents and collect the allowed source numbers
        HashSet<String> allowedSrc = new HashSet<>();

        // The root's name is the starting point of every search, so each level of the path is
        // checked against the whole tree.
        CallRoutingTreeModelElement root = this.mapIdTreeModelElement.get(CallRoutingTreeElement.ROOT.getText());
        // The result is the union of sources over all levels. A source allowed to dial an ancestor
        // of the element is therefore included.
        for (CallRoutingTreeModelElement subscriberObj : parentPath)
        {
            if (!subscriberObj.getName().equals(CallRoutingTreeElement.ROOT.getText()))
            {
                String modelId = getModelId(subscriberObj);
                calculateAllowedSrc(modelId, root.getName(), allowedSrc);
            }
        }

        return allowedSrc;
    }

    /**
     * Calculates all the sources that are allowed to dial the current selection of the call routing tree
     * (element) according to hierarchical nature. For example the <code>AllSubscribers</code> element in source numbers
     * also means that in specific subscribers there could be elements allowed like: - SubscriberGroups (that include
     * the ones allowed by <code>AllSubscribers</code>) - LineGroups (that include the ones allowed by their outside
     * SubscriberGroups) - Numbers
     * 
     * @param elementId The ModelId of the current element in the call routing tree
     * @param wurzelId The ModelId of the element in the call routing tree that is looked at
     * @param allowedSrc A string HashSet of all allowed source number taking into account the hierarchy of the call
     *            routing tree
     */
    private void calculateAllowedSrc(String elementId, String wurzelId, HashSet<String> allowedSrc)
    {
        // roots that are not part of the routing mechanism
        boolean isRootWithoutRoutingDest =
                wurzelId.equals(CallRoutingTreeElement.LINE_GROUPS.getText())
                        || wurzelId.equals(CallRoutingTreeElement.TRUNK_GROUPS.getText())
                        || wurzelId.equals(CallRoutingTreeElement.ROOT.getText())
                        || wurzelId.equals(CallRoutingTreeElement.ALCR.getText()); // skip the alcr root

        // line groups are not part of the routing mechanism too
        CallRoutingTreeModelElement callRoutingTreeModelElement = this.mapIdTreeModelElement.get(elementId);
        Object data = callRoutingTreeModelElement.getData();
        // This checks the target (elementId), not the wurzel. When the target is a line group, no
        // source is ever added. The recursion still walks the whole tree below wurzelId.
        if (data instanceof LineGroupType)
        {
            isRootWithoutRoutingDest = true;
        }

        List<String> allowedDestinationsAsIds = null;
        HashSet<String> calculateAllowedDest = null;
        boolean hasInDeniedDest = false;
        if (!isRootWithoutRoutingDest)
        {
            // calculate the allowed and denied destinations according to hierarchical structure
            allowedDestinationsAsIds = getAllowedDestinationsAsIds(wurzelId);
            // This also gathers the allowances the wurzel inherits from its ancestors, not only
            // its own list.
            calculateAllowedDest = calculateAllowedDest(wurzelId);
            // This looks at the wurzel and all of its descendants. If any descendant denies the
            // target, the wurzel is not added as a whole. Instead the search descends below, so
            // only the branches that do not deny it are added.
            hasInDeniedDest = hasInDeniedDest(wurzelId, elementId);
        }

        // check the current element if it can be dialed
        if (!isRootWithoutRoutingDest
                && (allowedDestinationsAsIds.contains(elementId) || calculateAllowedDest.contains(elementId))
                && !hasInDeniedDest) // element in wurzel
        {
            // Once the wurzel is added, its children are not visited. The wurzel id stands for its
            // whole subtree.
            allowedSrc.add(wurzelId); // insert the wurzel into the src numbers
        }
        else
        {
            // otherwise get the children and look for them
            CallRoutingTreeModelElement wurzel = this.mapIdTreeModelElement.get(wurzelId);
            List<CallRoutingTreeModelElement> children = wurzel.getChildren();
            for (CallRoutingTreeModelElement child : children)
            {
                if (child.getName() != CallRoutingTreeElement.NAMED_NUMBER.getText())
                {
                    String childModelId = getModelId(child);
                    calculateAllowedSrc(elementId, childModelId, allowedSrc);
                }
            }
        }
    }

    /**
     * Go through the subscriberId's children and check if it is in the denied destination of it or any of its children
     * 
     * @param subscriberId The model Id of the subscriber we are currently looking at
     * @param name The id of the element we are looking for in all the denied destinations
     * @return True if this subscriber or one of its children denies this destination
     */
    private boolean hasInDeniedDest(String subscriberId, String name)
    {
        // getDeniedDestinationsAsIds returns an empty list rather than null, so contains can be
        // called directly.
        if (getDeniedDestinationsAsIds(subscriberId).contains(name)) { return true; }

        // go through all the children and check if they or one of their children deny the element
        CallRoutingTreeModelElement subscriber = this.mapIdTreeModelElement.get(subscriberId);
        List<CallRoutingTreeModelElement> children = subscriber.getChildren();
        for (CallRoutingTreeModelElement child : children)
        {
            // named numbers are skipped
            if (child.getName() == CallRoutingTreeElement.NAMED_NUMBER.getText()
                    || child.getName() == CallRoutingTreeElement.NAMED_NUMBER.getText())
            {
                continue;
            }

            String modelId = getModelId(child);
            boolean hasInDeniedDest = hasInDeniedDest(modelId, name);
            // Stops at the first denial found in the subtree.
            if (hasInDeniedDest) { return true; }
        }

        return false;
    }

    /**
     * Maps a tree element to the id used as a key in mapIdTreeModelElement. Named model objects
     * use their own name. The subscriber groups container maps to the ALL_SUBSCRIBERS text. The
     * trunk group and line group containers are matched by element name, and ALCR by its config
     * tree element. Any other element throws.
     */
    private String getModelId(CallRoutingTreeModelElement callRoutingTreeModelElement)
    {
        Object data = callRoutingTreeModelElement.getData();
        if (data instanceof TrunkGroupType)
        {
            TrunkGroupType obj = (TrunkGroupType) data;
            return obj.getName();
        }
        else if (data instanceof NumberGroupType)
        {
            NumberGroupType obj = (NumberGroupType) data;
            return obj.getName();
        }
        else if (data instanceof NamedNumberType)
        {
            NamedNumberType obj = (NamedNumberType) data;
            return obj.getName();
        }
        else if (data instanceof SubscriberGroupType)
        {
            SubscriberGroupType obj = (SubscriberGroupType) data;
            return obj.getName();
        }
        else if (data instanceof SubscriberType)
        {
            SubscriberType obj = (SubscriberType) data;
            return obj.getName();
        }
        else if (data instanceof SIPSubscriberType)
        {
            SIPSubscriberType obj = (SIPSubscriberType) data;
            return obj.getName();
        }
        else if (data instanceof LineGroupType)
        {
            LineGroupType obj = (LineGroupType) data;
            return obj.getName();
        }
        else if (data instanceof SubscriberGroupsType)
        {
            return CallRoutingTreeElement.ALL_SUBSCRIBERS.getText();
        }
        else if (CallRoutingTreeElement.TRUNK_GROUPS.getText().equals(callRoutingTreeModelElement.getName()))
        {
            return CallRoutingTreeElement.TRUNK_GROUPS.getText();
        }
        else if (CallRoutingTreeElement.LINE_GROUPS.getText().equals(callRoutingTreeModelElement.getName()))
        {
            return CallRoutingTreeElement.LINE_GROUPS.getText();
        }
        else if (callRoutingTreeModelElement.getConfigTreeElement().equals(CallRoutingTreeElement.ALCR))
        {
            return CallRoutingTreeElement.ALCR.getText();
        }

        throw new RuntimeException("EXCEPTION: NO MODEL ID FOUND!! " + callRoutingTreeModelElement.getName());
    }

    /**
     * Returns an empty list, never null, when there is no allowed list, so callers can use
     * contains and addAll without a check.
     */
    private List<String> getAllowedDestinationsAsIds(String modelId)
    {
        ArrayList<String> list = new ArrayList<>();
        List<JAXBElement<? extends Serializable>> allowedDestinations = getAllowedDestinations(modelId);
        if (allowedDestinations != null)
        {
            for (JAXBElement<?> item : allowedDestinations)
            {
                list.add(getItemIdAD(item));
            }
        }

        return list;
    }

    private List<Destination> getAllowedDestinationObjects(String modelId)
    {
        List<JAXBElement<? extends Serializable>> destinationElements = getAllowedDestinations(modelId);
        List<Destination> allowedDestinations = new ArrayList<>(destinationElements.size());
        for (JAXBElement<?> element : destinationElements)
        {
            Destination destination = new Destination();
            destination.destinationType = element.getName().getLocalPart();
            destination.destinationIdentifier = getItemIdAD(element);
            allowedDestinations.add(destination);
        }
        return allowedDestinations;
    }

    /**
     * Returns null when the element has no allowed list at all. This covers line groups, named
     * numbers, and the trunk group and line group containers. Any other id without matching data
     * throws.
     */
    private List<JAXBElement<? extends Serializable>> getAllowedDestinations(String modelId)
    {

        CallRoutingTreeModelElement callRoutingTreeModelElement = this.mapIdTreeModelElement.get(modelId);

        Object data = callRoutingTreeModelElement.getData();

        if (data instanceof LineGroupType)
        {
            LineGroupType obj = (LineGroupType) data;
            return null;
        }
        else if (data instanceof TrunkGroupType)
        {
            TrunkGroupType obj = (TrunkGroupType) data;
            return getItemsAllowed(obj.getRouting());
        }
        else if (data instanceof NumberGroupType)
        {
            NumberGroupType obj = (NumberGroupType) data;
            return getItemsAllowed(obj.getRouting());
        }
        else if (data instanceof NamedNumberType)
        {
            return null;
        }
        else if (data instanceof SubscriberGroupType)
        {
            SubscriberGroupType obj = (SubscriberGroupType) data;
            return getItemsAllowed(obj.getRouting());
        }
        else if (data instanceof SubscriberGroupsType)
        {
            SubscriberGroupsType obj = (SubscriberGroupsType) data;
            return getItemsAllowed(obj.getRouting());
        }
        else if (data instanceof SubscriberType)
        {
            SubscriberType obj = (SubscriberType) data;
            return getItemsAllowed(obj.getRouting());
        }
        else if (data instanceof SIPSubscriberType)
        {
            SIPSubscriberType obj = (SIPSubscriberType) data;
            return getItemsAllowed(obj.getRouting());

        }
        else

        if (modelId.equals(CallRoutingTreeElement.TRUNK_GROUPS.getText()))
        {
            return null;
        }
        else if (modelId.equals(CallRoutingTreeElement.LINE_GROUPS.getText()))
        {
            return null;
        }
        else
        {
            throw new RuntimeException("MODEL_ID NOT FOUND: " + modelId);
        }

    }

    /**
     * Returns null when either the routing or its allowed section is absent. Callers must handle
     * both cases alike.
     */
    private List<JAXBElement<? extends Serializable>> getItemsAllowed(RoutingType routing)
    {
        if (routing == null) { return null; }
        AllowedDestinationsType allowedDestinations = routing.getAllowedDestinations();
        if (allowedDestinations == null) { return null; }

        List<JAXBElement<? extends Serializable>> trunkGroupOrSubscriberOrNumberGroupItems =
                allowedDestinations.getTrunkGroupOrSubscriberOrNumberGroup();
        return trunkGroupOrSubscriberOrNumberGroupItems;
    }

    /**
     * Like the allowed variant, this never returns null. Elements without denials give an empty
     * list.
     */
    private List<String> getDeniedDestinationsAsIds(String modelId)
    {
        List<JAXBElement<? extends Serializable>> deniedDestinations = getDeniedDestinations(modelId);

        ArrayList<String> list = new ArrayList<>();
        if (deniedDestinations != null)
        {
            for (JAXBElement<?> item : deniedDestinations)
            {
                list.add(getItemIdDD(item));
            }
        }
        return list;
    }

    private List<Destination> getDeniedDestinationObjects(String modelId)
    {
        List<JAXBElement<? extends Serializable>> deniedDestinations = getDeniedDestinations(modelId);

        List<Destination> list = new ArrayList<>();
        if (deniedDestinations != null)
        {
            for (JAXBElement<?> item : deniedDestinations)
            {
                Destination destination = new Destination();
                destination.destinationType = item.getName().getLocalPart();
                destination.destinationIdentifier = getItemIdDD(item);
                destination.denied = true;
                list.add(destination);
            }
        }
        return list;
    }

    /**
     * Denials are read only for these five types. Everything else, including the subscriber groups
     * container, returns null instead of throwing, unlike getAllowedDestinations.
     */
    private List<JAXBElement<? extends Serializable>> getDeniedDestinations(String modelId)
    {
        CallRoutingTreeModelElement callRoutingTreeModelElement = this.mapIdTreeModelElement.get(modelId);

        Object data = callRoutingTreeModelElement.getData();

        if (data instanceof TrunkGroupType)
        {
            TrunkGroupType obj = (TrunkGroupType) data;
            return getItemsDenied(obj.getRouting());
        }
        else if (data instanceof NumberGroupType)
        {
            NumberGroupType obj = (NumberGroupType) data;
            return getItemsDenied(obj.getRouting());
        }
        else if (data instanceof SubscriberGroupType)
        {
            SubscriberGroupType obj = (SubscriberGroupType) data;
            return getItemsDenied(obj.getRouting());
        }
        else if (data instanceof SubscriberType)
        {
            SubscriberType obj = (SubscriberType) data;
            return getItemsDenied(obj.getRouting());
        }
        else if (data instanceof SIPSubscriberType)
        {
            SIPSubscriberType obj = (SIPSubscriberType) data;
            return getItemsDenied(obj.getRouting());
        }
        else
        {
            return null;
        }
    }

    /**
     * Returns null when either the routing or its denied section is absent.
     */
    private List<JAXBElement<? extends Serializable>> getItemsDenied(RoutingType routing)
    {
        if (routing == null) { return null; }
        DeniedDestinationsType allowedDestinations = routing.getDeniedDestinations();
        if (allowedDestinations == null) { return null; }

        List<JAXBElement<? extends Serializable>> trunkGroupOrSubscriberOrNumberGroupItems =
                allowedDestinations.getTrunkGroupOrSubscriberOrNumberGroup();
        return trunkGroupOrSubscriberOrNumberGroupItems;
    }

    /**
     * In allowed lists, the value type depends on the element name. Subscriber groups, number
     * groups and numbers are plain strings. Line groups, subscribers and trunk groups are wrapper
     * types whose getValue gives the id. A value of another type makes the cast throw
     * ClassCastException.
     */
    public String getItemIdAD(JAXBElement<?> model)
    {
        Object value = model.getValue();
        String localPart = model.getName().getLocalPart();
        if ("SubscriberGroup".equals(localPart))
        {
            return (String) value;
        }
        else if ("LineGroup".equals(localPart))
        {
            ADLineGroupType item = (ADLineGroupType) value;
            return item.getValue();
        }
        else if ("NumberGroup".equals(localPart))
        {
            return (String) value;
        }
        else if ("Subscriber".equals(localPart))
        {
            ADSubscriberType item = (ADSubscriberType) value;
            return item.getValue();
        }
        else if ("AllSubscribers".equals(localPart))
            return CallRoutingTreeElement.ALL_SUBSCRIBERS.getText();
        else if ("TrunkGroup".equals(localPart))
        {
            ADTrunkGroupType item = (ADTrunkGroupType) value;
            return item.getValue();
        }
        else if ("Number".equals(localPart))
        {
            return (String) value;
        }
        else if (CallRoutingTreeElement.ALCR.getText().equals(localPart))
        {
            // For ALCR the element name itself is the id. It is equal to the ALCR text returned by
            // getModelId.
            return localPart;
        }
        else
        {

            // Unknown element names throw rather than being skipped.
            throw new RuntimeException("NOT FOUND EXCEPTION: getItemIdAD:" + model);
        }
    }

    /**
     * In denied lists, every named kind carries its id as a plain string, unlike the wrapper types
     * in allowed lists. For that reason this mapping differs from getItemIdAD.
     */
    public String getItemIdDD(JAXBElement<?> model)
    {
        Object value = model.getValue();
        String localPart = model.getName().getLocalPart();

        if ("SubscriberGroup".equals(localPart))
            return (String) value;
        else if ("LineGroup".equals(localPart))
            return (String) value;
        else if ("NumberGroup".equals(localPart))
            return (String) value;
        else if ("Subscriber".equals(localPart))
            return (String) value;
        else if ("AllSubscribers".equals(localPart))
            return CallRoutingTreeElement.ALL_SUBSCRIBERS.getText();
        else if ("TrunkGroup".equals(localPart))
            return (String) value;
        else if ("Number".equals(localPart))
            return (String) value;
        else if (CallRoutingTreeElement.ALCR.getText().equals(localPart))
            return localPart;
        else
            throw new RuntimeException("NOT FOUND EXCEPTION: getItemIdDD:" + model);
    }
}
