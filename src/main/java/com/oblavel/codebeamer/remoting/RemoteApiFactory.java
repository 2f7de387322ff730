package com.oblavel.codebeamer.remoting;

import com.caucho.hessian.client.HessianProxyFactory;

import java.lang.reflect.Proxy;
import java.net.MalformedURLException;

/**
 * Used to obtain the Hessian client for the RemoteApi service.
 *
 */
public class RemoteApiFactory extends HessianProxyFactory {
	protected static RemoteApiFactory Instance;

	protected RemoteApiFactory() {
		setSerializerFactory(new RemoteServiceSerializerFactory(getSerializerFactory()));
		// RemoteApi overloads setArtifactLock, createWikiPage and uploadWikiPage, so calls must be
		// told apart by argument count as well as name.
		setOverloadEnabled(true);
	}

	/**
	 * Create and initialize (if needed) a singleton RemoteApiFactory
	 *
	 * @return a singleton RemoteApiFactory instance
	 */
	public synchronized static RemoteApiFactory getInstance() {
		// getInstance is synchronized, so concurrent first calls still build just one factory.
		if (Instance == null) {
			Instance = new RemoteApiFactory();
		}
		return Instance;
	}

	/**
	 * Create hessian proxy
	 */
	@Override
	public Object create(Class api, String url) throws MalformedURLException {
		Object proxy = super.create(api, url);
		if (RemoteApi.class.isAssignableFrom(api)) {
			Class proxyClass = proxy.getClass();
			// Only RemoteApi proxies are wrapped. The new proxy keeps the Hessian proxy's
			// interfaces and sends every call through RemoteApiProxy.
			proxy = Proxy.newProxyInstance(proxyClass.getClassLoader(), proxyClass.getInterfaces(), new RemoteApiProxy((RemoteApi)proxy));
		}
		return proxy;
	}

	/**
	 * Connect to the remote api, this method must be called before any operation
	 *
	 * @param remoteUrl url of the remote api
	 * @return a remote api instance
	 * @throws MalformedURLException 
	 */
	public RemoteApi connect(String remoteUrl) throws MalformedURLException {
		return (RemoteApi)create(RemoteApi.class, remoteUrl);
	}
}
