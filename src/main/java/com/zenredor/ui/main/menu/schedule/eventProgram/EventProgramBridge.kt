@file:JvmName("EventProgramBridge")

package com.zenredor.ui.main.menu.schedule.eventProgram

/*
 * The Java files of this package box navigation results in kotlin.Result the way Kotlin compiles
 * runCatching (Result.box-impl); Java cannot name that function (its JVM name holds a dash), so
 * this calls the same thing.
 */

/** Result.box-impl: [value] as a boxed Result. */
@JvmName("boxImpl")
fun boxImpl(value: Any?): Result<Any?>? = Result.success(value)
