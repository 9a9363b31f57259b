/*
 * Keeps a platform popup created and positioned for a Compose node. onObservedReadsChanged reads
 * LocalView and LocalDensity under observeReads and recreates the popup through PopupProvider when
 * either changes or no popup exists. recalculatePosition then derives the popup offset from the
 * node's root position. onGloballyPositioned writes that position into snapshot state, which is
 * read inside the observed block, so any move reruns the calculation. update swaps in new
 * parameters and recreates the popup only when a setting the handle cannot change in place
 * differs, and onDetach dismisses the popup.
 */
package app.ui.popup

import android.view.View
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.GlobalPositionAwareModifierNode
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.observeReads
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.launch

// Modifier.Node that keeps a platform popup placed relative to the node's position in the root.
internal class PopupPlacementNode(
    private var contentOffsetProvider: (Density) -> Offset,
    private var anchorOffsetProvider: ((Density) -> Offset)?,
    private var onPositionChanged: ((DpSize) -> Unit)?,
    private var elevation: Float,
    private var focusable: Boolean,
    private var windowOffset: DpSize,
    private var xMargin: Dp,
    private var yMargin: Dp,
    private var clippingEnabled: Boolean,
    private var popupProvider: PopupProvider,
) : DrawModifierNode,
    GlobalPositionAwareModifierNode,
    SemanticsModifierNode,
    CompositionLocalConsumerModifierNode,
    ObserverModifierNode,
    Modifier.Node() {

    /**
     * Backed by snapshot state so that reads in recalculatePosition, made inside observeReads, are
     * tracked. A new root position therefore triggers onObservedReadsChanged.
     */
    private lateinit var offsetState: MutableState<Offset>
    private var currentOffset: Offset
        get() = offsetState.value
        set(value) { offsetState.value = value }

    /**
     * Null until createPopup succeeds, and null again after onDetach or an unspecified offset. A
     * null handle forces recreation on the next observed change or update.
     */
    private var popupHandle: PopupHandle? = null
    private var calculatedOffset: Offset = Offset.Unspecified
    private var anchorView: View? = null
    private var density: Density? = null

    init {
        offsetState = mutableStateOf(Offset.Unspecified)
    }

    override fun onAttach() { onObservedReadsChanged() }

    override fun onDetach() { popupHandle?.dismiss(); popupHandle = null }

    override fun SemanticsPropertyReceiver.applySemantics() {
        // Exposes a lambda rather than a value, so semantics readers always see the latest
        // calculatedOffset.
        this[PopupPositionKey] = { calculatedOffset }
    }

    private fun createPopup() {
        popupHandle?.dismiss()
        // Any existing popup is dismissed first. Without an anchor view or density, the method
        // returns before creating a new one.
        val anchor = anchorView ?: return
        popupHandle = popupProvider.create(anchor, focusable, windowOffset, xMargin, yMargin, clippingEnabled, density ?: return, elevation)
        notifyPositionChanged()
    }

    private fun recalculatePosition() {
        val handle = popupHandle ?: return
        val density = density ?: return
        // The popup offset is the root position minus the content offset, so (100, 200) minus (10,
        // 20) gives (90, 180). If either value is unspecified, the result is unspecified.
        val popupOffset = contentOffsetProvider(density).takeIf { currentOffset.isSpecified && it.isSpecified }
            ?.let { currentOffset - it }
            ?: Offset.Unspecified
        calculatedOffset = popupOffset

        if (popupOffset.isSpecified) {
            val anchorOffset = anchorOffsetProvider?.invoke(density)?.takeIf { it.isSpecified }
            // The anchor offset is derived the same way, and it is passed as unspecified when
            // there is no provider or the provider returns an unspecified offset.
            val anchorPopupOffset = if (anchorOffsetProvider != null && anchorOffset != null && anchorOffset.isSpecified)
                currentOffset - anchorOffset
            else Offset.Unspecified
            handle.update(calculatedOffset, anchorPopupOffset, elevation)
            notifyPositionChanged()
        } else {
            // An unspecified position hides the popup. Clearing the handle makes the next
            // onObservedReadsChanged create a fresh one.
            handle.dismiss()
            popupHandle = null
        }
    }

    private var lastWindowPosition: IntSize? = null
    private fun notifyPositionChanged() {
        val h = popupHandle ?: return
        val d = density ?: return
        // Reports only when the popup size differs from the last report, converting pixels to dp:
        // 300x150 px at density 1.5 becomes 200x100 dp.
        if (h.size != lastWindowPosition) {
            onPositionChanged?.invoke(with(d) { h.size.toSize().toDpSize() })
            lastWindowPosition = h.size
        }
    }

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) { currentOffset = coordinates.positionInRoot() }

    override fun onObservedReadsChanged() {
        observeReads {
            val previousAnchor = anchorView
            anchorView = currentValueOf(LocalView)
            val previousDensity = density
            density = currentValueOf(LocalDensity)
            // Compares against the previous values, so a rerun that reads the same view and
            // density only repositions the popup instead of recreating it.
            if (popupHandle == null || anchorView != previousAnchor || density != previousDensity) {
                createPopup()
            }
            recalculatePosition()
        }
    }

    override fun ContentDrawScope.draw() {
        drawContent()
        // Waits for the next frame before asking the popup to refresh its content. A new coroutine
        // is launched on every draw.
        coroutineScope.launch { withFrameNanos {}; popupHandle?.updateContent() }
    }

    fun update(
        contentOffsetProvider: (Density) -> Offset,
        anchorOffsetProvider: ((Density) -> Offset)?,
        elevation: Float, focusable: Boolean, windowOffset: DpSize,
        xMargin: Dp, yMargin: Dp, clippingEnabled: Boolean,
        onPositionChanged: ((DpSize) -> Unit)?, popupProvider: PopupProvider,
    ) {
        // The old values are captured before being overwritten so the check below can tell which
        // settings changed.
        val oldElevation = this.elevation
        val oldWindowOffset = this.windowOffset
        val oldXMargin = this.xMargin
        val oldYMargin = this.yMargin
        val oldClippingEnabled = this.clippingEnabled
        val oldPopupProvider = this.popupProvider
        this.contentOffsetProvider = contentOffsetProvider
        this.anchorOffsetProvider = anchorOffsetProvider
        this.elevation = elevation
        this.focusable = focusable
        this.windowOffset = windowOffset
        this.xMargin = xMargin
        this.yMargin = yMargin
        this.clippingEnabled = clippingEnabled
        this.onPositionChanged = onPositionChanged
        this.popupProvider = popupProvider

        // Changes to focusable, the offset providers or the callback never force recreation.
        // Elevation forces it only when the provider cannot update it in place; otherwise
        // recalculatePosition hands the new elevation to the existing handle.
        if (popupHandle == null ||
            (elevation != oldElevation && !popupProvider.canUpdateElevation) ||
            windowOffset != oldWindowOffset ||
            xMargin != oldXMargin ||
            yMargin != oldYMargin ||
            clippingEnabled != oldClippingEnabled ||
            popupProvider != oldPopupProvider) {
            createPopup()
        }
        recalculatePosition()
    }
}
