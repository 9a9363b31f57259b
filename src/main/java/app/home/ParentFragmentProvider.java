/*
 * Returns the fragment it was built with; as the owner producer, it makes the view model's store
 * owner that same fragment.
 */
package app.home;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ParentFragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    final Fragment $this_viewModels;

    public ParentFragmentProvider(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.$this_viewModels;
    }
}
