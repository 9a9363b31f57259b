package app.file

import kotlinx.coroutines.Dispatchers
import java.io.File
import kotlin.coroutines.CoroutineContext

/** Files the app keeps in its cache directory. */
interface FileRepository

class FileRepositoryImpl @JvmOverloads constructor(
    private val cacheDir: File,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO,
) : FileRepository
