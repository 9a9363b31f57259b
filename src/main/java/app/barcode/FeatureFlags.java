/*
 * Holds a single feature switch; isEnabled always returns true.
 */
package app.barcode;

public abstract class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
