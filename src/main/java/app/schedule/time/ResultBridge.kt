@file:JvmName("ResultBridge")

package app.schedule.time

/*
 * The Java files of this package keep kotlin.Result values the way Kotlin compiles them: as the
 * plain value, or as the failure that kotlin.ResultKt.createFailure makes. Java cannot name
 * Result's own functions (constructor-impl, isFailure-impl, exceptionOrNull-impl); these call them.
 * A Result parameter or return value is passed unboxed, so Java sees Object.
 */

/** Result.constructor-impl: the value as a Result holds it. */
@JvmName("constructorImpl")
fun constructorImpl(result: Result<Any?>): Result<Any?> = result

/** Result.isFailure-impl. */
@JvmName("isFailure")
fun isFailure(result: Result<Any?>): Boolean = result.isFailure

/** Result.exceptionOrNull-impl. */
@JvmName("exceptionOrNull")
fun exceptionOrNull(result: Result<Any?>): Throwable? = result.exceptionOrNull()
