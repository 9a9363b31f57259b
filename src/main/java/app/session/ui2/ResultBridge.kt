@file:JvmName("ResultBridge")

package app.session.ui2

/*
 * The Java files of this package return kotlin.Result values the way Kotlin compiles them: boxed
 * with Result.box-impl. Java cannot name that function (its JVM name holds a dash); this calls the
 * same thing.
 */

/** Result.box-impl: [value] as a boxed successful Result. */
@JvmName("boxImpl")
fun boxImpl(value: Any?): Result<Any?>? = Result.success(value)
