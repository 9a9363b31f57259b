package app.agenda;

import com.zenredor.ui.main.menu.schedule.eventProgram.EventProgramFragment;

/**
 * Implemented by the generated Hilt component. BaseEventProgramFragment casts to this type when
 * injecting.
 */
public interface EventProgramFragmentInjector {

    void injectEventProgramFragment(EventProgramFragment eventProgramFragment);
}
