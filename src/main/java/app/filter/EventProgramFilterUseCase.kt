package app.filter

/**
 * The event programme's filters: the regular selection, or the pre-filtered one while a
 * pre-filtered list is shown.
 */
interface EventProgramFilterUseCase {
    fun setPreFiltered(preFiltered: Boolean)

    fun isPreFiltered(): Boolean

    /** Loads the first page of root filters into the selection in use. */
    suspend fun loadRegularFilters(fetchAllTypes: String?)

    /** Loads page [pageStep] of root filters into the selection in use. */
    suspend fun loadFilterPage(pageStep: Int, fetchAllTypes: String?)

    fun getFilterCount(): Int

    fun hasFilters(): Boolean

    fun applyPath(path: String)

    fun deselectPath(path: String)

    fun clearAll()

    fun resetFilters()

    fun refresh()
}
