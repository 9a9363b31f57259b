/*
 * Feature switch whose isEnabled check returns true unconditionally.
 */
package app.notifications2;

public abstract class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
