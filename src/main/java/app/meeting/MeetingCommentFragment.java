/*
 * Shows a screen where the user edits a personal message and hands it back to the screen that
 * opened it. The starting text is read lazily from the fragment arguments. onCreateView inflates
 * the binding, and onViewCreated then sets fonts, wires both buttons, prefills the input and
 * starts observing the view model. The container stream restyles colors from its theme, and the
 * translation stream sets the title, button and hint texts. Submitting trims the input, posts it
 * as a fragment result and pops the back stack. Every view helper reads the binding field, so it
 * works only after onCreateView.
 */
package app.meeting;

import ui.tint.ColorParser;
import ui.tint.FontUtils;
import ui.tint.ViewStyler;

import repository.TeamRepository;

import kotlin.Function;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.TuplesKt;
import kotlin.Unit;

import app.ad.AdState;
import app.ad.ThemeColors;

import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentViewModelLazyKt;

import androidx.lifecycle.viewmodel.CreationExtras;

import app.ui.binding.MeetingCommentBinding;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.zenredor.App;
import com.zenredor.data.model.Translation;

public final class MeetingCommentFragment extends MeetingCommentBaseFragment {
    public static final int $stable = 8;
    public static final Companion companion = new Companion(null);
    /**
     * Set in onCreateView; any helper reading it while still null throws an uninitialized-property
     * exception through Intrinsics.
     */
    private MeetingCommentBinding binding;
    /**
     * Initial message text, computed once on first read by MessageSupplier.
     */
    private final Lazy message;
    /**
     * MeetingCommentViewModel, resolved on first getViewModel call through the store, extras and
     * factory providers built in the constructor.
     */
    private final Lazy viewModel;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    public MeetingCommentFragment() {
        // ParentFragmentProvider returns the fragment it is given, here this fragment, so the view
        // model lives in this fragment's own ViewModelStore.
        Function0 parentProvider = new ParentFragmentProvider(this);
        // NONE means the owner lazy does no locking around its first evaluation.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        Lazy storeLazy = LazyKt.lazy(mode, new StoreProvider(parentProvider));
        // The extras producer is null, so CreationExtrasProvider falls back to the owner's default
        // extras.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MeetingCommentViewModel.class), new StoreGetter(storeLazy), new CreationExtrasProvider(null, storeLazy), new FactoryProvider(this, storeLazy));
        // Reads the initial message from the arguments; blank or missing becomes ""
        class MessageSupplier extends Lambda implements Function0 {
            @Override
            public final String invoke() {
                // getArguments is null when no arguments were set; that case is treated like a
                // missing key.
                Bundle arguments = MeetingCommentFragment.this.getArguments();
                String string = arguments != null ? arguments.getString("LOAD_PERSONAL_MESSAGE_KEY") : null;
                boolean blank = false;
                // Example: "   " counts as blank and yields "", while " hi " is returned
                // unchanged, spaces included.
                if (string == null || StringsKt.isBlank(string)) {
                    blank = true;
                }
                String result = blank ? null : string;
                return result == null ? "" : result;
            }

            MessageSupplier() {
                super(0);
            }
        }
        // LazyKt.lazy without a mode uses the synchronized default, so the supplier runs at most
        // once per fragment instance.
        this.message = LazyKt.lazy(new MessageSupplier());
    }

    /**
     * Static accessor that forwards to the private applyTheme.
     */
    public static final MeetingCommentBinding access$applyTheme(MeetingCommentFragment $this, ThemeColors theme) {
        return $this.applyTheme(theme);
    }

    /**
     * Static accessor that returns the private binding field as is, possibly null.
     */
    public static final MeetingCommentBinding access$getBinding$p(MeetingCommentFragment $this) {
        return $this.binding;
    }

    private final String getMessage() {
        // The first call runs MessageSupplier and reads the arguments.
        return (String) this.message.getValue();
    }

    private final MeetingCommentViewModel getViewModel() {
        return (MeetingCommentViewModel) this.viewModel.getValue();
    }

