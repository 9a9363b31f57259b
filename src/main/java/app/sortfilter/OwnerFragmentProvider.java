/*
 * Zero-argument function that returns the fragment it was built with; SortFilterFragment uses it
 * to produce its own view-model store owner.
 */
package app.sortfilter;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerFragmentProvider extends Lambda implements Function0 {
    final Fragment $fragment;

    public OwnerFragmentProvider(Fragment fragment) {
        super(0);
        this.$fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.$fragment;
    }
}
