/*
 * Lets the fragment component inject NotificationOptInFragment. The component is reached by
 * casting to this interface, which has only the one method below.
 */
package notification;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/**
 * Implemented by the generated Hilt fragment component; HiltNotificationOptInFragment casts to this type when
 * injecting NotificationOptInFragment.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface NotificationOptInFragmentInjector {

    void injectNotificationOptInFragment(NotificationOptInFragment fragment);
}
