@file:JvmName("ResultBridge")

package app.connectsdk

/*
 * ConnectSdkManager keeps kotlin.Result values the way Kotlin compiles runCatching: the plain
 * value, or the failure that kotlin.ResultKt.createFailure makes, passed through
 * Result.constructor-impl. Java cannot name that function (its JVM name holds a dash); this calls
 * the same thing. A Result parameter or return value is passed unboxed, so Java sees Object.
 */

/** Result.constructor-impl: the value as a Result holds it. */
@JvmName("constructorImpl")
fun constructorImpl(result: Result<Any?>): Result<Any?> = result
