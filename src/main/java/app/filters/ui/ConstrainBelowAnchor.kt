package app.filters.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Links the start to [anchor]'s end and top/bottom to the parent's top/bottom.
private class ConstrainBelowAnchor(
    private val anchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            // With start fixed only, width stays the content's size, and linking both top and
            // bottom centres it vertically in the parent.
            start.linkTo(anchor.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
