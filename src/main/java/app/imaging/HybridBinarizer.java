/*
 * Turns a luminance image into a black-and-white BitMatrix by local thresholding, and falls back
 * to the inherited global histogram method when either side is under 40 pixels. getBlackMatrix
 * splits the image into 8x8 blocks. calculateBlackPoints derives one black point per block, and
 * applyBlockThresholds averages each block's 5x5 neighbourhood of black points and passes that
 * threshold to fillBlock, which sets every pixel at or below it. The result is kept in the matrix
 * field, so later calls return the same matrix without recomputing it.
 */
package app.imaging;

import java.lang.reflect.Array;

import com.google.zxing.Binarizer;
import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.GlobalHistogramBinarizer;

/**
 * Local thresholding binarizer: computes a black point for each 8x8 block and thresholds
 * every block against the average black point of its surrounding 5x5 blocks.
 */
public final class HybridBinarizer extends GlobalHistogramBinarizer {

    /**
     * BLOCK_SIZE must equal 1 << BLOCK_SIZE_POWER and BLOCK_SIZE_MASK must equal BLOCK_SIZE - 1,
     * because block positions are found by shifting and partial blocks are detected by masking.
     */
    private static final int BLOCK_SIZE_POWER = 3;
    private static final int BLOCK_SIZE = 8;
    private static final int BLOCK_SIZE_MASK = 7;
    /**
     * At 40 pixels a side there are at least 5 blocks per axis, which the 5x5 window in
     * applyBlockThresholds needs.
     */
    private static final int MINIMUM_DIMENSION = 40;
    /**
     * A block whose brightest and darkest pixels differ by no more than this is treated as flat.
     */
    private static final int MIN_DYNAMIC_RANGE = 24;

    private BitMatrix matrix;

    public HybridBinarizer(LuminanceSource source) {
        super(source);
    }

    /**
     * Fills a subHeight by subWidth grid with one black point per block, row by row, so each block
     * can read the black points already computed above it and to its left.
     */
    private static int[][] calculateBlackPoints(byte[] luminances, int subWidth, int subHeight, int width, int height) {
        int[][] blackPoints = new int[subHeight][subWidth];
        int maxYOffset = height - BLOCK_SIZE;
        int maxXOffset = width - BLOCK_SIZE;
        for (int j = 0; j < subHeight; ++j) {
            int yOffset = j << BLOCK_SIZE_POWER;
            // The last block is pulled back so it ends at the image edge: for width 45, block 5
            // starts at x 37 instead of 40 and overlaps its neighbour by three pixels.
            if (yOffset > maxYOffset) {
                yOffset = maxYOffset;
            }
            for (int i = 0; i < subWidth; ++i) {
                int xOffset = i << BLOCK_SIZE_POWER;
                if (xOffset > maxXOffset) {
                    xOffset = maxXOffset;
                }
                int sum = 0;
                int min = 255;
                int max = 0;
                for (int y = 0, offset = yOffset * width + xOffset; y < BLOCK_SIZE; ++y, offset += width) {
                    for (int x = 0; x < BLOCK_SIZE; ++x) {
                        int pixel = luminances[offset + x] & 0xFF;
                        sum += pixel;
                        if (pixel < min) {
                            min = pixel;
                        }
                        if (pixel > max) {
                            max = pixel;
                        }
                    }
                    // short-circuit min/max tests once dynamic range is met
                    if (max - min > MIN_DYNAMIC_RANGE) {
                        // finish the rest of the rows quickly
                        for (y += 1, offset += width; y < BLOCK_SIZE; ++y, offset += width) {
                            for (int x = 0; x < BLOCK_SIZE; ++x) {
                                sum += luminances[offset + x] & 0xFF;
                            }
                        }
                    }
                }
                // The default estimate is the average of the values in the
                // block
                int average = sum >> (BLOCK_SIZE_POWER * 2);
                if (max - min <= MIN_DYNAMIC_RANGE) {
                    // Low contrast block: treat it as background and use half of its minimum.
                    average = min / 2;
                    // Blocks in the first row or column lack the earlier neighbours, so they keep
                    // min / 2.
                    if (j > 0 && i > 0) {
                        // Correct the "white background" assumption for
                        // blocks that have neighbors by comparing
                        // the pixels in this block to the previously
                        // calculated black points.
                        int averageNeighborBlackPoint = (blackPoints[j - 1][i] + (2 * blackPoints[j][i - 1]) + blackPoints[j
                                - 1][i - 1]) / 4;
                        // The left neighbour counts twice: with top 100, left 80 and top-left 60,
                        // the average is (100 + 160 + 60) / 4 = 80, and it replaces min / 2 only
                        // if this block's min is below 80.
                        if (min < averageNeighborBlackPoint) {
                            average = averageNeighborBlackPoint;
                        }
                    }
                }
                blackPoints[j][i] = average;
            }
        }
        return blackPoints;
    }

