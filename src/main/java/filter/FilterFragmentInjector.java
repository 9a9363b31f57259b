/*
 * Because of the install annotation, the generated fragment component implements this method and
 * fills FilterFragment's injected members.
 */
package filter;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/**
 * Implemented by the generated Hilt component. inject() in HiltBaseFragment casts to this type.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface FilterFragmentInjector {

    void injectFilterFragment(FilterFragment filterFragment);
}
