package floorplan;

import I3.l_2;
import I3.m_2;
import I3.o_2;

import kotlin.collections.CollectionsKt;

import config.ThemeColors;
import config.ThemeColorsValidator;

import android.app.Application;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

import session.UserManager;

public final class LocationNotificationSender {
    public static final LocationNotificationSender INSTANCE = new LocationNotificationSender();

    private LocationNotificationSender() {
    }

    /**
     * Does nothing if the app, theme colors or user id is null, or if the colors fail validation.
     */
    public static final void sendLocationNotification(Application app, ThemeColors themeColors, String userId, String notificationText, int icon) {
        Intrinsics.checkNotNullParameter(notificationText, "notificationText");
        // Stops when any of the required arguments is missing
        Iterable iterable = (Iterable) CollectionsKt.listOf(app, themeColors, userId);
        // listOf always yields a non-empty collection here, so the loop does the null check.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            for (Object item : iterable) {
                if (item != null) {
                    continue;
                }
                return;
            }
        }
        Intrinsics.checkNotNull(themeColors);
        if (ThemeColorsValidator.isValid(themeColors)) {
            o_2 noti = new o_2(themeColors.getAppId(), themeColors.getApiKey(), themeColors.getClientId(), m_2.IPS_AND_GPS);
            noti.j(notificationText, icon);
            // Both ids are attached as tags so the notification service can match the device to
            // the user.
            noti.i("onesignal_user_id", UserManager.getUser().getOnesignalId());
            noti.i("grip_user_id", String.valueOf(userId));
            // The client is registered before it is started.
            H3.a_2.b(new l_2(app, noti));
            H3.a_2.c();
        }
    }
}
