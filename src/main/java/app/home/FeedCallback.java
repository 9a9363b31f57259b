/*
 * Hilt entry point in the fragment component that exposes onBind for a UserFeedFragment.
 */
package app.home;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface FeedCallback {
    void onBind(UserFeedFragment fragment);
}
