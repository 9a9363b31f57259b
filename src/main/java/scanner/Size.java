/*
 * An immutable pixel size; flip and scaleTo return new instances.
 */
package scanner;

/**
 * A width and height in pixels, as the camera/size strategies read them (journeyapps'
 * barcodescanner.Size, which is not served here: scaleTo is its scaleCrop, flip its rotate).
 */
public final class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Swaps width and height. */
    public Size flip() {
        return new Size(height, width);
    }

    /** Scales keeping the aspect ratio so that the result covers {@code into} (one side matches). */
    public Size scaleTo(Size into) {
        // This compares aspect ratios by cross-multiplying. Example: 640x480 into 1080x1920 gives
        // 1228800 > 518400, so the height is matched: 640*1920/480 = 2560, giving 2560x1920.
        // Integer division truncates.
        if (width * into.height <= into.width * height) {
            return new Size(into.width, height * into.width / width);
        }
        return new Size(width * into.height / height, into.height);
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
