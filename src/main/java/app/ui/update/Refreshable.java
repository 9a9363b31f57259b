/*
 * Contract for anything that can be asked to reload its data.
 */
package app.ui.update;

public interface Refreshable {
    void refresh();
}
