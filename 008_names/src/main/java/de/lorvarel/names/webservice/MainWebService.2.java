package de.lorvarel.names.webservice;
import de.lorvarel.names.access.UserGroupIf;
import de.lorvarel.names.access.UserIf;
import de.lorvarel.names.access.UserServiceIf;
import de.lorvarel.names.datatypes.TargetGroup;
import de.lorvarel.names.datatypes.TargetGroupMember;
import de.lorvarel.names.datatypes.User;
import de.lorvarel.names.datatypes.UserGroup;
import de.lorvarel.names.datatypes.UserGroupMember;
import de.lorvarel.names.target.TargetGroupIf;
import de.lorvarel.names.target.TargetIf;
import de.lorvarel.names.target.TargetServiceIf;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import javax.jws.WebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

// Session handling, permission checks and error logging are woven in by the aspects.
@Component
@WebService(endpointInterface="de.lorvarel.names.webservice.WebServiceIf")
public class MainWebService implements WebServiceIf {

	private static final Logger LOGGER = LoggerFactory.getLogger(MainWebService.class);
	
	@Autowired
	private UserServiceIf userService;
	
	@Autowired
	private TargetServiceIf targetService;

    /**
     * insertUserGroupObject creates a user group with the name of the given user group.
     * 
     * @param user the logged-in user
     * @param userGroup the user group holding the name
     */
	@Override
	public boolean insertUserGroupObject(User user, UserGroup userGroup) {
        boolean result = true;
		try {
			// Any exception from createUserGroup, including a duplicate or invalid name, is
			// swallowed here and reported only as false, with the cause logged at debug level.
			userService.createUserGroup(userGroup.getName());
		} catch (Exception e) {
			LOGGER.debug("Error while creating user group", e);
			result = false;
		}
		return result;
	}

    /**
     * updateUserGroupObject renames the existing user group with the ID of the given user group
     * to the name of the given user group.
     * 
     * @param user the logged-in user
     * @param userGroup the user group holding the ID and the new name
     */
	@Override
	public boolean updateUserGroupObject(User user, UserGroup userGroup) {
        boolean result = false;
		// Only the ID of the given group is used for the lookup. Its name is the sole field
		// written back.
		UserGroupIf userGroupProxy = userService.getUserGroupById(userGroup.getId());
		
		if (userGroupProxy != null) {
			String name = userGroup.getName();
			userService.setGroupName(userGroupProxy, name);
			result = true;
		} else {
			LOGGER.debug("No UserGroup found for ID {}", userGroup.getId());
		}
		return result;
	}

   /**
    * deleteUserGroup deletes the user group with the given ID.
    * 
    * @param user the logged-in user
    * @param id the ID of the user group to delete 
    */
	@Override
	public boolean deleteUserGroup(User user, long id) {
		boolean result = false;
		// The fully qualified name is needed because the simple name UserGroup refers to the
		// imported datatypes class.
		de.lorvarel.names.access.UserGroup userGroup = userService.getUserGroupById(id);		
		if (userGroup != null) {
			userService.removeUserGroup(userGroup);
			result = true;
		} else {
			LOGGER.debug("UserGroup with ID {} not found", id);
		}
		return result;
	}

	@Override
	public UserGroup selectUserGroupById(User user, long id) {
		// This stays null when the ID is unknown, so callers must check for null.
		UserGroup result = null;	
		de.lorvarel.names.access.UserGroup userGroup = userService.getUserGroupById(id);		
		if (userGroup != null) {
			 // The ID is copied from the parameter. It matches the stored group because that group
			 // was looked up by this ID.
			 result = new UserGroup();
			 result.setId(id);
			 result.setName(userGroup.getName());	
		} else {
			LOGGER.debug("UserGroup with ID {} not found", id);
		}
		return result;
	}

	@Override
	public List<UserGroupMember> getUserGroupMember(User user) {
		// This builds a flat list of (user ID, group ID) pairs. A group without members adds
		// nothing, and a user in three groups appears three times.
		List<UserGroupMember> result = new LinkedList<UserGroupMember>();
		List<? extends UserGroupIf> groups = userService.getUserGroups();
		for (UserGroupIf group : groups) {
			for (UserIf member : group.getMembers()) {
				result.add(new UserGroupMember(member.getId(), group.getId()));
			}
		}
		return result;
	}

	@Override
	public List<User> getUserGroupMember2(User user, long userGroupId) {
		UserGroupIf userGroup = userService.getUserGroupById(userGroupId);
		
		List<User> result = new LinkedList<User>();
		// An unknown group ID gives an empty list rather than null, so callers cannot tell it
		// apart from a group with no members.
		if (userGroup == null) {
			return result;
		}
		
		Set<? extends UserIf> members = userGroup.getMembers();
		
		// A null member set is treated the same as an empty one.
		if (members != null && !members.isEmpty()) {
			for (UserIf member: members) {
				result.add(new User(member));
			}
		}
		return result;
	}
	
