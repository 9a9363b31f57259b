/*
 * Hilt entry point that injects a ContactSharingFragment from the fragment component.
 */
package app.eventqr;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface ContactSharingListener {
    void onSharingUpdated(ContactSharingFragment fragment);
}
