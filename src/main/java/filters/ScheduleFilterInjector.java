/*
 * Its one method fills the injected fields of a ScheduleFilterFragment from the fragment
 * component, a child of the host activity's component.
 */
package filters;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/**
 * Implemented by the generated Hilt component; ScheduleFilterBaseFragment casts to this type when
 * injecting.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface ScheduleFilterInjector {

    void injectScheduleFilterFragment(ScheduleFilterFragment scheduleFilterFragment);
}
