// Stand-in for Firebase Performance Monitoring's URL-connection instrumentation, which no registry
// here serves: it measures nothing and hands the connection back unchanged.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
