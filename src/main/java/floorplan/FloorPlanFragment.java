package floorplan;

import J3.b_2;

import V1.FragmentViewModelLazyKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import config.AdState;
import config.ThemeColors;
import config.ThemeColorsValidator;

import connectivity.NetworkStatus;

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

/**
 * Shows a floor plan from the "url" argument and, once valid theme colors arrive, may offer a
 * location-permission snackbar.
 */
public final class FloorPlanFragment extends InjectableFragment {

    public static final FloorPlanFragmentCompanion companion = new FloorPlanFragmentCompanion(null);

    public static final int DEFAULT_VALUE = 8;

    private final Lazy viewModelLazy;

    private FplanScreenBinding binding;

    public FloorPlanFragment() {
        Fragment fragment = this;
        Function0 supplier = new OwnerFragmentSupplier(fragment);

        // Unsynchronized lazy is enough because the owner is only resolved from the main thread;
        // the owner here is this fragment itself.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerSupplier(supplier));

        // The view model is scoped to this fragment's own store, so it lives as long as the
        // fragment and not the activity.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(fragment,
                Reflection.getOrCreateKotlinClass(FloorPlanViewModel.class),
                new StoreSupplier(ownerLazy),
                new CreationExtrasSupplier(null, ownerLazy),
                new FactorySupplier(fragment, ownerLazy));
    }

    /**
     * Valid only between createContentView and view teardown; any earlier access throws instead of
     * returning null.
     */
    private final FplanScreenBinding getBinding() {
        FplanScreenBinding fplanScreenBinding = this.binding;
        if (fplanScreenBinding != null) {
            return fplanScreenBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    private final FloorPlanViewModel getViewModel() {
        return (FloorPlanViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Taps on the map are routed to the hosting MainFragmentActivity; if the host is another
     * activity, taps do nothing.
     */
    private final void loadFloorPlan(String url) {
        L3.j_2 settings = new L3.j_2(false, true).m().k(new b_2() {
            @Override
            public void a(String id, int code, String extra) {
                FloorPlanFragment fragment = FloorPlanFragment.this;
                try {
                    Result.Companion companion1 = Result.Companion;
                    Result result = null;
                    // A non-numeric id makes Long.parseLong throw; the catch turns that into a
                    // failure result, so the tap is ignored without crashing.
                    if (id != null) {
                        long parsedId = Long.parseLong(id);
                        FragmentActivity activity = fragment.getActivity();
                        MainFragmentActivity mainActivity = activity instanceof MainFragmentActivity ? (MainFragmentActivity) activity : null;
                        if (mainActivity != null) {
                            result = Result.a(mainActivity.openUserProfile(parsedId));
                        }
                    }
                    Result.b(result);
                } catch (Throwable th) {
                    Result.Companion companion2 = Result.Companion;
                    Result.b(ResultKt.createFailure(th));
                }
            }

            @Override
            public void b(String value) {
            }

            @Override
            public void c() {
            }

            @Override
            public void d(L3.d_2 data) {
            }

            @Override
            public void e(L3.a_2 data) {
            }

            @Override
            public void f(L3.c_2 data) {
            }

            @Override
            public void g(L3.g_2 data) {
            }

            @Override
            public void h(int code, String message) {
            }
        }).l(new J3.a_2() {
            @Override
            public void a(String label, String key) {
                FloorPlanFragment fragment = FloorPlanFragment.this;
                try {
                    Result.Companion companion1 = Result.Companion;
                    Object result = null;
                    if (key != null) {
                        FragmentActivity activity = fragment.getActivity();
                        MainFragmentActivity mainActivity = activity instanceof MainFragmentActivity ? (MainFragmentActivity) activity : null;
                        if (mainActivity != null) {
                            // An absent label is passed as an empty string, so openDetails never
                            // receives null.
                            result = mainActivity.openDetails(key, label == null ? "" : label);
                        }
                    }
                    Result.b(result);
                } catch (Throwable th) {
                    Result.Companion companion2 = Result.Companion;
                    Result.b(ResultKt.createFailure(th));
                }
            }

            @Override
            public void b(String id) {
                FloorPlanFragment fragment = FloorPlanFragment.this;
                try {
                    Result.Companion companion1 = Result.Companion;
                    Result result = null;
                    if (id != null) {
                        long parsedId = Long.parseLong(id);
                        FragmentActivity activity = fragment.getActivity();
                        MainFragmentActivity mainActivity = activity instanceof MainFragmentActivity ? (MainFragmentActivity) activity : null;
                        if (mainActivity != null) {
                            result = Result.a(mainActivity.openUserProfile(parsedId));
                        }
                    }
                    Result.b(result);
                } catch (Throwable th) {
                    Result.Companion companion2 = Result.Companion;
                    Result.b(ResultKt.createFailure(th));
                }
            }
        });
        FplanScreenBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        // Settings must be fully built before loading, since the callbacks are attached in the
        // chain above.
        binding.map.E(url, settings);
    }

    private final void onBackButtonClick(View view) {
        FragmentManager fragmentManager;
        FragmentActivity activity = getActivity();
        // After detach there is no activity, so the click is ignored rather than popping the back
        // stack.
        if (activity == null || (fragmentManager = activity.getSupportFragmentManager()) == null) {
            return;
        }
        fragmentManager.j1();
    }

    private final void onCloseButtonClick(View view) {
        FragmentManager fragmentManager;
        FragmentActivity activity = getActivity();
        if (activity == null || (fragmentManager = activity.getSupportFragmentManager()) == null) {
            return;
        }
        fragmentManager.j1();
    }

    /**
     * Observes on the view lifecycle so the observer goes away with the view and never touches a
     * released binding.
     */
    private final void observeLocationState() {

        LiveData containerData = getViewModel().getContainerData();
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();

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
                // Incomplete or invalid theme colors skip the prompt entirely.
                if (adState == null || (themeColors = adState.getThemeColors()) == null || !ThemeColorsValidator.isValid(themeColors)) {
                    return;
                }
                FloorPlanFragment fragment = FloorPlanFragment.this;
                FplanScreenBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }

                Context context = binding.getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");

                // The prompt shows only when permission is missing and the opt-in has not yet been
                // shown.
                if (fragment.shouldShowLocationPrompt(context)) {
                    FloorPlanFragment.this.showLocationSnackbar();
                }
            }
        }

        LocationStateHandler handler = new LocationStateHandler();

        containerData.observe(lifecycleOwner, new FunctionObserver(handler));
    }

    private final boolean shouldShowLocationPrompt(Context context) {
        return !DialogUtil.isPermissionGranted(context, NetworkStatus.isOnline()) && getViewModel().isOptInPending();
    }

    private final void showLocationSnackbar() {
        FplanScreenBinding binding = this.binding;
        String message;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        FplanView fplanView = binding.map;
        Translation translation = (Translation) getViewModel().getDictionary().getValue();
        // Falls back to English text when translations have not loaded or lack the key.
        if (translation == null || (message = translation.getMobileCrowdConnectOptSnack()) == null) {
            message = "Location permissions needed";
        }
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
                ds.setColor(M1().getColor(2131034170));
            }
        }), -2);
        Intrinsics.checkNotNullExpressionValue(snackbar, "let(...)");

        snackbar.setTextColor(ContextCompat.getColor(M1(), 2131034260));

        snackbar.setBackgroundTint(ContextCompat.getColor(M1(), 2131034242));

        Translation translation1 = (Translation) getViewModel().getDictionary().getValue();
        String utilClose = translation1 != null ? translation1.getUtilClose() : null;
        if (utilClose == null) {
            utilClose = "Close";
        }
        snackbar.setAction(utilClose, view2 -> dismissSnackbar(snackbar, view2));
        snackbar.setActionTextColor(ContextCompat.getColor(M1(), 2131034170));
        View snackbarView = snackbar.getView();
        Intrinsics.checkNotNullExpressionValue(snackbarView, "getView(...)");
        TextView textView = (TextView) snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);

        // Link movement is needed for the ClickableSpan to react to taps; three lines leave room
        // for longer translated text.
        if (textView != null) {
            Intrinsics.checkNotNull(textView);
            textView.setTextSize(0, textView.getResources().getDimension(2131100495));

            textView.setMaxLines(3);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        snackbar.show();
    }

    private static final void dismissSnackbar(Snackbar snackBar, View view) {
        Intrinsics.checkNotNullParameter(snackBar, "$snackBar");
        snackBar.dismiss();
    }

    /**
     * Releases the map view before the superclass teardown while the binding is still set.
     */
    @Override
    public void P0() {
        FplanScreenBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.map.v();
        FplanScreenBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        binding2.map.B();
        super.P0();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        BaseBundle args = getArguments();
        FontUtils.applyTypeface(App.Companion.getInstance().getLatoBold(), new TextView[]{getBinding().title});

        getBinding().icon.setOnClickListener(view1 -> {
            onBackButtonClick(view1);
        });

        getBinding().logo.setOnClickListener(view1 -> {
            onCloseButtonClick(view1);
        });

        // Without arguments neither the title nor the map is loaded, but the location observer is
        // still registered.
        if (args != null) {
            FplanScreenBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            TextView textView = binding.title;

            textView.setText(args.getString("title", "Floor plan"));
            // A missing url loads an empty string; no check is made here.
            String string = args.getString("url", "");
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            loadFloorPlan(string);
        }

        observeLocationState();
    }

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
