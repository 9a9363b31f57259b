package app.repository

import app.network.RestApi
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/** Signing in: password, badge, guest, SSO and SAML logins. */
interface LoginRepository

class LoginRepositoryImpl @JvmOverloads constructor(
    private val restApi: RestApi,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO,
) : LoginRepository
