/*
 * Names the one member-injection call for ThingMainFragment; installing it in FragmentComponent
 * supplies fragment-scoped bindings.
 */
package app.session.ui2;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/**
 * Implemented by the fragment component; ThingFragmentBase casts to it to inject ThingMainFragment once, on first attach.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface ThingMainInjector {
    void inject(ThingMainFragment fragment);
}
