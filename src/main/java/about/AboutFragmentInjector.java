/*
 * Declares the member-injection method that Hilt's fragment component provides; installing it in
 * FragmentComponent makes it available to every Hilt fragment component.
 */
package about;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/**
 * Implemented by the generated Hilt fragment component; HiltAboutFragment casts to this type when
 * injecting AboutFragment.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface AboutFragmentInjector {

    void injectAboutFragment(AboutFragment fragment);
}
