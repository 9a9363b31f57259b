/*
 * Copies a file into a fixed folder on ioCoroutineContext and turns I/O and permission failures
 * into null instead of exceptions.
 */
package app.download

import app.file.FileRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import kotlin.coroutines.CoroutineContext

/** Downloads into the device's Download folder. */
interface DownloadRepository {
    /** Copies [file] into the Download folder under its own name; the copy, or null when it cannot be written. */
    suspend fun saveToDownloads(file: File): File?
}

class DownloadRepositoryImpl @JvmOverloads constructor(
    private val downloadDir: File,
    private val fileRepository: FileRepository,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO,
) : DownloadRepository {
    override suspend fun saveToDownloads(file: File): File? = withContext(ioCoroutineContext) {
        try {
            // The result is ignored: an existing folder is fine, and a folder that could not be
            // made makes the copy throw, which ends in null.
            downloadDir.mkdirs()
            // overwrite replaces an earlier file of the same name; copyTo returns the new file,
            // which is the success value.
            file.copyTo(File(downloadDir, file.name), overwrite = true)
        } catch (e: IOException) {
            null
        } catch (e: SecurityException) {
            null
        }
    }
}
