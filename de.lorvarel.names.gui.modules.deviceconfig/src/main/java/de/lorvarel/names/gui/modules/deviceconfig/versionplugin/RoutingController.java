/*
 * Builds and edits the call-routing view of a device configuration: which sources (trunk groups,
 * number groups, subscriber groups, subscribers) may reach which destinations. The constructor and
 * rebuild() turn the configuration's call routing into trees of RoutingNode objects and a name
 * index per node type. From these they build a destinationMap from each source node to its
 * computed Destinations: inherited from the parent source, then extended by its own allowed list
 * and narrowed by its denied list. They also build a sourceMap from each destination node to the
 * smallest set of sources reaching it. The public edit methods write allowed, denied and
 * default-route entries back into the JAXB routing objects and then recompute the maps only for
 * the edited source's subtree and the affected destination subtrees, with destination maps always
 * computed before source maps and parents before children.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin;

import de.lorvarel.names.dom.deviceconfig.ADALCRType;
import de.lorvarel.names.dom.deviceconfig.ADLineGroupType;
import de.lorvarel.names.dom.deviceconfig.ADNumberGroupType;
import de.lorvarel.names.dom.deviceconfig.ADSubscriberType;
import de.lorvarel.names.dom.deviceconfig.ADTrunkGroupType;
import de.lorvarel.names.dom.deviceconfig.AdvancedLeastCostRoutingType;
import de.lorvarel.names.dom.deviceconfig.AllowedDestinationsType;
import de.lorvarel.names.dom.deviceconfig.CallRoutingType;
import de.lorvarel.names.dom.deviceconfig.Configuration;
import de.lorvarel.names.dom.deviceconfig.ConfigurationElement;
import de.lorvarel.names.dom.deviceconfig.DDNumberGroupType;
import de.lorvarel.names.dom.deviceconfig.DefaultRouteDefinition;
import de.lorvarel.names.dom.deviceconfig.DefaultRouteType;
import de.lorvarel.names.dom.deviceconfig.DeniedDestinationsType;
import de.lorvarel.names.dom.deviceconfig.Flag;
import de.lorvarel.names.dom.deviceconfig.LineGroupType;
import de.lorvarel.names.dom.deviceconfig.LineGroupsType;
import de.lorvarel.names.dom.deviceconfig.NamedNumberType;
import de.lorvarel.names.dom.deviceconfig.NumberGroupType;
import de.lorvarel.names.dom.deviceconfig.RoutingElement;
import de.lorvarel.names.dom.deviceconfig.RoutingType;
import de.lorvarel.names.dom.deviceconfig.SIPSubscriberType;
import de.lorvarel.names.dom.deviceconfig.SubscriberGroupType;
import de.lorvarel.names.dom.deviceconfig.SubscriberGroupsType;
import de.lorvarel.names.dom.deviceconfig.SubscriberType;
import de.lorvarel.names.dom.deviceconfig.TrunkGroupType;
import de.lorvarel.names.dom.deviceconfig.TrunkGroupsType;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.JAXBElement;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The maps are plain HashMaps patched in place by each edit, and they reflect the configuration
 * only as of the last rebuild() or edit made through this class; changes made to the JAXB objects
 * by other means need rebuild().
 */
public class RoutingController
{
    /* =====================================================================
       Nested classes: Types
       ===================================================================== */

    public static enum RoutingNodeType  // NOT alphabetically sorted, order is relevant for forClass()
    {
        /**
         * Arguments are the wrapped domain class, the label used by toString() and by
         * getNodeName() for containers, whether the node can own routing rules, whether it can be
         * routed to, and the DefaultRouteType written when it becomes a default route, where null
         * makes setDefaultRoute reject it. forClass() returns the first constant whose class
         * accepts an object, so where one listed class is a supertype of another, the subtype's
         * constant must come earlier.
         */
        TRUNK_GROUPS          (TrunkGroupsType.class,        "Trunk Groups",           false, false, null),
        TRUNK_GROUP           (TrunkGroupType.class,         "Trunk Group",            true,  true,  DefaultRouteType.TRUNK_GROUP ),
        NAMED_NUMBER          (NamedNumberType.class,        "Named Number",           false, true,  DefaultRouteType.NUMBER ),
        NUMBER_GROUP          (NumberGroupType.class,        "Number Group",           true,  true,  null),
        ALL_SUBSCRIBERS       (SubscriberGroupsType.class,   "All Subscribers",        true,  true,  null),
        SUBSCRIBER_GROUP      (SubscriberGroupType.class,    "Subscriber Group",       true,  true,  null),
        SIP_SUBSCRIBER        (SIPSubscriberType.class,      "SIP Subscriber",         true,  true,  DefaultRouteType.SUBSCRIBER),
        SUBSCRIBER            (SubscriberType.class,         "Subscriber",             true,  true,  DefaultRouteType.SUBSCRIBER),
        LINE_GROUPS           (LineGroupsType.class,         "Line Groups",            false, false, null),
        LINE_GROUP            (LineGroupType.class,          "Line Group",             false, true,  DefaultRouteType.LINE_GROUP ),
        ALCR                  (AdvancedLeastCostRoutingType.class, "Adv. Least Cost Router",  false, true,  DefaultRouteType.ALCR );

        private final Class<?>  implementingClass;
        private final String    displayName;
        /**
         * The two flags are independent: ALL_SUBSCRIBERS is both source and destination,
         * TRUNK_GROUPS and LINE_GROUPS are neither, and NAMED_NUMBER, LINE_GROUP and ALCR are
         * destinations only; checkSource and checkDestination enforce them.
         */
        private final boolean   source;
        private final boolean   destination;
        private final DefaultRouteType defaultRouteType;

        private RoutingNodeType(Class<?> implementingClass, String displayName, boolean source, boolean destination, DefaultRouteType defaultRouteType)
        {
            this.implementingClass = implementingClass;
            this.displayName       = displayName;
            this.source            = source;
            this.destination       = destination;
            this.defaultRouteType  = defaultRouteType;
        }

        public Class<?> getImplementingClass()
        {
            return implementingClass;
        }

        @Override
        public String toString()
        {
            return displayName;
        }

        /**
         * Scans values() in declaration order and returns the first type whose implementing class
         * is the given class or a supertype of it; a class none of them accept gives null, which
         * RoutingNode turns into an IllegalArgumentException and the public findRoutingNode into a
         * null result.
         */
        public static RoutingNodeType forClass(Class<?> clazz)
        {
            for (RoutingNodeType routingNodeType : RoutingNodeType.values()) {
                if (routingNodeType.getImplementingClass().isAssignableFrom(clazz))
                    return routingNodeType;
            }
            return null;
        }

        /**
         * Gives the key under which nodes are indexed in routingNodeMap and later looked up by
         * name.
         */
        public String getNodeName(Object object)
        {
            if (object == null) {
                throw new IllegalArgumentException("object must not be null");
            }

            // The object must be an instance of this constant's class, so passing a LineGroupType
            // to TRUNK_GROUP fails here rather than inside the reflective call.
            if (!implementingClass.isAssignableFrom(object.getClass())) {
                throw new IllegalArgumentException("Illegal object type " + object.getClass());
            }

            // Container types and ALCR have no name of their own, so their fixed label is
            // returned; every other constant falls through to the reflective lookup.
            switch (this) {
                case ALL_SUBSCRIBERS:
                case LINE_GROUPS:
                case TRUNK_GROUPS:
                case ALCR:                  return displayName;
            }

            // For any other class, try to invoke getName() using reflection:
            try {
                // getName() is looked up with no parameters on the declared implementing class,
                // not on the object's runtime class; a missing method, an access failure or an
                // exception thrown inside it surfaces as IllegalStateException with the cause
                // attached.
                Method getName = getImplementingClass().getMethod("getName", (Class<?>[])null);

                // This IllegalStateException is not among the caught types, so it leaves the
                // method unchanged rather than being wrapped.
                if (!getName.getReturnType().equals(String.class))
                    throw new IllegalStateException("Node type's implementing classes getName() does not return String");

                return (String)getName.invoke(object, (Object[])null);
            }
            catch (NoSuchMethodException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                throw new IllegalStateException("Could not invoke getName() on implementing class", e);
            }
        }

        public boolean isSource()
        {
            return source;
        }

