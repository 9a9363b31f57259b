/*
 * Android ServiceConnection that passes a newly bound service's binder to the ConnectSdkClient it
 * was created for. onServiceConnected is the only callback that reaches that client. Binding death
 * and disconnection are only printed to standard output and leave the client untouched.
 */
package app.connectsdk;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectServiceConnection implements ServiceConnection {
    /**
     * Set once by the constructor, and receives the proxy in onServiceConnected.
     */
    final ConnectSdkClient manager;

    @Override
    public void onBindingDied(ComponentName name) {
        Intrinsics.checkNotNullParameter(name, "name");
        System.out.println("ConnectSDK serviceConnection onBindingDied()");
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        Intrinsics.checkNotNullParameter(className, "className");
        Intrinsics.checkNotNullParameter(service, "service");

        System.out.println("ConnectSDK serviceConnection onServiceConnected()");
        // The binder must be the SDK's proxy; the client takes it as its connection
        ConnectSdkClient.ServiceBinder.ServiceBinderProxy binder = (ConnectSdkClient.ServiceBinder.ServiceBinderProxy) service;
        manager.onServiceConnected(binder);
    }

    @Override
    public void onServiceDisconnected(ComponentName arg0) {
        Intrinsics.checkNotNullParameter(arg0, "arg0");
        System.out.println("ConnectSDK serviceConnection onServiceDisconnected()");
    }

    /**
     * Package-private, so only classes in app.connectsdk can create one for a client.
     */
    ConnectServiceConnection(ConnectSdkClient manager) {
        this.manager = manager;
    }
}
