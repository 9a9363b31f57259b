package app.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import p1.u_2;
import p1.z_2;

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
     * The top and bottom are pinned to the parent. The start edge follows the icon's end when
     * drawableId is non-null and the parent's start otherwise, and the end edge is pinned to the
     * parent's end.
     */
    public final void constrain(androidx.constraintlayout.compose.ConstrainScope constrainScope) {
        Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
        u_2.a_2.a(constrainScope.g(), constrainScope.e().e(), 0.0f, 0.0f, 6, null);
        u_2.a_2.a(constrainScope.b(), constrainScope.e().a(), 0.0f, 0.0f, 6, null);
        z_2.a_2.a(constrainScope.f(), drawableId != null ? imageRef.b() : constrainScope.e().d(), 0.0f, 0.0f, 6, null);
        z_2.a_2.a(constrainScope.c(), constrainScope.e().b(), 0.0f, 0.0f, 6, null);
    }

    @Override
    public Object invoke(Object obj) {
        constrain((androidx.constraintlayout.compose.ConstrainScope) obj);
        return Unit.INSTANCE;
    }
}
