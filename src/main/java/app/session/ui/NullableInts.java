/*
 * Checks whether a possibly null Integer is at least a target, treating null as one below the
 * target.
 */
package app.session.ui;

public abstract class NullableInts {
    public static final boolean isAtLeast(Integer thisValue, int target) {
        // With target Integer.MIN_VALUE, target - 1 wraps around to Integer.MAX_VALUE, so a null
        // value passes in that case.
        return (thisValue != null ? thisValue.intValue() : target - 1) >= target;
    }
}
