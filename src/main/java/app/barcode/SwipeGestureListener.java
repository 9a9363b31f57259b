/*
 * Turns gesture detector callbacks into GestureCallback calls: a completed single tap becomes
 * onTap(0), and any fling, whatever its velocity, becomes onSwipe with one fixed direction string.
 * All other gestures are ignored.
 */
package app.barcode;

import android.view.GestureDetector;
import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;

public final class SwipeGestureListener implements GestureDetector.OnGestureListener {
    private final GestureCallback callback;
    public SwipeGestureListener(GestureCallback callback) {
        this.callback = callback;
    }

    /**
     * Every handler returns false, leaving the events unclaimed; the touch listener that feeds
     * this detector ignores these results anyway.
     */
    public boolean onDown(MotionEvent e) { Intrinsics.checkNotNullParameter(e, "e"); return false; }
    public void onShowPress(MotionEvent e) { Intrinsics.checkNotNullParameter(e, "e"); }
    public boolean onSingleTapUp(MotionEvent e) { Intrinsics.checkNotNullParameter(e, "e"); if (callback != null) callback.onTap(0); return false; }
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        Intrinsics.checkNotNullParameter(e2, "e2");
        return false;
    }
    public void onLongPress(MotionEvent e) { Intrinsics.checkNotNullParameter(e, "e"); }
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Intrinsics.checkNotNullParameter(e2, "e2");
        if (callback != null) callback.onSwipe("a");
        return false;
    }
}
