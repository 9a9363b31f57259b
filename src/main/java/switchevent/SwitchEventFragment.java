/*
 * Drives the screen from four LiveData values of SwitchEventViewModel: texts, a loading flag, the
 * event list and the current event. The list is rebuilt in full whenever the events or the current
 * event change, because each row's mark and colours are read from the current event when the row
 * is built. A row tap starts at most one switch at a time through the view model's result LiveData
 * and closes the screen on success. Back and a successful switch both leave through the activity's
 * back dispatcher.
 */
package switchevent;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.ad.AdState;
import app.ad.ThemeColors;

import com.zenredor.App;
import com.zenredor.R;
import com.zenredor.data.model.Translation;

import java.util.List;

import ui.tint.ColorParser;
import ui.tint.DialogUtil;
import ui.tint.FontUtils;
import ui.tint.ViewStyler;

/**
 * "Switch event", opened by the main screen (openSwitchEvent): the user's events (containers),
 * loaded from the server through the container repository (the stored ones when offline), the
 * current one marked. Tapping an event makes it the session's current event, which the main screen
 * follows, and closes this screen; the current event just closes it. A failed switch shows an error
 * and keeps the list.
 */
public final class SwitchEventFragment extends HiltSwitchEventFragment {
    private SwitchEventViewModel viewModel;
    private View root;
    private ImageView back;
    private TextView title;
    private TextView body;
    private ProgressBar progress;
    private TextView empty;
    private LinearLayout list;
    /**
     * True while a switch result is pending; taps on any row are ignored until the result LiveData
     * emits.
     */
    private boolean switching = false;

    public SwitchEventFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_switch_event, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the loaded list and current event survive a configuration
        // change.
        viewModel = new ViewModelProvider(this).get(SwitchEventViewModel.class);
        root = view;
        back = view.findViewById(R.id.switch_event_back);
        title = view.findViewById(R.id.switch_event_title);
        body = view.findViewById(R.id.switch_event_body);
        progress = view.findViewById(R.id.switch_event_progress);
        empty = view.findViewById(R.id.switch_event_empty);
        list = view.findViewById(R.id.switch_event_list);

        App app = App.Companion.getInstance();
        FontUtils.applyFont(app.getLatoBold(), title);
        FontUtils.applyFont(app.getLatoRegular(), body, empty);

