/*
 * Inflates or wraps fragment_contact_sharing and gives typed access to its 22 child views. These
 * are the header with its back arrow and title, the phone and email fields, the private,
 * connections-only and public choices with dividers between them, a tooltip, a save button and a
 * progress bar. Both inflate overloads inflate without attaching and then pass the tree to bind,
 * which resolves every view once in a fixed order. If any id is missing, bind throws and returns
 * no binding, so code holding a binding can use all fields without null checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * Views of the contact sharing screen (ContactSharingFragment): header, contact details, visibility options and save.
 */
public final class FragmentContactSharingBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout sharingHeader;

  @NonNull
  public final ImageView sharingHeaderPrevious;

  @NonNull
  public final TextView sharingHeaderTitle;

  @NonNull
  public final LinearLayout sharingSettingsBackground;

  @NonNull
  public final TextView contactDetailsTitle;

  @NonNull
  public final TextView phoneLabel;

  /**
   * phoneInput and emailInput are EditText fields, so typed text is read from them; the labels
   * next to them are separate TextViews.
   */
  @NonNull
  public final EditText phoneInput;

  /**
   * The four dividers are plain Views; bind accepts a view of any type under their ids.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final ImageView questionButton;

  @NonNull
  public final LinearLayout visibilityContainer;

  @NonNull
  public final TextView visibilityTitle;

  /**
   * The three visibility choices are plain TextViews. This class gives them no grouping and no
   * checked state, and it does not record which one is chosen.
   */
  @NonNull
  public final TextView sharingSettingsPrivate;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView sharingSettingsConnectionsOnly;

  @NonNull
  public final View divider3;

  @NonNull
  public final TextView sharingSettingsPublic;

  @NonNull
  public final View divider4;

  /**
   * The tooltip is required like every other view, so it must be present in the layout even if it
   * starts hidden.
   */
  @NonNull
  public final TextView sharingTooltip;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The constructor is private, so instances come only from bind, which passes the root cast to
   * ConstraintLayout followed by each found view.
   */
  private FragmentContactSharingBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout sharingHeader, @NonNull ImageView sharingHeaderPrevious, @NonNull TextView sharingHeaderTitle, @NonNull LinearLayout sharingSettingsBackground, @NonNull TextView contactDetailsTitle, @NonNull TextView phoneLabel, @NonNull EditText phoneInput, @NonNull View divider1, @NonNull TextView emailLabel, @NonNull EditText emailInput, @NonNull ImageView questionButton, @NonNull LinearLayout visibilityContainer, @NonNull TextView visibilityTitle, @NonNull TextView sharingSettingsPrivate, @NonNull View divider2, @NonNull TextView sharingSettingsConnectionsOnly, @NonNull View divider3, @NonNull TextView sharingSettingsPublic, @NonNull View divider4, @NonNull TextView sharingTooltip, @NonNull Button saveButton, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.sharingHeader = sharingHeader;
    this.sharingHeaderPrevious = sharingHeaderPrevious;
    this.sharingHeaderTitle = sharingHeaderTitle;
    this.sharingSettingsBackground = sharingSettingsBackground;
    this.contactDetailsTitle = contactDetailsTitle;
    this.phoneLabel = phoneLabel;
    this.phoneInput = phoneInput;
    this.divider1 = divider1;
    this.emailLabel = emailLabel;
    this.emailInput = emailInput;
    this.questionButton = questionButton;
    this.visibilityContainer = visibilityContainer;
    this.visibilityTitle = visibilityTitle;
    this.sharingSettingsPrivate = sharingSettingsPrivate;
    this.divider2 = divider2;
    this.sharingSettingsConnectionsOnly = sharingSettingsConnectionsOnly;
    this.divider3 = divider3;
    this.sharingSettingsPublic = sharingSettingsPublic;
    this.divider4 = divider4;
    this.sharingTooltip = sharingTooltip;
    this.saveButton = saveButton;
    this.progressBar = progressBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactSharingBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with a null parent and no attach, so the root's layout
    // attributes from XML are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately keeps the returned root equal to the inflated
    // layout root, never the parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_contact_sharing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on every inflate, so a layout lacking any required view fails on its first
    // inflation, not later when the field is used.
    return bind(root);
  }

  @NonNull
  public static FragmentContactSharingBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its id.
    int id;
    missingId: {
      // Each id is set before its lookup, so after a break id names the failing view. For example,
      // if contact_sharing_email_input is absent, id holds that value when the block exits and the
      // message names it. When several views are missing, only the first one in this order is
      // reported.
      id = R.id.contact_sharing_header;
      LinearLayout sharingHeader = ViewBindings.findChildViewById(rootView, id);
      if (sharingHeader == null) {
        break missingId;
      }

      id = R.id.contact_sharing_header_previous;
      ImageView sharingHeaderPrevious = ViewBindings.findChildViewById(rootView, id);
      if (sharingHeaderPrevious == null) {
        break missingId;
      }

      id = R.id.contact_sharing_header_title;
      TextView sharingHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (sharingHeaderTitle == null) {
        break missingId;
      }

      id = R.id.contact_sharing_settings_background;
      LinearLayout sharingSettingsBackground = ViewBindings.findChildViewById(rootView, id);
      if (sharingSettingsBackground == null) {
        break missingId;
      }

      id = R.id.contact_sharing_details_title;
      TextView contactDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailsTitle == null) {
        break missingId;
      }

      id = R.id.contact_sharing_phone_label;
      TextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.contact_sharing_phone_input;
      // The generic lookup casts the result. If this id holds a plain TextView instead of an
      // EditText, a ClassCastException is thrown rather than the missing-view message.
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.contact_sharing_divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.contact_sharing_email_label;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.contact_sharing_email_input;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.contact_sharing_question;
      ImageView questionButton = ViewBindings.findChildViewById(rootView, id);
      if (questionButton == null) {
        break missingId;
      }

      id = R.id.contact_sharing_visibility_container;
      LinearLayout visibilityContainer = ViewBindings.findChildViewById(rootView, id);
      if (visibilityContainer == null) {
        break missingId;
      }

      id = R.id.contact_sharing_visibility_title;
      TextView visibilityTitle = ViewBindings.findChildViewById(rootView, id);
      if (visibilityTitle == null) {
        break missingId;
      }

      id = R.id.contact_sharing_private;
      TextView sharingSettingsPrivate = ViewBindings.findChildViewById(rootView, id);
      if (sharingSettingsPrivate == null) {
        break missingId;
      }

      id = R.id.contact_sharing_divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.contact_sharing_connections_only;
      TextView sharingSettingsConnectionsOnly = ViewBindings.findChildViewById(rootView, id);
      if (sharingSettingsConnectionsOnly == null) {
        break missingId;
      }

      id = R.id.contact_sharing_divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.contact_sharing_public;
      TextView sharingSettingsPublic = ViewBindings.findChildViewById(rootView, id);
      if (sharingSettingsPublic == null) {
        break missingId;
      }

      id = R.id.contact_sharing_divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.contact_sharing_tooltip;
      TextView sharingTooltip = ViewBindings.findChildViewById(rootView, id);
      if (sharingTooltip == null) {
        break missingId;
      }

      id = R.id.contact_sharing_save;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.contact_sharing_progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The constructor takes 23 positional arguments in field order. Several of them share a
      // type, such as the four View dividers, so the compiler cannot catch a swap. Adding a view
      // needs a lookup block here, a field, and a constructor parameter in the same position.
      return new FragmentContactSharingBinding((ConstraintLayout) rootView, sharingHeader, sharingHeaderPrevious, sharingHeaderTitle, sharingSettingsBackground, contactDetailsTitle, phoneLabel, phoneInput, divider1, emailLabel, emailInput, questionButton, visibilityContainer, visibilityTitle, sharingSettingsPrivate, divider2, sharingSettingsConnectionsOnly, divider3, sharingSettingsPublic, divider4, sharingTooltip, saveButton, progressBar);
    }
    // getResourceName gives the full package:type/entry name, which concat appends to the fixed
    // prefix. For an id unknown to the resources, this call itself throws
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
