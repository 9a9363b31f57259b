/*
 * When constrainAs invokes it, this block links the text's four edges, using the icon's drawable
 * id and layout reference it captures. CompoundDrawableText remembers one instance and rebuilds it
 * when the icon or its reference changes.
 */
package app.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


// Constraints of the text; it is anchored to the icon when one is shown, otherwise to the parent.
final class ImageConstraints extends Lambda implements Function1 {
    final Integer drawableId;
    final androidx.constraintlayout.compose.ConstrainedLayoutReference imageRef;

    ImageConstraints(Integer drawableId, androidx.constraintlayout.compose.ConstrainedLayoutReference imageRef) {
        super(1);
        this.drawableId = drawableId;
        this.imageRef = imageRef;
    }

    /**
     * Top and bottom are both linked to the parent, which centres the text vertically. The end is
     * linked to the parent's end in every case.
     */
    public final void constrain(androidx.constraintlayout.compose.ConstrainScope constrainScope) {
        Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
        AppUiBridge.linkTo(constrainScope.getTop(), constrainScope.getParent().getTop(), 0.0f, 0.0f, 6, null);
        AppUiBridge.linkTo(constrainScope.getBottom(), constrainScope.getParent().getBottom(), 0.0f, 0.0f, 6, null);
        // With a null drawableId the start goes to the parent's start, and imageRef is not
        // consulted, matching the case where no icon is composed.
        AppUiBridge.linkTo(constrainScope.getStart(), drawableId != null ? imageRef.getEnd() : constrainScope.getParent().getStart(), 0.0f, 0.0f, 6, null);
        AppUiBridge.linkTo(constrainScope.getEnd(), constrainScope.getParent().getEnd(), 0.0f, 0.0f, 6, null);
    }

    @Override
    public Object invoke(Object obj) {
        constrain((androidx.constraintlayout.compose.ConstrainScope) obj);
        return Unit.INSTANCE;
    }
}
