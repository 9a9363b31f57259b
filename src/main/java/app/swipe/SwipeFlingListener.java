/*
 * Bridges SwipeFlingAdapterView fling events to four Kotlin callbacks supplied at construction: a
 * left exit, a right exit, the adapter nearing empty, and scroll progress. Card exits pass the
 * card's data only when it is a User; otherwise nothing is called. The listener holds no state of
 * its own beyond these callbacks.
 */
package app.swipe;

import at.intros.api.models.User;

import com.lorentzos.flingswipe.SwipeFlingAdapterView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SwipeFlingListener implements SwipeFlingAdapterView.onFlingListener {
    private final Function1 onLeftCardExitAnswered;
    private final Function1 onRightCardExitAnswered;
    private final Function0 adapterAboutToEmpty;
    private final Function1 scroll;

    public SwipeFlingListener(Function1<? super User, ?> onLeftCardExitAnswered,
                              Function1<? super User, ?> onRightCardExitAnswered,
                              Function0<?> adapterAboutToEmpty,
                              Function1<? super Float, ?> scroll) {
        this.onLeftCardExitAnswered = onLeftCardExitAnswered;
        this.onRightCardExitAnswered = onRightCardExitAnswered;
        this.adapterAboutToEmpty = adapterAboutToEmpty;
        this.scroll = scroll;
    }

    /**
     * Intentionally a no-op; the adapter data is not removed here.
     */
    @Override
    public void removeFirstObjectInAdapter() {
    }

    @Override
    public void onAdapterAboutToEmpty(int itemsInAdapter) {
        // The item count is ignored; the callback takes no arguments.
        this.adapterAboutToEmpty.invoke();
    }

    @Override
    public void onLeftCardExit(Object dataObject) {
        // Data that is null or not a User is dropped silently, and the callback is not invoked.
        User user = (User)(!(dataObject instanceof User) ? null : dataObject);
        if (user != null) {
            this.onLeftCardExitAnswered.invoke(user);
        }
    }

    @Override
    public void onRightCardExit(Object dataObject) {
        User user = (User)(!(dataObject instanceof User) ? null : dataObject);
        if (user != null) {
            this.onRightCardExitAnswered.invoke(user);
        }

    }

    @Override
    public void onScroll(float scrollProgressPercent) {
        // The progress float is passed through unchanged to the scroll callback.
        this.scroll.invoke(scrollProgressPercent);
    }
}
