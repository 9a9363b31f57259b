/*
 * Downloads a URL on the I/O context into a "downloads" folder under the cache directory, naming
 * the file after the last segment of the URL path. An I/O failure gives null instead of a file.
 */
package app.file

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.net.URL
import kotlin.coroutines.CoroutineContext

/** Files the app keeps in its cache directory. */
interface FileRepository {
    /** Downloads [url] into the cache under the last part of its path; the file, or null when the download fails. */
    suspend fun download(url: String): File?
}

class FileRepositoryImpl @JvmOverloads constructor(
    private val cacheDir: File,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO,
) : FileRepository {
    override suspend fun download(url: String): File? = withContext(ioCoroutineContext) {
        try {
            // The last path segment names the file: "/a/report.pdf" gives "report.pdf", and "/" or
            // an empty path gives "download". A malformed URL throws MalformedURLException, which
            // is an IOException, so it also ends in null.
            val name = URL(url).path.substringAfterLast('/').ifBlank { "download" }
            val dir = File(cacheDir, "downloads").apply { mkdirs() }
            val file = File(dir, name)
            // A file with the same name is overwritten, so two URLs that end in the same segment
            // share one file.
            URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
            file
        } catch (e: IOException) {
            null
        }
    }
}
