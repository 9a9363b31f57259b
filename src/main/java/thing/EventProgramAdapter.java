/*
 * Shows event program entries as session cards in a RecyclerView. Each entry is converted to a
 * SessionSearchItem, formatted through the supplied time and date functions, and handed with the
 * owner name to a SessionViewHolder. Entries that cannot be converted are not bound. Colors set
 * through setColors are kept on the adapter and given to each holder when it is created, together
 * with the click callback.
 */
package thing;

import mapping.IncludedPanelBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import at.intros.api.models.EventProgramItem;
import at.intros.api.models.SessionSearchItem;

import app.globalsearch.GlobalSearchAdapter.ViewHolder.SessionViewHolder;

import app.ui.binding.DetailCardBinding2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class EventProgramAdapter extends RecyclerView.Adapter<SessionViewHolder> {
    private final Function1 onItemClicked;
    private final List eventProgramItems;
    private final String ownerName;
    private final Function1 formatTime;
    private final Function1 formatDate;
    private int titleColor;
    private int timeColor;
    private int dateColor;

    public EventProgramAdapter(List eventProgramItems, String ownerName,
            Function1 onItemClicked, Function1 formatTime, Function1 formatDate) {
        this.onItemClicked = onItemClicked;
        this.eventProgramItems = eventProgramItems;
        this.ownerName = ownerName;
        this.formatTime = formatTime;
        this.formatDate = formatDate;
    }

    @Override
    public void onBindViewHolder(SessionViewHolder holder, int position) {
        // The list is untyped, so each element is cast to EventProgramItem before it is converted.
        EventProgramItem item = (EventProgramItem)this.eventProgramItems.get(position);

        EventProgramItem esi = item instanceof EventProgramItem ? item : null;
        if (esi != null) {
            // If the conversion returns null, both the bind and the tag are skipped for this
            // position.
            SessionSearchItem session = IncludedPanelBinding.toSessionSearchItem(esi);
            if (session != null) {
                // Both format functions receive the converted session, and their results are cast
                // to String. The first argument is always passed as true.
                holder.bind(
                        true,
                        session,
                        (String) formatTime.invoke(session),
                        (String) formatDate.invoke(session),
                        ownerName
                );
                // The session is stored on the row's root view under a keyed tag, so the view
                // itself carries the item it shows.
                holder.getBinding().getRoot().setTag(2131296784, session);
            }
        }

    }

    @Override
    public SessionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DetailCardBinding2 binding =
                DetailCardBinding2.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false);
        return new SessionViewHolder(binding,
                titleColor, timeColor,dateColor, onItemClicked);
    }

    /**
     * The three colors are read in onCreateViewHolder, so they reach holders created after this
     * call. notifyDataSetChanged then asks RecyclerView to rebind every row.
     */
    public final void setColors(int title, int time, int date) {
        titleColor = title;
        timeColor = time;
        dateColor = date;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.eventProgramItems.size();
    }

}
