package app.eventqr;

/**
 * Callback for being told that sharing was updated on the given fragment.
 */
public interface ContactSharingListener {
    void onSharingUpdated(ContactSharingFragment contactSharingFragment);
}
