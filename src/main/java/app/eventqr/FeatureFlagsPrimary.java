/*
 * Exposes a flag check whose isEnabled always returns true.
 */
package app.eventqr;

public abstract class FeatureFlagsPrimary {

    public static boolean isEnabled() {
        return true;
    }
}
