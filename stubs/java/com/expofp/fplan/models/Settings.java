// Stand-in for the ExpoFP floor-plan SDK (com.expofp:fplan), which no registry here serves: plan settings that nothing reads.
package com.expofp.fplan.models;

import com.expofp.fplan.FplanEventsListener;
import com.expofp.fplan.FplanLinksListener;

public final class Settings {
    public Settings(boolean noOverlay, boolean hideHeaderLogo) {
    }

    /** The SDK takes positions from com.expofp.common.GlobalLocationProvider. */
    public Settings withGlobalLocationProvider() {
        return this;
    }

    public Settings withEventsListener(FplanEventsListener listener) {
        return this;
    }

    public Settings withLinksListener(FplanLinksListener listener) {
        return this;
    }
}
