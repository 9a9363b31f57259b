/*
 * Hilt fragment-component entry point that injects a MeetingCommentFragment's dependencies.
 */
package app.meeting;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface MeetingCommentInjector {
    void inject(MeetingCommentFragment fragment);
}
