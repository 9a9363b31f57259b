package app.meeting;

/**
 * Injection entry point for MeetingCommentFragment; takes the fragment to populate.
 */
public interface MeetingCommentInjector {
    void inject(MeetingCommentFragment fragment);
}
