/*
 * Exposes one flag check, isEnabled, which returns true on every call.
 */
package app.swipe;

public abstract class DebugToggles {

    public static boolean isEnabled() {
        return true;
    }

}
