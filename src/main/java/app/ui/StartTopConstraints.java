/*
 * Constrains the icon in CompoundDrawableText by linking its top to the parent's top and its start
 * to the parent's start. The block captures no state, so one shared INSTANCE serves every use.
 */
package app.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


// Constraints of the icon inside the constraint layout.
final class StartTopConstraints extends Lambda implements Function1 {
    public static final StartTopConstraints INSTANCE = new StartTopConstraints();

    StartTopConstraints() {
        super(1);
    }

    /**
     * No bottom or end link is set, so the icon sits in the top-start corner, while
     * ImageConstraints places the text after it.
     */
    public final void constrain(androidx.constraintlayout.compose.ConstrainScope constrainScope) {
        Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
        AppUiBridge.linkTo(constrainScope.getTop(), constrainScope.getParent().getTop(), 0.0f, 0.0f, 6, null);
        AppUiBridge.linkTo(constrainScope.getStart(), constrainScope.getParent().getStart(), 0.0f, 0.0f, 6, null);
    }

    @Override
    public Object invoke(Object obj) {
        constrain((androidx.constraintlayout.compose.ConstrainScope) obj);
        return Unit.INSTANCE;
    }
}
