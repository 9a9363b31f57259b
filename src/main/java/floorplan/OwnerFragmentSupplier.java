/*
 * Returns the fragment given at construction; FloorPlanFragment uses it as the ViewModelStoreOwner
 * source for its view-model lazy.
 */
package floorplan;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerFragmentSupplier extends Lambda implements Function0 {
    final Fragment fragment;

    public OwnerFragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
