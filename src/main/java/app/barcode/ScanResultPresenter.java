/*
 * Fills a scan-result frame's image and two text views once, in the constructor, choosing the
 * content by a numeric result type and the translation's localized strings. After that,
 * attachGestureDetector can hook the frame's touch input to a gesture detector whose listener
 * reports taps and flings to the supplied callback. Both steps share the binding, and the detector
 * field stays null until attachGestureDetector runs.
 */
package app.barcode;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GestureDetectorCompat;

import app.connectivity.ImageLoader;
import app.connectivity.ImageShape;

import com.zenredor.data.model.Translation;

import app.ui.binding.FrameImageTextBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class ScanResultPresenter {
    public static final Companion DEFAULT = new Companion((DefaultConstructorMarker) null);
    public static final int MAX_LINES = 8;
    private final FrameImageTextBinding binding;
    private GestureDetectorCompat gestureDetector;
    private final GestureCallback callback;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    public ScanResultPresenter(FrameImageTextBinding fragmentBinding,
                               String visitorName,
                               int type,
                               Translation translation,
                               GestureCallback gestureCallback) {
        Intrinsics.checkNotNullParameter(fragmentBinding, "binding");
        this.binding = fragmentBinding;
        this.callback = gestureCallback;

        // Types 1, 3 and 4 show the same image with different texts and type 2 shows its own
        // image; any other value, including 0, falls to the default branch. A null translation
        // leaves both texts null.
        switch (type) {
            case 1:
                ImageLoader.INSTANCE.setResource(fragmentBinding.secondImageView,
                        2131165445, ImageShape.NONE, Boolean.FALSE);
                fragmentBinding.subtitleView.setText(translation != null ? translation.getScanErrorHeader() : null);
                fragmentBinding.titleView.setText(translation != null ? translation.getScanErrorText() : null);
                break;

            case 2:
                ImageLoader.INSTANCE.setResource(fragmentBinding.secondImageView,
                        2131165523, ImageShape.NONE, Boolean.FALSE);
                fragmentBinding.subtitleView.setText(translation != null ? translation.getMobileBadgeScanToastHeader() : null);
                fragmentBinding.titleView.setText(translation != null ? translation.getMobileBadgeScanToastBody() : null);
                break;

            case 3:
                ImageLoader.INSTANCE.setResource(fragmentBinding.secondImageView,
                        2131165445, ImageShape.NONE, Boolean.FALSE);
                fragmentBinding.subtitleView.setText(translation != null ? translation.getScanBadgeNotRecognized() : null);
                fragmentBinding.titleView.setText(translation != null ? translation.getScanErrorText() : null);
                break;

            case 4:
                ImageLoader.INSTANCE.setResource(fragmentBinding.secondImageView,
                        2131165445, ImageShape.NONE, Boolean.FALSE);
                fragmentBinding.subtitleView.setText(translation != null ? translation.getScanActionErrorLimit() : null);
                fragmentBinding.titleView.setText(translation != null ? translation.getOfflineScanLimitReached() : null);
                break;

            default:
                ImageLoader.INSTANCE.setResource(fragmentBinding.secondImageView,
                        2131165467, ImageShape.NONE, Boolean.FALSE);
                TextView subtitleView = fragmentBinding.subtitleView;
                String scanYouScanned;
                // The assignment inside the condition fetches the template once; the branch runs
                // only when both the translation and its template are non-null.
                if (translation != null && (scanYouScanned = translation.getScanYouScanned()) != null) {
                    String name = visitorName;
                    if (name == null) {
                        name = "";
                    }
                    // Replaces every occurrence of the placeholder, case-sensitively. With the
                    // template "You scanned [user_name]" and the name "Ann" the subtitle reads
                    // "You scanned Ann"; a null name gives "You scanned ".
                    scanYouScanned = StringsKt.replace(scanYouScanned, "[user_name]", name, false);
                } else scanYouScanned = null;
                subtitleView.setText(scanYouScanned);
                fragmentBinding.titleView.setText(translation != null ? translation.getMobileBadgeScanToastBodySuccess() : null);
                break;
        }
    }

    /**
     * Passes every non-null event to the detector if one exists and always returns true. The frame
     * thus consumes the down event and keeps receiving the rest of each gesture, which the
     * detector needs to recognise taps and flings.
     */
    private static final boolean handleTouch(ScanResultPresenter this$0, View v, MotionEvent event) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (event != null) {
            GestureDetectorCompat gestureDetector = this$0.gestureDetector;
            if (gestureDetector != null) {
                gestureDetector.onTouchEvent(event);
            }
        }
        return true;
    }

    public final void attachGestureDetector() {
        View frameLayout = binding.frameLayout;
        Context context = frameLayout.getContext();
        // Each call builds a new detector and listener, replacing any earlier one; the callback
        // may be null, because the listener checks for null before each call.
        gestureDetector = new GestureDetectorCompat(context, new SwipeGestureListener(callback));

        binding.frameLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                return handleTouch(ScanResultPresenter.this, view, motionEvent);
            }
        });
    }
}