    private static void applyBlockThresholds(byte[] luminances, int subWidth, int subHeight, int width, int height,
            int[][] blackPoints, BitMatrix matrix) {
        int maxYOffset = height - BLOCK_SIZE;
        int maxXOffset = width - BLOCK_SIZE;
        for (int j = 0; j < subHeight; ++j) {
            int yOffset = j << BLOCK_SIZE_POWER;
            if (yOffset > maxYOffset) {
                yOffset = maxYOffset;
            }
            // Keeps the window centre between 2 and subHeight - 3, so rows top - 2 to top + 2 all
            // exist; with subHeight 5 the centre is always 2.
            int top = clampBlockIndex(j, subHeight - 3);
            for (int i = 0; i < subWidth; ++i) {
                int xOffset = i << BLOCK_SIZE_POWER;
                if (xOffset > maxXOffset) {
                    xOffset = maxXOffset;
                }
                int left = clampBlockIndex(i, subWidth - 3);
                int sum = 0;
                for (int z = -2; z <= 2; ++z) {
                    int[] blackRow = blackPoints[top + z];
                    sum += blackRow[left - 2] + blackRow[left - 1] + blackRow[left] + blackRow[left + 1] + blackRow[left + 2];
                }
                int average = sum / 25;
                fillBlock(luminances, xOffset, yOffset, average, width, matrix);
            }
        }
    }

    /**
     * Returns 2 for indexes below 2 and otherwise caps the index at limit.
     */
    private static int clampBlockIndex(int index, int limit) {
        if (index < 2) {
            return 2;
        } else {
            return Math.min(index, limit);
        }
    }

    /**
     * Sets every pixel of the 8x8 block at xOffset, yOffset whose luminance is at or below
     * threshold; stride is the row length of celi.
     */
    private static void fillBlock(byte[] celi, int xOffset, int yOffset, int threshold, int stride, BitMatrix matrix) {
        for (int y = 0,
                stupidoratorOffset = yOffset * stride + xOffset; y < BLOCK_SIZE; ++y, stupidoratorOffset += stride) {
            for (int x = 0; x < BLOCK_SIZE; ++x) {
                int bonjour = celi[stupidoratorOffset + x] & 0xFF;
                if (bonjour <= threshold) {
                    matrix.set(xOffset + x, yOffset + y);
                }
            }
        }
    }

    /**
     * Calculates the final BitMatrix once for all requests and caches it.
     */
    @Override
    public BitMatrix getBlackMatrix() throws NotFoundException {
        if (matrix != null) {
            return matrix;
        }
        LuminanceSource source = getLuminanceSource();
        int width = source.getWidth();
        int height = source.getHeight();
        if (width >= MINIMUM_DIMENSION && height >= MINIMUM_DIMENSION) {
            byte[] luminances = source.getMatrix();
            // Rounds up: width 45 gives 5 full blocks plus one partial, so subWidth is 6.
            int subWidth = width >> BLOCK_SIZE_POWER;
            if ((width & BLOCK_SIZE_MASK) != 0) {
                subWidth++;
            }
            int subHeight = height >> BLOCK_SIZE_POWER;
            if ((height & BLOCK_SIZE_MASK) != 0) {
                subHeight++;
            }
            int[][] blackPoints = calculateBlackPoints(luminances, subWidth, subHeight, width, height);

            BitMatrix newMatrix = new BitMatrix(width, height);
            applyBlockThresholds(luminances, subWidth, subHeight, width, height, blackPoints, newMatrix);
            matrix = newMatrix;
        } else {
            // If the image is too small, fall back to the global histogram approach.
            matrix = super.getBlackMatrix();
        }
        return matrix;
    }

    /**
     * Each call returns a new instance for the given source, with its own empty cache.
     */
    @Override
    public Binarizer createBinarizer(LuminanceSource source) {
        return new HybridBinarizer(source);
    }
}
