/*
 * Works out which rights a user holds, from roles attached to the user and roles attached to the
 * user's groups, widened by rights those imply under a fixed rule table. getDerivedRights holds
 * the direct rules, addWithDerivedRights follows them depth-first into a full closure, and
 * generateImplicitRights stores that closure for every right in a static map once, when the class
 * loads. Each UserPermission built from a right gets child permissions, flagged implicit, for
 * everything that right implies. getUserRights then merges explicit and implicit permissions in a
 * set, where equality looks only at user id and right.
 */
package de.lorvarel.names.datatypes;

import de.lorvarel.names.access.UserGroupIf;
import de.lorvarel.names.access.UserIf;
import de.lorvarel.names.access.UserRightEnum;
import de.lorvarel.names.access.entity.AccessRestriction;
import de.lorvarel.names.access.entity.Role;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.annotation.XmlElement;

public class UserPermission {
    /**
     * Holds one entry per enum value, each a transitive closure with the right itself removed, so
     * lookups in getImplicitRights always find a set.
     */
    private static final Map<UserRightEnum, Set<UserRightEnum>> implicitPermissions = generateImplicitRights();
    private final List<UserPermission> implicitRights = new LinkedList<>();
    @XmlElement
    private long userId;
    @XmlElement
    private boolean implicit;
    @XmlElement
    private UserRightEnum rightEnum;
    /**
     * Numeric value of rightEnum, stored next to it; equals and hashCode ignore it.
     */
    @XmlElement
    private int right;

    /**
     * JAXB needs a no-argument constructor to create instances when unmarshalling; the fields keep
     * their defaults and no children are built.
     */
    public UserPermission() {
    }

    public UserPermission(final long userId, final UserRightEnum right, final boolean implicit) {
        this.right = right.getValue();
        this.implicit = implicit;
        this.userId = userId;
        this.rightEnum = right;

        // Children are made through this same constructor, so each one builds its own implied
        // children in turn. The nesting ends because the rule table has no cycle: ConfigCreate
        // builds ConfigChange, which builds JobCreate and ConfigRead, down to rights like
        // TargetShow that imply nothing.
        for (final UserRightEnum rightEnum : getImplicitRights(right)) {
            this.implicitRights.add(new UserPermission(userId, rightEnum, true));
        }
    }

    /**
     * A HashSet keeps the first of two equal entries, so which implicit flag survives depends on
     * insertion order. For example, a user holding ConfigChange directly and JobShow through a
     * group gets JobShow from ConfigChange's children first, marked implicit, and the group's
     * explicit JobShow is then dropped as equal.
     */
    public static List<UserPermission> getUserRights(final UserIf user) {
        final Set<UserPermission> resultSet = new HashSet<UserPermission>();

        for (final UserRightEnum rightEnum : getRightsByUser(user)) {
            final UserPermission userPermission = new UserPermission(user.getId(), rightEnum, false);
            resultSet.add(userPermission);
            // Only the top-level children are added, but their rights already form the whole
            // transitive closure, so nested children add nothing new.
            resultSet.addAll(userPermission.getImplicitRights());
        }

        for (final UserRightEnum rightEnum : getRightsByGroups(user)) {
            final UserPermission userPermission = new UserPermission(user.getId(), rightEnum, false);
            resultSet.add(userPermission);
            resultSet.addAll(userPermission.getImplicitRights());
        }
        // The list follows the set's hash order, not the order rights were found.
        final List<UserPermission> resultList = new LinkedList<UserPermission>();

        resultList.addAll(resultSet);
        return resultList;
    }

    /**
     * A null list gives an empty list; results are only concatenated, so a user listed twice
     * appears twice.
     */
    public static List<UserPermission> getUserRights(final List<UserIf> list) {
        final List<UserPermission> result = new ArrayList<UserPermission>();

        if (list != null) {
            for (final UserIf user : list) {
                result.addAll(getUserRights(user));
            }

            return result;
        }

        return result;
    }

    /**
     * A null or empty role set yields an empty set; each role's permission collection is iterated
     * without a null check.
     */
    private static Set<UserRightEnum> getRightsByUser(final UserIf user) {
        final Set<UserRightEnum> rights = new HashSet<UserRightEnum>();
        final Set<Role> roles = user.getRoles();

        if (roles == null || roles.isEmpty()) {
            return rights;
        }

        for (Role role : roles) {
            for (final AccessRestriction permission : role.getPermissions()) {
                rights.add(permission.getMapping());
            }
        }

        return rights;
    }

    /**
     * Groups whose roles are null or empty are skipped, and a right granted by several groups is
     * kept once.
     */
    private static Set<UserRightEnum> getRightsByGroups(final UserIf user) {
        final Set<UserRightEnum> rights = new HashSet<UserRightEnum>();
        Set<Role> roles;

        for (final UserGroupIf group : user.getGroups()) {
            roles = group.getRoles();

            if (roles == null || roles.isEmpty()) {
                continue;
            }

            for (final Role role : roles) {
                for (final AccessRestriction permission : role.getPermissions()) {
                    rights.add(permission.getMapping());

                }
            }
        }

        return rights;
    }

    private static Set<UserRightEnum> calculateImplicitRights(final UserRightEnum rightEnum) {
        final Set<UserRightEnum> result = new HashSet<UserRightEnum>();
        addWithDerivedRights(result, rightEnum);
        // addWithDerivedRights always adds the start right itself, so this keeps a right out of its own implicit
        // set.
        result.remove(rightEnum); // remove to prevent loops
        return result;
    }

