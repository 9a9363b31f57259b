/*
 * Gives a target width and height, with an optional fit and background.
 */
package com.zenredor.data.model

data class ImageResize(
    val width: Int,
    val height: Int,
    val fit: String?,
    val background: ImageBackgroundColorScheme?
)
