/*
 * Decodes a picked image on the IO dispatcher, shrinks it when it is too large, and writes it as a
 * JPEG into the cache folder. Reading, decoding and writing are each wrapped, so a failure gives
 * null instead of an exception.
 */
package app.usecase

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject

/** Turns a picked image (a content or file uri) into a JPEG file in the app's cache, ready to upload. */
class ImageFileUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    /**
     * The image at [uri], scaled down so that its longer side is at most [MAX_SIDE] pixels, as a
     * JPEG file in the cache folder; null when it cannot be read or decoded.
     */
    suspend fun toFile(uri: Uri): File? = withContext(Dispatchers.IO) {
        // A null stream from the resolver or a null bitmap from the decoder also ends here with
        // null.
        val bitmap = runCatching {
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        }.getOrNull() ?: return@withContext null
        // A 4000x3000 image gives 1024/4000 = 0.256 and becomes 1024x768, while an 800x600 one
        // gives 1.28 and is kept as is. Scaled sides are rounded down, and neither goes below 1.
        val scale = MAX_SIDE.toFloat() / maxOf(bitmap.width, bitmap.height)
        val scaled = if (scale < 1f) {
            Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1), (bitmap.height * scale).toInt().coerceAtLeast(1), true)
        } else {
            bitmap
        }
        val file = File(context.cacheDir, "profile_picture_${System.currentTimeMillis()}.jpg")
        runCatching {
            FileOutputStream(file).use { out -> scaled.compress(Bitmap.CompressFormat.JPEG, QUALITY, out) }
            file
        }.getOrNull()
    }

    private companion object {
        const val MAX_SIDE = 1024
        const val QUALITY = 85
    }
}