    /**
     * Paints the root, footer and input backgrounds, and uses the highlight color for the title
     * text, send button text and icon tint. The input text and its hint share the input text
     * color. When theme is null, every parseColor call receives null, so the result then rests on
     * ColorParser's handling of null. Returns the binding it styled.
     */
    private final MeetingCommentBinding applyTheme(ThemeColors theme) {
        MeetingCommentBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.rootView.setBackgroundColor(ColorParser.parseColor(theme != null ? theme.getBackgroundColor() : null));
        ViewStyler.setTextColors(ColorParser.parseColor(theme != null ? theme.getHighlightColor() : null), binding.titleView, binding.sendButton);
        ViewStyler.tintImages(ColorParser.parseColor(theme != null ? theme.getHighlightColor() : null), binding.iconView);
        binding.footerView.setBackgroundColor(ColorParser.parseColor(theme != null ? theme.getFooterColor() : null));
        EditText messageInput = binding.messageInput;
        messageInput.setBackgroundColor(ColorParser.parseColor(theme != null ? theme.getInputBackgroundColor() : null));
        messageInput.setTextColor(ColorParser.parseColor(theme != null ? theme.getInputTextColor() : null));
        messageInput.setHintTextColor(ColorParser.parseColor(theme != null ? theme.getInputTextColor() : null));
        return binding;
    }

    /**
     * Container observer: pulls ThemeColors out of the emitted AdState, passing null for a null
     * state, and restyles the views.
     */
    private static final Unit applyThemeAndGetBinding$lambda$2(MeetingCommentFragment this$0, AdState adState) {
        this$0.applyTheme(adState != null ? adState.getThemeColors() : null);
        return Unit.INSTANCE;
    }

