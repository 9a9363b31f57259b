package app.filters.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Constrains a view's end edge to [anchor]'s end.
private class ConstrainEndToAnchor(
    private val anchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // End is aligned with the anchor's end edge, not its start, so the two share a right edge.
        scope.apply { end.linkTo(anchor.end) }
    }
}
