/*
 * Connects the scan screen to BarcodeUseCase and exposes every outcome as LiveData. scanBarcode is
 * the entry point: it picks the session path or the badge path from its isOnline flag, then turns
 * the use case's callbacks into posts on toast, scanResult, error or offlineMessage. Offline badge
 * scans are queued under the "barcode_scan_id" key of SharedPref, and a later badge scan that
 * returns a result removes its key from that queue. Toast texts come from whatever translations
 * holds at that moment, so they are null until translations have loaded.
 */
package app.barcode

import android.app.Application
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import at.intros.api.models.responses.ScannedThing
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import at.intros.api.models.SessionScanResponseStrings
import com.google.mlkit.vision.barcode.common.Barcode
import com.zenredor.data.SharedPref
import com.zenredor.data.TranslationRepository
import com.zenredor.data.model.Translation
import status.BadgeReminderStatus
import app.barcode.BarcodeUseCase
import kotlinx.coroutines.launch
import app.container.ContainerRepository

@HiltViewModel
class ScanViewModel @Inject constructor(
    private val application: Application,
    private val sharedPreferences: SharedPref,
    private val barcodeUseCase: BarcodeUseCase,
    containerRepository: ContainerRepository,
    dictionary: TranslationRepository,
) : ViewModel() {
    val container = containerRepository.observeContainer().asLiveData()
    val translations: LiveData<Translation> = dictionary.translations
    /**
     * observeCameraProvider hands out this same instance on every call, so all callers observe one
     * LiveData and each listener that completes overwrites its value.
     */
    private var cameraProvider = MutableLiveData<ProcessCameraProvider>()

    private val scanResultMutable = MutableLiveData<Pair<String, List<ScannedThing>>>()
    val scanResult: LiveData<Pair<String, List<ScannedThing>>> = scanResultMutable

    private val toastMutable = MutableLiveData<Pair<Boolean, SessionScanResponseStrings>>()
    val toast: LiveData<Pair<Boolean, SessionScanResponseStrings>> = toastMutable

    private val errorMutable = MutableLiveData<String?>()
    val error: LiveData<String?> = errorMutable

    private val offlineMutable = MutableLiveData<String?>()
    val offlineMessage: LiveData<String?> = offlineMutable

    /**
     * Each call starts a new getInstance request and adds a listener that runs on the main thread;
     * if get() throws, runCatching swallows the error and the returned LiveData keeps its earlier
     * value, or has none.
     */
    fun observeCameraProvider(): LiveData<ProcessCameraProvider> {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(application)
        cameraProviderFuture.addListener({
            runCatching {
                cameraProvider.value = cameraProviderFuture.get()
            }
        }, ContextCompat.getMainExecutor(application))

        return cameraProvider
    }

    fun stopScanning() {
        barcodeUseCase.stop()
    }

    fun submitBarcode(barcode: String) {
        barcodeUseCase.submit(barcode)
    }

    /**
     * With isOnline false the session path runs with the current time in whole seconds (12,345 ms
     * becomes 12); otherwise the badge path runs and only a non-null result is published.
     */
    fun scanBarcode(barcode: Barcode, isOnline: Boolean, comment: Long?) = viewModelScope.launch {
        if (!isOnline) {
            barcodeUseCase.scanSession(
                barcode.rawValue,
                comment,
                System.currentTimeMillis() / 1000,
                {
                    postSessionToast(true, it)
                },
                {
                    postSessionToast(false, it)
                },
            )
            return@launch
        }

        barcodeUseCase.scanBadge(
            barcode.rawValue,
            {
                handleOfflineStatus(it, barcode.rawValue)
            },
        )?.let {
            // Drops the result's key from the offline queue so a value that has now scanned is no
            // longer kept as pending.
            sharedPreferences.removeFromStringSet(it.first as String, "barcode_scan_id")
            scanResultMutable.postValue(it)
        }
    }

    /**
     * Only ERROR_NETWORK with a non-null barcode touches the queue; every other status clears
     * error by posting null.
     */
    private fun handleOfflineStatus(status: BadgeReminderStatus, barcode: String?) {
        when (status) {
            BadgeReminderStatus.ERROR_NETWORK -> {
                barcode?.let {
                    // offline scans are stored up to a limit of 100
                    if (sharedPreferences.getStringSetSize("barcode_scan_id") < 100) {
                        sharedPreferences.addToStringSet(it, "barcode_scan_id")
                        errorMutable.postValue(it)
                    } else {
                        offlineMutable.postValue(
                            translations.value?.offlineScanLimitReached,
                        )
                    }
                }
            }
            else -> {
                errorMutable.postValue(null)
            }
        }
    }

    /**
     * On success, "[name]" in the text is replaced by name and errorMessage is empty; on failure,
     * the fixed fail text is used and name becomes errorMessage, e.g. name "Room 2" gives (success
     * text with Room 2, "") or (fail text, "Room 2").
     */
    private fun postSessionToast(success: Boolean, name: String) {
        val toastMessage = if (success) {
            translations.value?.sessionScanToastSuccess?.replace("[name]", name)
        } else {
            translations.value?.sessionScanToastFail
        }

        val errorMessage = if (success) {
            ""
        } else {
            name
        }

        val strings = SessionScanResponseStrings(
            toastMessage,
            errorMessage,
        )
        // postValue lets this run from the use case's callbacks off the main thread, but if
        // several posts come quickly, observers may see only the last one.
        toastMutable.postValue(
            Pair(
                success,
                strings,
            ),
        )
    }

    companion object
}
