/*
 * Starts WorkManager through androidx.startup on demand. AppInitializer keeps each initialized
 * component, so calling init again reuses it.
 */
package startup

import android.app.Application
import androidx.startup.AppInitializer
import androidx.work.WorkManagerInitializer

/** Starts the app's androidx.startup components: WorkManager, which the push and location SDKs schedule on. */
object StartupHelper {
    @JvmStatic
    fun init(application: Application) {
        AppInitializer.getInstance(application).initializeComponent(WorkManagerInitializer::class.java)
    }
}
