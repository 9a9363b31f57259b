/*
 * Exposes a single flag that is always reported as enabled.
 */
package app.eventqr;

public abstract class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
