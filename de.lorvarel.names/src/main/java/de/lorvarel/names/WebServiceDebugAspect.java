package de.lorvarel.names;

import org.aspectj.lang.annotation.AfterThrowing;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Aspect
public class WebServiceDebugAspect {
	private static final Logger LOGGER = LoggerFactory.getLogger(WebServiceDebugAspect.class);

	// The single instance, also used by the classes compiled from woven sources
	private static final WebServiceDebugAspect INSTANCE = new WebServiceDebugAspect();

	public static WebServiceDebugAspect aspectOf() {
		return INSTANCE;
	}

	// Advice name as the woven sources call it
	public void ajc$afterThrowing$de_lorvarel_names_WebServiceDebugAspect$1$84f6c5db(Exception e) {
		logAfterThrowing(e);
	}
	
	/**
	 * Matches public methods named by this pattern under de.lorvarel.names.
	 */
	@Pointcut("execution(public * de.lorvarel.names..*WebService..*(..))")
	void wsCall() {}
	
	/**
	 * Only logs; the exception still propagates to the caller.
	 */
	@AfterThrowing(pointcut = "wsCall()", throwing = "e")
	public void logAfterThrowing(Exception e) {
		LOGGER.error("Uncaught exception in WebService call:", e);
	}
}
