// Stand-in for Play's in-app update service, which is a device service this host lacks: the factory
// hands out the library's own FakeAppUpdateManager, which answers "no update" until a test sets
// otherwise. It replaces the library's factory class of the same name in the build output.
package com.google.android.play.core.appupdate;

import android.content.Context;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new FakeAppUpdateManager(context);
    }
}
