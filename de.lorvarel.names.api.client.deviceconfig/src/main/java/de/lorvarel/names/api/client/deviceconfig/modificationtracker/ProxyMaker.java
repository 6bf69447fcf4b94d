package de.lorvarel.names.api.client.deviceconfig.modificationtracker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.IdentityHashMap;
import java.util.Map;

import javassist.util.proxy.MethodFilter;
import javassist.util.proxy.MethodHandler;
import javassist.util.proxy.ProxyFactory;

/**
 * Returns proxy objects for a given java bean object.
 * The proxy objects can be used to register listeners for modifications.
 */
public class ProxyMaker {
	
	/**
	 * Every method is intercepted, so the handler sees all calls on the proxy.
	 */
	private static final MethodFilter METHOD_FILTER = new MethodFilter() {
		
		@Override
		public boolean isHandled(Method method) {
			return true;
		}
	};

	/**
	 * Holds one factory per class, keyed by identity. Access is synchronized because
	 * IdentityHashMap is not.
	 */
	private static final Map<Class<?>, ProxyFactory> PROXY_FACTORIES =
			new IdentityHashMap<Class <?>, ProxyFactory>();
	
	static synchronized ProxyFactory getProxyFactory(Class <?> clazz)
	{
		ProxyFactory proxyFactory = PROXY_FACTORIES.get(clazz);
		if (proxyFactory == null)
		{
			proxyFactory = newProxyFactory(clazz);
			PROXY_FACTORIES.put(clazz, proxyFactory);
		}
		
		return proxyFactory;
	}
	
	private static ProxyFactory newProxyFactory(Class <?> clazz) {
		ProxyFactory proxyFactory = new ProxyFactory();
		proxyFactory.setSuperclass(clazz);
		// Proxies extend the bean class and also implement Node, so a proxy can be cast to Node.
		proxyFactory.setInterfaces(new Class<?>[] {Node.class});
		proxyFactory.setFilter(METHOD_FILTER);
		return proxyFactory;
	}

	static <T> T wrap(T object, MethodHandler handler)
	throws
	NoSuchMethodException,
	IllegalArgumentException,
	InstantiationException,
	IllegalAccessException,
	InvocationTargetException
	{
		ProxyFactory proxyFactory = getProxyFactory(object.getClass());
		// Needs a no-argument constructor on the bean class.
		return (T) proxyFactory.create(new Class[] {}, new Object[] {}, handler);
	}
	
	/**
	 * This proxy object can be used to register modification listeners
	 * on the data structure which is held by the original java bean object.
	 * <br/><br/>
	 * Changing attributes of the proxy object or calling methods on it
	 * will change the underlying java bean object which was passed to this method.
	 * The only exception is calling {@link ModificationTracker#registerListener(ModificationListener)} or {@link ModificationTracker#registerListener(Object, ModificationListener)} on the {@link ModificationTracker}
	 * referenced by this proxy object, which will not change the underlying java bean object.
	 * 
	 * @param <T> The class of the java bean object.
	 * @param t The java bean object.
	 * @return A proxy object referencing the java bean object. On this object,
	 * {@link ModificationTracker#registerListener(ModificationListener)} and
	 * {@link ModificationTracker#registerListener(Object, ModificationListener)} can be called
	 * in order to register listeners to monitor changes in the data structure
	 * that is held by the java bean object.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T getPlaceholder(T t) {
		// Rejected up front because the proxy class is chosen from t's runtime class.
		if (t == null)
			throw new IllegalArgumentException("t must not be null");
		
		ProxyFactory proxyFactory = getProxyFactory(t.getClass());
		try {
			// Created through the no-argument constructor with an ElementNode handler over t.
			// Reflective failures are rethrown unchecked.
			return (T) proxyFactory.create(new Class[] {}, new Object[] {}, new ElementNode(t));
		} catch (
				NoSuchMethodException
				| IllegalArgumentException
				| InstantiationException
				| IllegalAccessException
				| InvocationTargetException e) {
			throw new RuntimeException(e);	
		}
	}
}