    /**
     * insertUserGroupMember inserts a user into an existing user group.
     *
     * @param user the logged-in user
     * @param usergroup_id the ID of the user group
     * @param user_id the ID of the user
     * @return 1 if the user was added, 0 if the user or the user group was not found
     */
	@Override
	public long insertUserGroupMember(User user, long usergroup_id, long user_id) {
        // The result is a count of added memberships, 1 or 0, returned as a long rather than a
        // boolean.
        long result = 0;
		// The user is resolved first. If it is missing, the group is never looked up, so the debug
		// log names only the user ID.
		UserIf member = userService.getUserById(user_id);
		if (member == null) {
			LOGGER.debug("No User found for ID {}", user_id);
			
		} else {
			de.lorvarel.names.access.UserGroup group = userService.getUserGroupById(usergroup_id);
			if (group == null) {
				LOGGER.debug("No UserGroup found for ID {}", usergroup_id);	
				
			} else {				
				LOGGER.debug("Adding {} to {}", member, group);
				userService.addUserToGroup(group, member);
				result = 1;
			}
		}
		return result;
	}

    /**
     * deleteUserGroupMember deletes a membership.
     *
     * @param user the logged-in user
     * @param usergroup_id the ID of the user group
     * @param user_id the ID of the user
     */
	@Override
	public boolean deleteUserGroupMember(User user, long usergroup_id, long user_id) {
        boolean result = false;
		// The lookup order matches insertUserGroupMember. A missing user or group gives false, and
		// nothing is changed.
		UserIf member = userService.getUserById(user_id);
		if (member == null) {
			LOGGER.debug("No User found for ID {}", user_id);

		} else {
			UserGroupIf group = userService.getUserGroupById(usergroup_id);
			if (group == null) {
				LOGGER.debug("No UserGroup found for ID {}", usergroup_id);

			} else {				
				LOGGER.debug("Removing {} from {}", member, group);
				userService.removeUserFromGroup(group, member);
				result = true;
			}
		}
		return result;
	}

	@Override
	public List<TargetGroup> getTargetGroups(User user) {
		List<TargetGroup> result = new LinkedList<TargetGroup>();
		for (TargetGroupIf group : targetService.getTargetGroups()) {
			result.add(new TargetGroup(group));
		}
		return result;
	}

    /**
     * insertTargetGroupObject creates a target group with the name of the given target group.
     * 
     * @param user the logged-in user
     * @param targetGroup the target group holding the name
     */
	@Override
	public boolean insertTargetGroupObject(User user, TargetGroup targetGroup) {
        boolean result = true;
		// A null group from createTargetGroup gives false, but exceptions are not caught here and
		// leave the method, unlike insertUserGroupObject.
		TargetGroupIf group = targetService.createTargetGroup(targetGroup.getName());
		if (group != null) {
			result = true;		
		} else {
			result = false;		
		}
		return result;
	}

    /**
     * updateTargetGroupObject renames the existing target group with the ID of the given target group
     * to the name of the given target group.
     * 
     * @param user the logged-in user
     * @param targetGroup the target group holding the ID and the new name
     */
	@Override
	public boolean updateTargetGroupObject(User user, TargetGroup targetGroup) {
        boolean result = false;
		TargetGroupIf group = targetService.getTargetGroupById(targetGroup.getId());
		if (group == null) {
			LOGGER.debug("No TargetGroup found for ID " + targetGroup.getId());
		} else {
			String name = targetGroup.getName();
			targetService.setGroupName(group, name);
			result = true;
		}
		return result;
	}

   /**
    * deleteTargetGroup deletes the target group with the given ID.
    * 
    * @param user the logged-in user
    * @param id the ID of the target group to delete 
    */
	@Override
	public boolean deleteTargetGroup(User user, long id) {
		boolean result = false;
		TargetGroupIf targetGroup = targetService.getTargetGroupById(id);
		if (targetGroup == null) {
			LOGGER.debug("No TargetGroup found for ID " + id);			
		} else {
			targetService.removeTargetGroup(targetGroup);
			result = true;
		}
		return result;
	}

	@Override
	public TargetGroup selectTargetGroupById(User user, long id) {
		return new TargetGroup(targetService.getTargetGroupById(id));
	}

	@Override
	public List<TargetGroupMember> getTargetGroupMember(User user) {
		List<TargetGroupMember> result = new LinkedList<TargetGroupMember>();
		// This pairs each target with every group containing it. A target in two groups yields two
		// entries.
		for (TargetGroupIf group : targetService.getTargetGroups()) {
			for (TargetIf target : group.getMembers()) {
				TargetGroupMember t = new TargetGroupMember();
				t.setTarget_id(target.getId());
				t.setTargetGroup_id(group.getId());
				result.add(t);
			}
		}
		return result;
	}

}
