/*
 * Finds the four corners of a dark region in a binary image, starting from a given point. The
 * constructor places a small square around that point. detect pushes each side outwards over black
 * until it reaches an all-white line, and repeats until no side moves. It then sweeps a growing
 * diagonal from each corner of the final box to the first black pixel, and offsetCorners shifts
 * those points by one pixel. A side reaching the image edge, or a corner with no black, ends in
 * NotFoundException.
 */
package app.scan;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

public final class CornerFinder {
  private final BitMatrix image;
  private final int height;
  private final int width;
  private final int left;
  private final int right;
  private final int top;
  private final int bottom;

  /**
   * Defaults to a 10-pixel square centred on the image; for example, a 100x80 image gives left 45,
   * right 55, top 35 and bottom 45.
   */
  public CornerFinder(BitMatrix image) throws NotFoundException {
    this(image, 10, image.getWidth() / 2, image.getHeight() / 2);
  }

  public CornerFinder(BitMatrix image, int initSize, int x, int y) throws NotFoundException {
    this.image = image;
    height = image.getHeight();
    width = image.getWidth();
    int halfsize = initSize / 2;
    left = x - halfsize;
    right = x + halfsize;
    top = y - halfsize;
    bottom = y + halfsize;
    // The starting square must lie fully inside the image, with bottom and right strictly below
    // height and width.
    if (top < 0 || left < 0 || bottom >= height || right >= width) {
      throw NotFoundException.getNotFoundInstance();
    }
  }

  /**
   * Returns the points in the order top-left, bottom-left, top-right, bottom-right, each shifted
   * by one pixel on both axes. The direction of each shift depends on whether bottomRight's x lies
   * left of the image's horizontal centre. For example, with width 100 and bottomRight at x 60,
   * topLeft (20, 30) becomes (21, 31).
   */
  private ResultPoint[] offsetCorners(ResultPoint bottomRight, ResultPoint bottomLeft, ResultPoint topRight, ResultPoint topLeft) {
    float bx = bottomRight.getX();
    float by = bottomRight.getY();
    float blx = bottomLeft.getX();
    float bly = bottomLeft.getY();
    float tx = topRight.getX();
    float ty = topRight.getY();
    float tlx = topLeft.getX();
    float tly = topLeft.getY();
    if (bx < width / 2.0f) {
      return new ResultPoint[]{
          new ResultPoint(tlx - 1, tly + 1),
          new ResultPoint(blx + 1, bly + 1),
          new ResultPoint(tx - 1, ty - 1),
          new ResultPoint(bx + 1, by - 1),
      };
    }
    return new ResultPoint[]{
        new ResultPoint(tlx + 1, tly + 1),
        new ResultPoint(blx + 1, bly - 1),
        new ResultPoint(tx - 1, ty + 1),
        new ResultPoint(bx - 1, by - 1),
    };
  }

  /**
   * Both ends are inclusive. When horizontal, x runs from start to end along row fixed; otherwise
   * y runs along column fixed.
   */
  private boolean hasBlackInRange(int start, int end, int fixed, boolean horizontal) {
    if (horizontal) {
      for (int i = start; i <= end; i++) {
        if (image.get(i, fixed)) return true;
      }
    } else {
      for (int i = start; i <= end; i++) {
        if (image.get(fixed, i)) return true;
      }
    }
    return false;

  }

  /**
   * Samples round(distance) points from the start towards the end, never including the end point,
   * and returns the first black one. For example, from (10, 20) to (11, 19), the distance 1.414
   * rounds to 1, so only (10, 20) is checked. A zero distance gives no samples and returns null.
   */
  private ResultPoint findBlackPoint(float fromX, float fromY, float toX, float toY) {
    int distance = Geometry.round(Geometry.distance(fromX, fromY, toX, toY));
    float xStep = (toX - fromX) / distance;
    float yStep = (toY - fromY) / distance;

    for (int i = 0; i < distance; i++) {
      int x = Geometry.round(fromX + i * xStep);
      int y = Geometry.round(fromY + i * yStep);
      if (image.get(x, y)) {
        return new ResultPoint(x, y);
      }
    }
    return null;
  }

