/*
 * Reacts to push notification clicks. It parses the notification's additional data with Gson into
 * PushPayloadActionData and saves the result in SharedPref under the key PUSH_NOTIFICATION; the
 * saved value is null when parsing throws.
 */
package com.zenredor.external.onesignal;

import com.google.gson.Gson;
import com.zenredor.data.SharedPref;
import com.onesignal.notifications.INotificationClickEvent;
import com.onesignal.notifications.INotificationClickListener;

import org.json.JSONObject;

public final class PushNotificationsHandler implements INotificationClickListener {
    public static final int $stable = 8;
    private final SharedPref sharedPref;

    public PushNotificationsHandler(SharedPref sharedPref) {
        this.sharedPref = sharedPref;
    }

    // Returns null when the payload cannot be parsed.
    private final PushPayloadActionData extractPushActionPayload(JSONObject json) {
        try {
            return (PushPayloadActionData) new Gson().fromJson(json.toString(), PushPayloadActionData.class);
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public void onClick(INotificationClickEvent event) {
        JSONObject json = event.getNotification().getAdditionalData();
        // Missing additional data becomes an empty object, so Gson parses `{}` and yields an
        // instance with no fields read rather than null.
        PushPayloadActionData pushActionData = extractPushActionPayload(json == null ? new JSONObject() : json);
        sharedPref.putJson(pushActionData, "PUSH_NOTIFICATION");
    }
}