    /**
     * Translation observer: sets the header title, the send button label and the input
     * placeholder, reading the binding field afresh for each view.
     */
    private static final Unit applyThemeAndGetBinding$lambda$6$lambda$3(MeetingCommentFragment this$0, Translation translation) {
        MeetingCommentBinding binding = this$0.binding;
        MeetingCommentBinding meetingCommentBinding = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.titleView.setText(translation.getMeetingsNewMeetingCommentHeader());
        MeetingCommentBinding binding2 = this$0.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        binding2.sendButton.setText(translation.getApptourDone());
        MeetingCommentBinding binding3 = this$0.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            meetingCommentBinding = binding3;
        }
        meetingCommentBinding.messageInput.setHint(translation.getMeetingsNewMeetingCommentPlaceholder());
        return Unit.INSTANCE;
    }

    /**
     * Lato bold goes to the title and send button and Lato regular to the input. Both typefaces
     * come from the App singleton instance.
     */
    private final void applyTypefaces() {
        App.Companion companion = App.Companion;
        Typeface latoBold = companion.getInstance().getLatoBold();
        TextView[] boldViews = new TextView[2];
        MeetingCommentBinding binding = this.binding;
        MeetingCommentBinding meetingCommentBinding = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        boldViews[0] = binding.titleView;
        MeetingCommentBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        boldViews[1] = binding2.sendButton;
        FontUtils.applyFont(latoBold, boldViews);
        Typeface latoRegular = companion.getInstance().getLatoRegular();
        TextView[] regularViews = new TextView[1];
        MeetingCommentBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            meetingCommentBinding = binding3;
        }
        regularViews[0] = meetingCommentBinding.messageInput;
        FontUtils.applyFont(latoRegular, regularViews);
    }

    /**
     * Registers both observers against the view lifecycle owner, so they stop when the view is
     * destroyed and are registered again for each new view. It must run after onCreateView, since
     * getViewLifecycleOwner throws while no view exists. Returns the view model it subscribed to.
     */
    private final MeetingCommentViewModel observeViewModel() {
        MeetingCommentViewModel viewModel = getViewModel();
        viewModel.getContainer().observe(getViewLifecycleOwner(), new FunctionObserver(new Function1() {
            @Override
            public final Object invoke(Object obj) {
                Unit applyThemeAndGetBinding$lambda$2;
                applyThemeAndGetBinding$lambda$2 = MeetingCommentFragment.applyThemeAndGetBinding$lambda$2(MeetingCommentFragment.this, (AdState) obj);
                return applyThemeAndGetBinding$lambda$2;
            }
        }));
        viewModel.getTranslations().observe(getViewLifecycleOwner(), new FunctionObserver(new Function1() {
            @Override
            public final Object invoke(Object obj) {
                Unit applyThemeAndGetBinding$lambda$6$lambda$3;
                applyThemeAndGetBinding$lambda$6$lambda$3 = MeetingCommentFragment.applyThemeAndGetBinding$lambda$6$lambda$3(MeetingCommentFragment.this, (Translation) obj);
                return applyThemeAndGetBinding$lambda$6$lambda$3;
            }
        }));
        return viewModel;
    }

    /**
     * Both the send and the done buttons submit the same way. The input is then prefilled with the
     * argument message after TeamRepository.formatText, and this prefill repeats on every view
     * creation.
     */
    private final void setupListeners() {
        MeetingCommentBinding binding = this.binding;
        MeetingCommentBinding meetingCommentBinding = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MeetingCommentFragment.setupListeners$lambda$10(MeetingCommentFragment.this, view);
            }
        });
        MeetingCommentBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        binding2.doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MeetingCommentFragment.setupListeners$lambda$11(MeetingCommentFragment.this, view);
            }
        });
        MeetingCommentBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            meetingCommentBinding = binding3;
        }
        TextView textView = meetingCommentBinding.messageInput;
        String message = getMessage();
        Intrinsics.checkNotNullExpressionValue(message, "<get-message>(...)");
        textView.setText(TeamRepository.formatText(message));
    }

    private static final void setupListeners$lambda$10(MeetingCommentFragment this$0, View it) {
        this$0.submitMessage();
    }

    private static final void setupListeners$lambda$11(MeetingCommentFragment this$0, View it) {
        this$0.submitMessage();
    }

    /**
     * Hides the keyboard, trims the input, publishes it and closes the screen. The result goes
     * under request key PERSONAL_MESSAGE_REQUEST_KEY with the text in PERSONAL_MESSAGE_BUNDLE_KEY,
     * so the receiving side must listen with those exact keys.
     */
    private final void submitMessage() {
        hideKeyboard();
        MeetingCommentBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        CharSequence text = binding.messageInput.getText().toString();
        // Trim leading and trailing whitespace (characters <= ' ')
        int length = text.length() - 1;
        boolean startFound = false;
        int startIndex = 0;
        while (startIndex <= length) {
            // Tests the start pointer until the first kept char is found, and the end pointer
            // after that.
            boolean isWhitespace = Intrinsics.compare(text.charAt(!startFound ? startIndex : length), 32) <= 0;
            if (!startFound) {
                if (!isWhitespace) {
                    startFound = true;
                } else {
                    startIndex++;
                }
            } else if (!isWhitespace) {
                break;
            } else {
                length--;
            }
        }
        CharSequence subSequence = text.subSequence(startIndex, length + 1);
        FragmentKt.setFragmentResult(this, "PERSONAL_MESSAGE_REQUEST_KEY", BundleKt.bundleOf(TuplesKt.to("PERSONAL_MESSAGE_BUNDLE_KEY", subSequence.toString())));
        // The screen closes only while attached to an activity; when detached, the result is still
        // set but nothing is popped.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                fragmentManager.popBackStack();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to the container, since the fragment manager adds the
        // returned root itself.
        MeetingCommentBinding inflate = MeetingCommentBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        // Stored before onViewCreated so that every helper there finds the binding.
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        LinearLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Runs after onCreateView, so the binding exists when fonts, listeners and observers are
        // applied.
        super.onViewCreated(view, savedInstanceState);
        applyTypefaces();
        setupListeners();
        observeViewModel();
    }

    /**
     * Adapts a Kotlin Function1 to a LiveData Observer by passing each onChanged value to the
     * function. Equality and hash come from the wrapped function, so two observers wrapping equal
     * functions count as the same observer in LiveData lookups such as removeObserver.
     */
    static final class FunctionObserver implements Observer, FunctionAdapter {
        private final Function1 function;

        FunctionObserver(Function1 function1) {
            Intrinsics.checkNotNullParameter(function1, "function");
            this.function = function1;
        }

        @Override
        public final Function getFunctionDelegate() {
            return this.function;
        }

        @Override
        public final void onChanged(Object p0) {
            this.function.invoke(p0);
        }

        @Override
        public final boolean equals(Object other) {
            boolean equal = false;
            // The other object must be both an Observer and a FunctionAdapter; anything else is
            // unequal, even if it wraps the same function.
            if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
                return false;
            }
            if (Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate())) {
                equal = true;
            }
            return equal;
        }

        @Override
        public final int hashCode() {
            return getFunctionDelegate().hashCode();
        }
    }

    /**
     * Calls the wrapped provider and casts its result to ViewModelStoreOwner; the constructor
     * wraps ParentFragmentProvider.
     */
    public static final class StoreProvider extends Lambda implements Function0 {
        final Function0 provider;

        public StoreProvider(Function0 function0) {
            super(0);
            this.provider = function0;
        }

        @Override
        public final ViewModelStoreOwner invoke() {
            return (ViewModelStoreOwner) this.provider.invoke();
        }
    }

    /**
     * Resolves the owner lazy on first use and returns its ViewModelStore, which keeps the view
     * model across configuration changes.
     */
    public static final class StoreGetter extends Lambda implements Function0 {
        final Lazy lazy;

        public StoreGetter(Lazy lazy) {
            super(0);
            this.lazy = lazy;
        }

        @Override
        public final ViewModelStore invoke() {
            Lazy lazy = this.lazy;
            return ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
        }
    }

    /**
     * Uses the explicit extras producer when it exists and returns non-null. Otherwise it asks the
     * owner for its default creation extras, or returns CreationExtras.Empty when the owner offers
     * no defaults. The constructor passes a null producer, so the owner path is always taken here.
     */
    public static final class CreationExtrasProvider extends Lambda implements Function0 {
        final Function0 extrasProducer;
        final Lazy lazy;

        public CreationExtrasProvider(Function0 function0, Lazy lazy) {
            super(0);
            this.extrasProducer = function0;
            this.lazy = lazy;
        }

        @Override
        public final CreationExtras invoke() {
            CreationExtras defaultViewModelCreationExtras;
            Function0 function0 = this.extrasProducer;
            if (function0 != null && (defaultViewModelCreationExtras = (CreationExtras) function0.invoke()) != null) {
                return defaultViewModelCreationExtras;
            }
            Lazy lazy = this.lazy;
            ViewModelStoreOwner owner = ((ViewModelStoreOwner) lazy.getValue());
            HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
            return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        }
    }

    /**
     * Prefers the owner's default factory. If the owner offers none, or its factory is null, it
     * falls back to the fragment's own default factory.
     */
    public static final class FactoryProvider extends Lambda implements Function0 {
        final Fragment fragment;
        final Lazy lazy;

        public FactoryProvider(Fragment fragment, Lazy lazy) {
            super(0);
            this.fragment = fragment;
            this.lazy = lazy;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            ViewModelProvider.Factory factory;
            Lazy lazy = this.lazy;
            ViewModelStoreOwner owner = ((ViewModelStoreOwner) lazy.getValue());
            HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
            return (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) ? this.fragment.getDefaultViewModelProviderFactory() : factory;
        }
    }

    /**
     * Returns the fragment it was given, unchanged.
     */
    public static final class ParentFragmentProvider extends Lambda implements Function0 {
        final Fragment fragment;

        public ParentFragmentProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Fragment invoke() {
            return this.fragment;
        }
    }
}
