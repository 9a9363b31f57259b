/*
 * Empties the app's cache directory, removing each file and each subdirectory with its contents.
 */
package app.cache

import com.zenredor.App

/**
 * The app's cached files: everything in the application's cache directory (files the app
 * prepares there and library disk caches). DataProviderImpl.clearCache calls [clear].
 */
object CacheManager {

    /** Deletes the contents of the cache directory; the directory itself stays. */
    @JvmStatic
    fun clear() {
        // listFiles returns null when the directory cannot be listed, and then nothing is deleted.
        App.getInstance().cacheDir.listFiles()?.forEach { it.deleteRecursively() }
    }
}
