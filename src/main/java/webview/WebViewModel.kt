/*
 * Turns an address into either pageUrl or pdfFile, the two LiveData values the screen observes.
 * Non-PDF addresses are published at once. PDF addresses start a download in viewModelScope and
 * fall back to pageUrl when FileRepository returns null. onStoragePermissionGranted reads the last
 * published pdfFile, so it does nothing before a download has succeeded. reloadSignal follows the
 * application's connection state through a MediatorLiveData whose only state is the captured
 * wasOffline flag.
 */
package webview

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ad.AdState
import app.callback.ApplicationCallback
import app.container.ContainerRepository
import app.download.DownloadRepository
import app.file.FileRepository
import com.zenredor.data.TranslationRepository
import com.zenredor.data.model.Translation
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import java.io.File
import javax.inject.Inject

/**
 * View model of the web view screen: decides whether an address is a web page (shown in the web
 * view) or a PDF (downloaded and shown in the PDF viewer, then saved to the downloads on the
 * user's storage permission), and gives the screen its texts, colours and a reload signal when the
 * connection comes back.
 */
@HiltViewModel
class WebViewModel @Inject constructor(
    translationRepository: TranslationRepository,
    containerRepository: ContainerRepository,
    applicationCallback: ApplicationCallback,
    private val fileRepository: FileRepository,
    private val downloadRepository: DownloadRepository,
) : ViewModel() {

    val translation: LiveData<Translation> = translationRepository.translations

    val adState: LiveData<AdState?> = containerRepository.containerLiveData

    private val mutablePageUrl = MutableLiveData<String>()

    /** The web page to show. */
    val pageUrl: LiveData<String> = mutablePageUrl

    private val mutablePdfFile = MutableLiveData<File>()

    /** The downloaded PDF to show. */
    val pdfFile: LiveData<File> = mutablePdfFile

    /** Emits true each time the connection comes back after it was lost, so the page loads again. */
    val reloadSignal: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // Captured by the source lambda, so it lives as long as the mediator; a null state changes
        // nothing. Example: true, false, false, true emits once, at the last true.
        var wasOffline = false
        addSource(applicationCallback.getConnectionState()) { online ->
            if (online == false) {
                wasOffline = true
            } else if (online == true && wasOffline) {
                wasOffline = false
                value = true
            }
        }
    }

    /** A PDF address is downloaded first; if that fails it is handed to the web view like a page. */
    fun setUrl(url: String) {
        if (!isPdf(url)) {
            mutablePageUrl.value = url
            return
        }
        viewModelScope.launch {
            // viewModelScope runs on the main thread, which setting LiveData.value after the
            // download requires.
            val file = fileRepository.download(url)
            if (file != null) mutablePdfFile.value = file else mutablePageUrl.value = url
        }
    }

    /** Saves the PDF on show to the device's download folder. */
    fun onStoragePermissionGranted() {
        val file = mutablePdfFile.value ?: return
        viewModelScope.launch { downloadRepository.saveToDownloads(file) }
    }

    private fun isPdf(url: String): Boolean =
        Uri.parse(url).path?.endsWith(".pdf", ignoreCase = true) == true
}
