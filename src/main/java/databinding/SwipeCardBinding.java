/*
 * Gives the swipe card's code typed references to the root FrameLayout and its 28 child views. The
 * one-argument inflate delegates with no parent. The three-argument form inflates detached,
 * attaches on request, and passes the root to bind. bind looks up each child by id in constructor
 * order, leaves the labelled block at the first null, and otherwise calls the private constructor,
 * which only stores the references. A binding therefore exists only when every child was found
 * with its declared type, so callers can use any field without null checks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * Views of one swipe card (SwipeCardsAdapter): photo, name, details, hybrid tags, contact rows, buttons and the like/reject overlays.
 */
public final class SwipeCardBinding {
  /**
   * Kept private and exposed through getRoot. It is the same view that bind received, cast to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only CardView. It is looked up first, so a layout without it fails before any other check.
   */
  @NonNull
  public final CardView cardContainer;

  /**
   * The start and end accent and secondary backgrounds are declared as plain View, so any view
   * class under those ids satisfies bind. Typed fields fail bind's cast when the layout uses an
   * unrelated class.
   */
  @NonNull
  public final View accentBackgroundStart;

  @NonNull
  public final View secondaryBackgroundStart;

  @NonNull
  public final ImageView thingImage;

  @NonNull
  public final TextView featuredBadge;

  @NonNull
  public final TextView thingName;

  @NonNull
  public final TextView thingType;

  @NonNull
  public final TextView thingHeadline;

  @NonNull
  public final TextView thingLocation;

  @NonNull
  public final View boothDivider;

  @NonNull
  public final TextView thingBooth;

  /**
   * Nothing checks that the two hybrid tags are children of this container. Every lookup searches
   * the whole card, so a tag placed elsewhere still binds.
   */
  @NonNull
  public final LinearLayout hybridTagsContainer;

  @NonNull
  public final TextView hybridTagInPerson;

  @NonNull
  public final TextView hybridTagVirtual;

  @NonNull
  public final View rtmContainerSeparator;

  /**
   * Must be the androidx RecyclerView or a subclass. A list widget of another class under this id
   * fails the cast in bind.
   */
  @NonNull
  public final RecyclerView rtmList;

  @NonNull
  public final View thingSummarySeparator;

  @NonNull
  public final TextView thingSummaryTitle;

  @NonNull
  public final TextView thingSummary;

  @NonNull
  public final LinearLayout connectionButtonsContainer;

  /**
   * Typed as TextView, so the layout may use a Button or any other TextView subclass here.
   * buttonSkip and buttonInterest, by contrast, must be a Button.
   */
  @NonNull
  public final TextView requestMeetingButton;

  @NonNull
  public final TextView sendMessageButton;

  @NonNull
  public final Button buttonSkip;

  @NonNull
  public final Button buttonInterest;

  @NonNull
  public final View secondaryBackgroundEnd;

  @NonNull
  public final View accentBackgroundEnd;

  /**
   * The left and right overlay texts are looked up last. If one of them is absent, every earlier
   * child was already found, but still no binding is returned.
   */
  @NonNull
  public final TextView leftOverlayText;

  @NonNull
  public final TextView rightOverlayText;

