/*
 * Small view helpers: bindText shows a text view only when it has non-blank text, and
 * FunctionObserver lets a Kotlin function act as a LiveData observer whose equality follows the
 * wrapped function.
 */
package app.barcode;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class TextViewHelper {

    public static final void bindText(TextView tv, String text) {
        Intrinsics.checkNotNullParameter(tv, "<this>");
        tv.setText(text);
        // Whitespace-only text counts as blank, so "  " is set as the text but the view is hidden
        // with GONE, which also frees its layout space.
        tv.setVisibility((text == null || StringsKt.isBlank(text)) ? View.GONE : View.VISIBLE);
    }

    // Adapts a Kotlin function to a LiveData observer.
    static final class FunctionObserver implements Observer<Object>, FunctionAdapter {
        private final Function1 function;

        FunctionObserver(Function1 function1) {
            Intrinsics.checkNotNullParameter(function1, "function");
            this.function = function1;
        }

        public final void onChanged(Object obj) {
            this.function.invoke(obj);
        }

        public final Function<?> getFunctionDelegate() {
            return this.function;
        }

        /**
         * Two wrappers around the same function compare equal and share a hashCode, so an observer
         * rebuilt from that function matches the registered one, for example when removing it.
         */
        public final boolean equals(Object obj) {
            if (obj instanceof Observer) {
                if (obj instanceof FunctionAdapter) {
                    return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
                }
            }
            return false;
        }

        public final int hashCode() {
            return getFunctionDelegate().hashCode();
        }
    }
}
