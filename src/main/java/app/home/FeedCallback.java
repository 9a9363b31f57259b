package app.home;

/**
 * Callback that receives the fragment to bind against.
 */
public interface FeedCallback {
    void onBind(UserFeedFragment fragment);
}
