/*
 * Hilt entry point installed in the activity component; its single member-injection method fills
 * the injected fields of a MainFragmentActivity from that activity's graph.
 */
package app.home2;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import com.zenredor.ui.main.MainFragmentActivity;

/**
 * Implemented by the generated Hilt activity component. com.zenredor.ui.main.InjectingActivity
 * casts its component to this type to inject MainFragmentActivity.
 */
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface ActivityInjector {

    void inject(MainFragmentActivity mainFragmentActivity);
}
