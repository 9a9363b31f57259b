package app.filters.ui

import androidx.constraintlayout.compose.ConstrainScope

// Constrains a view to the end edge of the parent, top/bottom linked to the parent.
private object ConstrainEndToParent : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            end.linkTo(parent.end)
            // Linking both top and bottom centres the view vertically within the parent.
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
