/*
 * Wraps a Hessian client proxy for RemoteApi as its invocation handler, answering some calls
 * locally and keeping state per session token. The constructor takes the HessianProxy out of the
 * given proxy, and invoke forwards to it every call it cannot answer from its own state. After a
 * forwarded call, invoke caches the server info, opens a session for the token that login returns,
 * drops the session on logout, and makes sure a session exists for any other call whose first
 * parameter is a String. The session methods all lock on the sessions map while they touch it.
 */
package com.oblavel.codebeamer.remoting;

import com.caucho.hessian.client.HessianProxy;
import com.oblavel.codebeamer.persistence.dto.UserDto;
import com.oblavel.codebeamer.remoting.bean.ServerInfo;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * RemoteApiProxy InvocationHandler implementation
 */
public class RemoteApiProxy implements InvocationHandler {
    /**
     * The proxy that finalize calls logout on, so those calls pass back through invoke.
     */
    private RemoteApi      api;
    private HessianProxy   remote;
    /**
     * Keyed by session token; the small initial capacity suits a handful of concurrent logins.
     */
    private Map<String, RemoteSession> sessions = new HashMap<String, RemoteSession>(4);
    private ServerInfo     serverInfo;

    /**
     * The argument must be a java.lang.reflect.Proxy whose handler is a HessianProxy, otherwise
     * the lookup or the cast fails here.
     */
    public RemoteApiProxy(RemoteApi proxy) {
        api = proxy;
        remote = (HessianProxy)Proxy.getInvocationHandler(proxy);
    }
    
    /**
     * @return the base URL of proxy
     */
    public URL getURL() {
        return remote.getURL();
    }
    
    /**
     * cached
     * @return the codeBeamer server version info
     */
    public ServerInfo getServerInfo() {
        return serverInfo;
    }

    /**
     * Returns the live map, the same object the session methods lock on, so a caller iterating it
     * should hold that lock.
     */
    public Map<String, RemoteSession> getSessions() {
        return sessions;
    }

    /**
     * @return the RemoteSession bean for specific token
     */
    public RemoteSession getSession(Object token) {
        RemoteSession session = null;
        if (token != null) {
            synchronized (sessions) {
                session = sessions.get(token);
            } 
        }
        return session;
    } 

    /**
     * create new RemoteSession bean for token             
     */
    protected void initSession(String token) {
        if (token != null) {
            synchronized (sessions) {
                sessions.put(token, new RemoteSession(token, null));
            }
        }
    }

    /**
     * check and create a new session if not exists 
     */
    protected RemoteSession checkSession(String token) {
        // Unlike initSession, this keeps an existing session and its cached user, creating one
        // only when the token is new; a null token yields null and nothing is stored.
        RemoteSession session = null;
        if (token != null) {
            synchronized (sessions) {
                session = sessions.get(token);
                if (session == null) {
                    sessions.put(token, session = new RemoteSession(token, null));
                }                    
            }
        }
        return session;
    }

    /**
     * remove session from proxy map     
     */
    protected void closeSession(String token) {
        if (token != null) {
            synchronized (sessions) {
                sessions.remove(token);
            } 
        }
    } 

    /**
     * Answers some calls locally (equals, hashCode, cached session user and server info, toString),
     * forwards the rest to the remote proxy and tracks sessions from the results
     */
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Methods are matched by name and parameter types, so an overload with other parameters
        // falls through to the remote call.
        String methodName = method.getName();
        Class[] params = method.getParameterTypes();
        if (methodName.equals("equals") && params.length == 1 && params[0].equals(Object.class)) {
            return equals(args[0]);
        } else 
        if (methodName.equals("hashCode") && params.length == 0) {
            // Boxed because an invocation handler must return an Object for the primitive int
            // result.
            return new Integer(hashCode());
        } else
        if (methodName.equals("getSessionUser") && params.length == 1 && params[0].equals(String.class)) {
            // When no cached user exists yet, this branch does not return, so the call is
            // forwarded and its result is cached further down.
            RemoteSession session = getSession(args[0]);
            if (session != null && session.getUser() != null) {
                return session.getUser();
            }
        } else
        if (methodName.equals("getServerInfo") && serverInfo != null) {
            return serverInfo;
        } else
        if (methodName.equals("toString") && params.length == 0) {
            return toString();
        }
        // Reached only for calls not answered above.
        Object result = remote.invoke(proxy, method, args);
        if (methodName.equals("getServerInfo")) {
            serverInfo = (ServerInfo)result;
        } else 
        if (methodName.equals("login")) {
            // The login result is taken as the new token; an existing entry for the same token is
            // replaced by a fresh session without a user.
            initSession((String)result);
        } else
        if (params.length > 0 && params[0].equals(String.class)) {
            if (methodName.equals("logout")) {
                closeSession((String)args[0]);
            } else {
                RemoteSession session = checkSession((String)args[0]);
                if (session != null && methodName.equals("getSessionUser")) {
                    session.setUser((UserDto)result);
                }
            }
        }
        return result;
    }

    /**
     * Convert throwable to its stack trace string
     */
    public static String Throwable2Status(Throwable ex) {
        // Renders the exception and its cause chain as printStackTrace would, into a string
        // instead of a stream.
        StringWriter sw = new StringWriter(); 
        PrintWriter pw = new PrintWriter(sw);
        ex.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }        

    public String toString() {
        return getURL().toString();
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj != null) {
            // Any object whose toString equals this proxy's URL string counts as equal, which
            // matches hashCode being taken from the URL.
            return toString().equals(obj.toString());
        }
        return false;
    }

    public int hashCode() {
      return getURL().hashCode();
    } 
    
    protected void finalize() throws Throwable {
        // Tries to log out each tracked session through the proxy, ignoring any failure, then
        // empties the map.
        if (!sessions.isEmpty()) {
            for (RemoteSession session : sessions.values()) {
                try {
                    api.logout(session.getToken());
                } catch (Throwable ex) { }
            }
            sessions.clear();
        }
        super.finalize();
    }
}
