package camera.size;

import android.graphics.Rect;
import android.util.Log;

import scanner.Size;

/**
 * Attempts to largely fill the viewfinder, cropping as necessary so that the entire viewfinder
 * is filled in.
 */
public class CenterCropStrategy extends SizeStrategy {
    private static final String TAG = "n";

    @Override
    protected float getScore(Size size, Size target) {
        // Sizes with a non-positive dimension score 0, below any valid size, and also avoid a
        // division by zero.
        if(size.width <= 0 || size.height <= 0) {
            return 0f;
        }
        Size scaledPreview = size.scaleTo(target);

        // Prefer a preview that needs little scaling; scaling up is penalised.
        float scaleFactor = scaledPreview.width * 1.0f / size.width;
        // Upscaling is penalised slightly more than the same downscale. For example, 640x480
        // scaled to 1280x960 has factor 2 and scores 0.5^1.1 ≈ 0.47, while a factor of 0.5 scores
        // 0.5.
        float scaleScore = scaleFactor > 1f ? (float) Math.pow(1f / scaleFactor, 1.1) : scaleFactor;

        // Share of the scaled preview that stays visible after cropping to the target.
        float croppedFactorScore = target.width * 1.0f / scaledPreview.width * (target.height * 1.0f / scaledPreview.height);

        return scaleScore * (croppedFactorScore * croppedFactorScore * croppedFactorScore);
    }

    @Override
    public Rect getFramingRect(Size size, Size target) {
        Size scaledPreview = size.scaleTo(target);
        Log.i(TAG, "Preview: " + size + "; Scaled: " + scaledPreview + "; Want: " + target);
        // Negative offsets centre the scaled preview so equal overflow is cut from each side. For
        // example, scaled 1280x960 against a 1280x720 target gives dy 120 and Rect(0, -120, 1280,
        // 840). Odd differences lose a pixel to integer division.
        int dx = (scaledPreview.width - target.width)/2;
        int dy = (scaledPreview.height - target.height)/2;
        return new Rect(-dx, -dy, scaledPreview.width-dx, scaledPreview.height-dy);
    }
}
