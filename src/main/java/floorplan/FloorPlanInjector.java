/*
 * Hilt entry point in the fragment component that performs member injection for FloorPlanFragment.
 */
package floorplan;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface FloorPlanInjector  {
    void inject(FloorPlanFragment fragment);
}
