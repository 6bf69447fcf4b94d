package de.lorvarel.names.jetty;

import de.lorvarel.names.access.UserServiceIf;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.Principal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.ws.spi.http.HttpContext;
import javax.xml.ws.spi.http.HttpExchange;
import javax.xml.ws.spi.http.HttpHandler;

import org.eclipse.jetty.server.Request;
import org.eclipse.jetty.server.handler.AbstractHandler;

/**
 * Jetty handler that publishes JAX-WS endpoints: {@link #register(String, String)} hands out the
 * {@link HttpContext} an endpoint is published on, and each request to that path is passed to the
 * endpoint's handler as an {@link HttpExchange}.
 */
public class JAXWSHandler extends AbstractHandler {

	/**
	 * The context of one endpoint, at path below the handler's context path.
	 */
	private static class JAXWSContext extends HttpContext {

		private final String path;

		JAXWSContext(String path) {
			this.path = path;
		}

		@Override
		public String getPath() {
			return path;
		}

		/** The handler JAX-WS set when the endpoint was published on this context. */
		HttpHandler getHandler() {
			return handler;
		}

		@Override
		public Object getAttribute(String name) {
			return null;
		}

		@Override
		public Set<String> getAttributeNames() {
			return Collections.emptySet();
		}
	}

	/**
	 * One request and its response, as JAX-WS sees them.
	 */
	private static class JAXWSExchange extends HttpExchange {

		private final HttpServletRequest request;
		private final HttpServletResponse response;
		private final JAXWSContext context;
		private final String contextPath;
		private final Map<String, List<String>> requestHeaders = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
		private final Map<String, List<String>> responseHeaders = new HashMap<>();

		JAXWSExchange(HttpServletRequest request, HttpServletResponse response, JAXWSContext context, String contextPath) {
			this.request = request;
			this.response = response;
			this.context = context;
			this.contextPath = contextPath;
			for (String name : Collections.list(request.getHeaderNames())) {
				requestHeaders.put(name, Collections.list(request.getHeaders(name)));
			}
		}

		@Override
		public Map<String, List<String>> getRequestHeaders() {
			return requestHeaders;
		}

		@Override
		public String getRequestHeader(String name) {
			return request.getHeader(name);
		}

		@Override
		public Map<String, List<String>> getResponseHeaders() {
			return responseHeaders;
		}

		@Override
		public void addResponseHeader(String name, String value) {
			responseHeaders.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
		}

		@Override
		public String getRequestURI() {
			return request.getRequestURI();
		}

		@Override
		public String getContextPath() {
			return contextPath;
		}

		@Override
		public String getRequestMethod() {
			return request.getMethod();
		}

		@Override
		public HttpContext getHttpContext() {
			return context;
		}

		@Override
		public void close() throws IOException {
			sendHeaders();
			response.getOutputStream().close();
		}

		@Override
		public InputStream getRequestBody() throws IOException {
			return request.getInputStream();
		}

		@Override
		public OutputStream getResponseBody() throws IOException {
			sendHeaders();
			return response.getOutputStream();
		}

		/** The headers collected so far go out with the first byte of the body. */
		private void sendHeaders() {
			if (!response.isCommitted()) {
				for (Map.Entry<String, List<String>> header : responseHeaders.entrySet()) {
					for (String value : header.getValue()) {
						response.addHeader(header.getKey(), value);
					}
				}
				responseHeaders.clear();
			}
		}

		@Override
		public void setStatus(int status) {
			response.setStatus(status);
		}

		@Override
		public InetSocketAddress getRemoteAddress() {
			return new InetSocketAddress(request.getRemoteAddr(), request.getRemotePort());
		}

		@Override
		public InetSocketAddress getLocalAddress() {
			return new InetSocketAddress(request.getLocalAddr(), request.getLocalPort());
		}

		@Override
		public String getProtocol() {
			return request.getProtocol();
		}

		@Override
		public String getScheme() {
			return request.getScheme();
		}

		@Override
		public String getPathInfo() {
			// the endpoint's path is the whole path below the context
			return null;
		}

		@Override
		public String getQueryString() {
			return request.getQueryString();
		}

		@Override
		public Object getAttribute(String name) {
			return request.getAttribute(name);
		}

		@Override
		public Set<String> getAttributeNames() {
			return new HashSet<>(Collections.list(request.getAttributeNames()));
		}

		@Override
		public Principal getUserPrincipal() {
			return request.getUserPrincipal();
		}

		@Override
		public boolean isUserInRole(String role) {
			return request.isUserInRole(role);
		}
	}

	private final Map<String, JAXWSContext> contexts = new ConcurrentHashMap<>();

	private String contextPath;

	/**
	 * @param userService
	 *            the server's user service; the SOAP calls carry their session themselves, which the
	 *            session aspect binds, so requests are handed on without a login here.
	 */
	public JAXWSHandler(UserServiceIf userService) {
		super();
	}

	/**
	 * Creates the context an endpoint is published on, at path below contextPath (the path of the
	 * Jetty context this handler serves).
	 */
	public HttpContext register(String contextPath, String path) {
		this.contextPath = contextPath;
		JAXWSContext context = new JAXWSContext(path);
		contexts.put(path, context);
		return context;
	}

	@Override
	public void handle(String target, Request baseRequest, HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {
		JAXWSContext context = contexts.get(target);
		if (context == null || context.getHandler() == null) {
			return;
		}
		baseRequest.setHandled(true);
		JAXWSExchange exchange = new JAXWSExchange(request, response, context, contextPath);
		context.getHandler().handle(exchange);
		exchange.sendHeaders();
	}
}
