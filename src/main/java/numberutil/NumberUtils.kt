package numberutil

/** Number parsing that falls back to a default instead of throwing. */
object NumberUtils {
    /** [value] as a Long, or [default] when it is null or not a whole number. */
    @JvmStatic
    fun parseLong(value: String?, default: Long): Long = value?.trim()?.toLongOrNull() ?: default
}
