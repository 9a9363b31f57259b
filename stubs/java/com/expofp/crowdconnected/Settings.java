// Stand-in for the ExpoFP CrowdConnected location provider (com.expofp:crowdconnected), which no registry here serves: settings that nothing reads.
package com.expofp.crowdconnected;

public final class Settings {
    public Settings(String appKey, String token, String secret, Mode mode) {
    }

    /** The SDK shows this text and icon in the notification of its background location service. */
    public void setServiceNotificationInfo(String text, int icon) {
    }

    /** The SDK reports the device under this alias. */
    public void addAlias(String key, String value) {
    }
}
