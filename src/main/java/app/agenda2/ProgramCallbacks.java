/*
 * Callbacks for pushing agenda program items, single-item updates and margins to a listener.
 */
package app.agenda2;

import kotlin.Unit;

import at.intros.api.models.EventProgramItem;

import java.util.List;

public interface ProgramCallbacks {
    void submitItems(List<? extends EventProgramItem> items, boolean isUserScrolling);

    Unit updateItem(EventProgramItem item, int position);

    void setMargins(int left, int top, int right, int bottom);
}
