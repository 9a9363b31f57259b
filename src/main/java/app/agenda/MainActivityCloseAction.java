/*
 * Close callback given to the filter dialog; it forwards to the hosting activity's back-press
 * handling.
 */
package app.agenda;

import androidx.fragment.app.FragmentActivity;

import com.zenredor.ui.main.MainFragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MainActivityCloseAction extends Lambda implements Function0 {
    @Override
    public final Unit invoke() {
        closeMainActivity();
        return Unit.INSTANCE;
    }

    final EventFilterFragment fragment;

    public final void closeMainActivity() {
        MainFragmentActivity mainActivity;
        FragmentActivity activity = fragment.getActivity();
        // Does nothing when the fragment is detached or hosted by any other activity type, because
        // instanceof is false for null.
        if (activity instanceof MainFragmentActivity) {
            mainActivity = (MainFragmentActivity) activity;
        } else {
            mainActivity = null;
        }
        if (mainActivity == null) {
            return;
        }
        mainActivity.handleBackPress();
    }

    MainActivityCloseAction(EventFilterFragment eventFilterFragment) {
        super(0);
        this.fragment = eventFilterFragment;
    }
}
