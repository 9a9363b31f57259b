/*
 * Wraps the user repository's picture upload so that a refusal reaches the caller as a plain
 * callback after the upload returns.
 */
package app.repository

import java.io.File
import javax.inject.Inject

/** The signed-in user's own profile actions that go beyond the repository's plain calls. */
class UserUseCase @Inject constructor(
    private val userRepository: UserRepository,
) {
    /**
     * Uploads [file] (a JPEG) as the user's profile picture; the stored user gets the new picture's
     * url. [onError] runs (in the caller's context, after the upload) when the backend refused it;
     * null when there is no stored user.
     */
    suspend fun uploadUserImage(file: File, onError: () -> Unit): Unit? {
        // The repository reports on its own thread; the callback runs here, on the caller's.
        var failed = false
        val result = userRepository.uploadPicture(IMAGE_TYPE, file) { failed = true }
        // This relies on the repository's error callback having run before uploadPicture returns.
        // A callback that ran later would not set failed in time, and onError would be skipped.
        if (failed) onError()
        return result
    }

    private companion object {
        const val IMAGE_TYPE = "image/jpeg"
    }
}
