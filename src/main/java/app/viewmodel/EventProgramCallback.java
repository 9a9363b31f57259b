/*
 * Single-method callback interface that receives an EventProgramFragment instance.
 */
package app.viewmodel;

public interface EventProgramCallback {
    void onFragmentReady(EventProgramFragment fragment);
}
