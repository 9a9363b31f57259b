// Stand-in for Play's in-app update service, which is a device service this host lacks: the factory
// hands out the library's own FakeAppUpdateManager, one per application as the device has one Play
// service, which answers "no update" until a test plays Play's part on it (update available, download,
// install), and it keeps which activity started the update flow, to which Play's flow answers. It
// replaces the library's factory class of the same name in the build output.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

public final class AppUpdateManagerFactory {
    private static Context application;
    private static FakeAppUpdateManager service;
    private static Activity flowActivity;
    private static int flowRequestCode;

    private AppUpdateManagerFactory() {
    }

    public static synchronized AppUpdateManager create(Context context) {
        if (service == null || application != context.getApplicationContext()) {
            application = context.getApplicationContext();
            service = new FakeAppUpdateManager(application) {
                @Override
                public boolean startUpdateFlowForResult(AppUpdateInfo info, int type, Activity activity, int requestCode) {
                    flowActivity = activity;
                    flowRequestCode = requestCode;
                    return super.startUpdateFlowForResult(info, type, activity, requestCode);
                }
            };
        }
        return service;
    }

    /** The activity that started Play's update flow last (Play's answer goes to it), null for none. */
    public static synchronized Activity flowActivity() {
        return flowActivity;
    }

    /** The request code of that flow. */
    public static synchronized int flowRequestCode() {
        return flowRequestCode;
    }
}
