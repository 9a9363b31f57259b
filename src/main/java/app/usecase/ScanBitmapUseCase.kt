/*
 * Encodes the scan id with ZXing's QR writer on the Default dispatcher, then copies its bit matrix
 * pixel by pixel into an ARGB bitmap. Bad input and encoder failures give null instead of an
 * exception.
 */
package app.usecase

import android.graphics.Bitmap
import android.graphics.Color
import app.eventqr.ScanResult
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Draws the QR code of a scan id (the code other attendees scan to connect) as a square bitmap. */
class ScanBitmapUseCase @Inject constructor() {

    /**
     * The QR code of [scanId], [size] pixels wide and high, black on white with a one-module
     * margin; null for a blank id or when the id cannot be encoded.
     */
    suspend fun scan(size: Int, scanId: String): ScanResult? = withContext(Dispatchers.Default) {
        if (scanId.isBlank() || size <= 0) return@withContext null
        // Both exceptions the encoder can throw end in null.
        val matrix = try {
            QRCodeWriter().encode(
                scanId,
                BarcodeFormat.QR_CODE,
                size,
                size,
                mapOf(EncodeHintType.MARGIN to 1, EncodeHintType.CHARACTER_SET to "UTF-8")
            )
        } catch (e: WriterException) {
            return@withContext null
        } catch (e: IllegalArgumentException) {
            return@withContext null
        }
        // Pixels are stored row by row: in a 200-wide matrix, module (5, 2) goes to index 2 * 200
        // + 5 = 405.
        val pixels = IntArray(matrix.width * matrix.height)
        for (y in 0 until matrix.height) {
            val row = y * matrix.width
            for (x in 0 until matrix.width) {
                pixels[row + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        // The bitmap takes the matrix's own width and height, which the writer may make larger
        // than size.
        Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }
}
