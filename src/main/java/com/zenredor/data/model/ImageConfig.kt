/*
 * Pairs a bucket and key with the edits to apply.
 */
package com.zenredor.data.model

data class ImageConfig(
    val bucket: String,
    val key: String,
    val edits: ImageEdit
)
