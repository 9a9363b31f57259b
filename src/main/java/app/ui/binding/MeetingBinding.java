/*
 * Wraps the item_meeting layout and looks up its views once, so a binder can set the status,
 * place, date and buttons without searching again. inflate builds the layout, adds it to the
 * parent if asked, and hands the root to the private constructor, which fills every field. The
 * root must be a LinearLayout, or the cast in inflate throws ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenredor.R;

/** Holds the views of item_meeting, a chat's meeting card (app.chat2.MeetingItemBinder). */
public final class MeetingBinding {
  private final LinearLayout rootView;
  public final TextView statusText;
  public final TextView locationText;
  public final TextView dateText;
  public final Button acceptButton;
  public final Button declineButton;
  public final Button rescheduleButton;
  public final ImageView meetingIcon;
  public final View divider;
  public final View secondDivider;
  public final View buttonDivider;
  public final LinearLayout buttonsLayout;
  public final ProgressBar progressBar;
  public final LinearLayout contentLayout;

  /**
   * Each field comes from findViewById, which searches the root and its descendants and returns
   * null for an id it does not find; nothing here checks the results.
   */
  private MeetingBinding(LinearLayout root) {
    rootView = root;
    statusText = root.findViewById(R.id.meeting_item_status);
    locationText = root.findViewById(R.id.meeting_item_location);
    dateText = root.findViewById(R.id.meeting_item_date);
    acceptButton = root.findViewById(R.id.meeting_item_accept);
    declineButton = root.findViewById(R.id.meeting_item_decline);
    rescheduleButton = root.findViewById(R.id.meeting_item_reschedule);
    meetingIcon = root.findViewById(R.id.meeting_item_icon);
    divider = root.findViewById(R.id.meeting_item_divider);
    secondDivider = root.findViewById(R.id.meeting_item_second_divider);
    buttonDivider = root.findViewById(R.id.meeting_item_button_divider);
    buttonsLayout = root.findViewById(R.id.meeting_item_buttons);
    progressBar = root.findViewById(R.id.meeting_item_progress);
    contentLayout = root.findViewById(R.id.meeting_item_content);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with attach false and adding the view afterwards keeps the returned root the item
   * itself. parent must be non-null when attachToParent is true.
   */
  public static MeetingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new MeetingBinding((LinearLayout) root);
  }
}
