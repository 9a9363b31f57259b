/*
 * Shows a QR code for a scan id, themed and titled from a ScanViewModel held in this fragment's
 * own store. The constructor sets up two lazy values: the view model, and the scan id read from
 * the arguments. After the view exists, onViewCreated styles the title, starts the entry animation
 * and wires the close button. It then registers three LiveData observers and asks the view model
 * to build the bitmap. The observers write the ad theme colors, the translated title and the
 * finished QR image into the binding, so onCreateView must have set that binding first.
 */
package app.eventqr;

import ui.tint.ColorParser;
import ui.tint.FontUtils;
import ui.tint.ViewStyler;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.ad.AdState;
import app.ad.ThemeColors;

import app.connectivity.ImageLoader;
import app.connectivity.ImageShape;
import databinding.EventQrBinding;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.zenredor.App;
import com.zenredor.R;
import com.zenredor.data.AppConfig;
import com.zenredor.data.model.Translation;
import com.zenredor.ui.main.MainFragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.text.StringsKt;

import kotlinx.coroutines.Job;

public final class EventQrFragment extends ScanFragmentBase {

	/**
	 * Created once in the static block; it has no members of its own.
	 */
	public static final Companion Companion;

	/**
	 * Resolved on first read through ScanIdReader. LazyKt.lazy without a mode argument is
	 * synchronized.
	 */
	private final Lazy scanIdLazy;

	/**
	 * Set in onCreateView. Every reader throws UninitializedPropertyAccessException while it is
	 * still null.
	 */
	private EventQrBinding binding;

	/**
	 * The ScanViewModel is created on the first getValue, which is the getViewModel call made from
	 * observeViewModel during onViewCreated.
	 */
	private final Lazy viewModel10;

	public static final int SPAN_COUNT = 8;

	// Reads the scan id argument, falling back to "" when it is missing or blank.
	private final class ScanIdReader extends Lambda implements Function0 {

        ScanIdReader() {
			super(0);
		}

		@Override
		public final String invoke() {
			final Bundle args = EventQrFragment.this.getArguments();
			String scanId = args != null ? args.getString("ARGS_SCAN_ID") : null;
			// isBlank treats whitespace-only text as blank, so an argument of two spaces becomes
			// null here and is then returned as the empty string.
			if ((scanId == null) || StringsKt.isBlank(scanId)) scanId = null;
			return scanId == null ? "" : scanId;
		}
	}

	public static final class Companion {

		public Companion(DefaultConstructorMarker marker) {
			this();
		}

        private Companion() {
		}
	}

	static {
		Companion = new Companion(null);
	}

	/**
	 * Static accessors that let the observer classes inside observeViewModel reach the private
	 * binding, the view model and bindEventTheme.
	 */
	public static final EventQrBinding bindingOf(EventQrFragment obj) {
		return obj.binding;
	}

	public static final ScanViewModel getViewModelOf(EventQrFragment obj) {
		return obj.getViewModel();
	}

	public static final EventQrBinding bindEvent(EventQrFragment obj, ThemeColors event) {
		return obj.bindEventTheme(event);
	}

	public EventQrFragment() {
		// The owner chain resolves to this fragment itself: FragmentProvider returns it and
		// ViewModelStoreSupplier casts it, so the view model lives in this fragment's
		// ViewModelStore.
		final FragmentProvider fragmentProvider = new FragmentProvider(this);
		// NONE mode skips locking; the owner is looked up once, by whichever provider asks first.
		final Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreSupplier(fragmentProvider));
		// The null extras producer makes CreationExtrasProvider fall back to this fragment's
		// default extras. DefaultFactoryProvider finds the Hilt factory from ScanFragmentBase
		// because the owner is this fragment.
		viewModel10 = FragmentViewModelLazyKt.createViewModelLazy(
                this, Reflection.getOrCreateKotlinClass(ScanViewModel.class),
                new ViewModelStoreProvider(ownerLazy),
                new CreationExtrasProvider(
                        (Function0) null,
                        ownerLazy
                ),
                new DefaultFactoryProvider(this, ownerLazy)
        );


