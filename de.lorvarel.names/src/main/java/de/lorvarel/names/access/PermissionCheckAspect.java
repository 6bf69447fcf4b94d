package de.lorvarel.names.access;

import de.lorvarel.names.Names;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.CFlowCounter;
import org.springframework.beans.factory.annotation.Autowired;

/*
 * Notes on the pointcuts:
 * - Throws an exception if the user is not allowed to perform that operation
 * - Logs all create-methods with the effective return value (i.e., the effectively created
 * 		object, which is not necessarily the one passed to create)
 * - A missing AccessManager is tolerated until NAMES has been started.
 */
    
@Aspect
public class PermissionCheckAspect {
	
	// The single instance, also used by the classes compiled from woven sources
	private static final PermissionCheckAspect INSTANCE = new PermissionCheckAspect();

	// Depth of service create calls on this thread; the woven sources count it themselves
	public static final CFlowCounter ajc$cflowCounter$0 = new CFlowCounter();

	// The access manager
	@Autowired
	AccessManager accessManager;

	public static PermissionCheckAspect aspectOf() {
		return INSTANCE;
	}

	// ==================================================================================================
	// Pointcuts

	// Methods that are excluded from checking
	@Pointcut("call(public java.lang.String de.lorvarel.names..*.toString()) || call(public * de.lorvarel.names..*.getId())")
	void uncheckedMethods() {}
	
	// Checking pointcut for setters, adders and removers of domain objects
	@Pointcut(value = "(call(public * (@javax.persistence.Entity de.lorvarel.names..*).set*(..)) || "
			+ "call(public * (@javax.persistence.Entity de.lorvarel.names..*).add*(..)) || "
			+ "call(public * (@javax.persistence.Entity de.lorvarel.names..*).remove*(..)))"
			+ "&& !target(de.lorvarel.names.access.entity.AccessRestriction)"
			+ "&& args(o, ..)", argNames = "o")
	void callDomainObjectSetter(Object o) {}

	// Checking pointcut for all other methods of domain objects
	@Pointcut("call(public * (@javax.persistence.Entity de.lorvarel.names..*).*(..))"
			+ "&& !uncheckedMethods()"
			+ "&& !target(de.lorvarel.names.access.entity.AccessRestriction)"
			+ "&& !callDomainObjectSetter(Object)")
	void callDomainObjectMethod() {}
	
	// Pointcut for create methods on services
	@Pointcut("call(public * de.lorvarel.names..*Service*.create*(..))")
	void callServiceCreateMethod() {}

	// Classes compiled from woven sources hold their advice calls already, the EclipseLink
	// accessors came after this aspect and the aspects pass on to their own advice: none is woven again
	@Pointcut("within(de.lorvarel.names.access.UserService) || within(de.lorvarel.names.access.entity.DatabaseUser)"
			+ " || within(de.lorvarel.names.access.entity.ListProperty) || within(de.lorvarel.names.access.entity.Role)"
			+ " || within(de.lorvarel.names.datatypes.Job) || within(de.lorvarel.names.target.entity.TargetEntity)"
			+ " || within(de.lorvarel.names.deviceconfig.DeviceConfiguration) || within(de.lorvarel.names.xml.elements.XMLJob)"
			+ " || call(* *._persistence_*(..)) || within(de.lorvarel.names..*Aspect)")
	public void preWoven() {}

	// Outside the control flow of a service create method
	@Pointcut("if()")
	public static boolean outsideServiceCreate() {
		return !ajc$cflowCounter$0.isValid();
	}

	// Counts the control flow of service create methods
	@Around("callServiceCreateMethod() && !preWoven()")
	public Object countServiceCreate(ProceedingJoinPoint pjp) throws Throwable {
		ajc$cflowCounter$0.inc();
		try {
			return pjp.proceed();
		} finally {
			ajc$cflowCounter$0.dec();
		}
	}

