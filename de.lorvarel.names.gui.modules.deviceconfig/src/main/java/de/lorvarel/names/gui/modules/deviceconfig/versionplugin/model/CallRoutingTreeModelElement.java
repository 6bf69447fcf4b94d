/*
 * A node of the call-routing tree that pairs a CallRoutingTreeElement kind with an optional domain
 * object in data, plus links to its parent and children. Constructing a node with a parent appends
 * it to that parent's children, which is how CallRoutingTreeDataModel builds the top level. For
 * the container and group kinds, hasChildren and removeChild ignore the children list. They read
 * and edit the configuration from ConfigSessionSingleton, or the node's data, directly. For other
 * kinds, hasChildren uses the in-memory children list and removeChild does nothing.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model;

import de.lorvarel.names.dom.deviceconfig.CallRoutingType;
import de.lorvarel.names.dom.deviceconfig.LineGroupsType;
import de.lorvarel.names.dom.deviceconfig.NamedNumberType;
import de.lorvarel.names.dom.deviceconfig.NamedNumbersType;
import de.lorvarel.names.dom.deviceconfig.NumberGroupType;
import de.lorvarel.names.dom.deviceconfig.NumberGroupsType;
import de.lorvarel.names.dom.deviceconfig.SubscriberGroupType;
import de.lorvarel.names.dom.deviceconfig.SubscriberGroupsType;
import de.lorvarel.names.dom.deviceconfig.SubscribersType;
import de.lorvarel.names.dom.deviceconfig.TrunkGroupType;
import de.lorvarel.names.dom.deviceconfig.TrunkGroupsType;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;

import java.util.ArrayList;
import java.util.List;

public class CallRoutingTreeModelElement
{
	private String name;
	private CallRoutingTreeModelElement parent;
	private CallRoutingTreeElement configTreeElement;
	private List<CallRoutingTreeModelElement> children = new ArrayList<CallRoutingTreeModelElement>();
	private boolean isExpanded;
	
	/**
	 * Holds the domain object this node edits. For TRUNK_GROUP nodes it is cast to TrunkGroupType,
	 * and for SUBSCRIBER_GROUP nodes to SubscriberGroupType. It must be set to the matching type
	 * before hasChildren or removeChild is called, or the cast throws.
	 */
	private Object data;

	public CallRoutingTreeModelElement(CallRoutingTreeElement configTreeElement,
			 				   CallRoutingTreeModelElement parent, 
			 				   List<CallRoutingTreeModelElement> children)
	{
		this.configTreeElement = configTreeElement;
		// The name is fixed here from the kind's label, and no setter changes it.
		this.name = configTreeElement.getText();
		this.parent = parent;
		if( parent != null )
		{
			// Adds itself to the parent through the parent's field, so nodes built this way need
			// no addChildren call.
			parent.children.add( this );
		}	
	}
	
	public CallRoutingTreeModelElement getParent()
	{
		return this.parent;
	}
	
	/**
	 * Appends the children in array order. It leaves each child's parent unchanged and does not
	 * check for entries already present.
	 */
	public void addChildren( CallRoutingTreeModelElement[] childs )
	{
		for( CallRoutingTreeModelElement testTreeModelElement : childs )
		{
			children.add( testTreeModelElement );
		}
	}
	
	public void setParent( CallRoutingTreeModelElement parent )
	{
		this.parent = parent;
	}
	
	/**
	 * Ignores this node and returns the parent of the given element. The element must be a
	 * CallRoutingTreeModelElement, or the cast throws ClassCastException.
	 */
	public Object getParent( Object element )
	{
		return ( (CallRoutingTreeModelElement)element ).getParent();
	} 
	
	/**
	 * Returns the field itself, so changes made by the caller alter this node's children.
	 */
	public List<CallRoutingTreeModelElement> getChildren()
	{
		return children;
	}
	
	/**
	 * For the collection kinds, the answer comes from the live configuration. A missing telephony,
	 * call routing or group container counts as having no children.
	 */
	public boolean hasChildren()
	{
	    // Trunk groups
	    if( configTreeElement == CallRoutingTreeElement.TRUNK_GROUPS )
	    {
	        CallRoutingType callRouting = getCallRouting();
	        TrunkGroupsType trunkGroups = ( callRouting == null ) ? null : callRouting.getTrunkGroups();
	        
	        if( trunkGroups == null ) {
	            return false;
	        }
	        
	        List<TrunkGroupType> trunkGroup = trunkGroups.getTrunkGroup();
	        
	        return !trunkGroup.isEmpty();

	    }
	    // Trunk group
	    else if( configTreeElement == CallRoutingTreeElement.TRUNK_GROUP )
	    {
	        TrunkGroupType trunkGroup = (TrunkGroupType)getData();
	        
	        NumberGroupsType numberGroups = trunkGroup.getNumberGroups();
	        NamedNumbersType numbers = trunkGroup.getNumbers();
	        
	        List<NumberGroupType> numberGroupList = null;
	        if( numberGroups != null ) {
	            numberGroupList = numberGroups.getNumberGroup(); 
	        }
	        List<NamedNumberType> numbersList = null;
	        if( numbers != null ) {
	            numbersList = numbers.getNumber();
	        }
	        
	        boolean isNumberGroupsListEmpty = true;
	        if( numberGroupList != null ) {
	            isNumberGroupsListEmpty = numberGroupList.isEmpty();
	        }
	        boolean isNumberListEmpty = true;
	        if( numbersList != null ) {
	            isNumberListEmpty = numbersList.isEmpty(); 
	        }
	        
	        // True when either list has an entry, with a missing container counted as empty. For
	        // example, no number groups and one named number gives true.
	        boolean hasChildren = ( !isNumberListEmpty || !isNumberGroupsListEmpty );
	        
	        return hasChildren; 
	    }
	    // All subscribers
	    else if( configTreeElement == CallRoutingTreeElement.ALL_SUBSCRIBERS )
	    {
	        CallRoutingType callRouting = getCallRouting();
	        SubscriberGroupsType groups = ( callRouting == null ) ? null : callRouting.getSubscriberGroups();
	     
	        if( groups == null ) {
	            return false;
	        }
	        
	        return !groups.getSubscriberGroup().isEmpty();
	    }
	    // Subscriber group
	    else if( configTreeElement == CallRoutingTreeElement.SUBSCRIBER_GROUP )
	    {
	        SubscriberGroupType subscriberGroup = (SubscriberGroupType)getData();
	        SubscribersType subscribers = subscriberGroup.getSubscribers();
	        
	        if( subscribers == null ) {
	            return false;
	        }
	        
	        // Either a SIP subscriber or a plain subscriber makes the group expandable.
	        return ( !subscribers.getSIPSubscriber().isEmpty() || !subscribers.getSubscriber().isEmpty() );  
	    }
	    // Line groups
	    else if( configTreeElement == CallRoutingTreeElement.LINE_GROUPS )
	    {
	        CallRoutingType callRouting = getCallRouting();
	        LineGroupsType groups = ( callRouting == null ) ? null : callRouting.getLineGroups();
	        
	        if( groups == null ) {
	            return false;
	        }
	        
	        return !groups.getLineGroup().isEmpty();
	    }
	    else 
	    {
	        // ALCR, ROOT and the entry kinds fall back to the in-memory list. For ROOT this is
	        // true once the data model has created its four top-level nodes.
	        boolean hasChildren = ( children != null ) ? !children.isEmpty() : false;
	        
	        return hasChildren;
	    }
	}
	
	/**
	 * Removes childObject from the configuration list that backs this node's kind, matching by
	 * equals. An object that is not in the list leaves it unchanged, and this node's own children
	 * list is never touched.
	 */
	public void removeChild( Object childObject )
	{
	    // Trunk groups
	    if( configTreeElement == CallRoutingTreeElement.TRUNK_GROUPS )
        {
            // Requires telephony, call routing and the trunk-groups container to be present in the
            // configuration.
            CallRoutingType callRouting = ConfigSessionSingleton.getInstance().getConfiguration()
            .getTelephony().getCallRouting();    
            TrunkGroupsType trunkGroups = callRouting.getTrunkGroups();
        
            List<TrunkGroupType> trunkGroup = trunkGroups.getTrunkGroup();
        
            trunkGroup.remove( childObject );
        }
        // Trunk group
        else if( configTreeElement == CallRoutingTreeElement.TRUNK_GROUP )
        {
        	TrunkGroupType trunkGroup = (TrunkGroupType)getData();
        
        	NumberGroupsType numberGroups = trunkGroup.getNumberGroups();
        	NamedNumbersType numbers = trunkGroup.getNumbers();
        
        	if( numberGroups != null )
        	{
        		List<NumberGroupType> numberGroupList = numberGroups.getNumberGroup();
        		// Both lists are tried because childObject may be either a number group or a named
        		// number. Removing it from a list that lacks it changes nothing.
        		numberGroupList.remove( childObject ); 
            
	        	// Delete reference, if necessary
        		if( numberGroupList.isEmpty() ) {
        			trunkGroup.setNumberGroups( null ); 
        		}
        	} 
        
        	if( numbers != null )
        	{   
        		List<NamedNumberType> numbersList = numbers.getNumber();
        		numbersList.remove( childObject );
        		
            	// Delete reference, if necessary
            	if( numbersList.isEmpty() ) {
            		trunkGroup.setNumbers( null );
            	}
        	}
        }
	    // All subscribers
	    else if( configTreeElement == CallRoutingTreeElement.ALL_SUBSCRIBERS )
	    {
	        CallRoutingType callRouting = ConfigSessionSingleton.getInstance().getConfiguration()
            .getTelephony().getCallRouting();
	        SubscriberGroupsType groups = callRouting.getSubscriberGroups();
	     
	        if( groups != null && groups.getSubscriberGroup() != null ) {
	            groups.getSubscriberGroup().remove( childObject );
	        }
	    }
	    // Subscriber group
	    else if( configTreeElement == CallRoutingTreeElement.SUBSCRIBER_GROUP )
	    {
	        SubscriberGroupType subscriberGroup = (SubscriberGroupType)getData();
	        SubscribersType subscribers = subscriberGroup.getSubscribers();
	        
	        if( subscribers != null )
	        {
	            // Both subscriber lists are tried because childObject may be either kind of
	            // subscriber. Unlike the trunk-group case, an emptied subscribers container is
	            // kept.
	            subscribers.getSIPSubscriber().remove( childObject );
	            subscribers.getSubscriber().remove( childObject );
	        }
	    }
	    // Line groups
	    else if( configTreeElement == CallRoutingTreeElement.LINE_GROUPS )
	    {
	        CallRoutingType callRouting = ConfigSessionSingleton.getInstance().getConfiguration()
	        .getTelephony().getCallRouting();
	        LineGroupsType groups = callRouting.getLineGroups();
	        
	        if( groups != null ) {
	            groups.getLineGroup().remove( childObject );
	        }
	    }
	}

	/**
	 * Returns null when telephony is missing, so callers only need one null check on the result.
	 * The configuration itself must not be null.
	 */
	private static CallRoutingType getCallRouting()
	{
		if( ConfigSessionSingleton.getInstance().getConfiguration().getTelephony() == null ) {
			return null;
		}
		return ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().getCallRouting();
	}

	public String getName()
	{
		return name;
	}
	
	public boolean isExpanded()
	{
		return isExpanded;
	}
	
	public void setExpanded( boolean isExpanded )
	{
		this.isExpanded = isExpanded;
	}

	public CallRoutingTreeElement getConfigTreeElement()
	{
		return configTreeElement;
	}
	
	public Object getData()
	{
		return data;
	}
	
	public void setData( Object data )
	{
		this.data = data;
	}
}
