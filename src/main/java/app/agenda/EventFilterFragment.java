/*
 * Fragment that shows the event program filter bottom sheet inside a ComposeView and reports back
 * when the dialog signals a result. onCreate reads an extension id from the arguments, and
 * onCreateView builds the Compose tree through FilterScreenLambda. FilterScreenLambda and its
 * inner content lambda pass the id, a close action, a result callback and a network check to the
 * dialog. When the dialog invokes the result callback, SetFilterResultRef goes through the static
 * bridge, which posts a fragment result on the activity's fragment manager.
 */
package app.agenda;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EventFilterFragment extends BaseEventFilterFragment {
    public static final int DEFAULT_SPAN_COUNT = 8;

    public static final Companion Companion = new Companion(null);
    private Integer eventFilterExtensionId;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Static bridge so SetFilterResultRef, which holds only an untyped receiver, can reach the
     * private result method.
     */
    public static final Unit access$setFilterEventAgendaFragmentResult(EventFilterFragment fragment) {
        return fragment.setFilterEventAgendaFragmentResult();
    }

    /**
     * Read by FilterContentLambda to pass the id into the dialog; it is null until onCreate has
     * run.
     */
    public static final Integer getEventFilterExtensionId(EventFilterFragment fragment) {
        return fragment.eventFilterExtensionId;
    }

    /**
     * Returns Unit when the result was posted and null when there was no activity. The bundle
     * carries only a true flag, so listeners learn that filters changed, not which ones.
     */
    private final Unit setFilterEventAgendaFragmentResult() {
        Object result;
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                String key = "EVENT_PROGRAM_FRAGMENT_FILTERS_REQUEST_KEY";
                result = BundleKt.bundleOf(TuplesKt.to("EVENT_PROGRAM_FRAGMENT_FILTERS_BUNDLE_KEY", Boolean.TRUE));
                // Any listener registered on the activity's fragment manager under this request
                // key receives the bundle.
                fragmentManager.setFragmentResult(key, (Bundle) result);
                result = Unit.INSTANCE;
            } else {
                result = null;
            }
        } else {
            result = null;
        }
        return (Unit) result;
    }

    @Override
    public void onCreate(Bundle bundle) {
        Integer extensionId;
        super.onCreate(bundle);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // A missing key also yields -1, so -1 stands for both no arguments and no extension
            // id.
            extensionId = Integer.valueOf(arguments.getInt("EVENT_PROGRAM_FILTER_FRAGMENT_EXTENSION_ID", -1));
        } else {
            extensionId = -1;
        }
        this.eventFilterExtensionId = extensionId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ComposeView view;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Context context = getContext();
        if (context != null) {
            view = new ComposeView(context, null, 0);
            // Ties disposal of the composition to the view tree's lifecycle rather than to
            // detachment from the window.
            view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
            // The key passed here is the same one FilterScreenLambda uses in its trace call.
            view.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(1749890743, true, new FilterScreenLambda(this, view)));
        } else {
            // Without a context no ComposeView can be built, so the fragment returns no view.
            view = null;
        }
        return view;
    }
}
