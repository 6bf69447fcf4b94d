package de.lorvarel.names.access;

import de.lorvarel.names.Names;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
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
	
	// The access manager
	@Autowired
	AccessManager accessManager;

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
	@Before(value="callDomainObjectSetter(o) && !cflow(callServiceCreateMethod())", argNames="o")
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
	@Before(value="callDomainObjectMethod()")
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
	@Before(value="callServiceCreateMethod() || callOtherServiceMethod()")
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
	@Before(value="callServiceSetter(o)", argNames="o")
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

	@Before(value="callServiceAddRemoveMethod(to, what)", argNames="to,what")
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
	
	@Before(value="callServiceRemoveMethod(o)", argNames="o")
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
	
	@AfterReturning(pointcut="callServiceCreateMethod()", returning="o", argNames="o")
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
