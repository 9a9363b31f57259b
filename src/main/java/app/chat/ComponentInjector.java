/*
 * Hilt entry point in the fragment component that injects a LeadNotesFragment's dependencies.
 */
package app.chat;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface ComponentInjector {
    void inject(LeadNotesFragment fragment);
}
