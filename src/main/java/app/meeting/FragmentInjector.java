package app.meeting;

/**
 * Injection entry point for MeetingDetailFragment, called once from InjectableFragmentB.inject.
 */
public interface FragmentInjector {
    void inject(MeetingDetailFragment fragment);
}
