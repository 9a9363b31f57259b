/*
 * Binds a ConstraintLayout form with a text input, two buttons, three image views, four text
 * views, four guidelines and a nested sub-header layout. inflate creates the tree from a layout
 * resource and delegates to bind. bind resolves fifteen children by id, then hands the nested
 * layout's view to SubHeaderBinding.bind, so its children are reached through contentBinding. The
 * fields are final, so one binding describes one view tree for its whole life. Construction
 * succeeds only when every lookup does; otherwise bind throws and no binding is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.zenredor.ui.uicomponents.GripTintedImageView;

public final class EditFormBinding2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  /**
   * Holds a nested binding rather than a plain view, so the sub-header's own children are reached
   * through it, not through fields here.
   */
  @NonNull
  public final SubHeaderBinding contentBinding;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView hint;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final GripTintedImageView icon;

  @NonNull
  public final GripTintedImageView avatar;

  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final Guideline topGuide;

  @NonNull
  public final TextView caption;

  /**
   * The parameter order differs from the field declaration order. This private constructor is
   * called only from bind, which passes arguments in exactly this order, so both must change
   * together.
   */
  private EditFormBinding2(@NonNull ConstraintLayout rootView,
      @NonNull GripTintedImageView avatar, @NonNull TextView caption, @NonNull EditText input,
      @NonNull TextView errorText, @NonNull Guideline bottomGuide, @NonNull Button cancelButton,
      @NonNull Button confirmButton, @NonNull Guideline endGuide, @NonNull Guideline startGuide,
      @NonNull GripTintedImageView icon, @NonNull TextView hint, @NonNull Guideline topGuide,
      @NonNull TextView label, @NonNull ImageView closeIcon,
      @NonNull SubHeaderBinding contentBinding) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.caption = caption;
    this.input = input;
    this.errorText = errorText;
    this.bottomGuide = bottomGuide;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.endGuide = endGuide;
    this.startGuide = startGuide;
    this.icon = icon;
    this.hint = hint;
    this.topGuide = topGuide;
    this.label = label;
    this.closeIcon = closeIcon;
    this.contentBinding = contentBinding;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditFormBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false. Attaching happens below
    // only on request, and then parent must not be null.
    View root = inflater.inflate(2131493042, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditFormBinding2 bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    // When a lookup returns null, break skips to the throw with id still equal to that lookup's
    // value, so a missing closeIcon reports 2131297675.
    missingId: {
      id = 2131296398;
      GripTintedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131296603;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = 2131296668;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = 2131296694;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = 2131296929;
      Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = 2131296968;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = 2131296970;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = 2131296976;
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = 2131296982;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = 2131297119;
      GripTintedImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131297167;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = 2131297335;
      Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      id = 2131297616;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = 2131297675;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = 2131297720;
      // This local is the raw root of the nested layout. It is distinct from the contentBinding
      // field, which receives the wrapper built on the next line.
      View contentBinding = ViewBindings.findChildViewById(rootView, id);
      if (contentBinding == null) {
        break missingId;
      }
      // Runs only after the nested view was found, and anything this call throws propagates out of
      // bind before the outer binding exists.
      SubHeaderBinding binding_contentBinding = SubHeaderBinding.bind(contentBinding);

      // ClassCastException arises here if the root is not a ConstraintLayout, even when every
      // child and the nested binding were resolved.
      return new EditFormBinding2((ConstraintLayout) rootView, avatar, caption, input, errorText,
          bottomGuide, cancelButton, confirmButton, endGuide, startGuide, icon, hint, topGuide,
          label, closeIcon, binding_contentBinding);
    }
    // If the id were not a known resource, getResourceName would throw Resources.NotFoundException
    // instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
