/*
 * Holds one static check, isEnabled, which always returns true.
 */
package app.viewmodel;

public abstract class FeatureFlags {
        public static boolean isEnabled() {
            return true;
        }
    }
