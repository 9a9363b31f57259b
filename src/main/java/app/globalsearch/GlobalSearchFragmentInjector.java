/*
 * Hilt entry point in the fragment component through which InjectableFragment injects the
 * dependencies of a GlobalSearchFragment.
 */
package app.globalsearch;

import com.zenredor.ui.main.search.GlobalSearchFragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface GlobalSearchFragmentInjector {
    void injectFragment(GlobalSearchFragment globalSearchFragment);
}
