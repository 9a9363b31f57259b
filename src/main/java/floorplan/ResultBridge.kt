@file:JvmName("ResultBridge")

package floorplan

/*
 * The Java files of this package keep kotlin.Result values the way Kotlin compiles runCatching:
 * boxed with Result.box-impl, then passed through Result.constructor-impl. Java cannot name those
 * functions (their JVM names hold a dash); these call the same thing.
 */

/** Result.box-impl: [value] (a plain value, or a failure from kotlin.ResultKt.createFailure) as a boxed Result. */
@JvmName("boxImpl")
fun boxImpl(value: Any?): Result<Any?>? = Result.success(value)

/** Result.constructor-impl: the value as a Result holds it (unboxed, so Java sees Object). */
@JvmName("constructorImpl")
fun constructorImpl(result: Result<Any?>): Result<Any?> = result
