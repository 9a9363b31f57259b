/*
 * Compound search, filter and sort bar that inflates its own layout in the constructor, binds the
 * child views and forwards each button and text event to an optional SearchAndFilterListener.
 * Search mode is switched through an inner ViewSwitcher: child 0 is closed, and child 1 is open
 * with the edit field focused and the soft keyboard requested. Typed text becomes a query once it
 * has three or more characters, but only for the EVENTS and SCHEDULE types, while the IME search
 * action sends it for any type. Callers supply strings through setTexts and colors through
 * applyColors, and the hint is rebuilt whenever the type or the colors change.
 */
package com.zenredor.ui.main.menu.filter;

import ui.tint.FontUtils;
import ui.tint.ViewStyler;
import ui.tint.ViewTintKt;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import at.intros.api.models.SortOption;

import com.zenredor.App;

public class SearchAndFilterView extends ViewSwitcher implements TextView.OnEditorActionListener {

    private TextView filterTextView;
    private EditText searchEditText;
    private ViewSwitcher searchSwitcher;
    private ImageButton clearButton;
    private TextView filterCountView;
    private ViewSwitcher countSwitcher;
    private TextView resetView;
    private TextView sortNameView;
    private FrameLayout filterButton;
    private ImageView sortIcon;
    /**
     * May be null until setSearchAndFilterListener is called; the callbacks that check it then
     * simply do nothing.
     */
    private SearchAndFilterListener listener;
    private FrameLayout backgroundView;
    private View firstDivider;
    private View secondDivider;
    private View thirdDivider;
    private TextView searchTextView;
    private TextView cancelTextView;
    /**
     * Chooses which stored hint updateSearchHint shows and whether typing triggers a live query;
     * starts as EVENTS.
     */
    private FilterType filterType = FilterType.EVENTS;
    /**
     * Foreground color taken from applyColors and used to tint the hint icon and the count badge;
     * initViews runs with the default 0.
     */
    private int accentColor = 0;
    /**
     * Prefix for the text built in setSortOption; never null, because setTexts turns null into an
     * empty string.
     */
    private String sortLabel = "";
    private String listsHint = "";
    private String eventsHint = "";
    private String scheduleHint = "";

    /**
     * Everything is inflated and bound here, so every public setter can rely on the child views
     * already existing.
     */
    public SearchAndFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Bind all views to the class and set click listeners
     */
    private void bindViews(View view) {
        backgroundView = (FrameLayout) view.findViewById(2131297374);
        firstDivider = view.findViewById(2131297735);
        secondDivider = view.findViewById(2131297734);
        thirdDivider = view.findViewById(2131297737);
        searchTextView = (TextView) view.findViewById(2131297369);
        cancelTextView = (TextView) view.findViewById(2131297372);
        filterTextView = (TextView) view.findViewById(2131297367);
        searchEditText = (EditText) view.findViewById(2131297373);
        searchSwitcher = (ViewSwitcher) view.findViewById(2131297681);
        clearButton = (ImageButton) view.findViewById(2131297371);
        filterCountView = (TextView) view.findViewById(2131296746);
        countSwitcher = (ViewSwitcher) view.findViewById(2131297740);
        resetView = (TextView) view.findViewById(2131297366);
        sortNameView = (TextView) view.findViewById(2131297490);
        sortIcon = (ImageView) view.findViewById(2131297492);
        View searchButton = view.findViewById(2131297370);
        filterButton = (FrameLayout) view.findViewById(2131297368);
        View sortButton = view.findViewById(2131297491);
        searchButton.setOnClickListener(w -> onSearchClicked(w));
        clearButton.setOnClickListener(w -> onClearClicked(w));
        cancelTextView.setOnClickListener(w -> onCancelSearchClicked(w));
        filterButton.setOnClickListener(w -> filterButtonClicked(w));
        sortButton.setOnClickListener(w -> onSortClicked(w));
        resetView.setOnClickListener(w -> onResetClicked(w));
    }

