package camera.size;

import android.graphics.Rect;
import android.util.Log;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import scanner.Size;

/**
 * 提供获得最佳预览尺寸的方法
 * Helper for getting a preview size that best matches the target resolution.
 */
public abstract class SizeStrategy {
    private static final String TAG = "q";

    protected abstract float getScore(Size size, Size target);

    /**
     * Sorts the caller's list in place, highest score first, and returns that same list. A null
     * target leaves the order untouched. The list is raw, so non-Size elements fail only when the
     * comparator casts them.
     */
    public List sortBySize(List list,Size target) {
        if(target == null){
            return list;
        }
        Collections.sort(list, new Comparator<Size>() {
            public int compare(Size s1, Size s2) {
                return compareByScore(s1, s2);
            }

            private int compareByScore(Size s1, Size s2) {
                float firstScore = getScore(s1, target);
                // Arguments are swapped to give descending order. Scores are recomputed on every
                // comparison rather than cached.
                return Float.compare(getScore(s2, target), firstScore);
            }
        });
        return list;
    }

    /**
     * Get the preview size that scores best against the target.
     */
    public Size getBestSize(List<Size> previewSizes, Size targetSize) {

        List sortBySizeList = sortBySize(previewSizes, targetSize);
        Log.i(TAG, "Viewfinder size: " + targetSize);
        Log.i(TAG, "Preview in order of preference: " + sortBySizeList);
        // Throws when the list is empty.
        return (Size)sortBySizeList.get(0);
    }

    /**
     * Get the ideal framing region, which may overflow outside of the given preview and target
     * sizes.
     * @param previewSize {@link Size} of the preview stream
     * @param targetSize the target {@link Size}
     * @return {@link Rect} describing the framing region
     */
    public abstract Rect getFramingRect(Size previewSize, Size targetSize);
}
