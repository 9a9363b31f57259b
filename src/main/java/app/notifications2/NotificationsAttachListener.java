package app.notifications2;

/**
 * Callback that lets a receiver be handed the notifications fragment instance.
 */
public interface NotificationsAttachListener {
    void attach(NotificationsFragment fragment);
}
