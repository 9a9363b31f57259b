/*
 * Feeds Paging one page of the chat list per load, keyed by page number.
 */
package app.chat2

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.network.RestApi
import at.intros.api.NetworkResponse
import at.intros.api.models.ChatItem

/**
 * The user's chats in the event [containerId], a page (from 1) per load, narrowed to the names
 * holding [query]. [onPageLoaded] gets each loaded page.
 */
class ChatListPagingSource(
    private val restApi: RestApi,
    private val containerId: Long,
    private val query: String?,
    private val onPageLoaded: (List<ChatItem>) -> Unit,
) : PagingSource<Int, ChatItem>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ChatItem> {
        // The first load has no key, so it starts at page 1.
        val page = params.key ?: 1
        // A blank query is sent as null, so a search made only of spaces lists all chats.
        return when (val response = restApi.getChatList(containerId, page, query?.takeIf { it.isNotBlank() })) {
            is NetworkResponse.Success -> {
                val items = response.body.orEmpty()
                // Called for each page that loads successfully, before the page is handed to
                // Paging.
                onPageLoaded(items)
                // Paging stops only at an empty page: page 3 with any items at all sets nextKey to
                // 4, even if it holds fewer than the page size.
                LoadResult.Page(
                    data = items,
                    prevKey = if (page == 1) null else page - 1,
                    nextKey = if (items.isEmpty()) null else page + 1,
                )
            }
            is NetworkResponse.Error.ApiError -> LoadResult.Error(IllegalStateException(response.message ?: "HTTP ${response.code}"))
            is NetworkResponse.Error.NetworkError -> LoadResult.Error(response.cause)
        }
    }

    /**
     * Returning null makes a refresh start again from page 1 rather than near the position being
     * viewed.
     */
    override fun getRefreshKey(state: PagingState<Int, ChatItem>): Int? = null
}
