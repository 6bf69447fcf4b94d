package de.lorvarel.dispatcher;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <p>Dispatches events to methods which are annotated with {@link Receiver @Receiver} by their type (i.e. the
 * {@linkplain Class class} of the bind argument).</p>
 * 
 * <p>The default cache size (the number of receiver mappings ({@linkplain Class class} to {@linkplain Method
 * method}) for all objects passed to {@link #dispatch(Object, Object, Object...) dispatch} at runtime) is set to 32.
 * You can change it with {@link #setCacheSize(int) setCacheSize}.</p>
 * 
 * @see Receiver
 */
public class Dispatcher {

    /** Default cache size, i.e. the number of classes that get examined for receiver methods. */
    private static final int DEFAULT_CACHE_SIZE = 32;

    /** <p>Cache for methods of classes that got passed to {@link #dispatch(Object, Object, Object...) dispatch} before.
     * Using {@link LinkedHashMap} to keep access-order, and the eldest (least recently used) entry will be removed.</p>
     * 
     * <p>The configuration parameters given to the {@linkplain LinkedHashMap} are the following:<ul>
     * <li>A capacity of {@value #DEFAULT_CACHE_SIZE}.</li>
     * <li>A load factor of 0.75, the {@linkplain HashMap hash map} default value.</li>
     * <li>Set "accessOrder" to true for access-order (otherwise insertion order).</li></ul>
     */
    private static final Map<Class<?>, Map<Class<?>, Method>> METHOD_CACHE = new LinkedHashMap<Class<?>,
            Map<Class<?>, Method>>(DEFAULT_CACHE_SIZE, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(final Map.Entry<Class<?>, Map<Class<?>, Method>> eldest) {
            // Runs after every insertion and reads the current cacheSize. With the default 32, the
            // insert that brings the size to 32 drops the least recently used class, so at most 31
            // classes stay cached; a size of 1 or less keeps nothing.
            if (this.size() >= cacheSize) {
                return true; // This removes the eldest entry
            }
            return false;
        }
    };

    /** The size of the internal cache. */
    private static int cacheSize = DEFAULT_CACHE_SIZE;

    /**
     * @return {@link #cacheSize}
     */
    public static int getCacheSize() {
        return cacheSize;
    }

    /**
     * @param cacheSize - new {@link #cacheSize}
     */
    public static void setCacheSize(final int cacheSize) {
        // Takes effect at the next cache insertion, which removes at most one entry, so shrinking
        // trims the cache gradually.
        Dispatcher.cacheSize = cacheSize;
    }

    /**
     * <p>Calls a {@link Receiver @Receiver} annotated method based on the type (i.e. the {@linkplain Class class}) of
     * the <code>bindArg</code>.</p>
     * 
     * <p>The count of <code>args</code> must match the method parameter count for a call to succeed. If the <code>args
     * </code> array is null or has at most one element, the specific receiver method must have only one parameter and
     * the <code>bindArg</code> parameter is passed.</p>
     * 
     * <p>If no matching receiver method can be found, a {@link ReceiverNotFoundException} is thrown.</p>
     * 
     * @param receiver - The object containing the receiver methods.
     * @param bindArg - The argument which type (i.e. {@linkplain Class class}) is used to decide which receiver method
     * to execute. Must not be null.
     * @param args - The arguments that are passed to the {@link Receiver @Receiver} method.
     * @throws ReceiverNotFoundException if there is no fitting <code>@Receiver</code> method
     * @throws DispatchException on various other reflection-related errors
     */
    public static void dispatch(final Object receiver, final Object bindArg, final Object... args)
            throws DispatchException {
        // Check empty arguments
        if (receiver == null || bindArg == null) {
            throw new IllegalArgumentException();
        }
        final Map<Class<?>, Method> methods = getMethods(receiver.getClass());
        // Only the exact runtime class of bindArg matches; a subtype of a @Receiver value finds no
        // method.
        final Method method = methods.get(bindArg.getClass());
        if (method == null) {
            throw new ReceiverNotFoundException("No @Receiver method for bind argument " + bindArg + " found.");
        } else { // Method found
            // If args only has injected bindArg, check this instead
            final Object[] methodArgs;
            // With zero or one explicit argument, bindArg alone is passed, so a single given
            // argument is ignored.
            if (args != null && args.length > 1) {
                methodArgs = args;
            } else {
                methodArgs = new Object[] {bindArg};
            }
            // Check count of arguments
            final int parameterCount = method.getParameterCount();
            if (parameterCount != methodArgs.length) {
                throw new IllegalArgumentException("Wrong argument count.");
            }
            // Allows private or package-private receiver methods to be invoked.
            method.setAccessible(true);
            // Check argument - parameter compatibility
            try {
                method.invoke(receiver, methodArgs); // -----> Invoke selected method <-----
            } catch (final IllegalAccessException | IllegalArgumentException | InvocationTargetException exception) {
                // Exceptions thrown by the receiver method itself arrive wrapped in
                // InvocationTargetException and end up as the cause here.
                throw new DispatchException("Reflection error in Dispatcher.", exception);
            }
        }
    }

    /**
     * Retrieves the map that binds the {@linkplain Class class} of the argument to a {@link Receiver @Receiver}
     * annotated method.
     * 
     * @param clazz - The {@linkplain Class class} whose methods get analyzed.
     * @return The method map for the specified <code>clazz</code>.
     */
    private static Map<Class<?>, Method> getMethods(final Class<?> clazz) {
        // A hit counts as an access and moves the class to most recently used; a miss scans the
        // hierarchy once and may evict the eldest entry.
        return METHOD_CACHE.computeIfAbsent(clazz, key -> {
            final Map<Class<?>, Method> map = new HashMap<>();
            recursiveAddMethods(key, map);
            return map;
        });
    }

    /**
     * Recursively adds all {@link Receiver @Receiver} annotated {@linkplain Method methods} of the class (and it's
     * parent classes to the map, i.e. putting the value of the annotation as key and the method as value.
     * 
     * @param clazz - The {@linkplain Class class} that is analyzed and of which the members get placed into the
     * <code>map</code>.
     * @param map - The map to which the {@code @Receiver} methods will be added.
     */
    private static void recursiveAddMethods(final Class<?> clazz, final Map<Class<?>, Method> map) {
        // Also add from any parents, if there is one
        if (clazz.getSuperclass() != null) {
            // Parents are scanned first, so a subclass method bound to the same event type
            // overwrites the inherited one.
            recursiveAddMethods(clazz.getSuperclass(), map);
        }
        // Add all methods with @Receiver to map
        for (final Method method : clazz.getDeclaredMethods()) {
            final Receiver annotation = method.getAnnotation(Receiver.class);
            if (annotation != null) {
                // Within one class, duplicate values keep whichever method getDeclaredMethods
                // returns last, and that order is unspecified.
                map.put(annotation.value(), method);
            }
        }
    }
}
