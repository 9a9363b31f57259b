/*
 * Static helper for unboxing a nullable Boolean with a fallback.
 */
package util;

/**
 * Null-safe reading of the nullable Boolean flags that the backend models carry.
 */
public final class BooleanUtils {
    private BooleanUtils() {
    }

    /**
     * The flag's value, or defaultValue when the flag is null (not sent).
     */
    public static boolean toBoolean(Boolean value, boolean defaultValue) {
        // Unboxing null directly would throw, hence the check.
        return value != null ? value : defaultValue;
    }
}