  /**
   * Only assigns. The non-null contract rests on bind, the one caller, having checked each
   * argument.
   */
  private SwipeCardBinding(@NonNull FrameLayout rootView, @NonNull CardView cardContainer, @NonNull View accentBackgroundStart, @NonNull View secondaryBackgroundStart, @NonNull ImageView thingImage, @NonNull TextView featuredBadge, @NonNull TextView thingName, @NonNull TextView thingType, @NonNull TextView thingHeadline, @NonNull TextView thingLocation, @NonNull View boothDivider, @NonNull TextView thingBooth, @NonNull LinearLayout hybridTagsContainer, @NonNull TextView hybridTagInPerson, @NonNull TextView hybridTagVirtual, @NonNull View rtmContainerSeparator, @NonNull RecyclerView rtmList, @NonNull View thingSummarySeparator, @NonNull TextView thingSummaryTitle, @NonNull TextView thingSummary, @NonNull LinearLayout connectionButtonsContainer, @NonNull TextView requestMeetingButton, @NonNull TextView sendMessageButton, @NonNull Button buttonSkip, @NonNull Button buttonInterest, @NonNull View secondaryBackgroundEnd, @NonNull View accentBackgroundEnd, @NonNull TextView leftOverlayText, @NonNull TextView rightOverlayText) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.accentBackgroundStart = accentBackgroundStart;
    this.secondaryBackgroundStart = secondaryBackgroundStart;
    this.thingImage = thingImage;
    this.featuredBadge = featuredBadge;
    this.thingName = thingName;
    this.thingType = thingType;
    this.thingHeadline = thingHeadline;
    this.thingLocation = thingLocation;
    this.boothDivider = boothDivider;
    this.thingBooth = thingBooth;
    this.hybridTagsContainer = hybridTagsContainer;
    this.hybridTagInPerson = hybridTagInPerson;
    this.hybridTagVirtual = hybridTagVirtual;
    this.rtmContainerSeparator = rtmContainerSeparator;
    this.rtmList = rtmList;
    this.thingSummarySeparator = thingSummarySeparator;
    this.thingSummaryTitle = thingSummaryTitle;
    this.thingSummary = thingSummary;
    this.connectionButtonsContainer = connectionButtonsContainer;
    this.requestMeetingButton = requestMeetingButton;
    this.sendMessageButton = sendMessageButton;
    this.buttonSkip = buttonSkip;
    this.buttonInterest = buttonInterest;
    this.secondaryBackgroundEnd = secondaryBackgroundEnd;
    this.accentBackgroundEnd = accentBackgroundEnd;
    this.leftOverlayText = leftOverlayText;
    this.rightOverlayText = rightOverlayText;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater cannot give the root any layout params, so its layout_ attributes
   * are dropped until the code that adds the card supplies params.
   */
  @NonNull
  public static SwipeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching, so the root gets layout params of the parent's
    // type. Attaching is then done by hand, which needs a non-null parent when attachToParent is
    // true. It also keeps the returned view the card rather than the parent.
    View root = inflater.inflate(R.layout.swipe_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeCardBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its id.
    int id;
    // If rootView is not a ViewGroup, findChildViewById finds nothing, so the first id, the card
    // container, is the one reported.
    missingId: {
      // Worked case: with both swipe_card_image (fourth lookup) and swipe_card_skip (twenty-third)
      // absent, id still holds the image id at the break, so only the image is named.
      id = R.id.swipe_card_container;
      // The local's declared type fixes the generic return type of findChildViewById. A view of
      // another class under this id therefore throws ClassCastException on this line instead of
      // breaking out, and the same holds for every typed lookup below.
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.swipe_card_accent_start;
      View accentBackgroundStart = ViewBindings.findChildViewById(rootView, id);
      if (accentBackgroundStart == null) {
        break missingId;
      }

      id = R.id.swipe_card_secondary_start;
      View secondaryBackgroundStart = ViewBindings.findChildViewById(rootView, id);
      if (secondaryBackgroundStart == null) {
        break missingId;
      }

      id = R.id.swipe_card_image;
      ImageView thingImage = ViewBindings.findChildViewById(rootView, id);
      if (thingImage == null) {
        break missingId;
      }

      id = R.id.swipe_card_featured;
      TextView featuredBadge = ViewBindings.findChildViewById(rootView, id);
      if (featuredBadge == null) {
        break missingId;
      }

      id = R.id.swipe_card_name;
      TextView thingName = ViewBindings.findChildViewById(rootView, id);
      if (thingName == null) {
        break missingId;
      }

      id = R.id.swipe_card_type;
      TextView thingType = ViewBindings.findChildViewById(rootView, id);
      if (thingType == null) {
        break missingId;
      }

      id = R.id.swipe_card_headline;
      TextView thingHeadline = ViewBindings.findChildViewById(rootView, id);
      if (thingHeadline == null) {
        break missingId;
      }

      id = R.id.swipe_card_location;
      TextView thingLocation = ViewBindings.findChildViewById(rootView, id);
      if (thingLocation == null) {
        break missingId;
      }

      id = R.id.swipe_card_booth_divider;
      View boothDivider = ViewBindings.findChildViewById(rootView, id);
      if (boothDivider == null) {
        break missingId;
      }

      id = R.id.swipe_card_booth;
      TextView thingBooth = ViewBindings.findChildViewById(rootView, id);
      if (thingBooth == null) {
        break missingId;
      }

      id = R.id.swipe_card_hybrid_tags;
      LinearLayout hybridTagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (hybridTagsContainer == null) {
        break missingId;
      }

      // Duplicate ids within the card resolve to the first match in child order, since each lookup
      // searches the root's children one by one.
      id = R.id.swipe_card_tag_in_person;
      TextView hybridTagInPerson = ViewBindings.findChildViewById(rootView, id);
      if (hybridTagInPerson == null) {
        break missingId;
      }

      id = R.id.swipe_card_tag_virtual;
      TextView hybridTagVirtual = ViewBindings.findChildViewById(rootView, id);
      if (hybridTagVirtual == null) {
        break missingId;
      }

      id = R.id.swipe_card_rtm_separator;
      View rtmContainerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (rtmContainerSeparator == null) {
        break missingId;
      }

      id = R.id.swipe_card_rtm_list;
      RecyclerView rtmList = ViewBindings.findChildViewById(rootView, id);
      if (rtmList == null) {
        break missingId;
      }

      id = R.id.swipe_card_summary_separator;
      View thingSummarySeparator = ViewBindings.findChildViewById(rootView, id);
      if (thingSummarySeparator == null) {
        break missingId;
      }

      id = R.id.swipe_card_summary_title;
      TextView thingSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (thingSummaryTitle == null) {
        break missingId;
      }

      id = R.id.swipe_card_summary;
      TextView thingSummary = ViewBindings.findChildViewById(rootView, id);
      if (thingSummary == null) {
        break missingId;
      }

      id = R.id.swipe_card_connection_buttons;
      LinearLayout connectionButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionButtonsContainer == null) {
        break missingId;
      }

      id = R.id.swipe_card_request_meeting;
      TextView requestMeetingButton = ViewBindings.findChildViewById(rootView, id);
      if (requestMeetingButton == null) {
        break missingId;
      }

      id = R.id.swipe_card_send_message;
      TextView sendMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageButton == null) {
        break missingId;
      }

