/*
 * Compares a current epoch-millisecond time against an optional end time, and treats a missing end
 * time as not yet passed.
 */
package app.feedback;

/**
 * Time comparison helpers.
 */
public abstract class DateUtils2 {
    public static boolean isAfterTime(final long currentEpochMs, final Long endTimeEpochMs) {
        return isAfterNullable(currentEpochMs, endTimeEpochMs);
    }

    private static boolean isAfterNullable(final long currentEpochMs, final Long timeEpochMs){
        return timeEpochMs != null && currentEpochMs > timeEpochMs;
    }
}
