/*
 * Shows one banner ad image inside a RelativeLayout and routes taps on it to callbacks supplied by
 * the host. Each time the view is attached to a window, loadAd asks nextAdProvider for an ad at
 * adLocation. It keeps that ad in adInfo and loads its image, or hides the view when none comes
 * back. A tap on the root runs handleAdClick, which opens the ad's target by its link type and
 * then reports the click through logAdClicked. A tap on the action button hides the view.
 * Callbacks come from the callback constructor or setCallbacks, and only those two paths attach
 * the click listeners.
 */
package com.zenredor.ui.main.other.bannerAd;

import app.connectivity.ImageLoader;

import app.connectivity.ImageShape;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import at.intros.api.models.AdLocation;
import at.intros.api.models.BannerAdInfo;

import app.ui.binding.RelativeImageButtonBinding;

import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BannerAdView extends RelativeLayout {
    public static final Companion Companion = new Companion(null);
    /**
     * Used as the root background and passed to the image loader; on the callback constructor path
     * this field holds 0, because that path passes a defaulted color down and only repaints the
     * root with the given one.
     */
    private final int backgroundColor;
    /**
     * The ad last returned by nextAdProvider; while it is null, a click opens nothing and logs
     * nothing.
     */
    private BannerAdInfo adInfo;
    private AdLocation adLocation;
    private RelativeImageButtonBinding binding;
    /**
     * The five callbacks stay null until the callback constructor or setCallbacks sets them;
     * handleAdClick throws UninitializedPropertyAccessException when it reads one that is unset.
     */
    private Function1 nextAdProvider;
    private Function1 logAdClicked;
    private Function1 openThingProfile;
    private Function1 openSessionDetails;
    private Function2 openLink;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public BannerAdView(Context context, AttributeSet attrs) {
        // Mask 12 is 4 | 8, so defStyleAttr and backgroundColor fall back to 0 while attrs is
        // kept; this path sets no callbacks and binds no listeners.
        this(context, attrs, 0, 0, 12, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public BannerAdView(Context context, AttributeSet attrs, int defStyleAttr, int backgroundColor) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.backgroundColor = backgroundColor;
        // Default location until setLocation replaces it; only loadAd reads it.
        this.adLocation = AdLocation.LISTS;
        // Inflated with attachToRoot true, so the layout becomes this view's child.
        RelativeImageButtonBinding inflate = RelativeImageButtonBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        this.binding.getRoot().setBackgroundColor(backgroundColor);
    }

    // Each set bit of mask makes the matching argument fall back to its default value.
    public BannerAdView(Context context, AttributeSet attrs, int defStyleAttr, int backgroundColor, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr, (mask & 8) != 0 ? 0 : backgroundColor);
    }

    public BannerAdView(Function1 getNextAd, Function1 logAdClicked, Function1 openThingProfile, Function1 openSessionDetails, Function2 openLink, Context context, AttributeSet attrs, int defStyleAttr, int backgroundColor) {
        // Mask 8 resets only backgroundColor to 0, so the base constructor paints and stores 0;
        // the repaint below then gives the root the passed color.
        this(context, attrs, defStyleAttr, 0, 8, null);
        Intrinsics.checkNotNullParameter(getNextAd, "getNextAd");
        Intrinsics.checkNotNullParameter(logAdClicked, "logAdClicked");
        Intrinsics.checkNotNullParameter(openThingProfile, "openThingProfile");
        Intrinsics.checkNotNullParameter(openSessionDetails, "openSessionDetails");
        Intrinsics.checkNotNullParameter(openLink, "openLink");
        Intrinsics.checkNotNullParameter(context, "context");
        this.nextAdProvider = getNextAd;
        this.logAdClicked = logAdClicked;
        this.openThingProfile = openThingProfile;
        this.openSessionDetails = openSessionDetails;
        this.openLink = openLink;
        this.binding.getRoot().setBackgroundColor(backgroundColor);
        // Bound only after every callback is set, since the click handlers read them.
        bindListeners();
    }

    // Each set bit of mask makes the matching argument fall back to its default value.
    public BannerAdView(Function1 getNextAd, Function1 logAdClicked, Function1 openThingProfile, Function1 openSessionDetails, Function2 openLink, Context context, AttributeSet attrs, int defStyleAttr, int backgroundColor, int mask, DefaultConstructorMarker marker) {
        // Bits 64, 128 and 256 select attrs, defStyleAttr and backgroundColor; for example, mask
        // 384 (128 | 256) keeps attrs and zeroes the other two.
        this(getNextAd, logAdClicked, openThingProfile, openSessionDetails, openLink, context, (mask & 64) != 0 ? null : attrs, (mask & 128) != 0 ? 0 : defStyleAttr, (mask & 256) != 0 ? 0 : backgroundColor);
    }

    private final void handleAdClick() {
        String linkType;
        String lowerCase;
        BannerAdInfo bannerAdInfo = this.adInfo;
        // Lowercased with Locale.ROOT so "URL" or "Thing" match whatever the device locale is; a
        // null adInfo or link type leaves lowerCase null and goes straight to logging.
        if (bannerAdInfo == null || (linkType = bannerAdInfo.getLinkType()) == null) {
            lowerCase = null;
        } else {
            lowerCase = linkType.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        }
        // Opens the ad's target according to its link type.
        if (lowerCase != null) {
            // Cases are picked by the string's hash and confirmed with equals; an unknown type, or
            // a known type with a null link, opens nothing but still reaches the click log.
            switch (lowerCase.hashCode()) {
                case 116079:
                    if (lowerCase.equals("url")) {
                        BannerAdInfo currentInfo = this.adInfo;
                        String link = currentInfo != null ? currentInfo.getLink() : null;
                        if (link != null) {
                            Function2 openLinkCallback = this.openLink;
                            if (openLinkCallback == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("openLink");
                                openLinkCallback = null;
                            }
                            BannerAdInfo nameInfo = this.adInfo;
                            String name = nameInfo != null ? nameInfo.getName() : null;
                            if (name == null) {
                                // Ads without a name pass an empty string as openLink's second
                                // argument.
                                name = "";
                            }
                            openLinkCallback.invoke(link, name);
                            break;
                        }
                    }
                    break;
                case 110331118:
                    if (lowerCase.equals("thing")) {
                        BannerAdInfo currentInfo = this.adInfo;
                        String link = currentInfo != null ? currentInfo.getLink() : null;
                        if (link != null) {
                            // Thing links must be decimal longs, so link "42" opens profile 42L; a
                            // non-numeric link throws NumberFormatException here, and the click is
                            // then not logged.
                            long parseLong = Long.parseLong(link);
                            Function1 openThingCallback = this.openThingProfile;
                            if (openThingCallback == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("openThingProfile");
                                openThingCallback = null;
                            }
                            openThingCallback.invoke(Long.valueOf(parseLong));
                            break;
                        }
                    }
                    break;
                case 1984987798:
                    if (lowerCase.equals("session")) {
                        BannerAdInfo currentInfo = this.adInfo;
                        String link = currentInfo != null ? currentInfo.getLink() : null;
                        if (link != null) {
                            Function1 openSessionCallback = this.openSessionDetails;
                            if (openSessionCallback == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("openSessionDetails");
                                openSessionCallback = null;
                            }
                            // Session links are passed on as the raw string.
                            openSessionCallback.invoke(link);
                            break;
                        }
                    }
                    break;
            }
        }
        // Runs after any open, for every link type, whenever an ad is set.
        BannerAdInfo clickedInfo = this.adInfo;
        if (clickedInfo != null) {
            Function1 logCallback = this.logAdClicked;
            if (logCallback == null) {
                Intrinsics.throwUninitializedPropertyAccessException("logAdClicked");
                logCallback = null;
            }
            logCallback.invoke(clickedInfo);
        }
    }

    /**
     * setOnClickListener replaces any earlier listener, so repeated calls from setCallbacks do not
     * stack handlers.
     */
    private final RelativeImageButtonBinding bindListeners() {
        RelativeImageButtonBinding relativeImageButtonBinding = this.binding;
        relativeImageButtonBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BannerAdView.onAdClicked(BannerAdView.this, view);
            }
        });
        relativeImageButtonBinding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BannerAdView.onActionButtonClicked(BannerAdView.this, view);
            }
        });
        return relativeImageButtonBinding;
    }

    private static final void onAdClicked(BannerAdView bannerAdView, View view) {
        Intrinsics.checkNotNullParameter(bannerAdView, "this$0");
        bannerAdView.handleAdClick();
    }

    private static final void onActionButtonClicked(BannerAdView bannerAdView, View view) {
        Intrinsics.checkNotNullParameter(bannerAdView, "this$0");
        bannerAdView.hideAd();
    }

    /**
     * Collapses the view to 0 by 0 and GONE; loadAd does not reset size or visibility.
     */
    public final void hideAd() {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = 0;
        } else {
            layoutParams = null;
        }
        if (layoutParams != null) {
            layoutParams.width = 0;
        }
        setLayoutParams(layoutParams);
        setVisibility(GONE);
    }

    /**
     * Lets a view built by the two-argument constructor, as used for XML inflation, get callbacks
     * and become clickable.
     */
    public final void setCallbacks(Function1 getNextAd, Function1 logAdClicked, Function1 openThingProfile, Function1 openSessionDetails, Function2 openLink) {
        Intrinsics.checkNotNullParameter(getNextAd, "getNextAd");
        Intrinsics.checkNotNullParameter(logAdClicked, "logAdClicked");
        Intrinsics.checkNotNullParameter(openThingProfile, "openThingProfile");
        Intrinsics.checkNotNullParameter(openSessionDetails, "openSessionDetails");
        Intrinsics.checkNotNullParameter(openLink, "openLink");
        this.nextAdProvider = getNextAd;
        this.logAdClicked = logAdClicked;
        this.openThingProfile = openThingProfile;
        this.openSessionDetails = openSessionDetails;
        this.openLink = openLink;
        bindListeners();
    }

    public final void loadAd() {
        // With no provider set, loadAd does nothing: no ad is fetched and the view is not hidden.
        Function1 getNextAdCallback = this.nextAdProvider;
        if (getNextAdCallback != null) {
            if (getNextAdCallback == null) {
                Intrinsics.throwUninitializedPropertyAccessException("getNextAd");
                getNextAdCallback = null;
            }
            // Asks for the next ad at the current location, so each call can return a different
            // ad.
            BannerAdInfo bannerAdInfo = (BannerAdInfo) getNextAdCallback.invoke(this.adLocation);
            if (bannerAdInfo != null) {
                this.adInfo = bannerAdInfo;
                // shouldCache is given its default, true.
                ImageLoader.INSTANCE.loadImage(this.binding.imageView, bannerAdInfo.getUrl(), ImageShape.NONE, Boolean.TRUE, this.backgroundColor, Boolean.TRUE);
                return;
            }
            // A null ad from the provider collapses the view.
            hideAd();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Loading on every attach means each reattachment asks the provider for an ad again.
        loadAd();
    }

    /**
     * Takes effect at the next loadAd, such as the next attach; the ad already shown stays.
     */
    public final void setLocation(AdLocation location) {
        Intrinsics.checkNotNullParameter(location, "location");
        this.adLocation = location;
    }
}
