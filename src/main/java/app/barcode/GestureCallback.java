/*
 * Receives the tap and swipe events that the gesture listener forwards from touch input.
 */
package app.barcode;

public interface GestureCallback {
    void onTap(int tapCount);
    void onSwipe(String direction);
}
