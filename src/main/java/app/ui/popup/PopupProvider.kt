/*
 * Separates a placement node from the platform popup window. create turns an anchor view, margins,
 * window offset, density and elevation into a handle, and every later change to that popup goes
 * through the handle until dismiss.
 */
package app.ui.popup

import android.view.View
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize

// The types that PopupPlacementNode names, with only the members it calls: what makes the
// platform popup, the popup shown, and the semantics key that reports the popup's offset.

/** Makes the platform popup for a node. */
internal interface PopupProvider {
    /** Whether update can change the elevation of a shown popup without building a new one. */
    val canUpdateElevation: Boolean

    fun create(
        anchor: View, focusable: Boolean, windowOffset: DpSize, xMargin: Dp, yMargin: Dp,
        clippingEnabled: Boolean, density: Density, elevation: Float,
    ): PopupHandle
}

/** One shown popup. */
internal interface PopupHandle {
    /** The popup's size in pixels. */
    val size: IntSize

    /**
     * Takes the popup's new offset, the anchor's offset and the elevation in one call.
     */
    fun update(offset: Offset, anchorOffset: Offset, elevation: Float)

    /** Copies the content drawn since the last call into the popup. */
    fun updateContent()

    fun dismiss()
}

/** The popup's offset in the root, read when the semantics are queried. */
internal val PopupPositionKey = SemanticsPropertyKey<() -> Offset>("PopupPosition")