    /**
     * The set doubles as the visited marker: a right is added before its derived rights are
     * walked, so revisiting it returns at once.
     */
    private static void addWithDerivedRights(final Set<UserRightEnum> rights, final UserRightEnum rightEnum) {
        if (rights.contains(rightEnum)) {
            return; // return if already visited to prevent loops
        }

        rights.add(rightEnum);

        for (UserRightEnum right : getDerivedRights(rightEnum)) {
            addWithDerivedRights(rights, right);
        }
    }

    /**
     * Runs from the static initializer, before any instance exists.
     */
    private static Map<UserRightEnum, Set<UserRightEnum>> generateImplicitRights() {
        final Map<UserRightEnum, Set<UserRightEnum>> result = new HashMap<UserRightEnum, Set<UserRightEnum>>();
        Set<UserRightEnum> implicitRights;

        for (final UserRightEnum rightEnum : UserRightEnum.values()) {
            implicitRights = calculateImplicitRights(rightEnum);
            result.put(rightEnum, implicitRights);
        }

        return result;
    }

    // die Regeln
    public static Set<UserRightEnum> getDerivedRights(final UserRightEnum right) {
        // A new set is built on each call, so a caller may change the result freely.
        final Set<UserRightEnum> rights = new HashSet<UserRightEnum>();

        // These are only the direct rules; addWithDerivedRights follows them transitively. For example,
        // ConfigCreate gives ConfigChange, then JobCreate and ConfigRead, then JobShow, TargetShow
        // and TargetGroupShow. Rights with no case get an empty set.
        switch (right) {
            //data
            case ConfigChange:
                // Falling through, ConfigChange yields JobCreate and ConfigRead, while
                // ConfigDelete yields only ConfigRead.
                rights.add(UserRightEnum.JobCreate);
                // continue WITHOUT BREAK;
            case ConfigDelete:
                rights.add(UserRightEnum.ConfigRead);
                break;
            case ConfigCreate:
                rights.add(UserRightEnum.ConfigChange);
                break;

                //config
            case JobCreate:
            case JobEdit:
            case JobDelete:
                rights.add(UserRightEnum.JobShow);
                rights.add(UserRightEnum.TargetShow);
                rights.add(UserRightEnum.TargetGroupShow);
                break;
            case SettingsEdit:
                rights.add(UserRightEnum.SettingsShow);
                break;
            case CaEdit:
                rights.add(UserRightEnum.CaShow);
                break;
            case CallhomeServerCreate:
            case CallhomeServerUpdate:
            case CallhomeServerDelete:
                rights.add(UserRightEnum.CallhomeServerRead);
                break;
            case CallhomeServerRead:
                // This lets the CallhomeServer create, update and delete rights reach
                // SslContextRead through CallhomeServerRead.
                rights.add(UserRightEnum.SslContextRead);
                break;
            case SslContextCreate:
            case SslContextUpdate:
            case SslContextDelete:
                rights.add(UserRightEnum.SslContextRead);
                break;

                //targets
            case TargetDelete:
                // There is no break here, so TargetDelete yields TargetGroupMember and TargetShow,
                // and through TargetGroupMember also TargetGroupShow.
                rights.add(UserRightEnum.TargetGroupMember);
            case TargetCreate:
            case TargetEdit:
                rights.add(UserRightEnum.TargetShow);
                break;
            case TargetGroupCreate:
            case TargetGroupEdit:
            case TargetGroupDelete:
            case TargetGroupMember:
                rights.add(UserRightEnum.TargetGroupShow);
                break;
            case TargetGroupShow:
                rights.add(UserRightEnum.TargetShow);
                break;

                //usergroups
            case UserGroupCreate:
            case UserGroupEdit:
            case UserGroupDelete:
            case UserGroupMember:
            case UserGroupRight:
                rights.add(UserRightEnum.UserGroupShow);
                break;
            case UserGroupShow:
                rights.add(UserRightEnum.UserShow);
                break;
            case UserDelete:
                // Falling through, UserDelete yields both RoleRead and UserShow.
                rights.add(UserRightEnum.RoleRead);
                // continue WITHOUT BREAK;
            case UserCreate:
            case UserEdit:
            case UserRight:
                rights.add(UserRightEnum.UserShow);
                break;
            case RoleCreate:
            case RoleUpdate:
            case RoleDelete:
                rights.add(UserRightEnum.RoleRead);
                break;
        }

        return rights;
    }

    @Override
    public String toString() {
        return String.format("UserPermission [userId=%s, rightEnum=%s]", userId, rightEnum);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Uses the same two fields as equals, so equal permissions hash alike whatever their
        // implicit flag.
        result = prime * result + rightEnum.ordinal();
        // Folds the long into an int by XORing its upper and lower 32 bits; userId 4294967297
        // (2^32 + 1) gives 1 XOR 1 = 0.
        result = prime * result + (int) (userId ^ (userId >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        UserPermission other = (UserPermission) obj;
        // The implicit flag and the numeric right are not compared, so an explicit and an implicit
        // permission for the same user and right are equal.
        if (rightEnum != other.rightEnum)
            return false;
        if (userId != other.userId)
            return false;
        return true;
    }

    public static Set<UserRightEnum> getImplicitRights(final UserRightEnum rightEnum) {
        // Returns a read-only view of the precomputed closure.
        return Collections.unmodifiableSet(implicitPermissions.get(rightEnum));
    }

    private List<UserPermission> getImplicitRights() {
        // Read-only view of the direct children made in the constructor.
        return Collections.unmodifiableList(this.implicitRights);
    }

}
