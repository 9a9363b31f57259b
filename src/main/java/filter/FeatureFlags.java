/*
 * Exposes one static flag check, isEnabled, which always returns true.
 */
package filter;

public abstract class FeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
