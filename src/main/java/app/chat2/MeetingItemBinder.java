/*
 * Fills one meeting card from a MeetingBinding. Fonts are applied in the constructor; createView
 * then styles the views, observes the progress flag, wires the buttons and binds location, date
 * and status before sliding the card in. Status drives the layout: a pending meeting shows buttons
 * chosen by isRequestorCheck, and an accepted one shows the scheduled label. Button clicks hand
 * the meeting, or its id as a string, to the caller's callbacks. Accepting also marks the meeting
 * accepted locally and rebinds the card.
 */
package app.chat2;

import ui.tint.DimenUtils;
import ui.tint.FontUtils;
import ui.tint.ViewStyler;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import at.intros.api.models.meeting.Meeting;
import at.intros.api.models.meeting.MeetingStatus;

import com.zenredor.App;
import com.zenredor.data.model.Translation;

import app.ui.binding.MeetingBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Binds a meeting's details, styling and actions to its view.
 */
public final class MeetingItemBinder {

  private final Meeting meeting;
  /**
   * Applied to the card root background.
   */
  private final int backgroundColor;
  /**
   * Used for the icon tint, the detail text and the two dividers.
   */
  private final int textColor;
  /**
   * Tints the three button backgrounds.
   */
  private final int accentColor;
  /**
   * Used for the button text and the divider between buttons.
   */
  private final int iconColor;
  private final MeetingBinding binding;
  /**
   * May be null; every label read from it then falls back to an empty string or null text.
   */
  private final Translation translation;
  private final Function1<String, Unit> onAcceptClick;
  private final Function1<String, Unit> onDeclineClick;
  private final Function1<Meeting, Unit> onRescheduleClick;
  private final Function1<Meeting, Unit> onMeetingInfoClick;
  private final Function1<Meeting, String> dateFormatter;
  /**
   * Observed only when the card's view tree has a lifecycle owner.
   */
  private final LiveData<Boolean> progressBarData;
  private final Function1<Meeting, Boolean> isRequestorCheck;

  public MeetingItemBinder(
    Meeting meeting,
    int backgroundColor,
    int textColor,
    int accentColor,
    int iconColor,
    MeetingBinding binding,
    Translation translation,
    Function1<String, Unit> onAcceptMeetingClicked,
    Function1<String, Unit> onDeclineMeetingClicked,
    Function1<Meeting, Unit> onRescheduleMeetingClicked,
    Function1<Meeting, Unit> onMeetingInfoClicked,
    Function1<Meeting, String> formatDateForChat,
    LiveData<Boolean> showProgressBar,
    Function1<Meeting, Boolean> isUserRequestor
  ) {
    // translation is the only reference parameter left unchecked, so it alone may be null.
    Intrinsics.checkNotNullParameter(meeting, "meeting");
    Intrinsics.checkNotNullParameter(binding, "binding");
    Intrinsics.checkNotNullParameter(onAcceptMeetingClicked, "onAcceptMeetingClicked");
    Intrinsics.checkNotNullParameter(onDeclineMeetingClicked, "onDeclineMeetingClicked");
    Intrinsics.checkNotNullParameter(onRescheduleMeetingClicked, "onRescheduleMeetingClicked");
    Intrinsics.checkNotNullParameter(onMeetingInfoClicked, "onMeetingInfoClicked");
    Intrinsics.checkNotNullParameter(formatDateForChat, "formatDateForChat");
    Intrinsics.checkNotNullParameter(showProgressBar, "showProgressBar");
    Intrinsics.checkNotNullParameter(isUserRequestor, "isUserRequestor");
    this.meeting = meeting;
    this.backgroundColor = backgroundColor;
    this.textColor = textColor;
    this.accentColor = accentColor;
    this.iconColor = iconColor;
    this.binding = binding;
    this.translation = translation;
    this.onAcceptClick = onAcceptMeetingClicked;
    this.onDeclineClick = onDeclineMeetingClicked;
    this.onRescheduleClick = onRescheduleMeetingClicked;
    this.onMeetingInfoClick = onMeetingInfoClicked;
    this.dateFormatter = formatDateForChat;
    this.progressBarData = showProgressBar;
    this.isRequestorCheck = isUserRequestor;

    // Fonts are set once here, so createView only has to bind content and colors.
    FontUtils.applyFont(
      App.Companion.getInstance().getLatoRegular(),
      binding.statusText, binding.locationText, binding.dateText
    );

    FontUtils.applyFont(
      App.Companion.getInstance().getLatoBold(),
      binding.acceptButton, binding.declineButton, binding.rescheduleButton
    );
  }

