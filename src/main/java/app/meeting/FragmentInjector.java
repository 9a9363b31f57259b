/*
 * Hilt fragment-component entry point that injects a MeetingDetailFragment's dependencies.
 */
package app.meeting;

@dagger.hilt.EntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface FragmentInjector {
    void inject(MeetingDetailFragment fragment);
}
