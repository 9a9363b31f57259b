package app.container

import ads.banner.AdsContainerRepository
import app.homefeed.HomeFeedRepository
import app.network.RestApi
import app.permissions.UserPermissionsRepository
import app.repository.UserRepository
import com.zenredor.database.GripDatabase
import kotlinx.coroutines.Dispatchers
import locale.LocaleProvider
import kotlin.coroutines.CoroutineContext

class ContainerRepositoryImpl @JvmOverloads constructor(
    private val userRepository: UserRepository,
    private val userPermissionsRepository: UserPermissionsRepository,
    private val homeFeedRepository: HomeFeedRepository,
    private val adsContainerRepository: AdsContainerRepository,
    private val languageRepository: LocaleProvider,
    private val restApi: RestApi,
    private val db: GripDatabase,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO,
) : ContainerRepository
