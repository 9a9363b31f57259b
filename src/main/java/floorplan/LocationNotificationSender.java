/*
 * Starts global location tracking with a service notification for one user. It requires the
 * application, theme colors and user id to be present and the colors to pass validation. It then
 * builds location settings from the colors' app id, API key and client id in IPS-and-GPS mode. The
 * settings are tagged with the push user id and the given user id, and the global location
 * provider is initialised and started.
 */
package floorplan;

import com.expofp.crowdconnected.CrowdConnectedProvider;
import com.expofp.crowdconnected.Mode;
import com.expofp.crowdconnected.Settings;

import kotlin.collections.CollectionsKt;

import app.ad.ThemeColors;
import config.ThemeColorsValidator;

import android.app.Application;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

import com.onesignal.OneSignal;

public final class LocationNotificationSender {
    public static final LocationNotificationSender INSTANCE = new LocationNotificationSender();

    private LocationNotificationSender() {
    }

    public static final void sendLocationNotification(Application app, ThemeColors themeColors, String userId, String notificationText, int icon) {
        Intrinsics.checkNotNullParameter(notificationText, "notificationText");
        // Stops when any of the required arguments is missing
        Iterable iterable = (Iterable) CollectionsKt.listOf(app, themeColors, userId);
        // listOf with three items is never empty, so this guard always passes and the loop checks
        // each item in turn.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            for (Object item : iterable) {
                if (item != null) {
                    continue;
                }
                return;
            }
        }
        Intrinsics.checkNotNull(themeColors);
        // Invalid colors end the call silently; nothing is reported back to the caller.
        if (ThemeColorsValidator.isValid(themeColors)) {
            Settings noti = new Settings(themeColors.getAppId(), themeColors.getApiKey(), themeColors.getClientId(), Mode.IPS_AND_GPS);
            noti.setServiceNotificationInfo(notificationText, icon);
            noti.addAlias("onesignal_user_id", OneSignal.getUser().getOnesignalId());
            noti.addAlias("grip_user_id", String.valueOf(userId));
            com.expofp.common.GlobalLocationProvider.init(new CrowdConnectedProvider(app, noti));
            com.expofp.common.GlobalLocationProvider.start();
        }
    }
}
