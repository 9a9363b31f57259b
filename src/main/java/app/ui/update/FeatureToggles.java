/*
 * Reports a single feature switch that is hard-coded to on.
 */
package app.ui.update;

public abstract class FeatureToggles {
	public static boolean isEnabled() {
		return true;
	}
}
