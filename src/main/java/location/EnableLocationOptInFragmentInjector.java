/*
 * Its one method fills the injected fields of the given EnableLocationOptInFragment from the
 * fragment component, which Hilt builds under the host activity's component.
 */
package location;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/**
 * Implemented by the generated Hilt fragment component; HiltEnableLocationOptInFragment casts to this type when
 * injecting EnableLocationOptInFragment.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface EnableLocationOptInFragmentInjector {

    void injectEnableLocationOptInFragment(EnableLocationOptInFragment fragment);
}