  private MeetingBinding bindMeetingDetails() {
    final MeetingBinding bb = binding;

    bb.locationText.setText(meeting.getLocation());

    bb.dateText.setText(dateFormatter.invoke(meeting));

    // Status is compared by its string value; any status other than pending or accepted leaves the
    // status text and buttons as they were.
    if (Intrinsics.areEqual(meeting.getStatus(), MeetingStatus.MEETING_PENDING.getValue())) {
      bindPendingState();
    } else if (Intrinsics.areEqual(meeting.getStatus(), MeetingStatus.MEETING_ACCEPTED.getValue())) {
      TextView textView = bb.statusText;
      Translation translation = this.translation;
      // This branch changes no button visibility; after an accept click, onAcceptClicked hides the
      // buttons itself.
      textView.setText(translation != null ? translation.getMeetingsScheduled() : null);
    }
    return bb;
  }

  private MeetingBinding applyStyling() {
    final MeetingBinding bb = binding;

    bb.getRoot().setBackgroundColor(backgroundColor);

    ViewStyler.tintImages(
      textColor,
      new ImageView[]{bb.meetingIcon}
    );

    ViewStyler.setTextColors(
      textColor,
      new TextView[]{bb.dateText, bb.locationText, bb.statusText}
    );

    ViewStyler.setTextColors(
      iconColor,
      new Button[]{bb.declineButton, bb.acceptButton, bb.rescheduleButton}
    );

    ViewStyler.tintBackgrounds(
      accentColor,
      bb.declineButton, bb.acceptButton, bb.rescheduleButton
    );

    ViewStyler.tintBackgrounds(
      textColor,
      new View[]{bb.divider, bb.secondDivider}
    );

    ViewStyler.tintBackgrounds(
      iconColor,
      new View[]{bb.buttonDivider}
    );
    return bb;
  }


  /**
   * Missing accept and reschedule labels become empty strings rather than null text; the flag
   * comes from isRequestorCheck.
   */
  private MeetingBinding bindButtonLabels(boolean pending) {
    final MeetingBinding bb = binding;
    String acceptText = translation != null ? translation.getMeetingsAcceptButton() : null;
    bb.acceptButton.setText(acceptText == null ? "" : acceptText);
    String rescheduleText = translation != null ? translation.getMeetingsRescheduleButton() : null;
    bb.rescheduleButton.setText(rescheduleText == null ? "" : rescheduleText);
    // The requestor may cancel the meeting, the other participant may decline it.
    String declineText = null;
    if (translation != null) {
      declineText = pending ? translation.utilCancel : translation.getMeetingsDeclineButton();
    }
    bb.declineButton.setText(declineText == null ? "" : declineText);
    return bb;
  }

  private MeetingBinding setClickListeners() {
    final MeetingBinding bb = binding;
    // Only the accept listener captures the binding, because it hides the buttons after rebinding.
    bb.acceptButton.setOnClickListener(v -> onAcceptClicked(MeetingItemBinder.this, bb, v));

    bb.declineButton.setOnClickListener(v -> MeetingItemBinder.onDeclineClicked(MeetingItemBinder.this, v));

    bb.rescheduleButton.setOnClickListener(v -> MeetingItemBinder.onRescheduleClicked(MeetingItemBinder.this, v));

    bb.getRoot().setOnClickListener(v -> MeetingItemBinder.onMeetingInfoClicked(MeetingItemBinder.this, v));
    return bb;
  }