	// Pointcut for single-argument remove methods on services
	@Pointcut(value = "call(public * de.lorvarel.names..*Service*.remove*(..)) && args(o)", argNames = "o")
	void callServiceRemoveMethod(Object o) {}

	// Checking pointcut for single-argument setters on services
	@Pointcut(value = "call(public * de.lorvarel.names..*Service*.set*(..)) && args(o)", argNames = "o")
	void callServiceSetter(Object o) {}

	// Checking pointcut for add/remove methods on services
	@Pointcut(value = "(call(public * de.lorvarel.names..*Service*.add*(..)) || call(public * de.lorvarel.names..*Service*.remove*(..)))"
			+ "&& args(to, what, ..)", argNames = "to,what")
	void callServiceAddRemoveMethod(Object to, Object what) {}

	// True catch-all for remaining Service methods not matched by the previous pointcuts in this section
	@Pointcut("call(public * de.lorvarel.names..*Service*.*(..))"
			+ "&& !uncheckedMethods()" // same as for callDomainObjectMethod
			+ "&& !callServiceSetter(Object)"
			+ "&& !callServiceAddRemoveMethod(Object, Object)"
			+ "&& !callServiceCreateMethod() "
			+ "&& !callServiceRemoveMethod(Object)")
	void callOtherServiceMethod() {}

	// Checking advice for entity setters, adders and removers (outside of service create methods)
	@Before(value="callDomainObjectSetter(o) && outsideServiceCreate() && !preWoven()", argNames="o")
	public void checkDomainObjectSetter(Object o, 
			JoinPoint.StaticPart jpStatic, JoinPoint jp) throws AuthorizationException {
		
		// Get the target object
		Object thisO = jp.getTarget();
		
		// Is the signature a method?
		Signature sig = jpStatic.getSignature();
		if (sig instanceof MethodSignature) {
			Method m = ((MethodSignature)sig).getMethod();
			checkAccess(thisO, m, o);
		}
		else {
			// Should not happen
			throw new AuthorizationException("Attempt to check authorization on non-method.");
		}
	}
	
	// Checking advice for other methods on domain objects, i.e., getters etc.
	@Before(value="callDomainObjectMethod() && !preWoven()")
	public void checkDomainObjectMethod(JoinPoint.StaticPart jpStatic, JoinPoint jp) throws AuthorizationException {
		
		// Get the target object
		Object thisO = jp.getTarget();
		
		// Is the signature a method?
		Signature sig = jpStatic.getSignature();
		if (sig instanceof MethodSignature) {
			Method m = ((MethodSignature)sig).getMethod();
			checkAccess(thisO, m, AccessManager.NO_PARAM);
		}
		else {
			// Should not happen
			throw new AuthorizationException("Attempt to check authorization on non-method.");
		}
	}
	
	// Service-level checking advice
	@Before(value="(callServiceCreateMethod() || callOtherServiceMethod()) && !preWoven()")
	public void checkServiceCreateOrOtherMethod(JoinPoint.StaticPart jpStatic) throws AuthorizationException {
		// Is the signature a method?
		Signature sig = jpStatic.getSignature();
		if (sig instanceof MethodSignature) {
			Method m = ((MethodSignature)sig).getMethod();
			checkAccess(null, m, AccessManager.NO_PARAM);
		}
		else {
			// Should not happen
			throw new AuthorizationException("Attempt to check authorization on non-method.");
		}
	}
	
	// Checking advice for service setters
	@Before(value="callServiceSetter(o) && !preWoven()", argNames="o")
	public void checkServiceSetter(Object o, JoinPoint.StaticPart jpStatic) throws AuthorizationException {
		// Is the signature a method?
		Signature sig = jpStatic.getSignature();
		if (sig instanceof MethodSignature) {
			Method m = ((MethodSignature)sig).getMethod();
			checkAccess(null, m, o);
		}
		else {
			// Should not happen
			throw new AuthorizationException("Attempt to check authorization on non-method.");
		}
	}

