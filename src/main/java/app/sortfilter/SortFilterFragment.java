/*
 * Shows a list of sort options under a toolbar with an action button, themed from the container
 * state. onCreateView inflates the binding; onViewCreated then applies fonts, click listeners, the
 * recycler and the observers, all of which read that binding. A container update recolors the
 * screen and rebuilds the options, an options update refills the adapter and its colors, and a row
 * click stores the choice, rebuilds and posts a fragment result. The footer and action button post
 * a sort request and ask the main activity to go back.
 */
package app.sortfilter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import at.intros.api.models.SortOption;

import com.zenredor.App;
import com.zenredor.data.model.Translation;
import com.zenredor.ui.main.MainFragmentActivity;

import app.ui.binding.RecyclerToolbarBinding;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.ad.AdState;
import app.ad.ThemeColors;

import ui.tint.ColorParser;
import ui.tint.FontUtils;
import ui.tint.ViewStyler;

public final class SortFilterFragment extends HiltFragmentBase {
    public static final int SPAN_COUNT = 8;
    /**
     * Assigned in onCreateView; every helper that reads it throws an uninitialized-property error
     * if it runs earlier.
     */
    private RecyclerToolbarBinding binding;
    /**
     * Created on first use, so one adapter serves the whole fragment instance, across view
     * recreation.
     */
    private final Lazy adapter;
    /**
     * Read from the arguments once and cached; arguments replaced after the first read are not
     * seen.
     */
    private final Lazy isGroupSortedArg;
    /**
     * Scoped to this fragment's own store and created on the first getViewModel call.
     */
    private final Lazy viewModel;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public SortFilterFragment() {
        Lazy lazy = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                SortOptionAdapter adapter_delegate$lambda$3;
                adapter_delegate$lambda$3 = SortFilterFragment.adapter_delegate$lambda$3(SortFilterFragment.this);
                return adapter_delegate$lambda$3;
            }
        });
        // Unsynchronized lazy of the store owner, which is this fragment, shared by the store,
        // extras and factory providers so all three resolve the same owner.
        Lazy lazy2 = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(new OwnerFragmentProvider(this)));
        // The owner is this fragment, so the factory provider reaches HiltFragmentBase's
        // getDefaultViewModelProviderFactory and the view model is built by Hilt's factory with
        // its injected repositories.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SortFilterViewModel.class), new ViewModelStoreProvider(lazy2), new CreationExtrasProvider(null, lazy2), new ViewModelFactoryProvider(this, lazy2));
        this.adapter = lazy;
        this.isGroupSortedArg = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                boolean isGroupSortedArg_delegate$lambda$4;
                isGroupSortedArg_delegate$lambda$4 = SortFilterFragment.isGroupSortedArg_delegate$lambda$4(SortFilterFragment.this);
                return Boolean.valueOf(isGroupSortedArg_delegate$lambda$4);
            }
        });
    }

    /**
     * Posts a sort request to whatever listener is registered for the request key, then pops this
     * screen through the main activity; under any other host activity only the result is set and
     * the screen stays open.
     */
    private final void requestSortAndClose() {
        FragmentKt.setFragmentResult(this, "DO_LIST_SORT_REQUEST_KEY", BundleKt.bundleOf(TuplesKt.to("DO_LIST_SORT_BUNDLE_KEY", Boolean.TRUE)));
        FragmentActivity activity = getActivity();
        MainFragmentActivity mainFragmentActivity = activity instanceof MainFragmentActivity ? (MainFragmentActivity) activity : null;
        if (mainFragmentActivity != null) {
            mainFragmentActivity.handleBackPress();
        }
    }

    /**
     * Clicks on the adapter's rows are routed back to sortFilterClicked through the function
     * reference.
     */
    private static final SortOptionAdapter adapter_delegate$lambda$3(SortFilterFragment this$0) {
        return new SortOptionAdapter(new SortFilterClickFunction(this$0));
    }

    /**
     * Static bridges that let the nested callbacks reach private members; they add no logic of
     * their own.
     */
    public static final SortOptionAdapter getAdapter(SortFilterFragment sortFilterFragment) {
        return sortFilterFragment.getAdapter();
    }

    public static final RecyclerToolbarBinding getBinding(SortFilterFragment sortFilterFragment) {
        return sortFilterFragment.binding;
    }

    public static final SortFilterViewModel getViewModel(SortFilterFragment sortFilterFragment) {
        return sortFilterFragment.getViewModel();
    }

    public static final boolean isGroupSorted(SortFilterFragment sortFilterFragment) {
        return sortFilterFragment.isGroupSorted();
    }

    public static final RecyclerToolbarBinding updateUi(SortFilterFragment sortFilterFragment, ThemeColors themeColors) {
        return sortFilterFragment.updateUi(themeColors);
    }

    public static final void sortFilterClicked(SortFilterFragment sortFilterFragment, SortOption sortOption) {
        sortFilterFragment.sortFilterClicked(sortOption);
    }

    private final boolean isGroupSorted() {
        return ((Boolean) this.isGroupSortedArg.getValue()).booleanValue();
    }

    private static final boolean isGroupSortedArg_delegate$lambda$4(SortFilterFragment this$0) {
        // Missing arguments and a missing key both give false, so the group option is left out by
        // default.
        Bundle bundle = this$0.getArguments();
        if (bundle != null) {
            return bundle.getBoolean("ARGS_IS_GROUP_SORTED");
        }
        return false;
    }

    /**
     * Observers are tied to the view lifecycle, so they are removed when the view is destroyed and
     * attached afresh on the next onViewCreated rather than piling up.
     */
    private final SortFilterViewModel observeViewModel() {
        final SortFilterViewModel viewModel = getViewModel();
        // Each container emission recolors the screen and calls buildOptions, which fires the
        // options observer below; on a fresh view model the list stays empty until this first
        // emits.
        viewModel.getSelectedFilter().observe(getViewLifecycleOwner(), new ObserverWrapper(new Function1() {
            @Override
            public final Object invoke(Object obj) {
                Unit observeViewModel$lambda$6$lambda$5;
                observeViewModel$lambda$6$lambda$5 = SortFilterFragment.observeViewModel$lambda$6$lambda$5(SortFilterFragment.this, viewModel, (AdState) obj);
                return observeViewModel$lambda$6$lambda$5;
            }
        }));
        viewModel.getTranslations().observe(getViewLifecycleOwner(), new ObserverWrapper(new Function1() {
            @Override
            public final Object invoke(Object obj) {
                Unit observeViewModel$lambda$6$lambda$8;
                observeViewModel$lambda$6$lambda$8 = SortFilterFragment.observeViewModel$lambda$6$lambda$8(SortFilterFragment.this, (Translation) obj);
                return observeViewModel$lambda$6$lambda$8;
            }
        }));
        viewModel.getOptions().observe(getViewLifecycleOwner(), new ObserverWrapper(new Function1() {
            @Override
            public final Object invoke(Object obj) {
                Unit observeViewModel$lambda$6$lambda$11;
                observeViewModel$lambda$6$lambda$11 = SortFilterFragment.observeViewModel$lambda$6$lambda$11(SortFilterFragment.this, viewModel, (ArrayList) obj);
                return observeViewModel$lambda$6$lambda$11;
            }
        }));
        return viewModel;
    }

    private static final Unit observeViewModel$lambda$6$lambda$11(SortFilterFragment this$0, SortFilterViewModel this_with, ArrayList arrayList) {
        ThemeColors themeColors;
        SortOptionAdapter adapter = this$0.getAdapter();
        // The selection is read from the repository when the list arrives, not carried in the
        // list, so rows are checked against the latest stored choice.
        SortOption selectedOption = this$0.getViewModel().getSelectedOption();
        // buildOptions only ever posts a non-null list, so this check covers the LiveData's
        // nullable value type.
        Intrinsics.checkNotNull(arrayList);
        adapter.setItems(selectedOption, arrayList);
        SortOptionAdapter adapter2 = this$0.getAdapter();
        // Colors come from the current container value at delivery time; a missing state or theme
        // passes null to ColorParser, which then decides the color.
        AdState adState = (AdState) this_with.getSelectedFilter().getValue();
        int parseColor = ColorParser.parseColor((adState == null || (themeColors = adState.getThemeColors()) == null) ? null : themeColors.getListBackgroundColor());
        AdState adState2 = (AdState) this_with.getSelectedFilter().getValue();
        adapter2.updateColors(parseColor, ColorParser.parseColor((adState2 == null || (themeColors = adState2.getThemeColors()) == null) ? null : themeColors.getListTextColor()));
        return Unit.INSTANCE;
    }

    private static final Unit observeViewModel$lambda$6$lambda$5(SortFilterFragment this$0, SortFilterViewModel this_with, AdState adState) {
        // A null state still updates the UI, with every color parsed from null.
        this$0.updateUi(adState != null ? adState.getThemeColors() : null);
        // Rebuilding here means a theme change also refreshes the options and, through their
        // observer, the row colors.
        this_with.buildOptions(this$0.isGroupSorted());
        return Unit.INSTANCE;
    }

    private static final Unit observeViewModel$lambda$6$lambda$8(SortFilterFragment this$0, Translation translation) {
        // Sets the headline and the button label from the current translation; the binding check
        // only matters if this fires before onCreateView, which the view-lifecycle observation
        // prevents.
        RecyclerToolbarBinding recyclerToolbarBinding = this$0.binding;
        if (recyclerToolbarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            recyclerToolbarBinding = null;
        }
        recyclerToolbarBinding.title.setText(translation.getNativeListSortOptionsHeadline());
        RecyclerToolbarBinding recyclerToolbarBinding2 = this$0.binding;
        if (recyclerToolbarBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            recyclerToolbarBinding2 = null;
        }
        recyclerToolbarBinding2.actionButton.setText(translation.getScheduleFilterScreenShowResults());
        return Unit.INSTANCE;
    }

    private final RecyclerToolbarBinding setupClickListeners() {
        RecyclerToolbarBinding recyclerToolbarBinding = this.binding;
        if (recyclerToolbarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            recyclerToolbarBinding = null;
        }
        // The footer and the action button do the same thing: request a sort and close the screen.
        recyclerToolbarBinding.footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SortFilterFragment.setupClickListeners$lambda$2$lambda$1(SortFilterFragment.this, view);
            }
        });
        recyclerToolbarBinding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SortFilterFragment.setupClickListeners$lambda$2$lambda$1$lambda$0(SortFilterFragment.this, view);
            }
        });
        return recyclerToolbarBinding;
    }

    private static final void setupClickListeners$lambda$2$lambda$1$lambda$0(SortFilterFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.requestSortAndClose();
    }

    private static final void setupClickListeners$lambda$2$lambda$1(SortFilterFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.requestSortAndClose();
    }

    private final RecyclerToolbarBinding setupRecycler() {
        RecyclerToolbarBinding recyclerToolbarBinding = this.binding;
        if (recyclerToolbarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            recyclerToolbarBinding = null;
        }
        recyclerToolbarBinding.list.setAdapter(getAdapter());
        // Vertical linear list built on the context returned by HiltFragmentBase.getContext.
        recyclerToolbarBinding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        return recyclerToolbarBinding;
    }

    private final void sortFilterClicked(SortOption sortOption) {
        // The choice is stored before the rebuild because the options observer reads the selection
        // from the repository when it refills the adapter; reversed, the rows would show the
        // previous choice.
        getViewModel().selectFilter(sortOption);
        getViewModel().buildOptions(isGroupSorted());
        // Only reports that the selection changed; the sort itself is requested by the footer or
        // action button.
        FragmentKt.setFragmentResult(this, "SELECTED_FILTERS_CHANGED_REQUEST_KEY", BundleKt.bundleOf(TuplesKt.to("SELECTED_FILTERS_CHANGED_BUNDLE_KEY", Boolean.TRUE)));
    }

    private final RecyclerToolbarBinding updateUi(ThemeColors themeColors) {
        RecyclerToolbarBinding recyclerToolbarBinding = this.binding;
        if (recyclerToolbarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            recyclerToolbarBinding = null;
        }
        // Each color is parsed from its theme field, or from null without a theme; the title and
        // the image share the accent color.
        recyclerToolbarBinding.getRootView().setBackgroundColor(ColorParser.parseColor(themeColors != null ? themeColors.getBackgroundColor() : null));
        recyclerToolbarBinding.toolbar.setBackgroundColor(ColorParser.parseColor(themeColors != null ? themeColors.getToolbarColor() : null));
        recyclerToolbarBinding.title.setTextColor(ColorParser.parseColor(themeColors != null ? themeColors.getAccentColor() : null));
        ViewStyler.tintImages(ColorParser.parseColor(themeColors != null ? themeColors.getAccentColor() : null), recyclerToolbarBinding.image);
        ViewStyler.tintBackgrounds(ColorParser.parseColor(themeColors != null ? themeColors.getButtonColor() : null), recyclerToolbarBinding.actionButton);
        recyclerToolbarBinding.actionButton.setTextColor(ColorParser.parseColor(themeColors != null ? themeColors.getButtonTextColor() : null));
        return recyclerToolbarBinding;
    }

    private final SortFilterViewModel getViewModel() {
        return (SortFilterViewModel) this.viewModel.getValue();
    }

    private final RecyclerToolbarBinding applyFonts() {
        RecyclerToolbarBinding recyclerToolbarBinding = this.binding;
        if (recyclerToolbarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            recyclerToolbarBinding = null;
        }
        App.Companion companion = App.Companion;
        // Fonts come from the application singleton: bold for the title, regular for the action
        // button.
        FontUtils.applyFont(companion.getInstance().getLatoBold(), recyclerToolbarBinding.title);
        FontUtils.applyFont(companion.getInstance().getLatoRegular(), recyclerToolbarBinding.actionButton);
        return recyclerToolbarBinding;
    }

    private final SortOptionAdapter getAdapter() {
        return (SortOptionAdapter) this.adapter.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Not attached to the container, because the fragment manager adds the returned root
        // itself.
        RecyclerToolbarBinding inflate = RecyclerToolbarBinding.inflate(inflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        RelativeLayout root = inflate.getRootView();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Observers are registered last so the recycler already has its adapter and layout manager
        // when the first options arrive.
        applyFonts();
        setupClickListeners();
        setupRecycler();
        observeViewModel();
    }
}
