// Stand-in for the ExpoFP floor-plan SDK (com.expofp:fplan), which no registry here serves: plan settings that keep the listeners the stand-in FplanView calls.
package com.expofp.fplan.models;

import com.expofp.fplan.FplanEventsListener;
import com.expofp.fplan.FplanLinksListener;

public final class Settings {
    public FplanEventsListener eventsListener;
    public FplanLinksListener linksListener;

    public Settings(boolean noOverlay, boolean hideHeaderLogo) {
    }

    /** The SDK takes positions from com.expofp.common.GlobalLocationProvider. */
    public Settings withGlobalLocationProvider() {
        return this;
    }

    public Settings withEventsListener(FplanEventsListener listener) {
        eventsListener = listener;
        return this;
    }

    public Settings withLinksListener(FplanLinksListener listener) {
        linksListener = listener;
        return this;
    }
}
