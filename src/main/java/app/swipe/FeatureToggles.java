/*
 * Exposes one flag check, isEnabled, which returns true on every call.
 */
package app.swipe;

public abstract class FeatureToggles {
    public static boolean isEnabled() {
        return true;
    }

}
