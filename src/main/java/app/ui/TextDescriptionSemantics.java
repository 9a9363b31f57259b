package app.ui;

import X0.t_2;
import X0.v_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Sets the content description of the text, using an empty string for null in the same way as the
 * icon.
 */
final class TextDescriptionSemantics extends Lambda implements Function1 {
    final String description;

    TextDescriptionSemantics(String description) {
        super(1);
        this.description = description;
    }

    public final void applySemantics(v_2 semantics) {
        Intrinsics.f(semantics, "$this$semantics");
        t_2.K(semantics, description == null ? "" : description);
    }

    @Override
    public Object invoke(Object obj) {
        applySemantics((v_2) obj);
        return Unit.a;
    }
}
