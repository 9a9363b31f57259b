package app.filters.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Links the start to the end of [first] or [second], chosen by [useFirst], and top/bottom to the parent.
private class ConstrainToChosenSide(
    private val useFirst: Boolean,
    private val first: ConstrainedLayoutReference,
    private val second: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            // useFirst is fixed at construction, so the anchor choice only changes when a new
            // instance is made.
            start.linkTo((if (useFirst) first else second).end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
