package camera.size;

import android.graphics.Rect;

import scanner.Size;

/**
 * This strategy will attempt to fit the entire preview within the viewfinder bounds, introducing
 * space at the edges of the screen if required.
 */
public class FitCenterStrategy extends SizeStrategy {
     @Override
     protected float getScore(Size size, Size target) {
         // Sizes with a non-positive dimension score 0, below any valid size.
         if(size.width <= 0 || size.height <= 0) {
              return 0f;
         }

         float preview_imageWidth = size.width * 1.0f / target.width;
         float preview_imageHeight = size.height * 1.0f / target.height;
         // Ratios below 1 are inverted so that shrinking and enlarging by the same factor score
         // alike; 0.5 and 2 both become 2.
         if (preview_imageWidth < 1f) {
              preview_imageWidth = 1f / preview_imageWidth;
         }
         if (preview_imageHeight < 1f) {
              preview_imageHeight = 1f / preview_imageHeight;
         }

         // Prefer a preview with a lower scale factor.
         float scaleScore = 1f / preview_imageWidth / preview_imageHeight;

         // Penalise sizes that don't match the shape of the target view.
         float r = size.width * 1.0f / size.height;
         // The aspect mismatch is folded to at least 1 and then cubed. For example, 4:3 against
         // 16:9 gives 0.75, which becomes 1.333, for a crop score of about 0.42.
         float ratioScore = r / (target.width * 1.0f/target.height);
         if (ratioScore < 1f) {
              ratioScore = 1f / ratioScore;
         }
         float cropScore = 1f / ratioScore / ratioScore / ratioScore;

         return scaleScore * cropScore;
     }
    @Override
    public Rect getFramingRect(Size size, Size target) {
        // Scale the preview to fit inside the target, centred, leaving space at the edges.
        int width = target.width;
        int height = target.height;
        if (target.width * size.height <= target.height * size.width) {
            height = size.height * target.width / size.width;
        } else {
            width = size.width * target.height / size.height;
        }
        int left = (target.width - width) / 2;
        int top = (target.height - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }
}
