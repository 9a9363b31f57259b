// Stand-in for the Connect SDK client (app.connectsdk.ConnectSdkClient, a vendor SDK bound as a service
// of another app), which no registry here serves. It binds the service that answers the intent action
// ACTION (the vendor's app provides it; this device has none unless a test installs one) through the
// app's ConnectServiceConnection, and counts as connected once that hands it the service's binder.
// Without the service it reports an error to its listeners and stays unconnected.
package app.connectsdk;

import android.content.Context;
import android.content.Intent;
import android.os.Binder;

import java.util.ArrayList;
import java.util.List;

public final class ConnectSdkClient {
    /** The intent action of the vendor's service. */
    public static final String ACTION = "app.connectsdk.action.CONNECT";

    private final Context context;
    private final String userId;
    private final String c2cId;
    private final List<ConnectListener> listeners = new ArrayList<>();
    private final ConnectServiceConnection connection = new ConnectServiceConnection(this);
    private final boolean bound;
    private ServiceBinder.ServiceBinderProxy service;

    /** Reports failures of the connection to the SDK's service. */
    public interface ConnectListener {
        void onError(Exception e);
    }

    /** The binders the vendor's service hands out. */
    public static class ServiceBinder extends Binder {
        /** The binder a client gets: the user and event it connected for. */
        public static class ServiceBinderProxy extends ServiceBinder {
            public String userId;
            public String c2cId;
        }
    }

    /** The client for the user [userId] at the event [c2cId]; binds the vendor's service. */
    public ConnectSdkClient(Context context, String userId, String c2cId) {
        this.context = context;
        this.userId = userId;
        this.c2cId = c2cId;
        Intent intent = new Intent(ACTION).setPackage(null);
        bound = context.getPackageManager().resolveService(intent, 0) != null
                && context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    public void addListener(ConnectListener listener) {
        listeners.add(listener);
        if (!bound) {
            listener.onError(new IllegalStateException("No Connect SDK service on this device"));
        }
    }

    /** The service is bound: it gets this client's user and event. */
    void onServiceConnected(ServiceBinder.ServiceBinderProxy binder) {
        binder.userId = userId;
        binder.c2cId = c2cId;
        service = binder;
    }

    public boolean isConnected() {
        return service != null;
    }

    public void disconnect() {
        if (bound) {
            context.unbindService(connection);
        }
        service = null;
    }
}
