/*
 * Flattens a role into its explicit rights and the implicit rights those rights grant, keeping
 * each both as UserRightEnum and as its integer value. The constructor reads the role's
 * permissions twice, so every explicit right is known before any implicit ones are collected.
 */
package de.lorvarel.names.datatypes;

import de.lorvarel.names.access.UserRightEnum;
import de.lorvarel.names.access.entity.AccessRestriction;
import de.lorvarel.names.access.entity.Role;

import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.xml.bind.annotation.XmlElement;

public class RoleObject {
	
	@XmlElement
    private long id;
	private String name;
	private String description;
	
	@XmlElement
	private List<UserRightEnum> userRights = new LinkedList<UserRightEnum>();
	
	@XmlElement
	private List<UserRightEnum> implicitUserRights = new LinkedList<UserRightEnum>();
	
	@XmlElement
	private List<Integer> rights = new LinkedList<Integer>();
	
	@XmlElement
	private List<Integer> implicitRights = new LinkedList<Integer>();
	
	public RoleObject(Role role) {
		
		if(role == null)
			throw new IllegalArgumentException("Role must not be null");
		
		this.id = role.getId();
		
		// setName throws IllegalArgumentException when the role's name is null or empty.
		this.setName(role.getName());
		
		this.setDescription(role.getDescription());
		
		// Deduplicates by integer value; rights and userRights grow together, so the same index
		// refers to the same right in both.
		for (AccessRestriction accessRestriction : role.getPermissions()) {
            if(!rights.contains(accessRestriction.getMapping().getValue()))
            {
            	rights.add(accessRestriction.getMapping().getValue());
            	userRights.add(accessRestriction.getMapping());
            }
        }

        // An implicit right is kept only if no permission grants it explicitly and it was not
        // already added. For example, if A implies B and B is also assigned directly, B appears
        // only in the explicit lists.
        for (AccessRestriction accessRestriction : role.getPermissions()) {
            Set<UserRightEnum> perms = UserPermission.getImplicitRights(accessRestriction.getMapping());
            for(UserRightEnum u: perms){
            	if(!rights.contains(u.getValue())){
            		if(!implicitRights.contains(u.getValue())){
	            		implicitRights.add(u.getValue());
	            		implicitUserRights.add(u);
            		}
            	}			
			}
        }
	}
	
	public RoleObject(){
		
	}
	
	public void setName(String name){
		if(name != null && !name.isEmpty())
			this.name = name;
		else
			throw new IllegalArgumentException("Name must not be null or empty");
	}
	
	public void setDescription(String description){
		this.description = description;
	}
	
	public long getId(){
		return id;
	}
	
	public String getName(){
		return name;
	}
	
	public String getDescription(){
		return description;
	}
}
