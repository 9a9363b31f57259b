/*
 * Wraps a single resize step as the set of edits.
 */
package com.zenredor.data.model

data class ImageEdit(
    val resize: ImageResize
)
