/*
 * Feature switch that reports enabled unconditionally, with no state or input.
 */
package app.agenda;

public abstract class AlwaysOnFeatureSwitch {

    public static boolean isEnabled() {
        return true;
    }
}
