/*
 * Exposes one static switch whose isEnabled always returns true.
 */
package app.chat2;

public abstract class FeatureToggles {

    public static boolean isEnabled() {
        return true;
    }
}
