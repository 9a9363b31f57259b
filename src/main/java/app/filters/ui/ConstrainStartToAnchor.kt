package app.filters.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Constrains a view's end edge to [anchor]'s start.
private class ConstrainStartToAnchor(
    private val anchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Only the end is constrained, so the horizontal start and the vertical position are left
        // unset.
        scope.apply { end.linkTo(anchor.start) }
    }
}
