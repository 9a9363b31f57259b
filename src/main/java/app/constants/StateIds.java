/*
 * Groups three consecutive int state constants with a four-entry int array of resource values.
 */
package app.constants;

public abstract class StateIds {
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int STATE_THREE = 3;

    /**
     * The first entry equals LayoutIds.layoutId.
     */
    public static final int[] stateResourceIds = {
            2130903042,
            2130903898,
            2130903910,
            2130904061
    };
}
