/*
 * Hilt entry point in the fragment component that exposes an attach call taking
 * NotificationsFragment.
 */
package app.notifications2;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface NotificationsAttachListener {
    void attach(NotificationsFragment fragment);
}
