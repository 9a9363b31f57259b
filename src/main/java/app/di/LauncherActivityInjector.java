/*
 * Declares the one member-injection method Hilt generates on the activity component for
 * LauncherActivity; nothing else is exposed through this entry point.
 */
package app.di;

import com.zenredor.ui.launcher.LauncherActivity;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

/**
 * Hilt entry point that injects LauncherActivity; its base InjectingActivity casts the generated
 * activity component to it.
 */
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface LauncherActivityInjector {

    void injectLauncherActivity(LauncherActivity activity);
}
