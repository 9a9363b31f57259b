package app.download

import app.file.FileRepository
import kotlinx.coroutines.Dispatchers
import java.io.File
import kotlin.coroutines.CoroutineContext

/** Downloads into the device's Download folder. */
interface DownloadRepository

class DownloadRepositoryImpl @JvmOverloads constructor(
    private val downloadDir: File,
    private val fileRepository: FileRepository,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO,
) : DownloadRepository