  public ResultPoint[] detect() throws NotFoundException {
    int left = this.left;
    int right = this.right;
    int top = this.top;
    int bottom = this.bottom;
    boolean sizeExceeded = false;
    boolean blackFoundOnRight = false;
    boolean blackFoundOnBottom = false;
    boolean blackFoundOnLeft = false;
    boolean blackFoundOnTop = false;
    // Set whenever a side moved because it found black; the outer loop repeats until a whole pass
    // moves nothing.
    boolean whatEverAnyOfThoseAreSet = true;
    // Grow the rectangle outwards until none of its four borders contains a black pixel
    while (whatEverAnyOfThoseAreSet) {
      whatEverAnyOfThoseAreSet = false;
      boolean rightHasBlack = true;
      // Until black has been seen on this side, the border also moves outwards over white. Once
      // black has been seen, it moves only while the column still has black, so it stops at the
      // first white column past the region.
      while ((rightHasBlack || !blackFoundOnRight) && right < width) {
        rightHasBlack = hasBlackInRange(top, bottom, right, false);
        if (rightHasBlack) {
          right++;
          blackFoundOnRight = true;
          whatEverAnyOfThoseAreSet = true;
        } else if (!blackFoundOnRight) {
          right++;
        }
      }
      // Reaching the image edge ends the search; the same check follows each of the four sides.
      if (right >= width) {
        sizeExceeded = true;
        break;
      }
      boolean bottomHasBlack = true;
      while ((bottomHasBlack || !blackFoundOnBottom) && bottom < height) {
        bottomHasBlack = hasBlackInRange(left, right, bottom, true);
        if (bottomHasBlack) {
          bottom++;
          blackFoundOnBottom = true;
          whatEverAnyOfThoseAreSet = true;
        } else if (!blackFoundOnBottom) {
          bottom++;
        }
      }
      if (bottom >= height) {
        sizeExceeded = true;
        break;
      }
      boolean leftHasBlack = true;
      while ((leftHasBlack || !blackFoundOnLeft) && left >= 0) {
        leftHasBlack = hasBlackInRange(top, bottom, left, false);
        if (leftHasBlack) {
          left--;
          blackFoundOnLeft = true;
          whatEverAnyOfThoseAreSet = true;
        } else if (!blackFoundOnLeft) {
          left--;
        }
      }
      if (left < 0) {
        sizeExceeded = true;
        break;
      }
      boolean topHasBlack = true;
      while ((topHasBlack || !blackFoundOnTop) && top >= 0) {
        topHasBlack = hasBlackInRange(left, right, top, true);
        if (topHasBlack) {
          top--;
          whatEverAnyOfThoseAreSet = true;
          blackFoundOnTop = true;
        } else if (!blackFoundOnTop) {
          top--;
        }
      }
      if (top < 0) {
        sizeExceeded = true;
        break;
      }
    }
    if (sizeExceeded) {
      throw NotFoundException.getNotFoundInstance();
    }
    ResultPoint bottomRight = null;
    // The box width bounds all four corner searches, so each diagonal grows to at most right -
    // left pixels.
    int distance = right - left;
    ResultPoint bottomLeft;
    int i;

    bottomLeft = null;
    ResultPoint topLeft;
    i = 1;
    while (bottomLeft == null && i < distance) {
      // Each pass samples a longer diagonal across the bottom-left corner, from the left edge to
      // the bottom edge. The first black pixel found is therefore the one nearest that corner
      // along these diagonals.
      bottomLeft = findBlackPoint(left, bottom - i, left + i, bottom);
      i++;
    }
    if (bottomLeft == null) {
      throw NotFoundException.getNotFoundInstance();
    }
    ResultPoint topRight;
    i = 1;
    topLeft = null;
    while (topLeft == null && i < distance) {
      topLeft = findBlackPoint(left, top + i, left + i, top);
      i++;
    }
    if (topLeft == null) {
      throw NotFoundException.getNotFoundInstance();
    }

    i = 1;
    topRight = null;
    while (topRight == null && i < distance) {
      topRight = findBlackPoint(right, top + i, right - i, top);
      i++;
    }
    if (topRight == null) {
      throw NotFoundException.getNotFoundInstance();
    }

    i = 1;
    while (bottomRight == null && i < distance) {
      bottomRight = findBlackPoint(right, bottom - i, right - i, bottom);
      i++;
    }
    if (bottomRight == null) {
      throw NotFoundException.getNotFoundInstance();
    }
    // offsetCorners takes the corners in the order bottomRight, bottomLeft, topRight, topLeft and
    // returns them in a different order.
    return offsetCorners(bottomRight, bottomLeft, topRight, topLeft);
  }
}
