/*
 * Runs bitmap scans for a scan screen and publishes the results, alongside translations and
 * containers taken straight from their repositories.
 */
package app.eventqr

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.container.ContainerRepository
import app.usecase.ScanBitmapUseCase
import com.zenredor.data.TranslationRepository
import kotlinx.coroutines.launch

@HiltViewModel
class ScanViewModel @Inject constructor(
    containerRepository: ContainerRepository,
    private val bitmapUseCase: ScanBitmapUseCase,
    dictionary: TranslationRepository
) : ViewModel() {

    private val scanResultLiveData = MutableLiveData<ScanResult?>()
    val scanResult: LiveData<ScanResult?> = scanResultLiveData
    val translations = dictionary.translations
    val containers = containerRepository.containerLiveData

    /**
     * Publishes whatever scan returns, null included. Calls that overlap each set scanResult when
     * they finish, so the last one to finish wins.
     */
    fun scanBitmap(size: Int, scanId: String) = viewModelScope.launch {
        val result = bitmapUseCase.scan(size, scanId)

        scanResultLiveData.value = result
    }
}
