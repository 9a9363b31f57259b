// Stand-in for the ExpoFP CrowdConnected location provider (com.expofp:crowdconnected), which no registry here serves: it locates nothing.
package com.expofp.crowdconnected;

import android.app.Application;

import com.expofp.common.LocationProvider;

public final class CrowdConnectedProvider implements LocationProvider {
    public CrowdConnectedProvider(Application application, Settings settings) {
    }
}
