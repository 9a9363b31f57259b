@file:JvmName("MainActivityBridge")

package com.zenredor.ui.main

/*
 * MainFragmentActivity keeps kotlin.Result values the way Kotlin compiles runCatching. Java cannot
 * name Result's functions (their JVM names hold a dash); these call the same things.
 */

/** Result.constructor-impl: the value as a Result holds it (a plain value, or a failure from kotlin.ResultKt.createFailure). */
@JvmName("constructorImpl")
fun constructorImpl(result: Result<Any?>): Result<Any?> = result

/** Result.box-impl: the held value (plain or failure) in a Result object. */
@JvmName("boxImpl")
fun boxImpl(result: Result<Any?>): Result<Any?>? = result

/** Result.unbox-impl: the held value (plain or failure) of a Result object. */
@JvmName("unboxImpl")
fun unboxImpl(result: Result<Any?>?): Result<Any?> = result!!

/** Result.isSuccess-impl: whether the held value is not a failure. */
@JvmName("isSuccess")
fun isSuccess(result: Result<Any?>): Boolean = result.isSuccess

/** Result.exceptionOrNull-impl: the failure's exception, or null for a success. */
@JvmName("exceptionOrNull")
fun exceptionOrNull(result: Result<Any?>): Throwable? = result.exceptionOrNull()
