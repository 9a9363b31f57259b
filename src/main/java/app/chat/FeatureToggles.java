/*
 * Offers one static toggle check, which always reports enabled.
 */
package app.chat;

public abstract class FeatureToggles {

    public static boolean isEnabled() {
        return true;
    }
}
