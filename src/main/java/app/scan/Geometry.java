package app.scan;

/**
 * <p>Utility class which provides basic 2D geometric and arithmetic functions.</p>
 */
public abstract class Geometry {

  /**
   * Calculates the distance between two sets of (x,y) coordinates.
   * @param aX first x coordinate
   * @param aY first y coordinate
   * @param bX second x coordinate
   * @param bY second y coordinate
   * @return distance between two points
   */
  public static float distance(float aX, float aY, float bX, float bY) {
    // The subtractions stay in float, but the squares and their sum are in double, and only the
    // final root is narrowed to float.
    double xDiff = aX - bX;
    double yDiff = aY - bY;
    return (float) Math.sqrt(xDiff * xDiff + yDiff * yDiff);
  }

  /**
   * Convenience method for calculating the distance between two sets of (x,y) coordinates.
   * @param aX first x coordinate
   * @param aY first y coordinate
   * @param bX second x coordinate
   * @param bY second y coordinate
   * @return distance between two points
   */
  public static float distance(int aX, int aY, int bX, int bY) {
    double xDiff = aX - bX;
    double yDiff = aY - bY;
    return (float) Math.sqrt(xDiff * xDiff + yDiff * yDiff);
  }

  /**
   * <p>Rounds a float to the nearest int, with halves rounded away from zero.</p>
   */
  public static int round(float d) {
    // Adding ±0.5 and then truncating toward zero rounds halves away from zero: 2.5 gives 3, -2.5
    // gives -3, and -2.4 gives -2.
    return (int) (d + (d < 0.0f ? -0.5f : 0.5f));
  }

  /**
   * <p>Sums an array of integers.</p>
   */
  public static int sum(int[] array) {
    // An empty array sums to 0, and a total past the int range wraps around.
    int sum = 0;
    for (int a : array) {
      sum += a;
    }
    return sum;
  }

}
