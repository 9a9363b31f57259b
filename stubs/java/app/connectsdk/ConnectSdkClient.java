// Stand-in for the Connect SDK client (app.connectsdk.ConnectSdkClient, a vendor SDK bound as a service of another app), which no registry here serves: there is no such service on this device, so the client never connects.
package app.connectsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class ConnectSdkClient {
    private final Context context;
    private final String userId;
    private final String c2cId;
    private final List<ConnectListener> listeners = new ArrayList<>();

    /** Reports failures of the connection to the SDK's service. */
    public interface ConnectListener {
        void onError(Exception e);
    }

    /** The client for the user [userId] at the event [c2cId]. */
    public ConnectSdkClient(Context context, String userId, String c2cId) {
        this.context = context;
        this.userId = userId;
        this.c2cId = c2cId;
    }

    public void addListener(ConnectListener listener) {
        listeners.add(listener);
    }

    /** Always false: no service to bind to. */
    public boolean isConnected() {
        return false;
    }

    /** Nothing is bound, so there is nothing to release. */
    public void disconnect() {
    }
}
