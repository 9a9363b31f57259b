/*
 * Builds a paged LiveData for one profile list of the current container. Each Pager refresh makes
 * a fresh paging source. That source reads the container id from the stored session, asks the REST
 * client for one numbered page at a time, and maps the three response kinds to a page or an error.
 */
package app.usecase

import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.liveData
import app.network.RestApi
import app.repository.UserRepository
import at.intros.api.NetworkResponse
import at.intros.api.models.User
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The user's profile lists in the current container, page by page: interested, interested_in_you,
 * skipped, scanned and scanned_you.
 */
class ListProfileUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val restApi: RestApi,
) {
    /** The profiles of the list [type] whose names match [query] (all of them for null or blank). */
    fun listProfiles(type: String, query: String?): LiveData<PagingData<User>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false)) {
            // A blank query is sent as null, the same as no query.
            ProfileListPagingSource(type, query?.takeIf { it.isNotBlank() })
        }.liveData

    /** Pages from 1; a page is the backend's, and an empty one ends the list. */
    private inner class ProfileListPagingSource(
        private val type: String,
        private val query: String?,
    ) : PagingSource<Int, User>() {
        /**
         * Null makes a refresh start again at page 1.
         */
        override fun getRefreshKey(state: PagingState<Int, User>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, User> = withContext(Dispatchers.IO) {
            val page = params.key ?: 1
            val cid = userRepository.getSession()?.currentContainerId
                ?: return@withContext LoadResult.Page(emptyList(), null, null)
            when (val resp = restApi.getProfileList(cid, type, page, query)) {
                is NetworkResponse.Success -> {
                    val users = resp.body.orEmpty()
                    // Page 3 with users gives the keys 2 and 4. Page 1 has no previous key, and an
                    // empty page has no next key, which stops loading.
                    LoadResult.Page(users, if (page > 1) page - 1 else null, if (users.isEmpty()) null else page + 1)
                }
                is NetworkResponse.Error.ApiError -> LoadResult.Error(IllegalStateException(resp.message ?: "HTTP ${resp.code}"))
                is NetworkResponse.Error.NetworkError -> LoadResult.Error(resp.cause)
            }
        }
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