  private static void onAcceptClicked(MeetingItemBinder this$0, MeetingBinding this_apply, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
    this$0.meeting.setMyUserMeetingStatus(MeetingStatus.MEETING_ACCEPTED.getValue());
    this$0.bindMeetingDetails();
    // The order matters: bindMeetingDetails can make the button row visible again through
    // bindPendingState, so hiding it afterwards keeps it hidden.
    this_apply.buttonsLayout.setVisibility(View.GONE);
    // The id is converted with String.valueOf, so an id of 42 is passed as "42".
    this$0.onAcceptClick.invoke(String.valueOf(this$0.meeting.getMeetingId()));
  }

  private static void onDeclineClicked(MeetingItemBinder this$0, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    // Declining only reports the id; the card itself is not rebound here.
    this$0.onDeclineClick.invoke(String.valueOf(this$0.meeting.getMeetingId()));
  }

  private static void onRescheduleClicked(MeetingItemBinder this$0, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.onRescheduleClick.invoke(this$0.meeting);
  }

  private static void onMeetingInfoClicked(MeetingItemBinder this$0, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.onMeetingInfoClick.invoke(this$0.meeting);
  }


  private MeetingBinding bindPendingState() {
    final MeetingBinding bb = binding;
    // isRequestorCheck runs twice per bind, once for the labels and once for the layout, so they
    // agree only if it returns the same value both times.
    bindButtonLabels(isRequestorCheck.invoke(meeting));
    if ((Boolean) isRequestorCheck.invoke(meeting)) {
      // Requestor: the status shows the awaiting text, accept is hidden and reschedule shown;
      // decline stays visible as the cancel button.
      bb.buttonsLayout.setVisibility(View.VISIBLE);
      String awaitingResponseText = translation != null ? translation.getAwaitingResponseText() : null;
      bb.statusText.setText(awaitingResponseText == null ? "" : awaitingResponseText);
      bb.acceptButton.setVisibility(View.GONE);
      bb.rescheduleButton.setVisibility(View.VISIBLE);
    } else {
      // Other participant: accept is shown, reschedule hidden, and decline keeps its decline
      // label.
      bb.buttonsLayout.setVisibility(View.VISIBLE);
      bb.statusText.setText(translation != null ? translation.getMeetingsPending() : null);
      bb.acceptButton.setVisibility(View.VISIBLE);
      bb.rescheduleButton.setVisibility(View.GONE);

    }
    return bb;
  }

  private Unit observeProgress() {
    LinearLayout linearLayout = binding.getRoot();
    Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
    // Returns null when the root is not inside a view tree with a lifecycle owner; then no
    // observer is added and this method returns null.
    final LifecycleOwner lifecycleOwner = ViewTreeLifecycleOwner.get(linearLayout);
    Unit result = null;
    if (lifecycleOwner != null) {
      LiveData<Boolean> data = progressBarData;
      final class ProgressObserver extends Lambda implements Function1 {
        ProgressObserver() {
          super(1);
        }

        public final void onProgressChanged(Boolean isLoading) {
          // Progress and content swap: true shows the progress bar and hides the content, false
          // does the opposite.
          binding.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
          binding.contentLayout.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        }

        @Override
        public Object invoke(Object object) {
          onProgressChanged((Boolean) object);
          return Unit.INSTANCE;
        }
      }

      // LiveData ties the observer to lifecycleOwner, so updates stop once that owner is
      // destroyed.
      data.observe(lifecycleOwner, new ObserverFunctionWrapper(new ProgressObserver()));
      result = Unit.INSTANCE;
    }
    return result;
  }

  private MeetingBinding bindAll() {
    final MeetingBinding bb = binding;
    // Each createView call repeats this whole sequence, registering another progress observer
    // every time.
    applyStyling();
    observeProgress();
    setClickListeners();
    bindMeetingDetails();

    return bb;
  }

  /**
   * Each call rebinds the same binding and restarts the slide-in: the root starts 88 dp above its
   * place and moves to zero translation over 500 ms.
   */
  public View createView() {
    bindAll();
    final MeetingBinding bb = binding;
    // Slide the view in from above.
    bb.getRoot().setTranslationY((float) -DimenUtils.dpToPx(88));
    bb.getRoot().animate().translationY(0f).setDuration(500L).start();
    LinearLayout linearLayout = bb.getRoot();
    Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
    return linearLayout;
  }
}
