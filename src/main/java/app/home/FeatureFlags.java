/*
 * Holds a single flag check, isEnabled, which always returns true.
 */
package app.home;

public abstract class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
