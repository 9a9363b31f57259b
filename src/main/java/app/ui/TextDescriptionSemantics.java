/*
 * Semantics block for the text in CompoundDrawableText. It sets the node's content description
 * from the captured string.
 */
package app.ui;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TextDescriptionSemantics extends Lambda implements Function1 {
    final String description;

    TextDescriptionSemantics(String description) {
        super(1);
        this.description = description;
    }

    public final void applySemantics(SemanticsPropertyReceiver semantics) {
        Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
        // A null description still sets the property, as an empty string, so the text node always
        // carries a content description.
        SemanticsPropertiesKt.setContentDescription(semantics, description == null ? "" : description);
    }

    @Override
    public Object invoke(Object obj) {
        applySemantics((SemanticsPropertyReceiver) obj);
        return Unit.INSTANCE;
    }
}
