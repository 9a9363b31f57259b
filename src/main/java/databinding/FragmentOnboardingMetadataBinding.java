/*
 * Binds the onboarding questions layout's views to typed fields. inflate inflates the layout
 * without attaching, optionally adds the root to the parent, and the constructor looks up every
 * view. There is no bind method for an already-inflated view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.zenredor.R;

/** Views of the onboarding questions (layout fragment_onboarding_metadata). */
public final class FragmentOnboardingMetadataBinding {
  private final LinearLayout rootView;
  public final TextView onboardingLabel, optionsSectionTitle, questionText, titleText, placeholderText, buttonSkip;
  public final Button addButton, nextButton;
  public final LinearLayout contentLayout, inputLayout, footerLayout, selectedValuesContainer, optionsSection;
  public final EditText customValue;
  public final ProgressBar progress, loadingIndicator;
  public final View progressSpacer;

  /**
   * Each lookup uses View.requireViewById, so a layout lacking one of these ids throws
   * IllegalArgumentException during construction. The field's declared type decides the cast, and
   * a view of another type throws ClassCastException.
   */
  private FragmentOnboardingMetadataBinding(LinearLayout root) {
    rootView = root;
    onboardingLabel = root.requireViewById(R.id.onboarding_label);
    optionsSectionTitle = root.requireViewById(R.id.onboarding_options_title);
    questionText = root.requireViewById(R.id.onboarding_question);
    titleText = root.requireViewById(R.id.onboarding_title);
    placeholderText = root.requireViewById(R.id.onboarding_placeholder);
    buttonSkip = root.requireViewById(R.id.onboarding_skip);
    addButton = root.requireViewById(R.id.onboarding_add);
    nextButton = root.requireViewById(R.id.onboarding_next);
    contentLayout = root.requireViewById(R.id.onboarding_content);
    inputLayout = root.requireViewById(R.id.onboarding_input);
    footerLayout = root.requireViewById(R.id.onboarding_footer);
    selectedValuesContainer = root.requireViewById(R.id.onboarding_selected_values);
    optionsSection = root.requireViewById(R.id.onboarding_options);
    customValue = root.requireViewById(R.id.onboarding_custom_value);
    progress = root.requireViewById(R.id.onboarding_progress);
    loadingIndicator = root.requireViewById(R.id.onboarding_loading);
    progressSpacer = root.requireViewById(R.id.onboarding_progress_spacer);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentOnboardingMetadataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent without attaching, so the root gets that parent's
    // layout params. Passing attachToParent as true needs a non-null parent, and the root must be
    // a LinearLayout.
    View root = inflater.inflate(R.layout.fragment_onboarding_metadata, parent, false);
    if (attachToParent) parent.addView(root);
    return new FragmentOnboardingMetadataBinding((LinearLayout) root);
  }
}
