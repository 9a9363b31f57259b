/*
 * Names the one member-injection call for UserDetailFragment; installing it in FragmentComponent
 * supplies fragment-scoped bindings.
 */
package app.session.ui2;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/**
 * Implemented by the fragment component; BaseFragment casts to it to inject UserDetailFragment once, on first attach.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface UserDetailInjector {
    void inject(UserDetailFragment fragment);
}
