/*
 * Picks a camera preview size and a framing rectangle for a viewfinder by delegating scoring to a
 * swappable size strategy, which is center-crop unless setStrategy replaces it. chooseBestSize
 * swaps the viewfinder's width and height when the caller says the preview is rotated, while
 * getFramingRect always uses the unswapped viewfinder size.
 */
package camera.size;

import android.graphics.Rect;

import scanner.Size;

import java.util.List;

public class PreviewSizeChooser {
    private int rotation;
    private Size viewfinderSize;

    private boolean flipped = false;
    private SizeStrategy strategy = new CenterCropStrategy();

    public PreviewSizeChooser(int rotation, Size viewfinderSize) {
        this.rotation = rotation;
        this.viewfinderSize = viewfinderSize;
    }

    public Size chooseBestSize(List<Size> previewSizes, boolean isRotated) {
        //如果isRotated等于true，进行宽高互换
        Size targetSize = getTargetSize(isRotated);
        // With a null viewfinder the target is null, so the strategy leaves the list unsorted and
        // its first entry wins.
        return strategy.getBestSize(previewSizes, targetSize);
    }

    /**
     * Get the target viewfinder size, or null if no viewfinder size was given.
     *
     * 如果isRotated是true的话，进行宽高互换
     */
    public Size getTargetSize(boolean isRotated) {
        if (viewfinderSize == null) {
            return null;
        }
        if (isRotated) {
            return viewfinderSize.flip();
        } else {
            return viewfinderSize;
        }
    }

    public int getRotation() {
        return rotation;
    }

    public Rect getFramingRect(Size previewSize) {
        return strategy.getFramingRect(previewSize, viewfinderSize);
    }

    public void setStrategy(SizeStrategy strategy) {
        this.strategy = strategy;
    }
}
