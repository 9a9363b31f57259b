/*
 * Keeps two parallel lists, which only addTab fills and always together, so index i in both
 * describes the same page. FragmentStateAdapter asks getItemCount and createFragment for the
 * pages. getFragment and isToolbarShown let the main screen look up a page without going through
 * the pager.
 */
package pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The pages of the main screen's tab pager, in the order they were added; each page also says
 * whether the main toolbar is shown above it.
 */
class TabPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private val pages = mutableListOf<Fragment>()
    private val toolbarShown = mutableListOf<Boolean>()

    /** Adds [fragment] as the next page; [showToolbar] false hides the main toolbar on that page. */
    fun addTab(fragment: Fragment, showToolbar: Boolean) {
        pages.add(fragment)
        toolbarShown.add(showToolbar)
    }

    /** The page at [position], or null past the last page. */
    fun getFragment(position: Int): Fragment? = pages.getOrNull(position)

    /** Whether the main toolbar shows above the page at [position]; false past the last page. */
    fun isToolbarShown(position: Int): Boolean = toolbarShown.getOrNull(position) == true

    override fun getItemCount(): Int = pages.size

    /**
     * This returns the instance stored by addTab, so position i is always the i-th added fragment.
     */
    override fun createFragment(position: Int): Fragment = pages[position]
}
