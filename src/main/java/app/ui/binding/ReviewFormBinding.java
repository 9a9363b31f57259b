/*
 * Holds the views of review_form, looked up once in the constructor after inflate has built the
 * layout; inflate is the only way to get an instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** The lead notes form (review_form): the lead score, the note field with its send button and the notes. */
public final class ReviewFormBinding {
  private final LinearLayout rootView;
  public final LinearLayout container;
  public final TextView labelTitle;
  public final Button buttonSend;
  public final TextView labelScore;
  public final EditText inputNote;
  public final RecyclerView list;
  public final RatingBar rating;
  public final TextView footer;
  public final View divider;

  /**
   * Fields come from findViewById, which returns null for any id not in the layout. The root must
   * be a LinearLayout for the cast.
   */
  private ReviewFormBinding(View root) {
    rootView = (LinearLayout) root;
    container = root.findViewById(R.id.notes_container);
    labelTitle = root.findViewById(R.id.notes_title);
    buttonSend = root.findViewById(R.id.notes_send);
    labelScore = root.findViewById(R.id.notes_score_label);
    inputNote = root.findViewById(R.id.notes_input);
    list = root.findViewById(R.id.notes_list);
    rating = root.findViewById(R.id.notes_rating);
    footer = root.findViewById(R.id.notes_score_footer);
    divider = root.findViewById(R.id.notes_divider);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ReviewFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Here attachToParent goes to the inflater, which then returns the parent instead of the new
    // view. The new view is the parent's last child, so that child is bound: a parent holding two
    // views gets the form at index 2. parent must be non-null when attaching.
    View root = inflater.inflate(R.layout.review_form, parent, attachToParent);
    return new ReviewFormBinding(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root);
  }
}
