/*
 * Gives the about screen two LiveData streams taken directly from the repositories and four
 * configuration values. Those four values are read from AppConfig on every access through custom
 * getters and are not stored. A missing or blank value becomes null, so the fragment can show or
 * hide each row with a plain null check.
 */
package about

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.ad.AdState
import app.container.ContainerRepository
import com.zenredor.data.AppConfig
import com.zenredor.data.TranslationRepository
import com.zenredor.data.model.Translation
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The about screen's state: the "about us" texts and link titles (translations), the current
 * event's colours, and the application's name and legal pages from its configuration.
 */
@HiltViewModel
class AboutViewModel @Inject constructor(
    translationRepository: TranslationRepository,
    containerRepository: ContainerRepository,
    private val appConfig: AppConfig,
) : ViewModel() {

    /**
     * This is the repository's LiveData object itself, so observers see every translation update.
     */
    val translation: LiveData<Translation> = translationRepository.translations

    /**
     * The value may be null; AboutFragment.applyColors then leaves the colours unchanged.
     */
    val adState: LiveData<AdState?> = containerRepository.containerLiveData

    /** The application's name as configured (the server's name, else the app's label). */
    val appName: String? get() = appConfig.applicationName?.takeIf { it.isNotBlank() }

    /** The privacy policy page, or null when the configuration has none. */
    val privacyUrl: String? get() = appConfig.privacyUrl?.takeIf { it.isNotBlank() }

    /** The imprint page, or null when the configuration has none. */
    val imprintUrl: String? get() = appConfig.imprintUrl?.takeIf { it.isNotBlank() }

    /** The terms (user agreement) page, or null when the configuration has none. */
    val agreementUrl: String? get() = appConfig.agreementUrl?.takeIf { it.isNotBlank() }
}
