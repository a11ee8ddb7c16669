/*
 * Stand-in for Firebase Performance's FirebasePerfUrlConnection
 * (com.google.firebase.perf.network), a library no registry serves. The stand-in records no
 * network traces, so instrument hands back the connection it is given.
 */
package com.google.firebase.perf.network;

import java.net.URLConnection;

public class FirebasePerfUrlConnection {

    /**
     * Unwrapped; Firebase Performance returns a tracing wrapper.
     */
    public static URLConnection instrument(URLConnection connection) {
        return connection;
    }
}
