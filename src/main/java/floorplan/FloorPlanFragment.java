/*
 * Shows an event floor plan in a fragment. createContentView inflates the view and sets the
 * binding that every later step reads. onViewCreated then styles the header, makes the back and
 * close icons pop the back stack, loads the map from the "url" argument and starts observing
 * container state. Exhibitor and link taps on the map are forwarded to a hosting
 * MainFragmentActivity. When the theme colors are valid, location permission is missing and the
 * opt-in is pending, a persistent snackbar links to the app settings. onDestroyView clears and
 * destroys the map.
 */
package floorplan;

import com.expofp.fplan.FplanEventsListener;

import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import app.ad.AdState;
import app.ad.ThemeColors;
import config.ThemeColorsValidator;

import app.connectivity.ConnectivityChecker;

import app.ui.binding.FplanScreenBinding;

import ui.tint.ColorParser;
import ui.tint.DialogUtil;
import ui.tint.FontUtils;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.expofp.fplan.FplanView;
import com.google.android.material.snackbar.Snackbar;
import com.zenredor.App;
import com.zenredor.data.model.Translation;
import com.zenredor.ui.main.MainFragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class FloorPlanFragment extends InjectableFragment {

    public static final FloorPlanFragmentCompanion companion = new FloorPlanFragmentCompanion(null);

    public static final int DEFAULT_VALUE = 8;

    /**
     * Resolves the FloorPlanViewModel on first access through getViewModel, not at construction,
     * so it can be declared before the fragment is attached.
     */
    private final Lazy viewModelLazy;

    private FplanScreenBinding binding;

    /**
     * Builds the view-model lazy from collaborators that share one owner lazy. The owner is this
     * fragment, resolved only when the view model is first requested. The store, creation extras
     * and factory are all taken from that same owner.
     */
    public FloorPlanFragment() {
        Fragment fragment = this;
        Function0 supplier = new OwnerFragmentSupplier(fragment);

        // LazyThreadSafetyMode.NONE does no locking, so this owner lazy assumes access from a
        // single thread.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerSupplier(supplier));

        // Passing null as the extras supplier makes CreationExtrasSupplier fall back to the
        // owner's default extras.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(fragment,
                Reflection.getOrCreateKotlinClass(FloorPlanViewModel.class),
                new StoreSupplier(ownerLazy),
                new CreationExtrasSupplier(null, ownerLazy),
                new FactorySupplier(fragment, ownerLazy));
    }

    /**
     * Returns the binding set in createContentView. If the binding has not been set yet, the
     * Kotlin intrinsic throws the uninitialized-property exception, so the trailing return only
     * satisfies the compiler.
     */
    private final FplanScreenBinding getBinding() {
        FplanScreenBinding fplanScreenBinding = this.binding;
        if (fplanScreenBinding != null) {
            return fplanScreenBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    /**
     * The first call creates or retrieves the view model through the lazy built in the
     * constructor; later calls return the same instance.
     */
    private final FloorPlanViewModel getViewModel() {
        return (FloorPlanViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Builds map settings with the global location provider plus an events listener and a links
     * listener, then loads the URL into the map view. It must run after createContentView has set
     * the binding, or the binding check throws. An empty URL, which onViewCreated passes when the
     * argument is missing, is handed to the map unchanged.
     */
    private final void loadFloorPlan(String url) {
        com.expofp.fplan.models.Settings settings = new com.expofp.fplan.models.Settings(false, true).withGlobalLocationProvider().withEventsListener(new FplanEventsListener() {
            // Treats the id as a numeric user id and opens that user's profile with both flags
            // false when the host is a MainFragmentActivity. A null id or another host does
            // nothing. A non-numeric id such as "abc" makes Long.parseLong throw
            // NumberFormatException, which the catch wraps in a failure Result instead of letting
            // it leave the callback.
            @Override
            public void onExhibitorCustomButtonClick(String id, int code, String extra) {
                FloorPlanFragment fragment = FloorPlanFragment.this;
                try {
                    Result.Companion companion1 = Result.Companion;
                    Result result = null;
                    if (id != null) {
                        long parsedId = Long.parseLong(id);
                        FragmentActivity activity = fragment.getActivity();
                        MainFragmentActivity mainActivity = activity instanceof MainFragmentActivity ? (MainFragmentActivity) activity : null;
                        if (mainActivity != null) {
                            result = ResultBridge.boxImpl(mainActivity.openUserProfile(parsedId, false, false));
                        }
                    }
                    ResultBridge.constructorImpl(result);
                } catch (Throwable th) {
                    Result.Companion companion2 = Result.Companion;
                    ResultBridge.constructorImpl(ResultKt.createFailure(th));
                }
            }

            // The remaining event callbacks ignore their events, so booth, configuration, route,
            // bookmark, category, detail and configuration-error events change nothing here.
            @Override
            public void onBoothClick(String value) {
            }

            @Override
            public void onFpConfigured() {
            }

            @Override
            public void onDirection(com.expofp.fplan.models.Route data) {
            }

            @Override
            public void onBookmarkClick(com.expofp.fplan.models.Bookmark data) {
            }

            @Override
            public void onCategoryClick(com.expofp.fplan.models.Category data) {
            }

            @Override
            public void onDetails(com.expofp.fplan.models.Details data) {
            }

            @Override
            public void onFpConfigureError(int code, String message) {
            }
        }).withLinksListener(new com.expofp.fplan.FplanLinksListener() {
            // Opens the link key as a URL in the host activity, with the label as the second
            // argument. A null key or a host that is not a MainFragmentActivity does nothing, and
            // exceptions from openUrl are caught.
            @Override
            public void onDetailsClick(String label, String key) {
                FloorPlanFragment fragment = FloorPlanFragment.this;
                try {
                    Result.Companion companion1 = Result.Companion;
                    Object result = null;
                    if (key != null) {
                        FragmentActivity activity = fragment.getActivity();
                        MainFragmentActivity mainActivity = activity instanceof MainFragmentActivity ? (MainFragmentActivity) activity : null;
                        if (mainActivity != null) {
                            // An absent label is passed as an empty string, so openUrl never
                            // receives null.
                            result = mainActivity.openUrl(key, label == null ? "" : label);
                        }
                    }
                    ResultBridge.constructorImpl(result);
                } catch (Throwable th) {
                    Result.Companion companion2 = Result.Companion;
                    ResultBridge.constructorImpl(ResultKt.createFailure(th));
                }
            }

            // Follows the same path as the custom-button callback. The id must be a decimal
            // number: for "42", the profile of user 42 opens. Otherwise the parse exception is
            // caught.
            @Override
            public void onExhibitorClick(String id) {
                FloorPlanFragment fragment = FloorPlanFragment.this;
                try {
                    Result.Companion companion1 = Result.Companion;
                    Result result = null;
                    if (id != null) {
                        long parsedId = Long.parseLong(id);
                        FragmentActivity activity = fragment.getActivity();
                        MainFragmentActivity mainActivity = activity instanceof MainFragmentActivity ? (MainFragmentActivity) activity : null;
                        if (mainActivity != null) {
                            result = ResultBridge.boxImpl(mainActivity.openUserProfile(parsedId, false, false));
                        }
                    }
                    ResultBridge.constructorImpl(result);
                } catch (Throwable th) {
                    Result.Companion companion2 = Result.Companion;
                    ResultBridge.constructorImpl(ResultKt.createFailure(th));
                }
            }
        });
        // Reads the field directly rather than through getBinding, with the same throw if the view
        // has not been created yet.
        FplanScreenBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        binding.map.load(url, settings);
    }

    /**
     * Back and close both pop one entry from the activity's back stack, so they behave
     * identically. Nothing happens when the fragment has no activity.
     */
    private final void onBackButtonClick(View view) {
        FragmentManager fragmentManager;
        FragmentActivity activity = getActivity();
        if (activity == null || (fragmentManager = activity.getSupportFragmentManager()) == null) {
            return;
        }
        fragmentManager.popBackStack();
    }

    private final void onCloseButtonClick(View view) {
        FragmentManager fragmentManager;
        FragmentActivity activity = getActivity();
        if (activity == null || (fragmentManager = activity.getSupportFragmentManager()) == null) {
            return;
        }
        fragmentManager.popBackStack();
    }

    /**
     * Observes the de-duplicated container data with the view's lifecycle owner. LiveData
     * therefore drops the observer when that view is destroyed, and each new view adds its own.
     * Every state with valid theme colors re-runs the permission and opt-in check and can show the
     * snackbar again.
     */
    private final void observeLocationState() {

        LiveData containerData = getViewModel().getContainerData();
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();

        // Function1 adapter so the handler can be wrapped in FunctionObserver. invoke casts each
        // emitted value to AdState and returns Unit.
        final class LocationStateHandler extends Lambda implements Function1 {
            public LocationStateHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                onStateChanged((AdState) obj);
                return Unit.INSTANCE;
            }

            public final void onStateChanged(AdState adState) {
                ThemeColors themeColors;
                // A null state, missing theme colors, or colors rejected by ThemeColorsValidator
                // end the check with no UI change.
                if (adState == null || (themeColors = adState.getThemeColors()) == null || !ThemeColorsValidator.isValid(themeColors)) {
                    return;
                }
                FloorPlanFragment fragment = FloorPlanFragment.this;
                FplanScreenBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }

                // The context comes from the binding root, so this handler relies on the binding
                // set in createContentView.
                Context context = binding.getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");

                if (fragment.shouldShowLocationPrompt(context)) {
                    FloorPlanFragment.this.showLocationSnackbar();
                }
            }
        }

        LocationStateHandler handler = new LocationStateHandler();

        containerData.observe(lifecycleOwner, new FunctionObserver(handler));
    }

    /**
     * True only when the permission check reports not granted and the view model reports the
     * opt-in as pending. The online flag from ConnectivityChecker is passed into that check. The
     * opt-in flag is read once when the view model is built, so it stays fixed while this screen
     * lives.
     */
    private final boolean shouldShowLocationPrompt(Context context) {
        return !DialogUtil.isPermissionGranted(context, ConnectivityChecker.isOnline()) && getViewModel().isOptInPending();
    }

    /**
     * Message and close label come from the dictionary's current value. They fall back to English
     * text when no translation is loaded or the entry is null.
     */
    private final void showLocationSnackbar() {
        FplanScreenBinding binding = this.binding;
        String message;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        FplanView fplanView = binding.map;
        Translation translation = (Translation) getViewModel().getDictionary().getValue();
        if (translation == null || (message = translation.getMobileCrowdConnectOptSnack()) == null) {
            message = "Location permissions needed";
        }
        // The snackbar is anchored to the map, and -2 is Snackbar.LENGTH_INDEFINITE, so it stays
        // until dismissed. The span's click opens the app settings through DialogUtil, and its
        // color is replaced in updateDrawState after super applies the default link style.
        Snackbar snackbar = Snackbar.make(fplanView, ColorParser.createLinkText(message, new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, "view");
                Context context = fplanView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                DialogUtil.openAppSettings(context);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                Intrinsics.checkNotNullParameter(ds, "ds");
                super.updateDrawState(ds);
                ds.setColor(requireContext().getColor(2131034170));
            }
        }), -2);
        Intrinsics.checkNotNullExpressionValue(snackbar, "let(...)");

        snackbar.setTextColor(ContextCompat.getColor(requireContext(), 2131034260));

        snackbar.setBackgroundTint(ContextCompat.getColor(requireContext(), 2131034242));

        Translation translation1 = (Translation) getViewModel().getDictionary().getValue();
        String utilClose = translation1 != null ? translation1.getUtilClose() : null;
        if (utilClose == null) {
            utilClose = "Close";
        }
        // The action button only dismisses the snackbar.
        snackbar.setAction(utilClose, view2 -> dismissSnackbar(snackbar, view2));
        snackbar.setActionTextColor(ContextCompat.getColor(requireContext(), 2131034170));
        View snackbarView = snackbar.getView();
        Intrinsics.checkNotNullExpressionValue(snackbarView, "getView(...)");
        // The message view is looked up by the Material snackbar_text id to change its size, line
        // limit and link handling. If it is not found, the snackbar shows with default text
        // styling.
        TextView textView = (TextView) snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);

        if (textView != null) {
            Intrinsics.checkNotNull(textView);
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches getDimension returning pixels.
            textView.setTextSize(0, textView.getResources().getDimension(2131100495));

            textView.setMaxLines(3);
            // LinkMovementMethod makes the clickable span respond to taps; without it, the link
            // text would not react.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        snackbar.show();
    }

    /**
     * Target of the action lambda; the clicked view is ignored.
     */
    private static final void dismissSnackbar(Snackbar snackBar, View view) {
        Intrinsics.checkNotNullParameter(snackBar, "$snackBar");
        snackBar.dismiss();
    }

    /**
     * Clears and then destroys the map before the base class tears down the view. The binding
     * field is not reset here.
     */
    @Override
    public void onDestroyView() {
        FplanScreenBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.map.clear();
        FplanScreenBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        binding2.map.destroy();
        super.onDestroyView();
    }

    /**
     * The header is wired first, the map loads only when arguments exist, and the observer is
     * added last, once the view lifecycle owner is available. A missing "title" or "url" defaults
     * to "Floor plan" or the empty string. With no arguments bundle at all, the map is not loaded
     * and the title keeps its layout text.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        BaseBundle args = getArguments();
        FontUtils.applyFont(App.Companion.getInstance().getLatoBold(), new TextView[]{getBinding().title});

        getBinding().icon.setOnClickListener(view1 -> {
            onBackButtonClick(view1);
        });

        getBinding().logo.setOnClickListener(view1 -> {
            onCloseButtonClick(view1);
        });

        if (args != null) {
            FplanScreenBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            TextView textView = binding.title;

            textView.setText(args.getString("title", "Floor plan"));
            String string = args.getString("url", "");
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            loadFloorPlan(string);
        }

        observeLocationState();
    }

    /**
     * Inflates the layout without attaching it to the container. It stores the binding before
     * returning the root, because every other method reads that field.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FplanScreenBinding binding = FplanScreenBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        this.binding = binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        return binding.getRoot();
    }

    public static final class FloorPlanFragmentCompanion {
        private FloorPlanFragmentCompanion() {
        }

        public FloorPlanFragmentCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
