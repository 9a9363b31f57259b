/*
 * Tests whether one time is strictly after another, treating a null second time as not after: (5,
 * 3) gives true, (5, null) false.
 */
package app.feedback;

public abstract class TimeUtils {

    public static final boolean isTimeAfter(long now, Long diff) {
        return isTimeAfterOrNull(now, diff);
    }

    private static final boolean isTimeAfterOrNull(long time1, Long time2) {
        return time2 != null && time1 > time2;
    }
}