        public boolean isDestination()
        {
            return destination;
        }

        public DefaultRouteType getDefaultRouteType()
        {
            return defaultRouteType;
        }
    }

    /**
     * Wraps one configuration object in the routing tree. No equals or hashCode is defined, so
     * nodes compare by identity, which the HashMap keys of destinationMap and sourceMap and the ==
     * checks in the controller rely on; rebuilding creates new nodes, so nodes obtained before
     * rebuild() match no map entry afterwards.
     */
    public static class RoutingNode<T>
    {
        private T                           domainObject;
        private RoutingNodeType             routingNodeType;
        private RoutingNode<?>              parent;
        /**
         * LinkedHashSet keeps children in the order the builder adds them, which follows the order
         * of the lists in the configuration.
         */
        private Set<RoutingNode<?>>         children = new LinkedHashSet<>();

        /**
         * Registering with the parent here means constructing a node is all it takes to link it
         * into the tree; the type comes from the object's class, so an unsupported object is
         * rejected before any field is set.
         */
        RoutingNode(T domainObject, RoutingNode<?> parent)
        {
            if (domainObject == null) {
                throw new IllegalArgumentException("domainObject must not be null");
            }

            routingNodeType = RoutingNodeType.forClass(domainObject.getClass());
            if (routingNodeType == null) {
                throw new IllegalArgumentException("Unknown domain object class " + domainObject.getClass());
            }

            this.domainObject  = domainObject;
            this.parent        = parent;

            if (parent != null) {
                parent.addChild(this);
            }
        }

        void addChild(RoutingNode<?> child)
        {
            children.add(child);
        }

        public T getDomainObject()
        {
            return domainObject;
        }

        public RoutingNodeType getRoutingNodeType()
        {
            return routingNodeType;
        }

        /**
         * Derived from the domain object on every call, so it follows a rename, whereas the name
         * index keeps the name captured when the tree was built.
         */
        public String getName()
        {
            return getRoutingNodeType().getNodeName(domainObject);
        }

        public RoutingNode<?> getParent()
        {
            return parent;
        }

        /**
         * Read-only view; children are only added when a child node is constructed with this node
         * as parent.
         */
        public Set<RoutingNode<?>> getChildren()
        {
            return Collections.unmodifiableSet(children);
        }

        /**
         * Walks up from this node's parent to the root, so a node is never its own descendant.
         * Example: a subscriber under a subscriber group under the all-subscribers root returns
         * true for the group and for the root, and false for itself and for any trunk group.
         */
        public boolean isDescendantOf(RoutingNode<?> routingNode)
        {
            for (RoutingNode<?> pointer = this; pointer.parent != null; pointer = pointer.parent) {
                if (routingNode.equals(pointer.parent))
                    return true;
            }
            return false;
        }

        /**
         * Builds the element that names this node in an allowed-destinations list, under the
         * element name that findRoutingNode(JAXBElement) resolves back to this node. The value is
         * a new object carrying only the node name; number, prefix and remove settings stay unset.
         */
        public JAXBElement<? extends Serializable> getADDomainObject()
        {
            JAXBElement<? extends Serializable> adDomainObject = null;

            switch (getRoutingNodeType())
            {
                case ALL_SUBSCRIBERS:
                    adDomainObject = new ConfigurationElement("AllSubscribers", new Flag());
                    break;
                // The line-group and trunk-group containers have no element form and yield null;
                // they are not destinations, so no edit asks them for one.
                case LINE_GROUPS:
                    adDomainObject = null;
                    break;
                case TRUNK_GROUPS:
                    adDomainObject = null;
                    break;
                case ALCR:
                {
                    ADALCRType adALCR = new ADALCRType();
                    adDomainObject = new ConfigurationElement("ALCR", adALCR);
                    break;
                }
                case LINE_GROUP:
                {
                    ADLineGroupType adLineGroup = new ADLineGroupType();
                    adLineGroup.setValue(getName());
                    adDomainObject = new ConfigurationElement("LineGroup", adLineGroup);
                    break;
                }
                case NAMED_NUMBER:
                {
                    ADNumberGroupType adNumber = new ADNumberGroupType();
                    adNumber.setValue(getName());
                    adDomainObject = new ConfigurationElement("Number", adNumber);
                    break;
                }
                case NUMBER_GROUP:
                {
                    ADNumberGroupType adNumberGroup = new ADNumberGroupType();
                    adNumberGroup.setValue(getName());
                    adDomainObject = new ConfigurationElement("NumberGroup", adNumberGroup);
                    break;
                }
                case SIP_SUBSCRIBER:
                case SUBSCRIBER:
                {
                    ADSubscriberType adSubscriber = new ADSubscriberType();
                    adSubscriber.setValue(getName());
                    adDomainObject = new ConfigurationElement("Subscriber", adSubscriber);
                    break;
                }
                // Subscriber groups are written with their plain name as value;
                // findRoutingNode(JAXBElement) resolves any String-valued element by name before
                // it looks at typed values.
                case SUBSCRIBER_GROUP:
                    adDomainObject = new ConfigurationElement("SubscriberGroup", getName());
                    break;
                case TRUNK_GROUP:
                {
                    ADTrunkGroupType adTrunkGroup = new ADTrunkGroupType();
                    adTrunkGroup.setValue(getName());
                    adDomainObject = new ConfigurationElement("TrunkGroup", adTrunkGroup);
                    break;
                }
            }
            return adDomainObject;
        }

        /**
         * Builds the element used in a denied-destinations list: line groups, subscribers and
         * trunk groups are written as plain names, number entries use the DD number type and ALCR
         * becomes a bare flag.
         */
        public JAXBElement<? extends Serializable> getDDDomainObject()
        {
            switch (getRoutingNodeType())
            {
                case ALCR:
                    return new ConfigurationElement("ALCR", new Flag());
                case LINE_GROUP:
                    return new ConfigurationElement("LineGroup", getName());
                case NAMED_NUMBER:
                {
                    DDNumberGroupType ddNumber = new DDNumberGroupType();
                    ddNumber.setValue(getName());
                    return new ConfigurationElement("Number", ddNumber);
                }
                case NUMBER_GROUP:
                {
                    DDNumberGroupType ddNumberGroup = new DDNumberGroupType();
                    ddNumberGroup.setValue(getName());
                    return new ConfigurationElement("NumberGroup", ddNumberGroup);
                }
                case SIP_SUBSCRIBER:
                case SUBSCRIBER:
                    return new ConfigurationElement("Subscriber", getName());
                case TRUNK_GROUP:
                    return new ConfigurationElement("TrunkGroup", getName());
            }

            // All remaining types are serialized the same way as for allowed destinations:
            return getADDomainObject();
        }
    }

    /**
     * One entry in a source's computed destination tree. domElement is the value read from the
     * configuration for a direct entry, or null for entries that mirror child nodes; the edit
     * methods find the configuration entry to remove by comparing it with ==.
     */
    public static class Destination
    {
        private final Object                domElement;
        private final RoutingNode<?>        routingNode;
        private final Set<Destination>      children = new LinkedHashSet<>();
        /**
         * denied marks an entry excluded by a denied list or by a number clash; inherited marks an
         * entry copied from the parent source and not confirmed by this source's own allowed list.
         * The controller flips both in place while building the map.
         */
        private boolean                     denied;
        private boolean                     inherited;

        Destination(Object domElement, RoutingNode<?> routingNode, boolean denied, boolean inherited)
        {
            this.domElement   = domElement;
            this.routingNode  = routingNode;
            this.denied       = denied;
            this.inherited    = inherited;
        }

        // copies are always marked as inherited
        Destination(Destination destination)
        {
            // The recursion goes through this same constructor, so the whole copied subtree is
            // marked inherited while still referring to the original domElement and routingNode;
            // only the Destination objects and their flags are new.
            this(destination.domElement, destination.routingNode, destination.denied, true);
            for (Destination child : destination.children)
                children.add(new Destination(child));
        }

        public RoutingNode<?> getRoutingNode()
        {
            return routingNode;
        }

        public boolean isDenied()
        {
            return denied;
        }

        public boolean isInherited()
        {
            return inherited;
        }

