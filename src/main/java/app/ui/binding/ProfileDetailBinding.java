/*
 * Wraps an inflated profile_detail layout rooted at a ConstraintLayout, giving typed references to
 * twenty-two views found below it. Three of these are included sub-layouts wrapped in their own
 * bindings: TripleButtonBarBinding, ThreeImageRowBinding and TwoTextRowBinding. inflate creates
 * the tree and passes it to bind. bind resolves every required child in a fixed order, binds each
 * included layout right after its view is found, and throws naming the first missing id. The
 * constructor also fills six more fields that alias views already held under other names, so both
 * names reach the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zenredor.R;
import com.nex3z.flowlayout.FlowLayout;

import androidx.viewbinding.ViewBindings;

public final class ProfileDetailBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding around the view with the header id; the views inside that include are reached
   * through this object.
   */
  @NonNull
  public final TripleButtonBarBinding header;

  @NonNull
  public final View divider;

  /**
   * Looked up by header_guideline, not by an id named after the field.
   */
  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final View separator;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView usernameText;

  @NonNull
  public final TextView bioText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView followersText;

  @NonNull
  public final TextView followingText;

  @NonNull
  public final LinearLayout tagsContainer;

  @NonNull
  public final TextView tagsLabel;

  /**
   * Typed as the library's FlowLayout, so callers get its ViewGroup methods without a cast.
   */
  @NonNull
  public final FlowLayout tagsFlow;

  @NonNull
  public final TextView joinedText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView lastSeenText;

  /**
   * Nested binding over the view with the footer id; footerText below is a separate TextView
   * looked up on its own.
   */
  @NonNull
  public final ThreeImageRowBinding footer;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TwoTextRowBinding actions;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView badgeText;

  /** The meeting row's names for its views: the same views as the fields above. */
  @NonNull
  public final TextView meetingLocation;

  /**
   * The same TextView as usernameText, so text set through either name shows in one view.
   */
  @NonNull
  public final TextView hybridTagVirtual;

  /**
   * The same TextView as nameText.
   */
  @NonNull
  public final TextView hybridTagInPerson;

  /**
   * The same TextView as bioText.
   */
  @NonNull
  public final TextView liveBadge;

  /**
   * The same TextView as tagsLabel.
   */
  @NonNull
  public final TextView mandatoryAttendance;

  /**
   * The same TextView as footerText.
   */
  @NonNull
  public final TextView recommendedBadge;

  /**
   * Takes twenty-three arguments but sets twenty-nine fields; the last six assignments reuse
   * earlier arguments instead of receiving their own.
   */
  private ProfileDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TripleButtonBarBinding header, @NonNull View divider,
      @NonNull Guideline topGuideline, @NonNull View separator,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView nameText,
      @NonNull TextView usernameText, @NonNull TextView bioText, @NonNull TextView locationText,
      @NonNull TextView followersText, @NonNull TextView followingText,
      @NonNull LinearLayout tagsContainer, @NonNull TextView tagsLabel,
      @NonNull FlowLayout tagsFlow, @NonNull TextView joinedText, @NonNull TextView statusText,
      @NonNull TextView lastSeenText, @NonNull ThreeImageRowBinding footer,
      @NonNull TextView footerText, @NonNull TwoTextRowBinding actions,
      @NonNull ImageView avatarImage, @NonNull TextView badgeText) {
    this.rootView = rootView;
    this.header = header;
    this.divider = divider;
    this.topGuideline = topGuideline;
    this.separator = separator;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
    this.usernameText = usernameText;
    this.bioText = bioText;
    this.locationText = locationText;
    this.followersText = followersText;
    this.followingText = followingText;
    this.tagsContainer = tagsContainer;
    this.tagsLabel = tagsLabel;
    this.tagsFlow = tagsFlow;
    this.joinedText = joinedText;
    this.statusText = statusText;
    this.lastSeenText = lastSeenText;
    this.footer = footer;
    this.footerText = footerText;
    this.actions = actions;
    this.avatarImage = avatarImage;
    this.badgeText = badgeText;
    // meetingLocation is locationText. Each alias is the identical object, so changing text or
    // visibility through one name changes what the other shows, and removing the original id from
    // the layout breaks both names.
    this.meetingLocation = locationText;
    this.hybridTagVirtual = usernameText;
    this.hybridTagInPerson = nameText;
    this.liveBadge = bioText;
    this.mandatoryAttendance = tagsLabel;
    this.recommendedBadge = footerText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // header is the first lookup, so a layout missing it fails before anything else is checked.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs at once, before the remaining lookups. If a later child turns out to
      // be missing, this work is dropped when the throw happens.
      TripleButtonBarBinding binding_header = TripleButtonBarBinding.bind(header);

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header_guideline;
      Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.username_text;
      TextView usernameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (usernameText == null) {
        break missingId;
      }

      id = R.id.bio_text;
      TextView bioText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bioText == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.followers_text;
      TextView followersText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (followersText == null) {
        break missingId;
      }

      id = R.id.following_text;
      TextView followingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (followingText == null) {
        break missingId;
      }

      id = R.id.tags_container;
      LinearLayout tagsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tagsContainer == null) {
        break missingId;
      }

      id = R.id.tags_label;
      TextView tagsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagsLabel == null) {
        break missingId;
      }

      id = R.id.tags_flow;
      // Unchecked cast: a view of another class under tags_flow throws ClassCastException instead
      // of the missing-view message.
      FlowLayout tagsFlow = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (tagsFlow == null) {
        break missingId;
      }

      id = R.id.joined_text;
      TextView joinedText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (joinedText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.last_seen_text;
      TextView lastSeenText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lastSeenText == null) {
        break missingId;
      }

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      ThreeImageRowBinding binding_footer = ThreeImageRowBinding.bind(footer);

      id = R.id.footer_text;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.actions;
      View actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }
      // The third and last nested bind, done only after the actions view was found.
      TwoTextRowBinding binding_actions = TwoTextRowBinding.bind(actions);

      id = R.id.avatar_image;
      ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.badge_text;
      TextView badgeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      // The argument order must match the constructor exactly. Many neighbours share the TextView
      // type, so a swap would still compile and put views under the wrong names.
      return new ProfileDetailBinding((ConstraintLayout) rootView, binding_header, divider,
          topGuideline, separator, contentLayout, nameText, usernameText, bioText, locationText,
          followersText, followingText, tagsContainer, tagsLabel, tagsFlow, joinedText, statusText,
          lastSeenText, binding_footer, footerText, binding_actions, avatarImage, badgeText);
    }
    // With the guideline absent, for example, the message ends in id/header_guideline, the id
    // actually used, not the field name topGuideline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
