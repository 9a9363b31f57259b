/*
 * Holds the arguments of one native list screen and uses them to drive an ExpandedListContract use
 * case: it builds the paged search source, applies the default sort and syncs items.
 * setListArguments stores the list key, type, context id and session filter, and those fields are
 * read later by searchItems, applyDefaultSort, syncList, hasCachedList and getListTitle, so it has
 * to be called first. Sort, container, translation and connection state are passed straight
 * through from injected repositories. Banner ads are requested and clicked here, and each action
 * also sends a tracking event from a coroutine.
 */
package app.nativelist

import ads.banner.AdsContainerRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.lists.ExpandedListContract
import app.nativelist2.SortRepository
import at.intros.api.models.AdLocation
import at.intros.api.models.BannerAdInfo
import at.intros.api.models.SortOption
import app.callback.ApplicationCallback
import com.zenredor.data.TranslationRepository
import com.zenredor.data.model.Translation
import app.container.ContainerRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import locale.LocaleProvider
import androidx.paging.cachedIn
import app.tracking.CdpTrackingBannerAddsUseCase
import app.tracking.CdpTrackingScreenViewUseCase
import at.intros.api.models.RootFilterValue
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NativeListViewModel @Inject constructor(
    private val nativeListUseCase: ExpandedListContract,
    private val sortRepository: SortRepository,
    private val cdpScreenViewUseCase: CdpTrackingScreenViewUseCase,
    private val cdpBannerAdsUseCase: CdpTrackingBannerAddsUseCase,
    private val adsContainerRepository: AdsContainerRepository,
    containerRepository: ContainerRepository,
    private val languageRepository: LocaleProvider,
    dictionary: TranslationRepository,
    applicationCallback: ApplicationCallback
) : ViewModel() {

    private var listKey: String? = null
    private var listType: String? = null
    /**
     * Stays 0 until setListArguments runs, and a null context id passed there is also stored as 0.
     */
    private var contextId: Long = 0
    private var sessionFilter: String? = null
    private val containerLive = containerRepository.containerLiveData
        .distinctUntilChanged()

    fun getSessionFilter(): String? {
        return sessionFilter
    }

    /**
     * Derived only in setListArguments; it is true exactly when a session filter was supplied.
     */
    private var filtered: Boolean = false

    fun getLoading() = loading

    fun getTranslationLive(): LiveData<Translation> {
        return dictionary
    }

    private val dictionary: LiveData<Translation> =
        dictionary.translations

    private val applicationLive = applicationCallback.getConnectionState()

    /**
     * The block runs only once the returned LiveData is observed, and it emits a single Unit to
     * signal that the use case has been updated. An unfiltered list resets the search URL from
     * listKey, while a session-filtered list switches to name sorting instead.
     */
    fun applyDefaultSort() = liveData {
        if (!isFiltered()) {
            nativeListUseCase.setSearchUrl(listKey)
        } else {
            nativeListUseCase.setSortOption(SortOption.nameSortOption)
        }
        emit(Unit)
    }

    fun getNativeListLive() = nativeListLive

    private val nativeListLive = nativeListUseCase.getFilterFlow()
    fun isDirectoryList(): Boolean {
        // A null listType makes every comparison false, so the result is false. Case is ignored,
        // so "Exhibitor_List" also matches.
        return listType.equals("exhibitor_list", ignoreCase = true)
                || listType.equals("attendee_list", ignoreCase = true)
                || listType.equals("product_list", ignoreCase = true)
    }

    fun isFiltered(): Boolean {
        return filtered
    }

    private val mutableLoading = MutableLiveData<Boolean>()
    private val loading: LiveData<Boolean> = mutableLoading

    private val sortOptionLive = sortRepository.getSelectedOptionLiveData()
    fun getSortOptionLive() = sortOptionLive

    fun setListArguments(
        listKey: String?,
        listType: String?,
        contextId: Long?,
        sessionFilter: String?
    ) {
        this.listKey = listKey
        this.listType = listType
        this.contextId = contextId ?: 0L
        this.sessionFilter = sessionFilter
        // For example, a sessionFilter of "abc" sets filtered to true and puts the use case into
        // local-data mode; null sets both back to false.
        filtered = sessionFilter != null
        nativeListUseCase.setLocalData(filtered)
    }

    fun loadItemsPage(page: Long): Job {
        return viewModelScope.launch {
            cdpScreenViewUseCase.loadPage(page)
        }
    }

    fun trackBannerAd(bannerAdd: BannerAdInfo): Job {
        return viewModelScope.launch {
            // The ad content is only downloaded when both its content type and name are known.
            if (listOf(bannerAdd.contentType, bannerAdd.name).all { it != null }) {
                // The non-null assertions below depend on the check just above.
                adsContainerRepository.postBannerClick(
                    bannerAdd.id,
                    mediaType = bannerAdd.contentType!!,
                    action = bannerAdd.name!!
                )
            }
            // The click is tracked even when the post above was skipped.
            cdpBannerAdsUseCase.trackClick(bannerAdd)
        }
    }

    fun getItemCount(): Int {
        return nativeListUseCase.getCount()
    }

    fun hasCachedList(): Boolean {
        return nativeListUseCase.isGroupSortUrl(listKey)
    }

    fun clearCache() {
        nativeListUseCase.clearFilters()
    }

    fun syncList(offset: Long): Job {
        return viewModelScope.launch {
            // The cache key comes from the use case's type id, not from listKey.
            nativeListUseCase.updateThing(offset, cacheKey, sessionFilter)
        }
    }

    fun getSelectedSort(): SortOption? {
        return sortRepository.getSelectedOption()
    }

    fun getContainerLive() = containerLive

    fun getContextId(): Long {
        return contextId
    }

    fun getListType(): String? {
        return listType
    }

    /**
     * Read from the use case on every access, so it follows any change to the use case's type.
     */
    val cacheKey: String
        get() = nativeListUseCase.getTypeId()

    fun searchItems(query: String?) = liveData {
        // The loading flag only surrounds building and attaching the paging source; it does not
        // wait for pages to arrive.
        mutableLoading.value = true
        emitSource(
            (
                nativeListUseCase.createPagingFlow(
                    contextId,
                    sessionFilter,
                    listKey,
                    query,
                    nativeListUseCase.getFilters() as List<RootFilterValue>?,
                    languageRepository.getDefaultLocale(),
                    sortRepository.getSelectedKey() ?: SortOption.nameSortOption.key
                )).cachedIn(
                viewModelScope
            )
        )
        mutableLoading.value = false
    }

    fun getApplicationLive() = applicationLive

    fun requestBannerAd(adLocation: AdLocation): BannerAdInfo? {
        // The banner is returned right away, and the impression is tracked later in a coroutine
        // only if a banner was found.
        return adsContainerRepository.nextBanner(adLocation).also { adInfo ->
            viewModelScope.launch {
                adInfo?.let {
                    cdpBannerAdsUseCase.trackImpression(it)
                }
            }
        }
    }

    fun getListTitle(): String? {
        // Returns null if no translation has been emitted yet. A filtered list shows the session
        // search placeholder in place of the attendee list title.
        val translation = dictionary.value
        return if (isFiltered()) {
            translation?.mobileSessionAttendeeListSearchPlaceholder
        } else {
            translation?.attendeeListTitle
        }
    }
}
