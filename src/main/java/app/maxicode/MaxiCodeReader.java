package app.maxicode;

import com.google.zxing.maxicode.decoder.Decoder;

import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;

public final class MaxiCodeReader implements Reader {

  private static final ResultPoint[] EMPTY_POINTS = new ResultPoint[0];

  private final Decoder detector = new Decoder();

  /**
   * Locates and decodes a MaxiCode in an image.
   */
  @Override
  public Result decode(BinaryBitmap image) throws ChecksumException, FormatException, NotFoundException {
    return decode(image, null);
  }

  @Override
  public Result decode(BinaryBitmap image, Map hints)
      throws ChecksumException, FormatException, NotFoundException {
    // Only pure images are handled. The code is sampled from the black bounding box with no
    // rotation or skew correction.
    BitMatrix matrix = extractMatrix(image.getBlackMatrix());
    DecoderResult detectorResult = detector.decode(matrix, hints);
    // The result never carries result points.
    Result result =
        new Result(detectorResult.getText(), detectorResult.getRawBytes(), EMPTY_POINTS, BarcodeFormat.MAXICODE);
    String ecLevel = detectorResult.getECLevel();
    if (ecLevel != null) {
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    return result;
  }

  /**
   * This method detects a code in a "pure" image -- that is, pure monochrome image
   * which contains only an unrotated, unskewed, image of a code, with some white border
   * around it. The code is sampled into a 30x33 matrix.
   */
  private static BitMatrix extractMatrix(BitMatrix image) throws NotFoundException {

    int[] enclosingRectangle = image.getEnclosingRectangle();

    // Without an enclosing rectangle there is nothing to sample, so report not found.
    if (enclosingRectangle == null) {
      throw NotFoundException.getNotFoundInstance();
    }

    int left = enclosingRectangle[0];
    int top = enclosingRectangle[1];
    int width = enclosingRectangle[2];
    int height = enclosingRectangle[3];
    BitMatrix matrix = new BitMatrix(30,
                                          33);
    for (int y = 0; y < 33; y++) {
      // This samples the middle of each of the 33 rows. With height 66, row 0 reads top + 1 and
      // row 1 reads top + 3.
      int iy = top + (y * height + height / 2) / 33;
      // With width 60 and x = 0, the pixel read is left + 1 on even rows and left + 2 on odd rows.
      for (int x = 0; x < 30; x++) {

        // Odd rows are shifted by half a module.
        int ix = left + (x * width + width / 2 + (y & 0x01) * width / 2)
            / 30;
        if (image.get(ix, iy)) {
          matrix.set(x, y);
        }
      }
    }
    return matrix;
  }

  @Override
  public void reset() {
    // нет состояния для сброса
  }

}