    /**
     * Builds the search hint from the search icon and the text for the current filter type
     */
    private void updateSearchHint() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The first space is a placeholder that the ImageSpan below replaces with the icon; the
        // second space separates the icon from the hint text, so EVENTS gives icon, space,
        // eventsHint.
        builder.append(" ");
        // mutate lets the tint below change only this copy and not other users of the same
        // drawable.
        Drawable drawable = getContext().getDrawable(2131165447).mutate();
        // An ImageSpan needs bounds to draw; the intrinsic size keeps the icon at its natural
        // dimensions.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ViewTintKt.tintDrawableBlended(drawable, accentColor, -1, 0.3F);
        builder.setSpan(new ImageSpan(drawable), builder.length() - 1, builder.length(), 0);
        builder.append(" ");
        switch (filterType) {
            case LISTS:
                builder.append(listsHint);
                break;
            case EVENTS:
                builder.append(eventsHint);
                break;
            case SCHEDULE:
                builder.append(scheduleHint);
                break;
        }
        searchEditText.setHint(builder);
    }

    private void initViews() {
        // Inflates into this view itself, so bindViews can search this view's own hierarchy for
        // the children.
        View.inflate(getContext(), 2131493026, this);
        bindViews(this);
        FontUtils.applyFont(App.instance.latoRegular, filterTextView, searchTextView, sortNameView, resetView);
        ViewStyler.tintCompoundDrawables(accentColor, filterTextView, searchTextView);
        ViewStyler.tintImages(accentColor, sortIcon);
        // On focus the text moves to start alignment; onCancelSearchClicked centers it again when
        // search closes.
        searchEditText.setOnFocusChangeListener((view, hasFocus) -> onSearchFocusChanged(view, hasFocus));
        searchEditText.addTextChangedListener(new SearchTextWatcher());
        searchEditText.setOnEditorActionListener(this);
    }

    private void onResetClicked(View view) {
        resetFilters();
    }

    private void onSearchFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            // start | center_vertical
            searchEditText.setGravity(8388627);
        }
    }

    private void resetFilters() {
        if (listener != null) {
            // A reset reaches the listener as two calls in this order: filters reset, then an
            // empty query.
            listener.onFiltersReset();
            listener.newSearchQuery("");
        }
    }

    private void filterButtonClicked(View view) {
        if(listener != null) {
            listener.onFilterButtonClicked();
        }
    }

    private void onCancelSearchClicked(View view) {
        // center
        searchEditText.setGravity(17);
        searchSwitcher.setDisplayedChild(0);
        searchEditText.setText("");
        if (listener != null) {
            listener.onSearchClosed();
        }
    }

    private void onSearchClicked(View view) {
        // Child 1 holds the edit field; focusing it and asking for the keyboard implicitly lets
        // the user type at once.
        searchSwitcher.setDisplayedChild(1);
        searchEditText.requestFocus();
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT);
        if (listener != null) {
            listener.onSearchOpened();
        }
    }

    private void onClearClicked(View view) {
        // The empty text runs the watcher: length 0 hides the clear button and sends no query, and
        // onSearchCleared is reported afterwards.
        searchEditText.setText("");
        if (listener != null) {
            listener.onSearchCleared();
        }
    }

    private void onSortClicked(View view) {
        if (listener != null) {
            listener.onSortClicked();
        }
    }

    public String getSearchText() {
        return searchEditText.getText().toString();
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Only the search action is consumed and sends the whole text, with no length or
        // filter-type check; returning false leaves other actions to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            listener.newSearchQuery(textView.getText().toString());
            return true;
        }
        return false;
    }

    public void setFilterTextAndIconColor(int color) {
        ViewStyler.setTextColors(color, filterTextView);
        // Index 0 of the relative compound drawables is the start drawable, which this expects the
        // layout to provide.
        filterTextView.getCompoundDrawablesRelative()[0].setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public void setFilterType(FilterType type) {
        filterType = type;
        // Rebuilds the hint right away so it shows the text for the new type.
        updateSearchHint();
    }

    public void setIsFilterButtonEnabled(Boolean enabled) {
        // The boxed Boolean is unboxed here, so it must not be null.
        filterButton.setEnabled(enabled);
    }

    public void setSearchAndFilterListener(SearchAndFilterListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the number of applied filters and hides the sort option
     * @param appliedFilterCount the number of applied filters
     */
    public void filterTextValue(int appliedFilterCount) {
        // A count of 0 hides the badge; a count of 4 shows "4" on a badge tinted with the accent
        // color.
        if (appliedFilterCount == 0) {
            filterCountView.setVisibility(View.GONE);
            countSwitcher.setDisplayedChild(0);
        } else {
            String count = "" + appliedFilterCount;
            filterCountView.setText(count);
            filterCountView.setVisibility(View.VISIBLE);
            ViewStyler.tintBackgrounds(accentColor, filterCountView);
            countSwitcher.setDisplayedChild(0);
        }
        // In both branches the sort name and icon are hidden and the count switcher is shown on
        // child 0.
        sortNameView.setVisibility(View.GONE);
        sortIcon.setVisibility(View.GONE);
        countSwitcher.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the current sort option with its name
     * @param appliedFilterCount the number of applied filters
     * @param sortOption the current sort option, "Name" is shown when there is none
     */
    public void setSortOption(int appliedFilterCount, SortOption sortOption) {
        // Same badge handling as filterTextValue, except that a nonzero count selects child 1 of
        // the count switcher, which is then hidden below.
        if (appliedFilterCount == 0) {
            filterCountView.setVisibility(View.GONE);
            countSwitcher.setDisplayedChild(0);
        } else {
            String count = "" + appliedFilterCount;
            filterCountView.setText(count);
            filterCountView.setVisibility(View.VISIBLE);
            ViewStyler.tintBackgrounds(accentColor, filterCountView);
            countSwitcher.setDisplayedChild(1);
        }
        sortNameView.setVisibility(View.VISIBLE);
        sortIcon.setVisibility(View.VISIBLE);
        countSwitcher.setVisibility(View.GONE);
        // With sortLabel "Sort" and no option this gives "Sort: Name"; with an option, its
        // getName() follows the colon.
        String sortText = sortOption != null ? sortLabel + ": " + sortOption.getName() : sortLabel + ": Name";
        sortNameView.setText(sortText);
    }

    public void applyColors(int backgroundColor, int foregroundColor, int dividerColor) {
        // Stored first so that updateSearchHint at the end tints the icon with the new foreground
        // color.
        accentColor = foregroundColor;
        searchSwitcher.setBackgroundColor(backgroundColor);
        ViewStyler.tintBackgrounds(dividerColor, firstDivider, secondDivider);
        thirdDivider.setBackgroundColor(dividerColor);
        ViewStyler.tintCompoundDrawables(foregroundColor, searchTextView, resetView);
        ViewStyler.setTextColors(foregroundColor, searchTextView, resetView, cancelTextView, sortNameView);
        ViewStyler.tintImages(foregroundColor, sortIcon, clearButton);
        ViewStyler.tintBackgrounds(foregroundColor, filterCountView);
        ViewTintKt.tintCursorDrawable(searchEditText, foregroundColor);
        ViewTintKt.setHintTextColorBlended(searchEditText, foregroundColor, -1, 0.15F);
        searchEditText.setTextColor(foregroundColor);
        // The badge text takes the background color, set against the badge's foreground-tinted
        // background.
        filterCountView.setTextColor(backgroundColor);
        // The background of backgroundView must be a LayerDrawable, or this cast fails.
        ViewStyler.tintLayers(backgroundColor, foregroundColor, (LayerDrawable) backgroundView.getBackground());
        updateSearchHint();
    }

    public void setTexts(String filterText, String searchText, String cancelText, String resetText, String sortText, String listsHintText, String eventsHintText, String scheduleHintText) {
        filterTextView.setText(filterText);
        searchTextView.setText(searchText);
        cancelTextView.setText(cancelText);
        resetView.setText(resetText);
        sortNameView.setText(sortText);
        // Null texts become empty strings, so the sort label concatenation and hint appends never
        // show "null".
        sortLabel = sortText == null ? "" : sortText;
        listsHint = listsHintText == null ? "" : listsHintText;
        eventsHint = eventsHintText == null ? "" : eventsHintText;
        scheduleHint = scheduleHintText == null ? "" : scheduleHintText;
    }

    public enum FilterType {
        LISTS,
        EVENTS,
        SCHEDULE
    }

    private class SearchTextWatcher implements TextWatcher {
        // only events and the schedule are searched while typing
        private void notifySearchText(String text) {
            switch (filterType) {
                case EVENTS:
                case SCHEDULE:
                    if (listener != null) {
                        listener.newSearchQuery(text);
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Three or more characters trigger a query, so "ab" sends nothing and "abc" does;
            // deleting back below three sends nothing new.
            if (s.length() >= 3) {
                notifySearchText(s.toString());
            }
            // The clear button shows for any text at all, even below the three-character
            // threshold.
            clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * newSearchQuery comes from typing, the IME search action and reset, where it carries an empty
     * string.
     */
    public interface SearchAndFilterListener {
        void onSearchOpened();

        void onFiltersReset();

        void newSearchQuery(String query);

        void onSortClicked();

        void onSearchCleared();

        void onSearchClosed();

        void onFilterButtonClicked();
    }
}
