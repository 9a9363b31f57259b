/*
 * Sealed set of singleton content states, each fixed to a depth of 0, 1 or 2; several states share
 * a depth, so depth orders the levels but cannot tell states on the same level apart.
 */
package app.filters.ui

/**
 * What the filter sheet's content shows; [depth] orders the states so that the animation slides
 * forward when going deeper (root → values → search) and back when returning.
 */
sealed class FiltersScreenState(private val depth: Int) {
    fun depth(): Int = depth

    object RootList : FiltersScreenState(0)
    object EmptyRootList : FiltersScreenState(0)
    object Blank : FiltersScreenState(0)
    object FilterList : FiltersScreenState(1)
    object SearchFilterList : FiltersScreenState(2)
    object Loading : FiltersScreenState(2)
    object EmptySearchResults : FiltersScreenState(2)
}
