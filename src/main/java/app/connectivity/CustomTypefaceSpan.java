/*
 * A text span that replaces the paint's typeface with a given one both when text is measured and
 * when it is drawn, so layout widths match the drawn glyphs. Before the swap, any style the old
 * typeface had that the new one lacks is faked on the paint: bold through fake bold text, italic
 * through a skew.
 */
package app.connectivity;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CustomTypefaceSpan extends TypefaceSpan {
    public static final Companion Companion = new Companion(null);
    public static final int MAX_STYLE_BITS;
    private final Typeface typeface;

    public static final class Companion {

        public static final void applyStyle(Companion companion, Paint paint, Typeface typeface) {
            companion.applyStyleToPaint(paint, typeface);
        }

        // Simulates bold or italic styles of the current typeface that the new one lacks.
        private final void applyStyleToPaint(Paint paint, Typeface typeface) {
            Typeface oldTypeface = paint.getTypeface();
            // Keeps the bits set in the old style and clear in the new one. With old BOLD_ITALIC
            // (3) and new BOLD (1), 3 & ~1 = 2, so only italic is faked. A paint without a
            // typeface counts as style 0 and gets nothing faked.
            int style = (oldTypeface != null ? oldTypeface.getStyle() : 0) & (~typeface.getStyle());
            if ((style & 1) != 0) {
                paint.setFakeBoldText(true);
            }
            if ((style & 2) != 0) {
                // A negative skew slants the glyphs to the right, imitating italic.
                paint.setTextSkewX(-0.25f);
            }
            paint.setTypeface(typeface);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        MAX_STYLE_BITS = 8;
    }

    public CustomTypefaceSpan(String family, Typeface typeface) {
        super(family);
        Intrinsics.checkNotNullParameter(typeface, "newType");
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
        Companion.applyStyle(Companion, textPaint, this.typeface);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "paint");
        Companion.applyStyle(Companion, textPaint, this.typeface);
    }
}
