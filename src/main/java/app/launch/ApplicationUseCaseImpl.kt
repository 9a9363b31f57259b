/*
 * Implements app start-up over the application and user repositories. The configuration is
 * fetched, merged through dataProvider and read back from properties, while session calls go to
 * userRepository and the encrypted preferences.
 */
package app.launch

import app.application.ApplicationRepository
import app.data.DataProvider
import app.repository.UserRepository
import com.zenredor.data.AppConfig
import com.zenredor.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.LoadStatus
import status.ContainerStatus
import kotlin.coroutines.CoroutineContext

class ApplicationUseCaseImpl @JvmOverloads constructor(
    private val applicationRepository: ApplicationRepository,
    private val userRepository: UserRepository,
    private val dataProvider: DataProvider,
    private val properties: AppConfig,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO,
) : ApplicationUseCase {

    override suspend fun loadApplicationData(onColor: (Int) -> Unit, onDomains: (List<String>) -> Unit): LoadStatus {
        // A missing configuration or a failed save returns ERROR before any callback runs, so the
        // callbacks fire only after a saved configuration.
        val config = applicationRepository.fetchApplicationConfig() ?: return LoadStatus.ERROR
        // saveAppConfig merges into AppConfig.getInstance(), the instance AppModule passes as properties
        if (!dataProvider.saveAppConfig(config)) return LoadStatus.ERROR
        onColor(properties.primaryColor)
        onDomains(config.applicationDomains)
        return LoadStatus.SUCCESS
    }

    override suspend fun currentSession(): String? = withContext(ioCoroutineContext) {
        // Read on the IO context; a missing ACCESS_TOKEN key gives null.
        App.instance.encryptedPrefs.getString("ACCESS_TOKEN", null)
    }

    override suspend fun refreshSession() {
        dataProvider.clearAccessToken()
        userRepository.resetDatabase()
        userRepository.clearLocalData()
    }

    /**
     * Whether the configuration was fetched or saved does not change the result, which is always
     * fetchSession's status.
     */
    override suspend fun load(): ContainerStatus {
        // saveAppConfig merges into the AppConfig instance that properties is
        applicationRepository.fetchApplicationConfig()?.let { dataProvider.saveAppConfig(it) }
        return userRepository.fetchSession()
    }

    /**
     * Same as load without the configuration step.
     */
    override suspend fun refresh(): ContainerStatus = userRepository.fetchSession()

    override fun getAppInfo(): String? = properties.banner
}
