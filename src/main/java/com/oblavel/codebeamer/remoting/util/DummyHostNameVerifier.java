/*
 * A HostnameVerifier that passes every check to the platform's default verifier.
 */
package com.oblavel.codebeamer.remoting.util;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class DummyHostNameVerifier implements HostnameVerifier {

    /**
     * Captured once, when the class is loaded, so a default installed later is not used.
     */
    private static final HostnameVerifier platformVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    public boolean verify(String urlHostName, SSLSession session) {
       return platformVerifier.verify(urlHostName, session);
    }

}
