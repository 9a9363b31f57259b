/*
 * Exposes a single feature check that unconditionally returns true.
 */
package floorplan;

public abstract class FeatureToggles {
    public static boolean isFeatureEnabled() {
        return true;
    }
}
