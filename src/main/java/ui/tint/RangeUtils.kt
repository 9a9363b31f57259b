package ui.tint

/** Comparisons of counts against optional limits (a null limit is no limit). */
object RangeUtils {
    /** Whether [value] is above [limit]; false when either is missing. */
    @JvmStatic
    fun exceeds(value: Int?, limit: Int?): Boolean = value != null && limit != null && value > limit

    /** Whether [value] lies between [min] and [max], both inclusive; a missing bound does not restrict. */
    @JvmStatic
    fun isWithin(value: Int, min: Int?, max: Int?): Boolean =
        (min == null || value >= min) && (max == null || value <= max)

    /** Whether [value] equals [target]; false when either is missing. */
    @JvmStatic
    fun matches(value: Int?, target: Int?): Boolean = value != null && target != null && value == target
}
