/*
 * Keeps one process-wide ConnectSdkClient in a static field and wraps creating it, querying its
 * connected state and disconnecting it. connect must run first. Until then isConnected and
 * disconnect find the field null and pass null to ResultBridge.constructorImpl without touching a
 * client. Each method catches any Throwable and hands it to ResultBridge.constructorImpl as a
 * failure, so nothing escapes to the caller.
 */
package app.connectsdk;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectSdkManager {
    public static final ConnectSdkManager INSTANCE = new ConnectSdkManager();

    /**
     * Only connect writes this field, and each call replaces the earlier client reference.
     * disconnect leaves it set, so isConnected afterwards still queries the same client.
     */
    private static ConnectSdkClient connection;

    public static final int MAX_CONNECTIONS = 8;

    private ConnectSdkManager() {}

    // Failures are caught and discarded
    public static final void connect(final Context context, final String userId, final String c2cId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(c2cId, "c2cId");

        try {
            // The field is assigned only after the constructor returns, so if the constructor
            // throws, the previous client stays in place.
            connection = new ConnectSdkClient(context, userId, c2cId);
            connection.addListener(new NoOpConnectListener());
            ResultBridge.constructorImpl(Unit.INSTANCE);
        } catch (Throwable e) {
            ResultBridge.constructorImpl(ResultKt.createFailure(e));
        }
    }

    public static final void isConnected() {
        try {
            ConnectSdkClient client = connection;
            ResultBridge.constructorImpl(client != null ? Boolean.valueOf(client.isConnected()) : null);
        } catch (Throwable e) {
            ResultBridge.constructorImpl(ResultKt.createFailure(e));
        }
    }

    public static final void disconnect() {
        try {
            ConnectSdkClient client = connection;
            Unit result;
            if (client != null) {
                client.disconnect();
                result = Unit.INSTANCE;
            } else {
                result = null;
            }
            ResultBridge.constructorImpl(result);
        } catch (Throwable e) {
            ResultBridge.constructorImpl(ResultKt.createFailure(e));
        }
    }
}
