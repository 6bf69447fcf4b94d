package de.lorvarel.names.access;

import de.lorvarel.names.DatabaseConnectionErrorAspect;
import de.lorvarel.names.snmp.SNMPConfigurationException;
import de.lorvarel.names.snmp.SNMPTrap;

import java.io.IOException;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.eclipse.persistence.exceptions.EclipseLinkException;
import org.springframework.stereotype.Component;

/**
 * Spring registers this class as a bean. With the default singleton scope, one instance and the
 * static descriptors below serve all callers.
 */
@Component
public class UserService implements UserServiceIf {
    /**
     * These descriptors are assigned only in ajc$preClinit and stay null until it has run. Any
     * advice that reads one before then gets null.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_9;
    private static JoinPoint.StaticPart ajc$tjp_10;
    private static JoinPoint.StaticPart ajc$tjp_11;
    private static JoinPoint.StaticPart ajc$tjp_12;
    private static JoinPoint.StaticPart ajc$tjp_13;
    private static JoinPoint.StaticPart ajc$tjp_14;
    private static JoinPoint.StaticPart ajc$tjp_15;
    private static JoinPoint.StaticPart ajc$tjp_16;
    private static JoinPoint.StaticPart ajc$tjp_17;
    private static JoinPoint.StaticPart ajc$tjp_18;
    private static JoinPoint.StaticPart ajc$tjp_19;
    private static JoinPoint.StaticPart ajc$tjp_20;
    private static JoinPoint.StaticPart ajc$tjp_21;
    private static JoinPoint.StaticPart ajc$tjp_22;
    private static JoinPoint.StaticPart ajc$tjp_23;
    private static JoinPoint.StaticPart ajc$tjp_24;
    private static JoinPoint.StaticPart ajc$tjp_25;
    private static JoinPoint.StaticPart ajc$tjp_26;
    private static JoinPoint.StaticPart ajc$tjp_27;
    private static JoinPoint.StaticPart ajc$tjp_28;
    private static JoinPoint.StaticPart ajc$tjp_29;
    private static JoinPoint.StaticPart ajc$tjp_30;
    private static JoinPoint.StaticPart ajc$tjp_31;
    private static JoinPoint.StaticPart ajc$tjp_32;
    private static JoinPoint.StaticPart ajc$tjp_33;
    private static JoinPoint.StaticPart ajc$tjp_34;
    private static JoinPoint.StaticPart ajc$tjp_35;
    private static JoinPoint.StaticPart ajc$tjp_36;
    private static JoinPoint.StaticPart ajc$tjp_37;
    private static JoinPoint.StaticPart ajc$tjp_38;
    private static JoinPoint.StaticPart ajc$tjp_39;
    private static JoinPoint.StaticPart ajc$tjp_40;
    private static JoinPoint.StaticPart ajc$tjp_41;
    private static JoinPoint.StaticPart ajc$tjp_42;
    private static JoinPoint.StaticPart ajc$tjp_43;
    private static JoinPoint.StaticPart ajc$tjp_44;
    private static JoinPoint.StaticPart ajc$tjp_45;
    private static JoinPoint.StaticPart ajc$tjp_46;
    private static JoinPoint.StaticPart ajc$tjp_47;
    private static JoinPoint.StaticPart ajc$tjp_48;
    private static JoinPoint.StaticPart ajc$tjp_49;

    /**
     * Runs the DAO flush; if it fails while acquiring a pooled database
     * connection, SNMP notifications are sent and the application exits.
     */
    private static final Object flush_aroundBody71$advice(UserService service, UserDao target,
            DatabaseConnectionErrorAspect aspectInstance, AroundClosure aroundClosure) {
        try {
            AroundClosure closure = aroundClosure;
            // The advised flush returns nothing, so success is reported as null to the
            // around-advice caller.
            flush_aroundBody70(service, target);
            return null;
        } catch (EclipseLinkException e) {
            // This debug line is written for every EclipseLinkException from the flush, not only
            // connection failures.
            DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                    .debug("Caught exception in DAO method, analysing...");
            // Every frame is examined until the first match. An exception with an empty stack
            // trace never matches and is simply rethrown.
            for (StackTraceElement frame : e.getStackTrace()) {
                // The guard skips the per-frame trace call and its argument array when trace
                // logging is off, since this loop can run over a long stack.
                if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                        .isTraceEnabled()) {
                    DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                            .trace("Examining frame: class {}, method {}...", frame.getClassName(),
                            frame.getMethodName());
                }
                // Only an exception whose stack trace passes through
                // ConnectionPool.acquireConnection is treated as a lost database connection. The
                // match is an exact string comparison on class and method name, so if either is
                // renamed in the persistence library, the shutdown path silently stops triggering.
                // Every other EclipseLinkException falls through to the rethrow.
                if (frame.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool")
                        && frame.getMethodName().equals("acquireConnection")) {
                    DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                            .error("Database connection error. Shutting down NAMES.", e);
                    // Both sends share one try block. If the first trap (102) fails, the second
                    // (101) is never sent. Reordering these calls changes which trap still goes
                    // out when the other fails.
                    try {
                        SNMPTrap trap = new SNMPTrap((byte) 102);
                        trap.send();
                        trap = new SNMPTrap((byte) 101);
                        trap.send();
                    } catch (IOException | SNMPConfigurationException ex) {
                        DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                                .warn("Unable to send connection failure SNMP notification", ex);
                    }
                    // Shutdown happens after the trap sends, whether they succeeded or their
                    // failure was logged, so a notification problem never keeps the process
                    // running. System.exit does not return, so the rethrow below is not reached
                    // for a matching frame.
                    System.exit(1);
                }
            }
            // The original exception is rethrown with its stack trace intact, so callers see the
            // same failure as if no advice had run.
            throw e;
        }
    }

    /**
     * Creates the static join point descriptors for the woven method calls.
     */
    private static void ajc$preClinit() {
        // The factory binds every descriptor below to this class and source file name, which is
        // what advice sees when it inspects the static part of a join point.
        Factory factory = new Factory("UserService.java", UserService.class);
        // The assignments follow string order of the suffix (0, 1, 10, 11, ..., 2, 20, ...) rather
        // than numeric order. Each assignment is independent, so the order has no effect.
        ajc$tjp_0 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "getGroups", "de.lorvarel.names.access.entity.DatabaseUser", "", "", "",
                "java.util.Set"), 138);
        ajc$tjp_1 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "removeUserFromGroup", "de.lorvarel.names.access.UserService",
                "de.lorvarel.names.access.UserGroupIf:de.lorvarel.names.access.UserIf", "userGroup:user", "", "void"),
                141);
        // getUserEntity is described by several fields (10, 14, 22, 26, 3, 35, 37, 7). Each call
        // site gets its own descriptor even when the signature is identical; only the trailing
        // location value differs.
        ajc$tjp_10 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "getUserEntity", "de.lorvarel.names.access.UserService",
                "de.lorvarel.names.access.UserIf", "user", "", "de.lorvarel.names.access.entity.UserEntity"), 201);
        ajc$tjp_11 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "getListProperty", "de.lorvarel.names.access.entity.UserEntity", "", "", "",
                "de.lorvarel.names.access.entity.ListProperty"), 202);
        ajc$tjp_12 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "getItemsPerPage", "de.lorvarel.names.access.entity.ListProperty", "", "", "",
                "java.lang.Integer"), 204);
        ajc$tjp_13 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setItemsPerPage", "de.lorvarel.names.access.entity.ListProperty",
                "java.lang.Integer", "itemsPerPage", "", "void"), 209);
        ajc$tjp_14 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "getUserEntity", "de.lorvarel.names.access.UserService",
                "de.lorvarel.names.access.UserIf", "user", "", "de.lorvarel.names.access.entity.UserEntity"), 217);
        ajc$tjp_15 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "getListProperty", "de.lorvarel.names.access.entity.UserEntity", "", "", "",
                "de.lorvarel.names.access.entity.ListProperty"), 218);
        ajc$tjp_16 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "getSkipPages", "de.lorvarel.names.access.entity.ListProperty", "", "", "",
                "java.lang.Integer"), 220);
        ajc$tjp_17 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setSkipPages", "de.lorvarel.names.access.entity.ListProperty",
                "java.lang.Integer", "skipPages", "", "void"), 225);
        // This is the only entry with modifier string "21". It must be kept distinct from the "1"
        // entries for createUserGroup calls to be described correctly.
        ajc$tjp_18 = factory.makeSJP("method-call",
                factory.makeMethodSig("21", "createUserGroup", "de.lorvarel.names.access.UserService",
                "java.lang.String:java.lang.String", "name:description", "", "de.lorvarel.names.access.UserGroup"), 234);
        ajc$tjp_19 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setDescription", "de.lorvarel.names.access.entity.UserGroupEntity",
                "java.lang.String", "description", "", "void"), 255);
        ajc$tjp_2 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setActive", "de.lorvarel.names.access.entity.DatabaseUser", "boolean",
                "active", "", "void"), 161);
        // Same signature as ajc$tjp_1 but a different call site, so the two must stay separate
        // fields.
        ajc$tjp_20 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "removeUserFromGroup", "de.lorvarel.names.access.UserService",
                "de.lorvarel.names.access.UserGroupIf:de.lorvarel.names.access.UserIf", "userGroup:user", "", "void"),
                279);
        ajc$tjp_21 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "getUserGroupEntity", "de.lorvarel.names.access.UserService",
                "de.lorvarel.names.access.UserGroupIf", "userGroup", "",
                "de.lorvarel.names.access.entity.UserGroupEntity"), 291);
        ajc$tjp_22 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "getUserEntity", "de.lorvarel.names.access.UserService",
                "de.lorvarel.names.access.UserIf", "user", "", "de.lorvarel.names.access.entity.UserEntity"), 292);
        ajc$tjp_23 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "addMember", "de.lorvarel.names.access.entity.UserGroupEntity",
                "de.lorvarel.names.access.entity.UserEntity", "userEntity", "", "void"), 294);
        ajc$tjp_24 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "addToGroup", "de.lorvarel.names.access.entity.UserEntity",
                "de.lorvarel.names.access.entity.UserGroupEntity", "userGroupEntity", "", "void"), 295);
        ajc$tjp_25 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "getUserGroupEntity", "de.lorvarel.names.access.UserService",
                "de.lorvarel.names.access.UserGroupIf", "userGroup", "",
                "de.lorvarel.names.access.entity.UserGroupEntity"), 305);
        ajc$tjp_26 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "getUserEntity", "de.lorvarel.names.access.UserService",
                "de.lorvarel.names.access.UserIf", "user", "", "de.lorvarel.names.access.entity.UserEntity"), 306);
        ajc$tjp_27 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "removeMember", "de.lorvarel.names.access.entity.UserGroupEntity",
                "de.lorvarel.names.access.entity.UserEntity", "userEntity", "", "void"), 308);
        ajc$tjp_28 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "removeFromGroup", "de.lorvarel.names.access.entity.UserEntity",
                "de.lorvarel.names.access.entity.UserGroupEntity", "userGroupEntity", "", "void"), 309);
        ajc$tjp_29 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "getUserGroupEntity", "de.lorvarel.names.access.UserService",
                "de.lorvarel.names.access.UserGroupIf", "userGroup", "",
                "de.lorvarel.names.access.entity.UserGroupEntity"), 319);
        ajc$tjp_3 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "getUserEntity", "de.lorvarel.names.access.UserService",
                "de.lorvarel.names.access.UserIf", "user", "", "de.lorvarel.names.access.entity.UserEntity"), 171);
        // getName and setName on UserGroupEntity appear at separate sites (30, 31, 33). Each
        // descriptor must keep its own location value.
        ajc$tjp_30 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "getName", "de.lorvarel.names.access.entity.UserGroupEntity", "", "", "",
                "java.lang.String"), 321);
        ajc$tjp_31 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setName", "de.lorvarel.names.access.entity.UserGroupEntity",
                "java.lang.String", "name", "", "void"), 330);
        ajc$tjp_32 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "getUserGroupEntity", "de.lorvarel.names.access.UserService",
                "de.lorvarel.names.access.UserGroupIf", "userGroup", "",
                "de.lorvarel.names.access.entity.UserGroupEntity"), 338);
        ajc$tjp_33 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setName", "de.lorvarel.names.access.entity.UserGroupEntity",
                "java.lang.String", "name", "", "void"), 350);
        ajc$tjp_34 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "getUserById", "de.lorvarel.names.access.UserService", "long", "id", "",
                "de.lorvarel.names.access.UserIf"), 456);
        ajc$tjp_35 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "getUserEntity", "de.lorvarel.names.access.UserService",
                "de.lorvarel.names.access.UserIf", "user", "", "de.lorvarel.names.access.entity.UserEntity"), 490);
        ajc$tjp_36 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "addRole", "de.lorvarel.names.access.entity.UserEntity",
                "de.lorvarel.names.access.entity.Role", "role", "", "void"), 491);
        ajc$tjp_37 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "getUserEntity", "de.lorvarel.names.access.UserService",
                "de.lorvarel.names.access.UserIf", "user", "", "de.lorvarel.names.access.entity.UserEntity"), 525);
        ajc$tjp_38 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "removeRole", "de.lorvarel.names.access.entity.UserEntity",
                "de.lorvarel.names.access.entity.Role", "role", "", "void"), 526);
        ajc$tjp_39 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "getUserGroupEntity", "de.lorvarel.names.access.UserService",
                "de.lorvarel.names.access.UserGroupIf", "userGroup", "",
                "de.lorvarel.names.access.entity.UserGroupEntity"), 551);
        // Unlike most entries here, checkPassword, hasEncryptedPassword and setPassword carry the
        // modifier string "401" and parameter names arg0/arg1. Keep these values as they are when
        // editing neighbouring entries.
        ajc$tjp_4 = factory.makeSJP("method-call",
                factory.makeMethodSig("401", "checkPassword", "de.lorvarel.names.access.entity.UserEntity",
                "java.lang.String", "arg0", "", "boolean"), 173);
        ajc$tjp_40 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "addRole", "de.lorvarel.names.access.entity.UserGroupEntity",
                "de.lorvarel.names.access.entity.Role", "role", "", "void"), 552);
        ajc$tjp_41 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "getUserGroupEntity", "de.lorvarel.names.access.UserService",
                "de.lorvarel.names.access.UserGroupIf", "userGroup", "",
                "de.lorvarel.names.access.entity.UserGroupEntity"), 568);
        ajc$tjp_42 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "removeRole", "de.lorvarel.names.access.entity.UserGroupEntity",
                "de.lorvarel.names.access.entity.Role", "role", "", "void"), 569);
        ajc$tjp_43 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "getRoles", "de.lorvarel.names.access.entity.UserEntity", "", "", "",
                "java.util.Set"), 614);
        ajc$tjp_44 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "removeRole", "de.lorvarel.names.access.entity.UserEntity",
                "de.lorvarel.names.access.entity.Role", "role", "", "void"), 615);
        ajc$tjp_45 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "getRoles", "de.lorvarel.names.access.entity.UserGroupEntity", "", "", "",
                "java.util.Set"), 621);
        ajc$tjp_46 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "removeRole", "de.lorvarel.names.access.entity.UserGroupEntity",
                "de.lorvarel.names.access.entity.Role", "role", "", "void"), 622);
        // Role calls (setDescription, addPermission, removePermission) are described with the same
        // factory as the user and group calls, so all of them report this class as their source.
        ajc$tjp_47 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setDescription", "de.lorvarel.names.access.entity.Role", "java.lang.String",
                "description", "", "void"), 644);
        ajc$tjp_48 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "addPermission", "de.lorvarel.names.access.entity.Role",
                "de.lorvarel.names.access.entity.AccessRestriction:de.lorvarel.names.access.UserIf",
                "permission:grantingUser", "", "void"), 682);
        ajc$tjp_49 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "removePermission", "de.lorvarel.names.access.entity.Role",
                "de.lorvarel.names.access.entity.AccessRestriction:de.lorvarel.names.access.UserIf",
                "permission:revokingUser", "", "void"), 722);
        // ajc$tjp_5 and ajc$tjp_6 share the location value 178, so both calls come from the same
        // site. Changing one value without the other breaks that pairing.
        ajc$tjp_5 = factory.makeSJP("method-call",
                factory.makeMethodSig("401", "hasEncryptedPassword", "de.lorvarel.names.access.entity.UserEntity", "",
                "", "", "boolean"), 178);
        ajc$tjp_6 = factory.makeSJP("method-call",
                factory.makeMethodSig("401", "setPassword", "de.lorvarel.names.access.entity.UserEntity",
                "java.lang.String:boolean", "arg0:arg1", "", "void"), 178);
        ajc$tjp_7 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "getUserEntity", "de.lorvarel.names.access.UserService",
                "de.lorvarel.names.access.UserIf", "user", "", "de.lorvarel.names.access.entity.UserEntity"), 186);
        ajc$tjp_8 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "getLanguage", "de.lorvarel.names.access.entity.UserEntity", "", "", "",
                "de.lorvarel.names.access.entity.UserEntity$Language"), 188);
        ajc$tjp_9 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setLanguage", "de.lorvarel.names.access.entity.UserEntity",
                "de.lorvarel.names.access.entity.UserEntity$Language", "language", "", "void"), 193);
    }
}
