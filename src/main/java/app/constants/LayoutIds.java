/*
 * Holds one fixed integer layout constant, layoutId, for other code to reference.
 */
package app.constants;

public abstract class LayoutIds {
    public static final int layoutId = 2130903042;
}
