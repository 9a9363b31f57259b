/*
 * Feature check that is always on: isEnabled simply returns true.
 */
package app.meeting;

public abstract class EnabledCheckTwo {
    public static boolean isEnabled() {
        return true;
    }
}
