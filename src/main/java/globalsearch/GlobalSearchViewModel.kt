/*
 * Builds paged search results with the Paging library, forwards the paging source's error texts
 * into a LiveData, and formats session times in each session's own time zone. The paging source
 * reports messages through a callback that writes the private mutable LiveData.
 */
package globalsearch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.liveData
import app.ad.AdState
import app.container.ContainerRepository
import app.search.SearchPagingSource
import app.search.SearchRepository
import at.intros.api.models.SessionSearchItem
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import javax.inject.Inject

/** The global search: paged people and sessions for a query, the event's colours, error messages. */
@HiltViewModel
class GlobalSearchViewModel @Inject constructor(
    private val searchRepository: SearchRepository,
    containerRepository: ContainerRepository,
) : ViewModel() {
    val themeColors: LiveData<AdState?> = containerRepository.containerLiveData

    private val mutableMessages = MutableLiveData<String?>()
    /** The backend's messages for failed searches. */
    val messages: LiveData<String?> = mutableMessages

    /**
     * Each call makes a new Pager of 10-item pages without placeholders, and cachedIn keeps the
     * loaded pages while the view model lives; calling again starts a separate stream.
     */
    fun searchResults(query: String): LiveData<PagingData<Any>> =
        Pager(PagingConfig(pageSize = 10, enablePlaceholders = false)) {
            // postValue hands the message to the main thread, so the callback may run on a loader
            // thread.
            SearchPagingSource(searchRepository, query) { mutableMessages.postValue(it) }
        }.liveData.cachedIn(viewModelScope)

    /** The session's start day in its time zone, e.g. "30/09/2026". */
    fun SessionSearchItem.formatDate(): String = format(dateStart, "dd/MM/yyyy")

    /** The session's start and end time in its time zone, e.g. "10:00 - 11:00". */
    fun SessionSearchItem.formatTime(): String = format(dateStart, "HH:mm") + " - " + format(dateEnd, "HH:mm")

    /**
     * A zone id that ZoneId.of rejects falls back to the device's zone; with zone "UTC", epoch
     * second 0 and "HH:mm" this gives "00:00".
     */
    private fun SessionSearchItem.format(epochSeconds: Long, pattern: String): String =
        DateTimeFormatter.ofPattern(pattern).format(Instant.ofEpochSecond(epochSeconds)
            .atZone(runCatching { ZoneId.of(timezone) }.getOrDefault(ZoneId.systemDefault())))
}