      id = R.id.swipe_card_skip;
      Button buttonSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkip == null) {
        break missingId;
      }

      id = R.id.swipe_card_interest;
      Button buttonInterest = ViewBindings.findChildViewById(rootView, id);
      if (buttonInterest == null) {
        break missingId;
      }

      id = R.id.swipe_card_secondary_end;
      View secondaryBackgroundEnd = ViewBindings.findChildViewById(rootView, id);
      if (secondaryBackgroundEnd == null) {
        break missingId;
      }

      id = R.id.swipe_card_accent_end;
      View accentBackgroundEnd = ViewBindings.findChildViewById(rootView, id);
      if (accentBackgroundEnd == null) {
        break missingId;
      }

      id = R.id.swipe_card_left_overlay;
      TextView leftOverlayText = ViewBindings.findChildViewById(rootView, id);
      if (leftOverlayText == null) {
        break missingId;
      }

      id = R.id.swipe_card_right_overlay;
      TextView rightOverlayText = ViewBindings.findChildViewById(rootView, id);
      if (rightOverlayText == null) {
        break missingId;
      }

      // The root cast runs only after all 28 lookups succeed. A layout whose root is not a
      // FrameLayout therefore fails here with ClassCastException, never with the missing-view
      // message.
      return new SwipeCardBinding((FrameLayout) rootView, cardContainer, accentBackgroundStart, secondaryBackgroundStart, thingImage, featuredBadge, thingName, thingType, thingHeadline, thingLocation, boothDivider, thingBooth, hybridTagsContainer, hybridTagInPerson, hybridTagVirtual, rtmContainerSeparator, rtmList, thingSummarySeparator, thingSummaryTitle, thingSummary, connectionButtonsContainer, requestMeetingButton, sendMessageButton, buttonSkip, buttonInterest, secondaryBackgroundEnd, accentBackgroundEnd, leftOverlayText, rightOverlayText);
    }
    // The resource name is resolved only on this failure path, so a successful bind does no name
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
