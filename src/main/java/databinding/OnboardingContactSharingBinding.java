/*
 * Holds typed references to the onboarding contact-sharing screen's views. inflate builds the
 * layout detached, attaches it when asked, and then the private constructor resolves every field
 * by id from the root. There is no bind method for an existing view. Lookups use the platform
 * requireViewById, which throws at the first absent id instead of building a message from the
 * resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.zenredor.R;

/** Views of the onboarding contact-sharing step (layout onboarding_contact_sharing). */
public final class OnboardingContactSharingBinding {
  private final RelativeLayout rootView;
  public final LinearLayout container;
  public final TextView headerText, subtitleText, contactDetailsIcon, contactDetailsTitle, explanationText, nameText, phoneNumberText, emailText, visibilityText, tooltipText;
  public final TextView privateButton, connectionsButton, publicButton;
  public final EditText contactDetailsInput;
  public final View separator, visibilityIcon, privateIcon, connectionsIcon, publicIcon;
  public final Button submitButton;
  public final ProgressBar progress, loadingProgress;

  /**
   * Each field's type fixes the generic return type of requireViewById. A view whose class does
   * not match its field therefore fails with ClassCastException at that assignment, not during
   * inflation.
   */
  private OnboardingContactSharingBinding(RelativeLayout root) {
    rootView = root;
    container = root.requireViewById(R.id.ocs_container);
    headerText = root.requireViewById(R.id.ocs_header);
    subtitleText = root.requireViewById(R.id.ocs_subtitle);
    contactDetailsIcon = root.requireViewById(R.id.ocs_details_icon);
    contactDetailsTitle = root.requireViewById(R.id.ocs_details_title);
    explanationText = root.requireViewById(R.id.ocs_explanation);
    nameText = root.requireViewById(R.id.ocs_name);
    phoneNumberText = root.requireViewById(R.id.ocs_phone_label);
    emailText = root.requireViewById(R.id.ocs_email_label);
    visibilityText = root.requireViewById(R.id.ocs_visibility);
    tooltipText = root.requireViewById(R.id.ocs_tooltip);
    privateButton = root.requireViewById(R.id.ocs_private);
    connectionsButton = root.requireViewById(R.id.ocs_connections);
    publicButton = root.requireViewById(R.id.ocs_public);
    contactDetailsInput = root.requireViewById(R.id.ocs_contact_details);
    separator = root.requireViewById(R.id.ocs_separator);
    visibilityIcon = root.requireViewById(R.id.ocs_visibility_icon);
    privateIcon = root.requireViewById(R.id.ocs_private_icon);
    connectionsIcon = root.requireViewById(R.id.ocs_connections_icon);
    publicIcon = root.requireViewById(R.id.ocs_public_icon);
    submitButton = root.requireViewById(R.id.ocs_submit);
    progress = root.requireViewById(R.id.ocs_progress);
    loadingProgress = root.requireViewById(R.id.ocs_loading_progress);
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static OnboardingContactSharingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.onboarding_contact_sharing, parent, false);
    // A null parent with attachToParent true throws here. The binding's root is always the
    // inflated view, never the parent.
    if (attachToParent) parent.addView(root);
    // The layout's root must be a RelativeLayout, or this cast throws.
    return new OnboardingContactSharingBinding((RelativeLayout) root);
  }
}
