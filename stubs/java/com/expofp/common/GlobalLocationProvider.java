// Stand-in for the ExpoFP common module (com.expofp:common), which no registry here serves: the app-wide location provider; it starts nothing.
package com.expofp.common;

public final class GlobalLocationProvider {
    private GlobalLocationProvider() {
    }

    /** The SDK keeps this provider for every plan that uses the global provider. */
    public static void init(LocationProvider provider) {
    }

    public static void start() {
    }
}
