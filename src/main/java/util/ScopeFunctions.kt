@file:JvmName("ScopeFunctions")

package util

/** Runs the block with both values when neither is null; null otherwise. */
fun <A : Any, B : Any, R> safeLet(first: A?, second: B?, block: (A, B) -> R): R? =
    if (first != null && second != null) block(first, second) else null
