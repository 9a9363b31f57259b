package app.lists

/** An expanded list: its search url, filters and paging source (remote, or local when offline). */
interface ExpandedListContract {
    fun setLocalData(local: Boolean)

    /** Takes the type id, the filter parameters and the group order from [url]. */
    fun setSearchUrl(url: String?)

    fun isGroupSortUrl(url: String?): Boolean

    /** The type id of the last search url; "" when none. */
    fun getTypeId(): String

    fun getFilters(): List<*>?

    fun clearFilters()

    suspend fun updateThing(id: Long?, field: String?, things: String?)
}