		scanIdLazy = LazyKt.lazy(new ScanIdReader());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		// attachToRoot is false because the fragment manager adds the returned root to the
		// container itself.
		EventQrBinding inflated = EventQrBinding.inflate(inflater, container, false);
		Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
		binding = inflated;
		if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflated = null;
		}

        RelativeLayout root = inflated.getRoot();
		Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");

        return root;
	}

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
		// Every step below reads binding. The observers are registered before loadScan starts the
		// bitmap work.
		this.applyTypeface();
		this.startEntryAnimation();
		this.setupCloseButton();
		this.observeViewModel();
		this.loadScan();
	}

	private final ScanViewModel getViewModel() {
        return (ScanViewModel) viewModel10.getValue();
	}

	private final String getScanId() {
		return (String) scanIdLazy.getValue();
	}

	/**
	 * Starts bitmap creation with 800 and the scan id. The returned Job is ignored by
	 * onViewCreated, because the result arrives through getScanResult.
	 */
	private final Job loadScan() {
		final ScanViewModel viewModel = getViewModel();
		final String scanId = getScanId();
		Intrinsics.checkNotNullExpressionValue(scanId, "<get-scanId>(...)");
		return viewModel.scanBitmap(800, scanId);
	}

	/**
	 * A null theme sends null to each ColorParser.parseColor call, so the colors then depend on
	 * what that method returns for null. The close button tint reuses the text color.
	 */
	private final EventQrBinding bindEventTheme(ThemeColors event) {
		EventQrBinding binding;
        EventQrBinding binding2 = this.binding;
        // The throw helper does not return, so the code after this block only runs with a non-null
        // binding.
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        } else {
            binding = binding2;
        }

        binding.themedBackground.setBackgroundColor(ColorParser.parseColor(event != null ? event.getBackgroundColor() : null));
        binding.titleText.setTextColor(ColorParser.parseColor(event != null ? event.getTextColor() : null));
        ViewStyler.tintImages(ColorParser.parseColor(event != null ? event.getTextColor() : null), binding.closeButton);
        return binding;
    }

    private final void applyTypeface() {
        // Uses the bold typeface held by the App instance. applyFont takes an array, which here
        // holds only the title.
        final Typeface typeface = App.Companion.getInstance().getLatoBold();
        final TextView[] textViewArr = new TextView[1];

        EventQrBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        textViewArr[0] = binding.titleText;
        FontUtils.applyFont(typeface, textViewArr);
    }

	private EventQrBinding setupCloseButton() {
        EventQrBinding binding = this.binding;
		if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
		}
        final EventQrFragment fragment = this;

        // The listener captures this fragment and delegates to the static onCloseClicked.
        binding.closeButton.setOnClickListener(v -> {
            EventQrFragment.onCloseClicked(fragment, v);
        });

        return binding;
	}

	/**
	 * Closing goes through the host's back handling. With any other host, or no host after detach,
	 * the click does nothing.
	 */
	private static final void onCloseClicked(final EventQrFragment this$0, final View it) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");

        FragmentActivity host = this$0.getActivity();
		MainFragmentActivity mainActivity = null;
		if (host instanceof MainFragmentActivity) {
            mainActivity = (MainFragmentActivity) host;
		}

		if (mainActivity != null) {
			mainActivity.handleBackPress();
		}
	}

	/**
	 * Each observer is tied to the view lifecycle owner, so LiveData stops delivering when the
	 * view is destroyed, and a recreated view registers new observers. Each lambda class is
	 * wrapped in FunctionObserver so it can act as an Observer.
	 */
	private ScanViewModel observeViewModel() {
		ScanViewModel viewModel = getViewModel();

        final LiveData adStateLiveData = viewModel.getContainers();
		final LifecycleOwner adStateOwner = getViewLifecycleOwner();

		final class AdStateObserver extends Lambda implements Function1 {

            AdStateObserver() {
				super(1);
			}

			/**
			 * Only the theme is refreshed here. The title keeps the event name it took when the
			 * last translation arrived.
			 */
			public final void onChanged(final AdState event) {
                EventQrFragment.bindEvent(EventQrFragment.this, event != null ? event.getThemeColors() : null);
			}

			@Override
			public Object invoke(final Object value) {
				onChanged((AdState) value);
                return Unit.INSTANCE;
			}
		}

        final AdStateObserver adStateObserver = new AdStateObserver();
		adStateLiveData.observe(adStateOwner, new FunctionObserver(adStateObserver));

        final LiveData translationLiveData = viewModel.getTranslations();
		final LifecycleOwner translationOwner = getViewLifecycleOwner();
		final class TranslationObserver extends Lambda implements Function1 {

            TranslationObserver() {
				super(1);
			}

			public final void onChanged(final Translation translation) {
				EventQrBinding binding;
                final EventQrFragment fragment = EventQrFragment.this;

                binding = EventQrFragment.bindingOf(fragment);
				if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
				}
                final TextView title = binding.titleText;
                final String profileQRCodeText = translation.getProfileQRCodeText();
                // The event name comes from the ad state that is current at the moment the
                // translation arrives.
                final AdState event = (AdState) EventQrFragment.getViewModelOf(fragment).getContainers().getValue();
                String eventName;
                // Falls back to the configured application name when there is no ad state or it
                // has no container name.
                if (event == null || (eventName = event.getContainerName()) == null) {
                    eventName = AppConfig.getInstance().applicationName;
                }
                Intrinsics.checkNotNull(eventName);
                // Every placeholder is replaced, and case matters. For example, "Scan at
                // [event_name]" with the container "Spring Fair" becomes "Scan at Spring Fair".
                title.setText(StringsKt.replace(profileQRCodeText, "[event_name]", eventName, false));
			}

			@Override
			public Object invoke(final Object value) {
				onChanged((Translation) value);
                return Unit.INSTANCE;
			}
		}

        final TranslationObserver translationObserver = new TranslationObserver();
		translationLiveData.observe(translationOwner, new FunctionObserver(translationObserver));

        final LiveData bitmapLiveData = viewModel.getScanResult();
		final LifecycleOwner bitmapOwner = getViewLifecycleOwner();
		final class QrBitmapObserver extends Lambda implements Function1 {

            QrBitmapObserver() {
				super(1);
			}

			public final void onChanged(final Bitmap bitmap) {
				final ImageLoader imageLoader = ImageLoader.INSTANCE;
				EventQrBinding binding;
                binding = EventQrFragment.bindingOf(EventQrFragment.this);
				if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
				}
                // Puts the generated bitmap into the QR image view through ImageLoader, with no
                // shape applied.
                imageLoader.setBitmap(binding.qrCodeImage, bitmap, ImageShape.NONE, true);
			}

			@Override
			public Object invoke(final Object value) {
				onChanged((Bitmap) value);
                return Unit.INSTANCE;
			}
		}

        final QrBitmapObserver qrBitmapObserver = new QrBitmapObserver();
		bitmapLiveData.observe(bitmapOwner, new FunctionObserver(qrBitmapObserver));
        return viewModel;
	}

	private EventQrBinding startEntryAnimation() {
        EventQrBinding binding = this.binding;
		if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
		}

        // getContext here is the ScanFragmentBase override, so the animation loads through the
        // Hilt context wrapper.
        final Animation entry = AnimationUtils.loadAnimation(this.getContext(), R.anim.anim_in_events_qr_entry);
		binding.qrContainer.startAnimation(entry);
        return binding;
	}
}
