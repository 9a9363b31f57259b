package app.filters.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// Constrains a view to fill the space between [rightAnchor]'s end and [leftAnchor]'s start.
private class ConstrainBetweenAnchors(
    private val leftAnchor: ConstrainedLayoutReference,
    private val rightAnchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            end.linkTo(leftAnchor.start)
            start.linkTo(rightAnchor.end)
            // fillToConstraints sizes the width to the gap between the two links, not to the
            // content.
            width = Dimension.fillToConstraints
        }
    }
}
