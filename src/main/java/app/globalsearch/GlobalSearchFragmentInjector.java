package app.globalsearch;

import com.zenredor.ui.main.search.GlobalSearchFragment;

/**
 * The component for the search fragment must implement this so that injectIfNeeded can cast to it.
 */
public interface GlobalSearchFragmentInjector {
    void injectFragment(GlobalSearchFragment globalSearchFragment);
}