        back.setOnClickListener(v -> close());
        viewModel.getTranslation().observe(getViewLifecycleOwner(), this::showTexts);
        // A null loading value counts as not loading.
        viewModel.getLoading().observe(getViewLifecycleOwner(), loading ->
                progress.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE));
        viewModel.getEvents().observe(getViewLifecycleOwner(), this::showEvents);
        // The mark and the colours follow the current event.
        viewModel.getCurrentEvent().observe(getViewLifecycleOwner(), current -> {
            applyColors(current);
            // Rebuilding here picks up the new mark and colours; if the list has not arrived yet,
            // showEvents returns with no change.
            showEvents(viewModel.getEvents().getValue());
        });
    }

    private void showTexts(Translation translation) {
        if (translation == null) {
            return;
        }
        title.setText(translation.getEventPickSelectAnEventHeader());
        body.setText(translation.getEventPickSelectAnEventBody());
        empty.setText(translation.getEventPickEmptyHeader());
    }

    private void showEvents(List<AdState> events) {
        // A null list keeps the rows already shown; an empty list clears them and shows the empty
        // text.
        if (events == null) {
            return;
        }
        // Every call rebuilds all rows from scratch, so marks and click listeners always match the
        // latest list.
        list.removeAllViews();
        empty.setVisibility(events.isEmpty() ? View.VISIBLE : View.GONE);
        AdState current = viewModel.getCurrentEvent().getValue();
        ThemeColors colors = current != null ? current.getThemeColors() : null;
        // All rows take their colours from the current event, not from the event each row shows. A
        // colour that is missing or fails to parse leaves the row layout's colour.
        Integer textColor = colors != null ? ColorParser.parseColorOrNull(colors.getTextColor()) : null;
        Integer dateColor = colors != null ? ColorParser.parseColorOrNull(colors.getSecondaryTextColor()) : null;
        Integer accentColor = colors != null ? ColorParser.parseColorOrNull(colors.getAccentColor()) : null;
        // Inflating with the list's context gives the rows the same theme as the list.
        LayoutInflater inflater = LayoutInflater.from(list.getContext());
        App app = App.Companion.getInstance();
        for (AdState event : events) {
            // attachToRoot is false so the row gets the list's layout params but is added only at
            // the end of this loop pass.
            View row = inflater.inflate(R.layout.item_switch_event, list, false);
            TextView name = row.findViewById(R.id.switch_event_name);
            TextView date = row.findViewById(R.id.switch_event_date);
            ImageView mark = row.findViewById(R.id.switch_event_current);
            FontUtils.applyFont(app.getLatoBold(), name);
            FontUtils.applyFont(app.getLatoRegular(), date);
            name.setText(event.getContainerName());
            String start = viewModel.formatDate(event.getStartDate());
            date.setText(start);
            // An empty formatted date hides the date line instead of leaving a blank gap.
            date.setVisibility(start.isEmpty() ? View.GONE : View.VISIBLE);
            // Example: with current id 7 and rows 3, 7 and 9, only the second row shows the mark.
            // With no current event, no row is marked.
            boolean isCurrent = current != null && current.getId() == event.getId();
            mark.setVisibility(isCurrent ? View.VISIBLE : View.GONE);
            if (textColor != null) {
                ViewStyler.setTextColors(textColor, name);
            }
            if (dateColor != null) {
                ViewStyler.setTextColors(dateColor, date);
            }
            if (accentColor != null) {
                ViewStyler.tintImages(accentColor, mark);
            }
            // The listener captures only the id, so a later change to the event list does not
            // affect a row that is already built.
            final long id = event.getId();
            row.setOnClickListener(v -> selectEvent(id));
            list.addView(row);
        }
    }

    private void selectEvent(long id) {
        // A second tap while a switch is pending does nothing.
        if (switching) {
            return;
        }
        switching = true;
        // Each tap gets a new result LiveData observed with the view lifecycle, so the observer
        // goes away with the view.
        viewModel.selectEvent(id).observe(getViewLifecycleOwner(), success -> {
            // The flag is cleared on any result, success or not, so the user can try again after a
            // failure.
            switching = false;
            // A null result counts as a failure.
            if (Boolean.TRUE.equals(success)) {
                close();
                return;
            }
            Context context = getContext();
            Translation translation = viewModel.getTranslation().getValue();
            // No toast is shown when the fragment is detached or the texts have not loaded.
            if (context != null && translation != null) {
                DialogUtil.showToast(context, translation.getErrorRandomErrorAlertText());
            }
        });
    }

    /**
     * Only colours that parse are applied. The title colour also tints the back arrow, and the
     * accent colour the progress bar.
     */
    private void applyColors(AdState adState) {
        ThemeColors colors = adState != null ? adState.getThemeColors() : null;
        if (colors == null) {
            return;
        }
        Integer background = ColorParser.parseColorOrNull(colors.getBackgroundColor());
        if (background != null) {
            root.setBackgroundColor(background);
        }
        Integer titleColor = ColorParser.parseColorOrNull(colors.getTitleColor());
        if (titleColor != null) {
            ViewStyler.setTextColors(titleColor, title);
            ViewStyler.tintImages(titleColor, back);
        }
        Integer text = ColorParser.parseColorOrNull(colors.getTextColor());
        if (text != null) {
            ViewStyler.setTextColors(text, body, empty);
        }
        Integer accent = ColorParser.parseColorOrNull(colors.getAccentColor());
        if (accent != null) {
            ViewStyler.tintProgressBars(accent, progress);
        }
    }

    private void close() {
        FragmentActivity activity = getActivity();
        // After detach this does nothing, so a switch result arriving late leaves the activity
        // alone.
        if (activity != null && isAdded()) {
            activity.getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
