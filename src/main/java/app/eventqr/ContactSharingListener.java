package app.eventqr;

/**
 * Callback fired once per fragment instance from GeneratedFragmentBase when it is first attached.
 */
public interface ContactSharingListener {
    void onSharingUpdated(ContactSharingFragment fragment);
}
