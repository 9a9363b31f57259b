/*
 * Holds a background colour as separate integer alpha, red, green and blue values.
 */
package com.zenredor.data.model

data class ImageBackgroundColorScheme(
    val alpha: Int,
    val r: Int,
    val g: Int,
    val b: Int
)
