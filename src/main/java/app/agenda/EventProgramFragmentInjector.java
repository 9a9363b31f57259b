/*
 * Hilt entry point installed in the fragment component; BaseEventProgramFragment casts its
 * component to it so that EventProgramFragment members are injected once.
 */
package app.agenda;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import com.zenredor.ui.main.menu.schedule.eventProgram.EventProgramFragment;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface EventProgramFragmentInjector {

    void injectEventProgramFragment(EventProgramFragment eventProgramFragment);
}