	@Before(value="callServiceAddRemoveMethod(to, what) && !preWoven()", argNames="to,what")
	public void checkServiceAddRemove(Object to, Object what, JoinPoint.StaticPart jpStatic) throws AuthorizationException {
		// Is the signature a method?
		Signature sig = jpStatic.getSignature();
		if (sig instanceof MethodSignature) {
			Method m = ((MethodSignature)sig).getMethod();
			// Note: here we need to pass both the "to" and "what" parameters to the checkAccess() method
			// as a two-element object array
			checkAccess(null, m, new Object[] { to, what });
		}
		else {
			// Should not happen
			throw new AuthorizationException("Attempt to check authorization on non-method.");
		}
	}
	
	@Before(value="callServiceRemoveMethod(o) && !preWoven()", argNames="o")
	public void checkServiceRemove(Object o, JoinPoint.StaticPart jpStatic) throws AuthorizationException {
		// Is the signature a method?
		Signature sig = jpStatic.getSignature();
		if (sig instanceof MethodSignature) {
			Method m = ((MethodSignature)sig).getMethod();
			checkAccess(o, m, AccessManager.NO_PARAM);
		}
		else {
			// Should not happen
			throw new AuthorizationException("Attempt to check authorization on non-method.");
		}
	}

	// ========
	// Accounting
	
	@AfterReturning(pointcut="callServiceCreateMethod() && !preWoven()", returning="o", argNames="o")
	public void logServiceCreation(Object o, JoinPoint.StaticPart jpStatic) throws AuthorizationException {
		// Is the signature a method?
		Signature sig = jpStatic.getSignature();
		if (sig instanceof MethodSignature) {
			Method m = ((MethodSignature)sig).getMethod();
			if (accessManager != null)
				accessManager.logCreation(m, o);
			else if (Names.isStarted())
				throw new AuthorizationException("AccessManager missing.");
		}
		else {
			// Should not happen
			throw new AuthorizationException("Attempt to check authorization on non-method.");
		}
	}
	
	// Advice names as the woven sources call them
	public void ajc$before$de_lorvarel_names_access_PermissionCheckAspect$1$eb5eca37(Object o,
			JoinPoint.StaticPart jpStatic, JoinPoint jp) {
		checkDomainObjectSetter(o, jpStatic, jp);
	}

	public void ajc$before$de_lorvarel_names_access_PermissionCheckAspect$2$3a064763(JoinPoint.StaticPart jpStatic, JoinPoint jp) {
		checkDomainObjectMethod(jpStatic, jp);
	}

	public void ajc$before$de_lorvarel_names_access_PermissionCheckAspect$3$282bd7b7(JoinPoint.StaticPart jpStatic) {
		checkServiceCreateOrOtherMethod(jpStatic);
	}

	public void ajc$before$de_lorvarel_names_access_PermissionCheckAspect$5$410e2a7d(Object to, Object what,
			JoinPoint.StaticPart jpStatic) {
		checkServiceAddRemove(to, what, jpStatic);
	}

	public void ajc$before$de_lorvarel_names_access_PermissionCheckAspect$6$d2cd93a6(Object o, JoinPoint.StaticPart jpStatic) {
		checkServiceRemove(o, jpStatic);
	}

	public void ajc$afterReturning$de_lorvarel_names_access_PermissionCheckAspect$7$f7aa3915(Object o,
			JoinPoint.StaticPart jpStatic) {
		logServiceCreation(o, jpStatic);
	}

	private void checkAccess(Object instance, Method method, Object param) {
		if (accessManager != null) {
			accessManager.checkAccess(instance, method, param);
		}
		else if (Names.isStarted()) {
			// a missing access manager before full startup is allowed to leave room for the startup check of NAMES
			throw new AuthorizationException("AccessManager missing.");
		}
	}
    
}
