package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.routing;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Represents a subscriber object (will be used in subscriber lists)
 *
 */
public class SubscriberObj {
	// Tree structure
	SubscriberObj parent;
	/**
	 * Filled only by the constructor of a child that names this object as parent. There is no
	 * removal.
	 */
	ArrayList<SubscriberObj> childs = new ArrayList<SubscriberObj>();
	
	/**
	 * Sets keep each destination once, so adding a duplicate has no effect.
	 */
	HashSet<String> allowedDest = new HashSet<>();
	HashSet<String> deniedDest = new HashSet<>();

	// description
	String name;

	/**
	 * get the subscriber name
	 *
	 * @return
	 *			name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Initialization of subscriber object (add connection to parent)
	 *
	 * @param parent
	 *			affiliated subscriber group
	 * @param name
	 *			address of subscriber/number
	 */
	public SubscriberObj(SubscriberObj parent, String name){
		this.name = name;
		this.parent = parent;

		// A null parent makes this a root. Otherwise the new object registers itself in the
		// parent's child list.
		if(parent != null)
		parent.addChild(this);
	}
	
	/**
	 * add a child to this subscriber object
	 *
	 * @param subscr
	 *			child to add
	 */
	private void addChild(SubscriberObj subscr){
		childs.add(subscr);
	}
	
	/**
	 * get parent of subscriber object
	 * @return
	 * 		parent object
	 */
	public SubscriberObj getParent(){
		return parent;
	}
}
