package app.filters.ui

import androidx.constraintlayout.compose.ConstrainScope

// Constrains a view to the start edge of the parent, top/bottom linked to the parent.
private object ConstrainStartToParent : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(parent.start)
            // Linking both top and bottom centres the view vertically within the parent.
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