        /**
         * Reads the number or prefix of whichever typed value this entry wraps; entries holding
         * null or a String, such as mirrored children or subscriber-group names, give null.
         * addDestinationToMap compares these values to detect two destinations sharing a number.
         */
        public String getNumber()
        {
            if (domElement instanceof ADSubscriberType)
            {
                return ((ADSubscriberType)domElement).getNumber();
            }
            else if (domElement instanceof ADTrunkGroupType)
            {
                return ((ADTrunkGroupType)domElement).getPrefix();
            }
            else if (domElement instanceof ADALCRType)
            {
                return ((ADALCRType)domElement).getPrefix();
            }
            else if (domElement instanceof ADLineGroupType)
            {
                return ((ADLineGroupType)domElement).getNumber();
            }
            else if (domElement instanceof ADNumberGroupType)
            {
                return ((ADNumberGroupType)domElement).getPrefix();
            }
            else if (domElement instanceof DDNumberGroupType)
            {
                return ((DDNumberGroupType)domElement).getPrefix();
            }
            return null;
        }

        /**
         * Writes straight into the configuration object; types that carry no number throw instead
         * of ignoring the call.
         */
        public void setNumber(String number)
        {
            if (domElement instanceof ADSubscriberType)
            {
                ((ADSubscriberType)domElement).setNumber(number);
            }
            else if (domElement instanceof ADTrunkGroupType)
            {
                ((ADTrunkGroupType)domElement).setPrefix(number);
            }
            else if (domElement instanceof ADALCRType)
            {
                ((ADALCRType)domElement).setPrefix(number);
            }
            else if (domElement instanceof ADLineGroupType)
            {
                ((ADLineGroupType)domElement).setNumber(number);
            }
            else if (domElement instanceof ADNumberGroupType)
            {
                ((ADNumberGroupType)domElement).setPrefix(number);
            }
            else if (domElement instanceof DDNumberGroupType)
            {
                ((DDNumberGroupType)domElement).setPrefix(number);
            }
            else {
                throw new UnsupportedOperationException("This destination type does not support a number/prefix");
            }
        }

        /**
         * Returns null rather than false when the wrapped type has no remove option, so a caller
         * can tell an unsupported entry from one with removal switched off.
         */
        public Boolean isRemovePrefix()
        {
            if (domElement instanceof ADTrunkGroupType)
                return ((ADTrunkGroupType)domElement).isRemove();
            else if (domElement instanceof ADALCRType)
                return ((ADALCRType)domElement).isRemove();
            else if (domElement instanceof ADNumberGroupType)
                return ((ADNumberGroupType)domElement).isRemove();

            return null;
        }

        public void setRemovePrefix(boolean removePrefix)
        {
            if (domElement instanceof ADTrunkGroupType)
                ((ADTrunkGroupType)domElement).setRemove(removePrefix);
            else if (domElement instanceof ADALCRType)
                ((ADALCRType)domElement).setRemove(removePrefix);
            else if (domElement instanceof ADNumberGroupType)
                ((ADNumberGroupType)domElement).setRemove(removePrefix);
            else {
                throw new UnsupportedOperationException("This destination type does not support a prefix");
            }
        }

        public void addChild(Destination destination)
        {
            children.add(destination);
        }

        public Set<Destination> getChildren()
        {
            return Collections.unmodifiableSet(children);
        }
    }

    /**
     * Pairs the node a source routes to by default with the definition read from or written to its
     * allowed-destinations element. Both are required, so a default route whose name resolves to
     * no node makes makeDestinationMap fail with IllegalArgumentException here.
     */
    public static class DefaultDestination
    {
        private RoutingNode<?>              routingNode;
        private DefaultRouteDefinition      defaultRouteDefinition;
        private boolean                     inherited;

        DefaultDestination(RoutingNode<?> routingNode, DefaultRouteDefinition defaultRouteDefinition, boolean inherited)
        {
            if (routingNode == null) {
                throw new IllegalArgumentException("routingNode must not be null");
            }

            if (defaultRouteDefinition == null) {
                throw new IllegalArgumentException("defaultRouteDefinition must not be null");
            }

            this.routingNode             = routingNode;
            this.defaultRouteDefinition  = defaultRouteDefinition;
            this.inherited               = inherited;
        }

        /**
         * Copies keep the same node and definition objects and are always marked inherited.
         */
        DefaultDestination(DefaultDestination defaultDestination)
        {
            this(defaultDestination.routingNode, defaultDestination.defaultRouteDefinition, true);
        }

        DefaultDestination(RoutingNode<?> routingNode, DefaultRouteDefinition defaultRouteDefinition)
        {
            this(routingNode, defaultRouteDefinition, false);
        }

        public RoutingNode<?> getRoutingNode()
        {
            return routingNode;
        }

        public DefaultRouteDefinition getDefaultRouteDefinition()
        {
            return defaultRouteDefinition;
        }

        public boolean isInherited()
        {
            return inherited;
        }
    }

    /**
     * The computed routing of one source: an optional default destination and the top-level
     * destination trees. Only code in this class adds to it, while callers get read-only views.
     */
    public static class Destinations
    {
        private DefaultDestination          defaultDestination;
        private Set<Destination>            allowedDestinations = new LinkedHashSet<>();

        Destinations()
        {
        }

        /**
         * A null source yields an empty result; this covers top-level trunk groups, whose parent
         * is the trunk-groups container, a non-source without a destinationMap entry.
         */
        Destinations(Destinations copySource)
        {
            if (copySource == null)
                return;

            if (copySource.defaultDestination != null)
            {
                // do a "shallow copy" (default destination does not have any children)
                this.defaultDestination = new DefaultDestination(copySource.defaultDestination);
            }
            for (Destination destination : copySource.allowedDestinations)
            {
                // do a deep copy - modifications to the copy have no effect on the original
                this.allowedDestinations.add(new Destination(destination));
            }
        }

        /**
         * Null is accepted and clears the default; makeDestinationMap relies on this for a denied
         * inherited default.
         */
        void setDefaultRoute(DefaultDestination defaultDestination)
        {
            this.defaultDestination = defaultDestination;
        }

        void addDestination(Destination destination)
        {
            allowedDestinations.add(destination);
        }

        public DefaultDestination getDefaultDestination()
        {
            return defaultDestination;
        }

        public Set<Destination> getAllowedDestinations()
        {
            return Collections.unmodifiableSet(allowedDestinations);
        }
    }

    /* =====================================================================
       static / private
       ===================================================================== */

    private final static Logger LOGGER = LoggerFactory.getLogger(RoutingController.class);

    /* =====================================================================
       Fields, constructors
       ===================================================================== */

    private final Configuration                                              configuration;
    /**
     * Source node to its computed Destinations; holds entries only for node types flagged as
     * source.
     */
    private final Map<RoutingNode<? extends RoutingElement>, Destinations>   destinationMap  = new HashMap<>();
    /**
     * Destination node to the sources reaching it, kept minimal so that no member of a set is a
     * descendant of another member.
     */
    private final Map<RoutingNode<?>, Set<RoutingNode<? extends RoutingElement>>> sourceMap  = new HashMap<>(); // TODO: refactor to distinguish types of source objects?
    /**
     * Per node type, node name to node, used to resolve names read from the configuration.
     * Subscribers and SIP subscribers share one map, and container roots and the ALCR node are
     * never indexed.
     */
    private final Map<RoutingNodeType, Map<String, RoutingNode<?>>>          routingNodeMap  = new HashMap<>();

    private CallRoutingType                                 callRouting;
    private RoutingNode<TrunkGroupsType>                    trunkGroupsNode;
    private RoutingNode<SubscriberGroupsType>               allSubscribersNode;
    /**
     * Roots reached through fields instead of by name; findRoutingNode maps "AllSubscribers" and
     * "ALCR" straight to them.
     */
    private RoutingNode<AdvancedLeastCostRoutingType>       alcrNode;

    /**
     * Builds all maps immediately; the configuration needs a telephony section, which makeMaps
     * reads without a null check.
     */
    public RoutingController(Configuration configuration)
    {
        this.configuration = configuration;
        makeMaps();
    }

    /* =====================================================================
       DestinationMap creation
       ===================================================================== */

