package app.connectivity;

public abstract class AspectRatioUtils {
    // Returns 0 when the size is closer to 4:3, otherwise 1 (closer to 16:9).
    public static final int getAspectRatioType(int width, int height) {
        // Orientation does not matter: 1080x1920 and 1920x1080 both give 1.78, so 1.
        double ratio = (double) Math.max(width, height) / Math.min(width, height);
        double fourByThree = 4.0d / 3.0d;
        // A ratio equally far from both returns 0.
        return Math.abs(ratio - fourByThree) <= Math.abs(ratio - (16.0d / 9.0d)) ? 0 : 1;
    }
}
