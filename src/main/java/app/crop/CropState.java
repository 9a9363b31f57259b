/*
 * Holds a snapshot of a crop: the crop rectangle, the image rectangle, and the current and maximum
 * scale. Values can only be read back, and the rectangles are the caller's own RectF objects, not
 * copies, so later changes to them show here.
 */
package app.crop;

import android.graphics.RectF;

public class CropState {
    private RectF cropRect;
    private float scale;
    private float maxScale;
    private RectF imageRect;

    public CropState(RectF cropRect, RectF imageRect, float scale, float maxScale) {
        this.cropRect = cropRect;
        this.imageRect = imageRect;
        this.scale = scale;
        this.maxScale = maxScale;
    }

    public RectF getCropRect() {
        return cropRect;
    }

    public float getMaxScale() {
        return maxScale;
    }

    public RectF getImageRect() {
        return imageRect;
    }

    public float getScale() {
        return scale;
    }
}