    private void makeMaps()
    {
        // Clearing first makes rebuild() start from nothing, so nodes from an earlier build drop
        // out of every map.
        clearMaps();

        callRouting = configuration.getTelephony().getCallRouting();

        // Without call routing all maps stay empty, so lookups return null and getSources returns
        // empty sets.
        if (callRouting == null) {
            return; // TODO or create one?
        }

        // The node tree and name index must exist before the destination maps, because allowed and
        // denied entries are resolved to nodes by name.
        makeNodeTree();

        // Destination maps are built top-down from each root so that a parent's Destinations exist
        // when its children copy them; the trunk-group root is optional while the all-subscribers
        // root always exists.
        if (trunkGroupsNode != null) {
            makeDestinationMap(trunkGroupsNode);
        }
        makeDestinationMap(allSubscribersNode);

        // Source maps come last because each destination's set is found by scanning every
        // destinationMap entry. The line-group tree and the ALCR node are not walked here, so
        // their sets appear only once an edit calls makeSourceMap on them; until then getSources
        // returns an empty set.
        if (trunkGroupsNode != null) {
            makeSourceMap(trunkGroupsNode);
        }
        makeSourceMap(allSubscribersNode);
    }

    private void clearMaps()
    {
        trunkGroupsNode    = null;
        allSubscribersNode = null;
        destinationMap.clear();
        sourceMap.clear();
        routingNodeMap.clear();
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    private void makeNodeTree()
    {
        // create nodes for top level items of each routing node type
        // - trunk groups
        // - all subscribers
        // - line groups

        if (callRouting.getTrunkGroups() != null) {
            // Each node links itself into its parent when constructed, so passing trunkGroupsNode
            // as parent builds the tree; the container itself is not indexed.
            trunkGroupsNode = new RoutingNode<TrunkGroupsType>(callRouting.getTrunkGroups(), null);

            // create a node each for all trunk groups, adding to above
            for (TrunkGroupType trunkGroup : callRouting.getTrunkGroups().getTrunkGroup()) {
                RoutingNode<TrunkGroupType> trunkGroupNode = new RoutingNode<>(trunkGroup, trunkGroupsNode);
                addToRoutingNodeMap(trunkGroupNode);
                // create a node each for all number groups, adding those to trunk group
                if (trunkGroup.getNumberGroups() != null) {
                    // Number groups and named numbers both become children of their trunk group;
                    // since names are index keys per type, two entries with the same name in
                    // different trunk groups leave only the later one findable by name.
                    for (NumberGroupType numberGroup : trunkGroup.getNumberGroups().getNumberGroup()) {
                        RoutingNode<NumberGroupType> numberGroupNode = new RoutingNode<>(numberGroup, trunkGroupNode);
                        addToRoutingNodeMap(numberGroupNode);
                    }
                }
                // create a node each for all named numbers, adding those to trunk group
                if (trunkGroup.getNumbers() != null) {
                    for (NamedNumberType namedNumber : trunkGroup.getNumbers().getNumber()) {
                        RoutingNode<NamedNumberType> namedNumberNode = new RoutingNode<>(namedNumber, trunkGroupNode);
                        addToRoutingNodeMap(namedNumberNode);
                    }
                }
            }
        }

        // The all-subscribers root is always created, with a new empty SubscriberGroupsType not
        // attached to the configuration when there are no subscriber groups, so "AllSubscribers"
        // entries always resolve.
        allSubscribersNode = new RoutingNode<SubscriberGroupsType>(callRouting.getSubscriberGroups() != null ? callRouting.getSubscriberGroups() : new SubscriberGroupsType(), null);

        if (callRouting.getSubscriberGroups() != null) {
            // create a node each for all subscriberGroups, adding to allSubscribers
            for (SubscriberGroupType subscriberGroup : callRouting.getSubscriberGroups().getSubscriberGroup()) {
                RoutingNode<SubscriberGroupType> subscriberGroupNode = new RoutingNode<>(subscriberGroup, allSubscribersNode);
                addToRoutingNodeMap(subscriberGroupNode);
                // create a node each for all SIP and other subscribers, adding to subscriber group
                if (subscriberGroup.getSubscribers() != null) {
                    // SIP subscribers are indexed before plain subscribers in the shared
                    // subscriber map, so a name used by both leaves the plain subscriber findable.
                    for (SIPSubscriberType subscriber : subscriberGroup.getSubscribers().getSIPSubscriber()) {
                        RoutingNode<SIPSubscriberType> subscriberNode = new RoutingNode<>(subscriber, subscriberGroupNode);
                        addToRoutingNodeMap(subscriberNode);
                    }
                    for (SubscriberType subscriber : subscriberGroup.getSubscribers().getSubscriber()) {
                        RoutingNode<SubscriberType> subscriberNode = new RoutingNode<>(subscriber, subscriberGroupNode);
                        addToRoutingNodeMap(subscriberNode);
                    }
                }
            }
        }

        if (callRouting.getLineGroups() != null) {
            // The line-groups container is kept only as the parent of the line-group nodes and is
            // not stored in a field.
            RoutingNode<LineGroupsType> lineGroupsNode = new RoutingNode<LineGroupsType>(callRouting.getLineGroups(), null);

            // create a node each for all lineGroups, adding to line groups
            for (LineGroupType lineGroup : callRouting.getLineGroups().getLineGroup()) {
                RoutingNode<LineGroupType> lineGroupNode = new RoutingNode<>(lineGroup, lineGroupsNode);
                addToRoutingNodeMap(lineGroupNode);
            }
        }

        // ALCR always gets a node; when the configuration has none, the new object is held only by
        // the node and not added to the configuration.
        AdvancedLeastCostRoutingType alcr = configuration.getTelephony().getAdvancedLeastCostRouting();
        if (alcr == null) {
            alcr = new AdvancedLeastCostRoutingType();
        }

        alcrNode = new RoutingNode<AdvancedLeastCostRoutingType>(alcr, null);
    }

    /**
     * Returns the name map for a type, creating and registering an empty one on first use so
     * callers never get null. SIP subscriber requests are redirected to the subscriber map, which
     * is why a "Subscriber" element can name either kind.
     */
    private Map<String, RoutingNode<?>> getNodeMap(RoutingNodeType routingNodeType)
    {
        RoutingNodeType actualType = routingNodeType;
        if (RoutingNodeType.SIP_SUBSCRIBER.equals(routingNodeType)) {
            // we do not maintain a map for SIP subscribers
            actualType = RoutingNodeType.SUBSCRIBER;
        }

        Map<String, RoutingNode<?>> nodeMap = routingNodeMap.get(actualType);

        if (nodeMap == null) {
            nodeMap = new HashMap<>();
            routingNodeMap.put(actualType, nodeMap);
        }

        return nodeMap;
    }

    private void addToRoutingNodeMap(RoutingNode<?> node)
    {
        if (node == null) {
            throw new IllegalArgumentException("node must not be null");
        }

        // The two root containers are reached through fields, and their getNodeName() would only
        // return the fixed label.
        if (RoutingNodeType.ALL_SUBSCRIBERS.equals(node.getRoutingNodeType()) || RoutingNodeType.TRUNK_GROUPS.equals(node.getRoutingNodeType())) {
            return;
        }

        // put replaces any earlier node of the same type and name.
        getNodeMap(node.getRoutingNodeType()).put(node.getName(), node);
    }

    /**
     * Resolves an element local name plus a node name; the type strings match those written by
     * getADDomainObject and getDDDomainObject. "AllSubscribers" and "ALCR" ignore the name, and an
     * unknown type or name gives null.
     */
    private RoutingNode<?> findRoutingNode(String type, String name)
    {
        Map<String, RoutingNode<?>> nodeMap = null;
        switch (type)
        {
            case "TrunkGroup":
                nodeMap = getNodeMap(RoutingNodeType.TRUNK_GROUP);
                break;
            case "Subscriber":
                nodeMap = getNodeMap(RoutingNodeType.SUBSCRIBER);
                break;
            case "NumberGroup":
                nodeMap = getNodeMap(RoutingNodeType.NUMBER_GROUP);
                break;
            case "Number":
                nodeMap = getNodeMap(RoutingNodeType.NAMED_NUMBER);
                break;
            case "SubscriberGroup":
                nodeMap = getNodeMap(RoutingNodeType.SUBSCRIBER_GROUP);
                break;
            case "AllSubscribers":
                return allSubscribersNode;
            case "LineGroup":
                nodeMap = getNodeMap(RoutingNodeType.LINE_GROUP);
                break;
            case "ALCR":
                return alcrNode;
        }
        if (nodeMap != null) {
            return nodeMap.get(name);
        }

        return null;
    }

    /**
     * Resolves an allowed or denied entry. String values are looked up by name under the element's
     * local name; otherwise the typed value's getValue() supplies the name. Example: a
     * "TrunkGroup" element holding an ADTrunkGroupType whose value is a trunk-group name resolves
     * through the trunk-group map to that node.
     */
    private RoutingNode<?> findRoutingNode(JAXBElement<? extends Serializable> domElement)
    {
        String elementName = domElement.getName().getLocalPart();

        if (domElement.getValue() instanceof String) {
            return findRoutingNode(elementName, (String)domElement.getValue());
        }

        switch (elementName)
        {
            case "AllSubscribers":
                return allSubscribersNode;
            case "TrunkGroup":
                return findRoutingNode(elementName, ((ADTrunkGroupType)domElement.getValue()).getValue());
            case "Subscriber":
                return findRoutingNode(elementName, ((ADSubscriberType)domElement.getValue()).getValue());
            case "LineGroup":
                return findRoutingNode(elementName, ((ADLineGroupType)domElement.getValue()).getValue());
            // Number entries can carry either the AD or the DD number type, depending on whether
            // they came from an allowed or a denied list.
            case "Number":
            case "NumberGroup":
                Object value = domElement.getValue();
                if (value instanceof ADNumberGroupType) {
                    return findRoutingNode(elementName, ((ADNumberGroupType)domElement.getValue()).getValue());
                }
                else if (value instanceof DDNumberGroupType) {
                    return findRoutingNode(elementName, ((DDNumberGroupType)domElement.getValue()).getValue());
                }
                else {
                    LOGGER.debug("Unknown JAXBElement value type {}", value.getClass());
                }
                break;
            case "ALCR":
                return alcrNode;
            // Any other name, including a "SubscriberGroup" element with a non-String value, is
            // logged and gives null, which makeDestinationMap reports and skips.
            default:
                LOGGER.debug("Unknown JAXBElement name local part {}", domElement.getName().getLocalPart());
                break;
        }
        return null;
    }

    /**
     * Uses the XML value of the DefaultRouteType as element name, so a default route of type
     * TRUNK_GROUP is resolved like a "TrunkGroup" entry; the definition must carry a type because
     * value() is called on it.
     */
    private RoutingNode<?> findRoutingNode(DefaultRouteDefinition defaultRouteDefinition)
    {
        DefaultRouteType defaultRouteType = defaultRouteDefinition.getType();
        return findRoutingNode(defaultRouteType.value(), defaultRouteDefinition.getValue());
    }

    /**
     * Recomputes the Destinations of this node if it is a source, then of every node below it,
     * parents before children so each child copies its parent's fresh result. Called on a root it
     * builds the whole tree; called on one source after an edit it rebuilds only that source's
     * subtree.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    private void makeDestinationMap(RoutingNode<?> routingNode)
    {
        if (routingNode.getRoutingNodeType().isSource()) {
            RoutingNode<? extends RoutingElement> sourceNode = (RoutingNode<? extends RoutingElement>)routingNode;

            LOGGER.debug("Processing source {}: {}...", sourceNode.getRoutingNodeType(), sourceNode.getName());

            Destinations destinations;
            // If not top-level item, inherit parent's destinations:
            if (sourceNode.getParent() != null) {
                RoutingNode<?> parent = sourceNode.getParent();
                Destinations parentDestinations = destinationMap.get(parent);
                // A child starts with a deep copy of the parent's result, all marked inherited, so
                // its own rules can flip flags without touching the parent's entries.
                destinations = new Destinations(parentDestinations); // "copy constructor", copies of the Destinations will be created
            }
            else {
                destinations = new Destinations(); // empty (no inherit)
            }

            RoutingElement source = sourceNode.getDomainObject();

            if (source.getRouting() != null) {

                AllowedDestinationsType allowedDestinations = source.getRouting().getAllowedDestinations();

                if (allowedDestinations != null) {
                    // A default route set directly at this source replaces an inherited one.
                    if (allowedDestinations.getDefaultRoute() != null) {
                        DefaultRouteDefinition defaultRoute = allowedDestinations.getDefaultRoute();
                        RoutingNode<?> defaultRoutingNode = findRoutingNode(defaultRoute);

                        destinations.setDefaultRoute(new DefaultDestination(defaultRoutingNode, defaultRoute));
                        // TODO "Allowed Destinations"? Any Denied Destinations before and won't be from now on? What about all the other allowed destinations?

                        // TODO refactor, pull into method?

                    }

                    // Each allowed entry is merged into the inherited trees by
                    // addDestinationToMap; entries naming no known node are logged and skipped.
                    for (JAXBElement<? extends Serializable> jaxbElement : allowedDestinations.getTrunkGroupOrSubscriberOrNumberGroup()) {
                        RoutingNode<?> destinationNode = findRoutingNode(jaxbElement);
                        if (destinationNode == null) {
                            LOGGER.error("No routing node found for destination {}", jaxbElement.getValue());
                            continue;
                        }

                        Object domainObject = jaxbElement.getValue();

                        LOGGER.debug("Adding {} => {}: {}", sourceNode.getName(), destinationNode.getRoutingNodeType(), destinationNode.getName());
                        addDestinationToMap(destinations, domainObject, destinationNode);
                    }
                }

                DeniedDestinationsType deniedDestinations = source.getRouting().getDeniedDestinations();

                // Denied entries are applied after all allowed ones, so a destination both allowed
                // and denied at the same source ends up denied.
                if (deniedDestinations != null) {
                    // a denied default route drops the default route inherited from the parent
                    if (deniedDestinations.getDefaultRoute() != null
                            && destinations.getDefaultDestination() != null
                            && destinations.getDefaultDestination().isInherited()) {
                        // Only an inherited default is dropped; a default set directly at this
                        // source survives its own denied default flag.
                        destinations.setDefaultRoute(null);
                    }

                    // Mark all destinations denied that are denied directly:
                    for (JAXBElement<? extends Serializable> jaxbElement : deniedDestinations.getTrunkGroupOrSubscriberOrNumberGroup()) {
                        RoutingNode<?> destinationNode = findRoutingNode(jaxbElement);
                        if (destinationNode == null) {
                            LOGGER.error("No routing node found for denied destination {}", jaxbElement.getValue());
                            continue;
                        }

                        // Each denial walks every tree, so an entry for the node or for anything
                        // below it is marked, while entries for other nodes keep their flag.
                        for (Destination existingDestination : destinations.allowedDestinations) {
                            setDenied(existingDestination, destinationNode);       // can set inherited destinations denied here, too
                        }
                    }
                }
            }

            // Stored even when the source has no routing of its own, so its children and
            // isAllowedDestination find an entry for every source node.
            destinationMap.put(sourceNode, destinations);
        }

        // Non-source nodes such as the trunk-groups container and named numbers get no entry, but
        // their children are still visited.
        for (RoutingNode<?> childNode : routingNode.getChildren()) {
            makeDestinationMap(childNode);
        }
    }

    /**
     * Merges one directly allowed destination into a source's computed trees. An inherited entry
     * for the same node becomes direct and undenied; a node lying under an existing entry marks
     * that entry's matching child direct; anything else becomes a new top-level tree with mirrored
     * children. Inherited entries for other nodes sharing the new number or prefix are marked
     * denied.
     */
    private void addDestinationToMap(Destinations destinations, Object domainObject, RoutingNode<?> destinationNode)
    {
        Destination destination = new Destination(domainObject, destinationNode, false, false);
        boolean skip = false;

        // First, check if this destination is already covered by an inherited one (don't bother if destination is still "unset", numberless):
        for (Destination existingDestination : destinations.getAllowedDestinations()) {
            // An existing entry without a number matches any number; otherwise both numbers must
            // be equal. Example: an inherited trunk-group entry with no prefix and a direct entry
            // for the same group with a prefix collapse into the existing entry.
            if (existingDestination.getRoutingNode() == destinationNode
                    && existingDestination.inherited
                    && (existingDestination.getNumber() == null || existingDestination.getNumber().equals(destination.getNumber())))
            {
                // set this destination "direct" and don't add.
                existingDestination.denied = false;
                existingDestination.inherited = false;
                skip = true;
                break;
            }
            else if (existingDestination.inherited
                    && existingDestination.getNumber() != null
                    && existingDestination.getNumber().equals(destination.getNumber()))
            {
                // set all destinations having the number denied that are inherited.
                existingDestination.denied = true;
            }

            // Checked for every existing entry, inherited or not, and the scan ends at the first
            // ancestor found. Example: with subscriber group G allowed, allowing subscriber S in G
            // marks G's child entry for S direct instead of adding S as a second top-level tree.
            if (destinationNode.isDescendantOf(existingDestination.getRoutingNode()))
            {
                LOGGER.debug("{}: {} is descendant of {}: {}, updating child.",
                             destinationNode.getRoutingNodeType(), destinationNode.getName(),
                             existingDestination.getRoutingNode().getRoutingNodeType(), existingDestination.getRoutingNode().getName());

                // mark the matching child of the parent destination as not inherited
                Destination parent = findParent(existingDestination, destinationNode);
                // When no entry for the node's parent exists in that tree, nothing is marked, but
                // the destination is still not added.
                if (parent != null) {
                    setNotInherited(parent, destinationNode);
                }
                else {
                    LOGGER.debug("Unable to find parent destination for {}: {}", destinationNode.getRoutingNodeType(), destinationNode.getName());
                }
                skip = true;
                break;
            }
        }

        // Only a destination not covered by any existing entry becomes a new top-level tree.
        if (!skip) {
            destinations.addDestination(destination);
            addChildren(destination);
        }
    }

    /**
     * Mirrors the routing-node subtree below a new top-level entry with direct, undenied children
     * that have no domElement. Example: allowing a trunk group adds children for each of its
     * number groups and named numbers, so setDenied and isAllowedDestination can address them one
     * by one.
     */
    private void addChildren(Destination destination)
    {
        for (RoutingNode<?> childNode : destination.getRoutingNode().getChildren())
        {
            Destination childDestination = new Destination(null, childNode, false, false);
            destination.addChild(childDestination);

            addChildren(childDestination);
        }
    }

    /**
     * Depth-first search for destinationNode's entry below parent. A match clears inherited and
     * ends the scan of that child list, but a caller higher up in the recursion continues with its
     * remaining siblings.
     */
    private void setNotInherited(Destination parent, RoutingNode<?> destinationNode)
    {
        for (Destination child : parent.getChildren()) {
            if (child.getRoutingNode() == destinationNode) {
                child.inherited = false;
                return;
            }
            setNotInherited(child, destinationNode);
        }
    }

    /**
     * Marks this entry denied if it is the denied node or lies below it, then recurses into every
     * child. Example: denying subscriber group G marks G's entry and all its subscriber children,
     * whereas denying subscriber S inside an allowed G marks only S's child entry and leaves G
     * allowed.
     */
    private void setDenied(Destination destination, RoutingNode<?> destinationNode)
    {
        if (destination.getRoutingNode() == destinationNode) {
            destination.denied = true;
        }
        else if (destination.getRoutingNode().isDescendantOf(destinationNode))
        {
            destination.denied = true;
        }

        // even if the destination was denied explicitly, we have to check the children.
        for (Destination child : destination.getChildren()) {
            setDenied(child, destinationNode);
        }
    }

    /**
     * Depth-first search for the entry whose node is routingNode's parent; the first match in
     * child order is returned, or null.
     */
    private Destination findParent(Destination destination, RoutingNode<?> routingNode)
    {
        // check if this destination is parent
        if (destination.getRoutingNode() == routingNode.getParent()) {
            return destination;
        }

        for (Destination child : destination.getChildren()) {
            Destination parent = findParent(child, routingNode);
            if (parent != null)
                return parent;
        }

        return null;
    }

    /**
     * Recomputes the source set of this node if it is a destination, then of every node below it.
     * A source reaches the node when its default route or the node of one of its top-level entries
     * is the node itself or one of its ancestors.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    private void makeSourceMap(RoutingNode<?> destination)
    {
        if (destination.getRoutingNodeType().isDestination()) {

            Set<RoutingNode<? extends RoutingElement>> sourceSet = new LinkedHashSet<>();

            // Every source is scanned, so destinationMap must be complete for the set to cover all
            // sources; the set's order follows HashMap iteration and carries no meaning.
            for (Map.Entry<RoutingNode<? extends RoutingElement>, Destinations> routingEntry : destinationMap.entrySet()) {
                RoutingNode<? extends RoutingElement> source    = routingEntry.getKey();
                Destinations                          destinations = routingEntry.getValue();
                DefaultDestination defaultDestination = destinations.getDefaultDestination();

                if (defaultDestination != null) {
                    RoutingNode<?> routingNode = defaultDestination.getRoutingNode();
                    // A hit through the default route adds the source and skips its allowed list,
                    // since the source is already counted.
                    if (destination == routingNode || destination.isDescendantOf(routingNode)) {
                        addSource(sourceSet, source);
                        continue;
                    }
                }

                for (Destination reachedDestination : destinations.getAllowedDestinations()) {
                    RoutingNode<?> reachedNode = reachedDestination.getRoutingNode();
                    if (destination == reachedNode || destination.isDescendantOf(reachedNode)) {
                        addSource(sourceSet, source);
                        break;
                    }
                }
            }

            sourceMap.put(destination, sourceSet);
        }

        for (RoutingNode<?> childNode : destination.getChildren()) {
            makeSourceMap(childNode);
        }
    }

    /**
     * Keeps the set minimal: a source below an existing member is not added, and members below the
     * new source are removed before it is added. Example: with subscriber S in the set, adding its
     * group G removes S and adds G; adding S after that is skipped because G covers it.
     */
    private void addSource(Set<RoutingNode<? extends RoutingElement>> sourceSet, RoutingNode<? extends RoutingElement> source)
    {
        // First, check if this source is already covered by an existing one
        boolean skip = false;
        Iterator<RoutingNode<? extends RoutingElement>> i = sourceSet.iterator();
        while (i.hasNext()) {
            RoutingNode<? extends RoutingElement> existingSource = i.next();
            if (source.isDescendantOf(existingSource))
            {
                // We don't need to add this source - it's implicitly allowed at this point already.
                skip = true;
                break;
            }

            // ...then, check if any existing source-set members are descendants of this one. If so, remove them.
            if (existingSource.isDescendantOf(source))
            {
                // not needed anymore, the source is implicitly added.
                i.remove();
            }
        }

        if (!skip) {
            sourceSet.add(source);
        }
    }

    /**
     * Guards the public entry points using the RoutingNodeType flags, so for example a named
     * number passes checkDestination but fails checkSource.
     */
    private void checkSource(RoutingNode<?> routingNode)
    {
        if (routingNode == null) {
            throw new IllegalArgumentException("routingNode must not be null");
        }

        if (!routingNode.getRoutingNodeType().isSource()) {
            throw new IllegalArgumentException("Node " + routingNode.getName() + " is not a source");
        }
    }

    private void checkDestination(RoutingNode<?> routingNode)
    {
        if (routingNode == null) {
            throw new IllegalArgumentException("routingNode must not be null");
        }

        if (!routingNode.getRoutingNodeType().isDestination()) {
            throw new IllegalArgumentException("Node " + routingNode.getName() + " is not a destination");
        }
    }

    /**
     * Removes a destination routing node from a source, adds to denied destinations respectively.
     */
    private void doRemoveDestination(RoutingType routing, RoutingNode<? extends RoutingElement> source, Destination destination)
    {
        LOGGER.debug("doRemoveDestination()");

        RoutingNode<?> destinationNode = destination.getRoutingNode();

        // done stays false when the destination must be denied explicitly: no direct allowed entry
        // matched, so it is reachable through inheritance or an ancestor entry, or the parent
        // source allows it too.
        boolean done = false;
        // check allowed destinations
        if (routing.getAllowedDestinations() != null) {
            for (Iterator<JAXBElement<? extends Serializable>> i = routing.getAllowedDestinations().getTrunkGroupOrSubscriberOrNumberGroup().iterator(); i.hasNext(); )
            {
                JAXBElement<? extends Serializable> jaxbElement = i.next();
                // Matched by identity against the value the Destination holds, so only the direct
                // entry that produced it is removed; mirrored child entries carry no domElement
                // and go to the denied-list path.
                if (jaxbElement.getValue() == destination.domElement)
                {
                    LOGGER.debug("Found in AllowedDestinations, removing...");
                    i.remove();
                    done = true;

                    // TODO move, refactor
                    // if parent source exists and allows destination, add to denied destinations as well
                    if (source.getParent() != null && source.getParent().getRoutingNodeType().isSource()) {
                        RoutingNode<? extends RoutingElement> parentSource = (RoutingNode<? extends RoutingElement>) source.getParent();
                        // The parent's computed entry does not depend on this source's lists, so
                        // it tells whether the removed direct allow was also inherited; in that
                        // case a denial is still needed to block it.
                        if (isAllowedDestination(parentSource, destinationNode)) { // if the destination is still allowed by the parent
                            LOGGER.debug("Removed destination still allowed (inherited).");
                            done = false;
                        }
                    }
                    break;
                }
            }
        }

        // getDDDomainObject is non-null for every destination type, since only the two container
        // roots map to null and they are not destinations.
        if (!done) {
            // add to denied destinations node
            JAXBElement<? extends Serializable> element = destinationNode.getDDDomainObject();
            LOGGER.debug("Adding destination {}: {} to DeniedDestinations...", element.getName().getLocalPart(), element.getValue());
            if (routing.getDeniedDestinations() == null) {
                routing.setDeniedDestinations(new DeniedDestinationsType());
            }
            routing.getDeniedDestinations().getTrunkGroupOrSubscriberOrNumberGroup().add(element);
        }
    }

    /* =====================================================================
       Public interface
       ===================================================================== */

    public void rebuild()
    {
        // Discards every node and map and rebuilds them from the configuration; needed after the
        // JAXB objects change by other means, because nodes and names are captured at build time.
        makeMaps();
    }

    /**
     * Maps a configuration object to its node by type and name, not by identity, so any object of
     * the same type and name finds the node built for it. Container roots other than
     * all-subscribers and the ALCR object are not indexed and give null; getALCRNode returns the
     * latter.
     */
    @SuppressWarnings("unchecked")
    public <T> RoutingNode<T> findRoutingNode(T routingElement)
    {
        if (routingElement == null) {
            throw new IllegalArgumentException("routingElement must not be null");
        }

        LOGGER.debug("findRoutingNode({})", routingElement);

        // early check for the special SubscriberGroupsType object which represents the "all subscribers" node:
        if (routingElement instanceof SubscriberGroupsType) {
            return (RoutingNode<T>) allSubscribersNode;
        }

        RoutingNodeType routingNodeType = RoutingNodeType.forClass(routingElement.getClass());
        if (routingNodeType == null) {
            return null;
        }

        String nodeName = routingNodeType.getNodeName(routingElement);
        if (nodeName == null) {
            LOGGER.debug("Node name null for: {} ({})", routingElement, routingNodeType);
            return null;
        }

        // getNodeMap creates an empty map for a type that has none yet, so this lookup returns
        // null rather than failing.
        return (RoutingNode<T>) getNodeMap(routingNodeType).get(nodeName);
    }

    public RoutingNode<AdvancedLeastCostRoutingType> getALCRNode()
    {
        return alcrNode;
    }

    /**
     * Returns null for non-source nodes, nodes from an earlier build, or when there is no call
     * routing. The returned object is the live entry, replaced the next time that source is
     * recomputed.
     */
    public Destinations getAllowedDestinations(RoutingNode<? extends RoutingElement> source)
    {
        return destinationMap.get(source);
    }

    /**
     * Never null: a node without an entry gets an empty set.
     */
    public Set<RoutingNode<? extends RoutingElement>> getSources(RoutingNode<?> destination)
    {
        Set<RoutingNode<? extends RoutingElement>> sources = sourceMap.get(destination);
        return sources != null ? Collections.unmodifiableSet(sources) : Collections.<RoutingNode<? extends RoutingElement>>emptySet();
    }

    /**
     * A default route covering the node or one of its ancestors allows it regardless of denied
     * entries. Otherwise the first entry for the node found depth-first among the top-level trees
     * decides, and no entry means not allowed. Example: group G allowed and S in G denied gives
     * false for S and true for G's other subscribers.
     */
    public boolean isAllowedDestination(RoutingNode<? extends RoutingElement> sourceNode, RoutingNode<?> destinationNode)
    {
        checkSource(sourceNode);
        checkDestination(destinationNode);

        Destinations destinations         = destinationMap.get(sourceNode);

        if (destinations == null) {
            return false;
        }

        // check if default destination describes or is descendant of the destination node
        if (destinations.getDefaultDestination() != null) {
            RoutingNode<?> defaultDestination = destinations.getDefaultDestination().getRoutingNode();
            if (destinationNode == defaultDestination || destinationNode.isDescendantOf(defaultDestination)) {
                // default destination is always allowed.
                return true;
            }
        }

        Destination destination = findDestination(sourceNode, destinationNode);

        if (destination == null) {
            return false;
        }

        return !destination.isDenied();
    }

    /**
     * Depth-first, returning the first entry whose node is the needle.
     */
    private Destination findDestination(Destination root, RoutingNode<?> needle)
    {
        if (root.getRoutingNode() == needle) {
            return root;
        }
        for (Destination child : root.getChildren()) {
            Destination found = findDestination(child, needle);
            if (found != null)
                return found;
        }
        return null;
    }

    private Destination findDestination(RoutingNode<? extends RoutingElement> sourceNode, RoutingNode<?> destinationNode)
    {
        checkSource(sourceNode);
        checkDestination(destinationNode);

        Destinations destinations = destinationMap.get(sourceNode);

        if (destinations == null) {
            return null;
        }

        for (Destination allowedDestination : destinations.getAllowedDestinations()) {
            Destination found = findDestination(allowedDestination, destinationNode);
            if (found != null)
                return found;
        }
        return null;
    }

    /**
     * Writes an allow for the destination into the source's routing and recomputes the source's
     * subtree and the destination's source sets. Direct entries for nodes below the destination
     * are removed from the configuration first, and a denial at this source is removed instead of
     * adding an allow when that alone restores access.
     */
    public void addDestination(RoutingNode<? extends RoutingElement> source, RoutingNode<?> destination)
    {
        checkSource(source);
        // Trunk groups are exempt from the following early return, so one already reachable
        // through inheritance or the default route still gets an allowed entry of its own at this
        // source.
        checkDestination(destination);

        // return if already allowed, except for trunk groups
        if (!RoutingNodeType.TRUNK_GROUP.equals(destination.getRoutingNodeType()) && isAllowedDestination(source, destination))
        {
            LOGGER.debug("addDestination(): {}: {} is already an allowed destination for {}: {}, ignoring",
                         destination.getRoutingNodeType(), destination.getName(),
                         source.getRoutingNodeType(), source.getName());
            return;
        }

        LOGGER.debug("addDestination(): {}: {} => {}: {}",
                     source.getRoutingNodeType(), source.getName(),
                     destination.getRoutingNodeType(), destination.getName());


        RoutingElement routingElement = source.getDomainObject();
        if (routingElement.getRouting() == null) {
            routingElement.setRouting(new RoutingType());
        }
        RoutingType routing = routingElement.getRouting();

        // Remove all allowed destinations which are now implicitly allowed (in case we're supposed to add a parent trunk group / parent node of a CG destination)
        for (Destination existingDestination : getAllowedDestinations(source).allowedDestinations) {
            // Inherited entries are skipped because their configuration entries belong to an
            // ancestor source; only this source's own list can be edited here.
            if (existingDestination.isInherited()) {
                continue;
            }
            // Example: allowing subscriber group G removes this source's direct entries for
            // subscribers of G, since G's entry now covers them.
            if (existingDestination.getRoutingNode().isDescendantOf(destination) && routing.getAllowedDestinations() != null) {
                for (Iterator<JAXBElement<? extends Serializable>> i = routing.getAllowedDestinations().getTrunkGroupOrSubscriberOrNumberGroup().iterator(); i.hasNext(); ) {
                    if (i.next().getValue() == existingDestination.domElement) {
                        i.remove();
                    }
                }
            }
        }

        // done means removing the denial is enough; it is reset when the parent source does not
        // allow the destination, because then nothing inherited would make it reachable.
        boolean done = false;
        // check if in denied destinations
        if (routing.getDeniedDestinations() != null) {
            for (Iterator<JAXBElement<? extends Serializable>> i = routing.getDeniedDestinations().getTrunkGroupOrSubscriberOrNumberGroup().iterator(); i.hasNext(); )
            {
                JAXBElement<? extends Serializable> jaxbElement = i.next();
                // Denied entries are matched by resolving their names to nodes, unlike allowed
                // entries, which are matched by value identity.
                if (findRoutingNode(jaxbElement) == destination)
                {
                    i.remove();
                    done = true;

                    // TODO move, refactor
                    // if parent source exists and DENIES destination, add to allowed destinations as well
                    if (source.getParent() != null && source.getParent().getRoutingNodeType().isSource()) {
                        RoutingNode<? extends RoutingElement> parentSource = (RoutingNode<? extends RoutingElement>) source.getParent();
                        // The parent's entry is unaffected by this edit, so it tells whether the
                        // destination is reachable without an explicit allow here.
                        if (!isAllowedDestination(parentSource, destination)) { // if the destination is still denied in the current state
                            done = false;
                        }
                    }
                    break;
                }
            }
        }

        if (!done) {
            // add to allowed destinations node
            if (routing.getAllowedDestinations() == null) {
                routing.setAllowedDestinations(new AllowedDestinationsType());
            }
            // The new entry names only the node; number, prefix and remove options start unset.
            routing.getAllowedDestinations().getTrunkGroupOrSubscriberOrNumberGroup().add(destination.getADDomainObject());
        }

        // destinationMap is recomputed first because makeSourceMap reads it; makeSourceMap also
        // walks the destination's descendants, so nodes covered through it get updated sets too.
        makeDestinationMap(source);
        makeSourceMap(destination);
    }

    /**
     * Removes a destination routing node from a source, adds to denied destinations respectively.
     */
    public void removeDestination(RoutingNode<? extends RoutingElement> sourceNode, Destination destination)
    {
        RoutingNode<?> destinationNode = destination.getRoutingNode();
        checkSource(sourceNode);
        checkDestination(destinationNode);

        // Nothing is written when the destination is already unreachable, so a second call adds no
        // further denied entry.
        if (!isAllowedDestination(sourceNode, destinationNode)) {
            LOGGER.debug("removeDestination(): {}: {} is already not an allowed destination for {}: {}, ignoring",
                         destinationNode.getRoutingNodeType(), destinationNode.getName(),
                         sourceNode.getRoutingNodeType(), sourceNode.getName());
            return;
        }

        LOGGER.debug("removeDestination(): {}: {} => {}: {}",
                sourceNode.getRoutingNodeType(), sourceNode.getName(),
                destinationNode.getRoutingNodeType(), destinationNode.getName());

        RoutingElement routingElement = sourceNode.getDomainObject();
        if (routingElement.getRouting() == null) {
            routingElement.setRouting(new RoutingType());
        }
        RoutingType routing = routingElement.getRouting();

        // The Destination passed in decides which allowed entry is removed: only one built from
        // this source's own list carries a matching value.
        doRemoveDestination(routing, sourceNode, destination);


        // Recomputing the source's subtree lets its child sources inherit the removal.
        makeDestinationMap(sourceNode);
        makeSourceMap(destinationNode);
    }

    /**
     * Makes the destination this source's default route, takes it out of the explicit allowed list
     * if present, and recomputes the source's subtree and the source sets of the new and the
     * former default node.
     */
    public void setDefaultRoute(RoutingNode<? extends RoutingElement> source, Destination destination)
    {
        checkSource(source);

        // Unlike the other edits, the destination is validated only through its default route
        // type.
        if (destination.getRoutingNode().getRoutingNodeType().getDefaultRouteType() == null) {
            throw new IllegalArgumentException("Node " + destination.getRoutingNode().getName() + " cannot be a default route");
        }

        // The former default is captured before the maps change, so makeSourceMap can later drop
        // this source from that node's set.
        Destinations formerDestinations = getAllowedDestinations(source);
        RoutingNode<?> formerDefaultNode = formerDestinations != null && formerDestinations.getDefaultDestination() != null
                ? formerDestinations.getDefaultDestination().getRoutingNode() : null;

        RoutingElement routingElement = source.getDomainObject();
        if (routingElement.getRouting() == null) {
            routingElement.setRouting(new RoutingType());
        }
        RoutingType routing = routingElement.getRouting();

        // if the destination is explicitly allowed, remove it from allowedDestinations:
        l1:
        if (routing.getAllowedDestinations() == null) {
            routing.setAllowedDestinations(new AllowedDestinationsType());
        }
        else {
            if (routing.getAllowedDestinations() != null) {
                // The labelled break leaves the whole if-else at the first identity match, so at
                // most one allowed entry is removed.
                for (Iterator<JAXBElement<? extends Serializable>> i = routing.getAllowedDestinations().getTrunkGroupOrSubscriberOrNumberGroup().iterator(); i.hasNext(); )
                {
                    JAXBElement<? extends Serializable> jaxbElement = i.next();
                    if (jaxbElement.getValue() == destination.domElement)
                    {
                        i.remove();
                        break l1;
                    }
                }
            }
        }

        DefaultRouteDefinition defaultRouteDefinition = new DefaultRouteDefinition();
        // Only trunk group, named number, (SIP) subscriber, line group and ALCR nodes have a
        // default route type; other node types are rejected above.
        defaultRouteDefinition.setType(destination.getRoutingNode().getRoutingNodeType().getDefaultRouteType());
        // The value is the node name, which findRoutingNode(DefaultRouteDefinition) resolves back
        // through the name index during the recompute; setting it replaces any earlier default
        // route.
        defaultRouteDefinition.setValue(destination.getRoutingNode().getName());
        routing.getAllowedDestinations().setDefaultRoute(defaultRouteDefinition);

        makeDestinationMap(source);
        makeSourceMap(destination.getRoutingNode());
        // Skipped when the default stays on the same node, whose set was just recomputed.
        if (formerDefaultNode != null && formerDefaultNode != destination.getRoutingNode()) {
            makeSourceMap(formerDefaultNode);
        }
    }

    /**
     * Unsets the default route of a source.
     *
     * @return the routing node of the former default destination, or null if the source had none.
     */
    public RoutingNode<?> unsetDefaultRoute(RoutingNode<? extends RoutingElement> source)
    {
        checkSource(source);

        // Acts only when the computed entry has a default, direct or inherited; otherwise nothing
        // is written and null is returned.
        if (getAllowedDestinations(source) != null && getAllowedDestinations(source).getDefaultDestination() != null) {
            RoutingElement routingElement = source.getDomainObject();
            if (routingElement.getRouting() == null) {
                routingElement.setRouting(new RoutingType());
            }
            RoutingType routing = routingElement.getRouting();

            if (routing.getAllowedDestinations() != null) {
                // remove default route for this item
                routing.getAllowedDestinations().setDefaultRoute(null);
            }

            // Clearing the source's own default does not stop one inherited from the parent, so
            // when the parent source has a default a denied default-route flag is set, which
            // makeDestinationMap uses to drop the inherited default.
            if (source.getParent() != null && source.getParent().getRoutingNodeType().isSource()) {
                RoutingNode<? extends RoutingElement> parentNode = (RoutingNode<? extends RoutingElement>) source.getParent();
                Destinations parentDestinations = getAllowedDestinations(parentNode);
                if (parentDestinations.getDefaultDestination() != null) {
                    // deny the default route inherited from the parent
                    if (routing.getDeniedDestinations() == null) {
                        routing.setDeniedDestinations(new DeniedDestinationsType());
                    }
                    if (routing.getDeniedDestinations().getDefaultRoute() == null) {
                        routing.getDeniedDestinations().setDefaultRoute(new Flag());
                    }
                }
            }

            // Read before the recompute, which may remove the default from the map entry, so the
            // former node can be returned and its source set refreshed.
            RoutingNode<?> destination = getAllowedDestinations(source).getDefaultDestination().getRoutingNode();

            makeDestinationMap(source);
            makeSourceMap(destination);
            return destination;
        }

        return null;
    }
}
