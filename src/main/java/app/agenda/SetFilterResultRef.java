/*
 * Function reference to the fragment's private setFilterEventAgendaFragmentResult, passed to the
 * filter dialog as its result callback. It calls through the static bridge because the target
 * method is private.
 */
package app.agenda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.AdaptedFunctionReference;

final class SetFilterResultRef extends AdaptedFunctionReference implements Function0 {
    @Override
    public final Unit invoke() {
        onSetFilterResult();
        return Unit.INSTANCE;
    }

    public final void onSetFilterResult() {
        // The receiver must be an EventFilterFragment; the cast throws otherwise.
        EventFilterFragment.access$setFilterEventAgendaFragmentResult((EventFilterFragment) receiver);
    }

    SetFilterResultRef(Object receiver) {
        super(0, receiver, EventFilterFragment.class, "setFilterEventAgendaFragmentResult", "setFilterEventAgendaFragmentResult()Lkotlin/Unit;", 8);
    }
}
