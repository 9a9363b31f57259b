// Stand-in for the ExpoFP CrowdConnected location provider (com.expofp:crowdconnected), which no registry here serves: its positioning modes.
package com.expofp.crowdconnected;

public enum Mode {
    IPS_AND_GPS
}
