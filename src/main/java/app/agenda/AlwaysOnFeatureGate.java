/*
 * Feature check with no configuration: isEnabled returns true on every call.
 */
package app.agenda;

public abstract class AlwaysOnFeatureGate {

    public static boolean isEnabled() {
        return true;
    }
}
