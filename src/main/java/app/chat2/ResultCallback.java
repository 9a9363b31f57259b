package app.chat2;

/**
 * Single-method callback that delivers a ChatEvent result.
 */
public interface ResultCallback {
    void onResult(ChatEvent event);
}
