/*
 * Reports the feature as enabled; isEnabled returns true unconditionally.
 */
package app.sortfilter;

public abstract class FeatureToggle {
    public static final boolean isEnabled() {
        return true;
    }
}
