package de.lorvarel.dispatcher;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>Binds a method to an event. Only methods (<b>not</b> inner classes, constructors, fields or local variables) can
 * be annotated.</p>
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Receiver {

    /** @return The basetype of the event that the annotated method replies to. */
    Class<?> value();
}
