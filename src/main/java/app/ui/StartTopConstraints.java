package app.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import p1.u_2;
import p1.z_2;

// Constraints of the icon inside the constraint layout.
final class StartTopConstraints extends Lambda implements Function1 {
    public static final StartTopConstraints INSTANCE = new StartTopConstraints();

    StartTopConstraints() {
        super(1);
    }

    /**
     * Pins the icon's top and start edges to the parent.
     */
    public final void constrain(androidx.constraintlayout.compose.ConstrainScope constrainScope) {
        Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
        u_2.a_2.a(constrainScope.g(), constrainScope.e().e(), 0.0f, 0.0f, 6, null);
        z_2.a_2.a(constrainScope.f(), constrainScope.e().d(), 0.0f, 0.0f, 6, null);
    }

    @Override
    public Object invoke(Object obj) {
        constrain((androidx.constraintlayout.compose.ConstrainScope) obj);
        return Unit.INSTANCE;
    }
}
