/*
 * Pages global search results for one query, with page numbers starting at 1. Each load asks the
 * repository for one page and keeps only map entries whose search_class is thing or session. It
 * converts those entries into UserSearchItem or SessionSearchItem by round-tripping them through
 * Gson JSON.
 */
package app.search

import androidx.paging.PagingSource
import androidx.paging.PagingState
import at.intros.api.models.SessionSearchItem
import at.intros.api.models.UserSearchItem
import com.google.gson.Gson

class SearchPagingSource(
    private val searchRepository: SearchRepository,
    private val searchText: String,
    private val onError: (String) -> Unit
): PagingSource<Int, Any>() {

    companion object {
        const val STARTING_PAGE_INDEX = 1
    }

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Derives the refresh page from the page nearest the anchor. With prevKey 2 it returns
            // 3. On the first page prevKey is null, so nextKey 2 gives 1.
            anchorPage?.prevKey?.plus(1) ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        val list = ArrayList<Any>()
        return try {
            val pageNr = params.key ?: STARTING_PAGE_INDEX

            val response = searchRepository.search(searchText, pageNr, onError)
            // A null response becomes an empty page. A non-list response throws here and ends as
            // LoadResult.Error.
            val items: List<*> = (response) as List<*>? ?: ArrayList<Any>()
            val gson = Gson()
            for (item in items) {
                // only map entries carry a search class
                if (item !is Map<*, *>) continue
                val className = item["search_class"] as? String?: continue
                when(className) {
                    "thing" -> list.add(gson.fromJson(gson.toJson(item), UserSearchItem::class.java))
                    "session" -> list.add(gson.fromJson(gson.toJson(item), SessionSearchItem::class.java))
                }
            }
            // Paging stops once a page maps to no items, even if the raw response held entries of
            // other classes.
            LoadResult.Page(
                data = list,
                prevKey = if (pageNr > STARTING_PAGE_INDEX) pageNr - 1 else null,
                nextKey = if (list.isNotEmpty()) pageNr + 1 else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
