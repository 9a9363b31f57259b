/*
 * Draws a width-by-height ARGB_8888 bitmap filled with a background color, either over the whole
 * area or as a circle, and centers optional text on it. createBitmapWithDefaultText calls it with
 * text color -1, which is opaque white as an ARGB int.
 */
package app.connectivity;

import ui.tint.DimenUtils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import kotlin.jvm.internal.Intrinsics;

public abstract class BitmapUtils {
    public static final Bitmap createLabeledBitmap(String text, int backgroundColor, int textColor, int width, int height, boolean isCircle) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
        Canvas canvas = new Canvas(bitmap);
        if (isCircle) {
            Paint paint = new Paint();
            paint.setColor(backgroundColor);
            // The radius is half the width, so on a non-square bitmap the circle is centered but
            // sized by width alone; pixels outside it stay transparent.
            canvas.drawCircle(bitmap.getWidth() / 2.0f, bitmap.getHeight() / 2.0f, bitmap.getWidth() / 2.0f, paint);
        } else {
            canvas.drawColor(backgroundColor);
        }
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, (Paint) null);
        if (text != null && !(text.length() == 0)) {
            Rect rect = new Rect();
            Paint textPaint = new Paint();
            // Text size scales with the bitmap: a height of 100 gives a size of 35 px.
            textPaint.setTextSize((float) (height * 0.35d));
            textPaint.setColor(textColor);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.getTextBounds(text, 0, text.length(), rect);
            int dpToPx = DimenUtils.dpToPx(2);
            // Integer division centers the measured text bounds. x takes a 2 dp margin off the
            // free width, and y puts the baseline half the text height below the middle. For
            // example, with width 100, text width 40 and a 4 px margin, x = (100-40-4)/2 = 28.
            canvas.drawText(text, (bitmap.getWidth() - rect.width() - dpToPx) / 2, (bitmap.getHeight() + rect.height()) / 2, textPaint);
        }
        return bitmap;
    }

    public static final Bitmap createBitmapWithDefaultText(String text, int backgroundColor, int width, int height, boolean isCircle) {
        return createLabeledBitmap(text, backgroundColor, -1, width, height, isCircle);
    }
}
