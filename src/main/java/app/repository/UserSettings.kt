/*
 * Declares a settings type and an implementation that holds a context and the user repository.
 */
package app.repository

import android.content.Context

/** The signed-in user's settings on this device. */
interface UserSettings

class UserSettingsImpl(
    private val context: Context,
    private val userRepository: UserRepository,
) : UserSettings
