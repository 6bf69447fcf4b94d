package de.lorvarel.sockets;

import javax.net.ssl.SSLContext;

/**
 * Shared settings for SSL sockets. clientMustAuth stays false unless set.
 */
public class SSLConfig {
	private SSLContext sslContext;
	private boolean clientMustAuth;
	
	public SSLConfig(SSLContext context) {
		sslContext = context;
	}
	
	/**
	 * Overwrites both values, including resetting clientMustAuth to the given flag.
	 */
	public void setContext(SSLContext context, boolean clientMustAuth) {
		this.sslContext = context;
		this.clientMustAuth = clientMustAuth;
	}
	
	public SSLContext getContext() {
		return sslContext;
	}
	
	/**
	 * If true, require an X509 certificate from the client before 
	 * accepting a connection. Default value is <code>false</code>. 
	 * For further information, see
	 * SSLEngine#setNeedClientAuth(boolean) also.
	 * 
	 * @param clientMustAuth
	 */
	public void setClientMustAuth(boolean clientMustAuth) {
		this.clientMustAuth = clientMustAuth;
	}
	
	public boolean clientMustAuth() {
		return clientMustAuth;
	}
}
