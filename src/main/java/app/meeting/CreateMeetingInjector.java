package app.meeting;

/**
 * Injection entry point for CreateMeetingFragment, called once from InjectableFragmentA.inject.
 */
public interface CreateMeetingInjector {
    void inject(CreateMeetingFragment fragment);
}
