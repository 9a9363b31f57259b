package app.filters.ui

import at.intros.api.models.RootFilterValue

// Resolves a count label for a root filter using the provided [count] function; null when there is no count.
private class RootFilterCountLabel(
    private val count: (RootFilterValue) -> Int?,
    private val unit: String
) : (RootFilterValue) -> String? {
    /**
     * With count 3 and unit "items", this gives "3 items". A null count stays null.
     */
    override fun invoke(rootFilter: RootFilterValue): String? = count(rootFilter)?.let { "$it $unit" }
}
