/*
 * Shows a Compose filters bottom sheet inside a fragment and reports back through the fragment
 * result API. onCreate copies three argument values into fields, and onCreateView reads them while
 * building a ComposeView that wraps FiltersBottomSheetDialog in MaterialTheme, so onCreate must
 * run first or the sheet receives 0 and empty strings. The sheet gets three callbacks: one asks
 * the host activity to handle back, one publishes a result flag and one checks network
 * availability.
 */
package filter;

import androidx.fragment.app.FragmentKt;

import kotlin.TuplesKt;
import kotlin.Unit;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;

import app.filters.ui.FiltersBottomSheetDialogKt;

import at.intros.api.commons.NetworkUtils;

import com.zenredor.ui.main.MainFragmentActivity;

import androidx.compose.material3.MaterialThemeKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class FilterFragment extends HiltBaseFragment {
    public static final Companion companion = new Companion(null);

    /**
     * Set from the arguments in onCreate and passed unchanged to the sheet; stays 0 when the
     * argument or the whole bundle is missing.
     */
    private long filterExtensionIds;
    /**
     * Both string fields start as empty strings and keep that value when the arguments bundle is
     * absent.
     */
    private String filterListTypeIds = "";
    private String filterListSessionId = "";

    public static final int $stable = 8;

    /**
     * Called from the sheet's second callback; a listener registered for that request key gets a
     * bundle whose DO_LIST_FILTER_BUNDLE_KEY entry is true, and no other filter data travels with
     * it.
     */
    private void setFilterNativeListFragmentResult() {
        // Publish the result under DO_LIST_FILTER_REQUEST_KEY
        FragmentKt.setFragmentResult(this, "DO_LIST_FILTER_REQUEST_KEY",
                BundleKt.bundleOf(TuplesKt.to("DO_LIST_FILTER_BUNDLE_KEY", Boolean.TRUE)));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retrieve the arguments passed to this fragment
        Bundle args = getArguments();
        // Without arguments the fields keep their initial values; with arguments each missing key
        // falls back to its default, so a bundle holding only ARG_FILTER_EXTENSION_IDS=7 yields 7
        // and two empty strings.
        if (args != null) {
            filterExtensionIds = args.getLong("ARG_FILTER_EXTENSION_IDS", 0L);
            filterListTypeIds = args.getString("ARG_FILTER_LIST_TYPE_IDS", "");
            filterListSessionId = args.getString("ARG_FILTER_LIST_SESSION_ID", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getContext();
        // getContext is the HiltBaseFragment override, which gives null when the fragment is
        // detached unless the context-fix flag is set; the fragment then has no view.
        if (context == null) {
            return null;
        }
        // Set up the ComposeView
        ComposeView contentView = new ComposeView(context);
        // Disposes the composition when the view tree's lifecycle owner is destroyed, tying the
        // sheet's lifetime to the fragment view's lifecycle.
        contentView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        contentView.setContent(
                (Function2) ComposableLambdaKt.composableLambdaInstance(-1846679831, true, new Function2<Composer, Integer, Unit>() {
                    @Override
                    public Unit invoke(Composer composer, Integer changed) {
                        // When the change flags show nothing new and the composer allows skipping,
                        // the previous output is kept and the body is not rerun.
                        if ((changed & 0xb) == 2 && composer.getSkipping()) {
                            composer.skipToGroupEnd();
                        } else {
                            // Trace events are emitted only while a composition trace is being
                            // recorded; the matching traceEventEnd follows the themed content.
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(-1846679831, changed, -1, "com.zenredor.ui.main.filter.FilterFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (FilterFragment.kt:38)");
                            }

                            // Wraps the sheet in MaterialTheme, passing null for the leading theme
                            // arguments and the lambda below as content.
                            MaterialThemeKt.MaterialTheme(null, null, null,
                                    (Function2) ComposableLambdaKt.composableLambda(composer, 565764541, true,
                                            new Function2<Composer, Integer, Unit>() {
                                                @Override
                                                public Unit invoke(Composer composer, Integer changed) {
                                                    if ((changed & 0xb) == 2 && composer.getSkipping()) {
                                                        composer.skipToGroupEnd();
                                                    } else {
                                                        if (ComposerKt.isTraceInProgress()) {
                                                            ComposerKt.traceEventStart(565764541, changed, -1, "com.zenredor.ui.main.filter.FilterFragment.onCreateView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FilterFragment.kt:39)");
                                                        }

                                                        // The fields are read each time this group
                                                        // recomposes, so they hold whatever onCreate stored;
                                                        // the callbacks follow in the order back navigation,
                                                        // result publishing, network check.
                                                        FiltersBottomSheetDialogKt.FiltersBottomSheetDialog(filterExtensionIds, filterListTypeIds, filterListSessionId, new Function0<Unit>() {
                                                            @Override
                                                            public Unit invoke() {
                                                                dispatchBack();
                                                                return Unit.INSTANCE;
                                                            }

                                                            // getActivity is null once detached and instanceof
                                                            // is false for null, so a missing host or a host of
                                                            // any other type makes this callback do nothing.
                                                            private void dispatchBack() {
                                                                FragmentActivity activity = getActivity();
                                                                if (activity instanceof MainFragmentActivity) {
                                                                    ((MainFragmentActivity) activity).handleBackPress();
                                                                }
                                                            }
                                                        }, new Function0<Unit>() {
                                                            @Override
                                                            public Unit invoke() {
                                                                setFilterNativeListFragmentResult();
                                                                return Unit.INSTANCE;
                                                            }
                                                        }, new Function0<Boolean>() {
                                                            @Override
                                                            public Boolean invoke() {
                                                                // Evaluated on every call, so the sheet sees current
                                                                // connectivity for the context the ComposeView was
                                                                // built with.
                                                                return NetworkUtils.INSTANCE.isNetworkAvailable(contentView.getContext());
                                                            }
                                                        }, composer, 0);
                                                        if (ComposerKt.isTraceInProgress()) {
                                                            ComposerKt.traceEventEnd();
                                                        }
                                                    }
                                                    return Unit.INSTANCE;
                                                }

                                            }),
                                    composer,
                                    3072, 0b0111);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        }
                        return Unit.INSTANCE;
                    }
                }));

        return contentView;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
