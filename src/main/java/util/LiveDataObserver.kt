package util

/** Runs a block only when both values are there (the callers' "safe let" of two values). */
object LiveDataObserver {
    /** [block] with [first] and [second] when neither is null; its result, else null. */
    @JvmStatic
    fun <A : Any, B : Any, R> observe(first: A?, second: B?, block: (A, B) -> R): R? =
        if (first != null && second != null) block(first, second) else null
}
