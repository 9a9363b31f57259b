/*
 * Declares the event permissions repository; its implementation holds the session, locale provider
 * and RestApi.
 */
package app.permissions

import app.network.RestApi
import app.repository.UserRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import locale.LocaleProvider

/** What the user may see and do in the current event. */
interface UserPermissionsRepository

class UserPermissionsRepositoryImpl @JvmOverloads constructor(
    private val userRepository: UserRepository,
    private val languageRepository: LocaleProvider,
    private val restApi: RestApi,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO,
) : UserPermissionsRepository
