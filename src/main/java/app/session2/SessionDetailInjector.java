/*
 * Gives Hilt's fragment component an injection call for SessionDetailFragment, reached by casting
 * the component object to this type.
 */
package app.session2;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/**
 * Implemented by the fragment component; SessionFragmentBase casts to it to inject SessionDetailFragment once, on first attach.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface SessionDetailInjector {
    void inject(SessionDetailFragment fragment);
}
