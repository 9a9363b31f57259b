// Stand-in for Play's in-app update service, which is a device service this host lacks: the factory
// hands out the library's own FakeAppUpdateManager, one per application as the device has one Play
// service, which answers "no update" until a test plays Play's part on it (update available, download,
// install). It replaces the library's factory class of the same name in the build output.
package com.google.android.play.core.appupdate;

import android.content.Context;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

public final class AppUpdateManagerFactory {
    private static Context application;
    private static FakeAppUpdateManager service;

    private AppUpdateManagerFactory() {
    }

    public static synchronized AppUpdateManager create(Context context) {
        if (service == null || application != context.getApplicationContext()) {
            application = context.getApplicationContext();
            service = new FakeAppUpdateManager(application);
        }
        return service;
    }
}
