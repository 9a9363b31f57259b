/*
 * Binds the meeting_comment layout into typed fields for an icon, title, send control, message
 * input, footer and done button. inflate creates the layout and passes its root to bind, which
 * also works on a root inflated elsewhere. bind looks up each child in a fixed order and then
 * either returns a filled binding or throws, so no field of a built binding is null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenredor.R;

/**
 * Holds the views of meeting_comment, the personal message screen; rootView is the root itself.
 */
public final class MeetingCommentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView sendButton;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final FrameLayout footerView;

  @NonNull
  public final ImageView doneButton;

  private MeetingCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView,
      @NonNull TextView titleView, @NonNull TextView sendButton, @NonNull EditText messageInput,
      @NonNull FrameLayout footerView, @NonNull ImageView doneButton) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.sendButton = sendButton;
    this.messageInput = messageInput;
    this.footerView = footerView;
    this.doneButton = doneButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so inflate returns the new root and not the parent, while a given parent
    // still supplies the layout params. parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.meeting_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingCommentBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and falls through to the throw, with id still holding the lookup
    // that failed. For example, without comment_title the message names it in the form
    // package:id/comment_title. findChildViewById searches only below the root, so a root that is
    // not a ViewGroup fails at comment_icon.
    missingId: {
      id = R.id.comment_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.comment_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.comment_send;
      TextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.comment_input;
      EditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.comment_footer;
      FrameLayout footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.comment_done;
      ImageView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      // The cast comes last, so a root of another type passes every lookup and then throws
      // ClassCastException.
      return new MeetingCommentBinding((LinearLayout) rootView, iconView, titleView, sendButton,
          messageInput, footerView, doneButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
