/*
 * Exposes the fragment component's member injection for ProfileEditFragment; Hilt generates the
 * implementation from this declaration.
 */
package app.eventqr;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/**
 * Implemented by the fragment component; InjectableFragmentBase casts to it to inject
 * ProfileEditFragment once, on first attach.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface ComponentInjector {
    void inject(ProfileEditFragment fragment);
}
