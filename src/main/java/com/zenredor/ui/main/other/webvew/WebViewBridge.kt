@file:JvmName("WebViewBridge")

package com.zenredor.ui.main.other.webvew

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/*
 * The Java files of this package call Kotlin functions whose JVM names Java cannot write
 * (Result's -impl functions, and Compose colour functions that take an inline Color); these call
 * the same things.
 */

/** Result.constructor-impl: the value as a Result holds it (a plain value, or a failure from kotlin.ResultKt.createFailure). */
@JvmName("constructorImpl")
fun constructorImpl(result: Result<Any?>): Result<Any?> = result

/** Result.exceptionOrNull-impl: the failure's exception, or null for a success. */
@JvmName("exceptionOrNull")
fun exceptionOrNull(result: Result<Any?>): Throwable? = result.exceptionOrNull()

/** Color.Black.toArgb(): the default icon tint when the theme has no title colour. */
fun blackArgb(): Int = Color.Black.toArgb()
